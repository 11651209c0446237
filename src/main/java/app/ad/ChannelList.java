package app.ad;

import java.util.List;

/**
 * A stage-status message of the SDK's push channel (MessageRouter handler 3, parsed with Gson):
 * for each listed offer, its channel and campaign, the stage whose status changed, the new
 * status and the offer's video count. RequestDispatcher2.dispatchPending matches it against the
 * pending task keys.
 */
public class ChannelList {
    public List<ChannelInfo> data;

    public List<ChannelInfo> getData() {
        return data;
    }

    public static class ChannelInfo {
        public String channel;
        public String campaign;
        public String stageName;
        public String status;
        public int videos;

        public String getChannel() {
            return channel;
        }

        public String getCampaign() {
            return campaign;
        }

        public String getStageName() {
            return stageName;
        }

        public String getStatus() {
            return status;
        }

        public int getVideos() {
            return videos;
        }
    }
}
