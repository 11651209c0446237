/*
 * Reads four string settings from a JSON object string with org.json into private fields that are
 * exposed only through getters. The SerializedName annotations let Gson fill the same fields from
 * the same keys without going through this constructor.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class CampaignConfig {
    @SerializedName("campaignList")
    private String campaignList;
    @SerializedName("requestTask")
    private String requestTask;
    @SerializedName("channelList")
    private String channelList;
    @SerializedName("domain")
    private String domain;

    public CampaignConfig(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // optString does not fail on a missing key: it returns an empty string, so each getter
            // yields "" rather than null for an absent setting.
            this.campaignList = json.optString("campaignList");
            this.requestTask = json.optString("requestTask");
            this.channelList = json.optString("channelList");
            this.domain = json.optString("domain");
        } catch (JSONException e) {
            // Malformed JSON is rethrown as an unchecked exception, so a caller building this from
            // a bad string gets no partly filled object.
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
