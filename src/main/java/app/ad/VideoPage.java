package app.ad;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import app.result.EmptyResult;

/**
 * One page of reward videos of the embedded SDK (request type 36, parsed with Gson). Each video
 * ad names its landing page (the offer it promotes), its media and the coin reward shown on its
 * button; promotion and expired are copied from the matching offer before the page is shown.
 */
public class VideoPage extends EmptyResult {
    public ArrayList<VideoAd> videoDataPage;

    public static class VideoAd implements Serializable {
        public String adType;
        public String landPage;
        public String isSkip;
        public String position;
        public String title;
        public String brief;
        public String icon;
        public String videoUrl;
        public String googleIcon;
        public String playIcon;
        public String buttonDesc;
        public String coinIcon;
        public String coinNum;
        /** the offer's limited-time coin multiplier, or null */
        public Float promotion;
        /** the end of the offer's promotion, in seconds */
        public long expired;

        public String getLabel() {
            return title;
        }

        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
