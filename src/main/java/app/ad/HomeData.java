package app.ad;

import app.result.EmptyResult;

/**
 * The earn page's home reply (request type 2, parsed with Gson from the reply's data object): the
 * announcement line, the signed-in user's info, the banner items and the "king kong" shortcut
 * items of the offer tabs.
 */
public class HomeData extends EmptyResult {
    public String announcement;
    public UserInfo userInfo;

    /** The user part of the home reply; also parsed on its own from the same reply. */
    public static class UserInfo {
        public String email;
        public String inviteCode;
    }

    /** One banner of the earn page's banner carousel or of the feed list. */
    public static class BannerItem {
        public String id;
        public String title;
        public String name;
        public String type;
        public String imageUrl;
        public String url;
        public String link;
        public String linkUrl;
        public String markerId;
        public String action;
        public String extra;
        public int position;
    }

    /** One shortcut item of the offer tab area. */
    public static class KingKongItem {
        public String id;
        public String title;
        public String subtitle;
        public String name;
        public String type;
        public String tag;
        public String icon;
        public String link;
        public String extra;
        public String badge;
        public String kingKongArea;
        public int taskAmount;
        public int unLotteryCouponCount;
        public int position;
    }
}
