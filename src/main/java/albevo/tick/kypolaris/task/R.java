package albevo.tick.kypolaris.task;

public final class R {

  public static final class plurals {
    public static final int al_exo_controls_fastforward_by_amount_description=0x7f100000;

    public static final int al_exo_controls_rewind_by_amount_description=0x7f100001;

    public static final int fg_notification_2_text_with_time=0x7f100004;

    public static final int mtrl_badge_content_description=0x7f100005;

    public static final int tw__time_hours=0x7f100006;

    public static final int tw__time_mins=0x7f100007;

    public static final int tw__time_secs=0x7f100008;
  }

  public static final class raw {
    public static final int applovin_consent_flow_privacy_policy=0x7f110000;

    public static final int applovin_consent_flow_terms_of_service_and_privacy_policy=0x7f110001;

    public static final int keep=0x7f110003;

    public static final int omsdk_v_1_0=0x7f110008;
  }

  public static final class xml {
    public static final int appsflyer_backup_rules=0x7f150000;

    public static final int file_path=0x7f150001;

    public static final int image_share_filepaths=0x7f150003;

    public static final int network_security_config=0x7f150006;

    public static final int standalone_badge=0x7f150007;

    public static final int standalone_badge_gravity_bottom_end=0x7f150008;

    public static final int standalone_badge_gravity_bottom_start=0x7f150009;

    public static final int standalone_badge_gravity_top_start=0x7f15000a;

    public static final int standalone_badge_offset=0x7f15000b;
  }
}
