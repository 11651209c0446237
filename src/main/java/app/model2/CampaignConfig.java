package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import e8.c_2;

/**
 * Built from a JSON object string. Each field is read with optString, so a missing key gives "",
 * never null.
 */
public final class CampaignConfig {
    @c_2("campaignList")
    private String campaignList;
    @c_2("requestTask")
    private String requestTask;
    @c_2("channelList")
    private String channelList;
    @c_2("domain")
    private String domain;

    public CampaignConfig(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.campaignList = json.optString("campaignList");
            this.requestTask = json.optString("requestTask");
            this.channelList = json.optString("channelList");
            this.domain = json.optString("domain");
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, so the constructor never returns a partly
            // filled object.
            throw new RuntimeException(e);
        }
    }

    public final String getCampaignList() {
        return campaignList;
    }

    public final String getRequestTask() {
        return requestTask;
    }

    public final String getChannelList() {
        return channelList;
    }

    public final String getDomain() {
        return domain;
    }
}
