package albevo.tick.kypolaris.sdk;

public final class R {

    public static final class plurals {
        public static final int al_exo_controls_fastforward_by_amount_description = 2131755008;
        public static final int al_exo_controls_rewind_by_amount_description = 2131755009;
        public static final int fg_notification_2_text_with_time = 2131755012;
        public static final int mtrl_badge_content_description = 2131755013;
        public static final int tw__time_hours = 2131755014;
        public static final int tw__time_mins = 2131755015;
        public static final int tw__time_secs = 2131755016;
    }

    public static final class raw {
        public static final int applovin_consent_flow_privacy_policy = 2131820544;
        public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131820545;
        public static final int keep = 2131820547;
        public static final int omsdk_v_1_0 = 2131820552;
    }

    public static final class xml {
        public static final int appsflyer_backup_rules = 2132082688;
        public static final int file_path = 2132082689;
        public static final int image_share_filepaths = 2132082691;
        public static final int network_security_config = 2132082694;
        public static final int standalone_badge = 2132082695;
        public static final int standalone_badge_gravity_bottom_end = 2132082696;
        public static final int standalone_badge_gravity_bottom_start = 2132082697;
        public static final int standalone_badge_gravity_top_start = 2132082698;
        public static final int standalone_badge_offset = 2132082699;
    }
}
