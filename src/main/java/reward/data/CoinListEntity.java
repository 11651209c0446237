/*
 * Models a paged coin reward listing: the viewer's UserInfo, a count of people who gave rewards,
 * and CoinData holding the current page number and its Item rows. Each Item is one coin amount
 * from a source user, with a type and comments. Every class implements Serializable and compares
 * all of its fields by value through null-safe Intrinsics.areEqual; the rows list is compared
 * element by element through Item.equals. hashCode mixes fields with multiplier 31 and null-checks
 * only some of them, so the unchecked fields must be set before hashing.
 */
package reward.data;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoinListEntity implements Serializable {
    /**
     * May be null; hashCode counts a missing user_info as 0.
     */
    private UserInfo user_info;
    private int reward_people_number;
    /**
     * Must be non-null before hashing, since hashCode calls coin_data.hashCode() directly.
     */
    private CoinData coin_data;

    public static final class CoinData implements Serializable {
        private int current_page;
        /**
         * Page contents. null is accepted by equals, hashCode and toString here.
         */
        private List<Item> rows;

        public int getCurrentPage() {
            return current_page;
        }

        public List<Item> getRows() {
            return rows;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CoinData)) {
                return false;
            }
            final CoinData coinData = (CoinData) other;
            if (this.current_page != coinData.current_page) {
                return false;
            }
            // List equality calls Item.equals on each pair, so two pages match only with equal
            // rows in the same order.
            if (!Intrinsics.areEqual(this.rows, coinData.rows)) {
                return false;
            }
            boolean equals = true;
            return equals;
        }

        public int hashCode() {
            final int current_page = this.current_page;
            final List<Item> rows = this.rows;
            // Example: current_page 2 with null rows gives 0 + 2*31 = 62. With an empty list,
            // whose List hash is 1, it gives 63.
            return (rows == null ? 0 : rows.hashCode()) + current_page * 31;
        }

        public String toString() {
            final int a = this.current_page;
            final List<Item> list = this.rows;
            final StringBuilder sb = new StringBuilder();
            sb.append("CoinData(current_page=");
            sb.append(a);
            sb.append(", rows=");
            sb.append((Object) list);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * One reward row. coin is a primitive int and can't be null; the four strings can.
     */
    public static final class Item implements Serializable {
        private int coin;
        private String comments;
        private String source_user_avatar;
        private String source_user_nickname;
        private String type;

        public int getCoin() {
            return coin;
        }

        public String getComments() {
            return comments;
        }

        public String getSourceUserAvatar() {
            return source_user_avatar;
        }

        public String getSourceUserNickname() {
            return source_user_nickname;
        }

        public String getType() {
            return type;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            final Item item = (Item) other;
            if (!Intrinsics.areEqual(this.source_user_avatar, item.source_user_avatar)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source_user_nickname, item.source_user_nickname)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.comments, item.comments)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, item.type)) {
                return false;
            }
            // Coin is checked last, after all four string fields have matched.
            if (this.coin != item.coin) {
                return false;
            }
            boolean equals = true;
            return equals;
        }

        public int hashCode() {
            // Builds from source_user_avatar's hash times 31 and folds in nickname, comments and
            // type through nested a_2.a calls. coin is added at the end without a multiplier.
            // source_user_avatar must be non-null.
            return this.coin + androidx.constraintlayout.core.a_2.a(this.type, androidx.constraintlayout.core.a_2.a(this.comments, androidx.constraintlayout.core.a_2.a(this.source_user_nickname, this.source_user_avatar.hashCode() * 31, 31), 31), 31);
        }

        public String toString() {
            final String s = this.source_user_avatar;
            final String s2 = this.source_user_nickname;
            final String s3 = this.comments;
            final String s4 = this.type;
            final int coin = this.coin;
            final StringBuilder sb = new StringBuilder();
            sb.append("Item(source_user_avatar=");
            sb.append(s);
            sb.append(", source_user_nickname=");
            sb.append(s2);
            sb.append(", comments=");
            sb.append(s3);
            sb.append(", type=");
            sb.append(s4);
            sb.append(", coin=");
            sb.append(coin);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class UserInfo implements Serializable {
        private String avatarSmall;
        private String nickname;
        /**
         * Held as a long, so hashCode folds it down to 32 bits.
         */
        private long rose_coin_cnt;

        public String getAvatarSmall() {
            return avatarSmall;
        }

        public String getNickname() {
            return nickname;
        }

        public long getRoseCoinCnt() {
            return rose_coin_cnt;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserInfo)) {
                return false;
            }
            final UserInfo userInfo = (UserInfo) other;
            if (!Intrinsics.areEqual(this.avatarSmall, userInfo.avatarSmall)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nickname, userInfo.nickname)) {
                return false;
            }
            if (this.rose_coin_cnt != userInfo.rose_coin_cnt) {
                return false;
            }
            boolean equals = true;
            return equals;
        }

        public int hashCode() {
            // avatarSmall must be non-null because its hashCode is called directly. nickname is
            // folded in through a_2.a.
            int n = androidx.constraintlayout.core.a_2.a(this.nickname, this.avatarSmall.hashCode() * 31, 31);
            final long rose_coin_cnt = this.rose_coin_cnt;
            // XORs the high 32 bits into the low 32 and truncates. 5 gives 5, while 2^32 + 1 gives
            // 2^32, which truncates to 0.
            final int n2 = (int) (rose_coin_cnt ^ rose_coin_cnt >>> 32);
            return n + n2;
        }

        public String toString() {
            final String s = this.avatarSmall;
            final String s2 = this.nickname;
            final long rose_coin_cnt = this.rose_coin_cnt;
            final StringBuilder sb = new StringBuilder();
            sb.append("UserInfo(avatarSmall=");
            sb.append(s);
            sb.append(", nickname=");
            sb.append(s2);
            sb.append(", rose_coin_cnt=");
            sb.append(rose_coin_cnt);
            sb.append(")");
            return sb.toString();
        }
    }

    public UserInfo getUserInfo() {
        return user_info;
    }

    public int getRewardPeopleNumber() {
        return reward_people_number;
    }

    public CoinData getCoinData() {
        return coin_data;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoinListEntity)) {
            return false;
        }
        final CoinListEntity coinListEntity = (CoinListEntity) other;
        if (!Intrinsics.areEqual(this.user_info, coinListEntity.user_info)) {
            return false;
        }
        if (this.reward_people_number != coinListEntity.reward_people_number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coin_data, coinListEntity.coin_data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final UserInfo user_info = this.user_info;
        int n = 0;
        if (user_info != null) {
            n = user_info.hashCode();
        }
        // Combines as (userHash*31 + reward_people_number)*31 + coinDataHash. Example: null
        // user_info, 4 people and coin data hash 62 give (0 + 4)*31 + 62 = 186.
        return this.coin_data.hashCode() + (n * 31 + this.reward_people_number) * 31;
    }

    public String toString() {
        final UserInfo user_info = this.user_info;
        final int reward_people_number = this.reward_people_number;
        final CoinData coin_data = this.coin_data;
        final StringBuilder sb = new StringBuilder();
        sb.append("CoinListEntity(user_info=");
        // Nested objects append through their own toString, so the user, the page and every row
        // appear in one string.
        sb.append(user_info);
        sb.append(", reward_people_number=");
        sb.append(reward_people_number);
        sb.append(", coin_data=");
        sb.append(coin_data);
        sb.append(")");
        return sb.toString();
    }

}
