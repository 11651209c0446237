// Stand-in for the AppsFlyer attribution SDK (not served by the registry): a resolved deep link, read from its
// parameter map (deep_link_value, media_source, match_type, click_http_referrer, campaign, campaign_id,
// is_deferred, deep_link_sub1..5).
package com.appsflyer.deeplink;

import java.util.HashMap;
import java.util.Map;

public class DeepLink {
    private final Map<String, Object> values;

    public DeepLink(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public String getStringValue(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getMediaSource() {
        return getStringValue("media_source");
    }

    public String getMatchType() {
        return getStringValue("match_type");
    }

    public String getClickHttpReferrer() {
        return getStringValue("click_http_referrer");
    }

    public String getCampaign() {
        return getStringValue("campaign");
    }

    public String getCampaignId() {
        return getStringValue("campaign_id");
    }

    public Boolean isDeferred() {
        Object value = values.get("is_deferred");
        return value == null ? null : Boolean.valueOf(value.toString());
    }

    public String getAfSub1() {
        return getStringValue("deep_link_sub1");
    }

    public String getAfSub2() {
        return getStringValue("deep_link_sub2");
    }

    public String getAfSub3() {
        return getStringValue("deep_link_sub3");
    }

    public String getAfSub4() {
        return getStringValue("deep_link_sub4");
    }

    public String getAfSub5() {
        return getStringValue("deep_link_sub5");
    }
}
