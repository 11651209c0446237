package app.ad;

import java.util.List;

import app.result.EmptyResult;

/**
 * The earn page's home reply (request type 2, parsed with Gson from the reply's data object): the
 * announcement line, the signed-in user's info, the balance, the notice lines, the task and invite
 * progress cards, the banner items and the "king kong" shortcut items of the offer tabs.
 */
public class HomeData extends EmptyResult {
    public String announcement;
    public UserInfo userInfo;
    public Balance balance;
    public List<NoticeItem> notices;
    public TaskAmount taskAmount;
    public InviteAmount inviteAmount;
    public List<BannerItem> banners;
    public List<KingKongItem> kingKongArea;

    /** The balance card: money in cents and coins, shown after the prefix. */
    public static class Balance {
        public String prefix;
        public Integer moneyValue;
        public Integer coinValue;
    }

    /** Progress of today's tasks. */
    public static class TaskAmount {
        public Integer progress;
        public Integer total;
    }

    /** Progress of the invite task. */
    public static class InviteAmount {
        public Integer done;
        public Integer total;
    }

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

    /** One line of the notice flipper: the text on the left and the time on the right (HTML allowed). */
    public static class NoticeItem {
        public String leftText;
        public String rightText;
    }
}
