/*
 * Describes a rose coin balance and a list of Task2 entries. Each task has a type, title,
 * subtitle, optional coin reward, optional Content progress counters and an optional AdInfoEntity.
 * All three classes implement Serializable and compare every field by value through null-safe
 * Intrinsics.areEqual, so Task2 equality reaches into Content and AdInfoEntity equality. hashCode
 * combines fields with multiplier 31 and null-checks the optional fields. It calls task_type and
 * task_list directly, so those must be present before hashing.
 */
package reward.data;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyRoseEntity implements Serializable {
    /**
     * A long balance; hashCode XORs its two 32-bit halves together.
     */
    private long rose_coin_cnt;
    private List<Task2> task_list;

    public static final class Task2 implements Serializable {
        private AdInfoEntity ad_info;
        private Content content;
        /**
         * Boxed so that a task can carry no coin reward. null hashes as 0 and prints as null.
         */
        private Integer rose_coin;
        private String sub_title;
        private String task_type;
        private String title;

        public AdInfoEntity getAdInfo() {
            return ad_info;
        }

        public Content getContent() {
            return content;
        }

        public Integer getRoseCoin() {
            return rose_coin;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getTaskType() {
            return task_type;
        }

        public String getTitle() {
            return title;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Task2)) {
                return false;
            }
            final Task2 task = (Task2) other;
            if (!Intrinsics.areEqual(this.task_type, task.task_type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, task.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sub_title, task.sub_title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rose_coin, task.rose_coin)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, task.content)) {
                return false;
            }
            // ad_info is compared through AdInfoEntity.equals, so its nested ParamExt must match
            // too.
            if (!Intrinsics.areEqual(this.ad_info, task.ad_info)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Seeds with task_type's hash times 31 and folds in title and sub_title through a_2.a.
            // task_type must be non-null here.
            final int n = androidx.constraintlayout.core.a_2.a(this.sub_title, androidx.constraintlayout.core.a_2.a(this.title, this.task_type.hashCode() * 31, 31), 31);
            final Integer rose_coin = this.rose_coin;
            int n2 = 0;
            int hashCode;
            if (rose_coin == null) {
                hashCode = 0;
            } else {
                hashCode = rose_coin.hashCode();
            }
            // Each optional member adds its hash, or 0 when null, and the running total is
            // multiplied by 31 before the next member. ad_info is added last without a multiplier.
            final int n3 = (n + hashCode) * 31;
            final Content content = this.content;
            int n4;
            if (content == null) {
                n4 = 0;
            } else {
                n4 = content.hashCode();
            }
            final int n5 = (n3 + n4) * 31;
            final AdInfoEntity ad_info = this.ad_info;
            if (ad_info != null) {
                n2 = ad_info.hashCode();
            }
            return n5 + n2;
        }

        public String toString() {
            final String s = this.task_type;
            final String s2 = this.title;
            final String s3 = this.sub_title;
            final Integer rose_coin = this.rose_coin;
            final Content content = this.content;
            final AdInfoEntity ad_info = this.ad_info;
            final StringBuilder sb = new StringBuilder();
            // The label is Task, not the class name Task2, so string output shows Task(...).
            sb.append("Task(task_type=");
            sb.append(s);
            sb.append(", title=");
            sb.append(s2);
            sb.append(", sub_title=");
            sb.append((Object) s3);
            sb.append(", rose_coin=");
            sb.append(rose_coin);
            sb.append(", content=");
            sb.append(content);
            sb.append(", ad_info=");
            sb.append(ad_info);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Four progress counters: videos watched and total, shares done and total. All are boxed and
     * nullable.
     */
    public static final class Content implements Serializable {
        private final Integer share_cnt;
        private final Integer total_share_cnt;
        private final Integer total_video_cnt;
        private final Integer watch_video_cnt;

        /**
         * Leaves all four counters null, so each getter may return null and callers must check
         * before unboxing.
         */
        public Content() {
            this.watch_video_cnt = null;
            this.total_video_cnt = null;
            this.share_cnt = null;
            this.total_share_cnt = null;
        }

        public Integer getShareCnt() {
            return share_cnt;
        }

        public Integer getTotalShareCnt() {
            return total_share_cnt;
        }

        public Integer getTotalVideoCnt() {
            return total_video_cnt;
        }

        public Integer getWatchVideoCnt() {
            return watch_video_cnt;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Content)) {
                return false;
            }
            final Content content = (Content) other;
            if (!Intrinsics.areEqual(this.watch_video_cnt, content.watch_video_cnt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.total_video_cnt, content.total_video_cnt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.share_cnt, content.share_cnt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.total_share_cnt, content.total_share_cnt)) {
                return false;
            }
            return true;
        }

        /**
         * A null counter hashes as 0. Example: all null gives 0; watch_video_cnt 1 with the rest
         * null gives 1*31*31*31 = 29791.
         */
        public int hashCode() {
            final Integer watch_video_cnt = this.watch_video_cnt;
            int n = 0;
            int hashCode;
            if (watch_video_cnt == null) {
                hashCode = 0;
            } else {
                hashCode = watch_video_cnt.hashCode();
            }
            final int n2 = hashCode * 31;
            final Integer total_video_cnt = this.total_video_cnt;
            int n3;
            if (total_video_cnt == null) {
                n3 = 0;
            } else {
                n3 = total_video_cnt.hashCode();
            }
            final int n4 = (n2 + n3) * 31;
            final Integer share_cnt = this.share_cnt;
            int n5;
            if (share_cnt == null) {
                n5 = 0;
            } else {
                n5 = share_cnt.hashCode();
            }
            final int n6 = (n4 + n5) * 31;
            final Integer total_share_cnt = this.total_share_cnt;
            if (total_share_cnt != null) {
                n = total_share_cnt.hashCode();
            }
            return n6 + n;
        }

        public String toString() {
            final Integer watch_video_cnt = this.watch_video_cnt;
            final Integer total_video_cnt = this.total_video_cnt;
            final Integer share_cnt = this.share_cnt;
            final Integer total_share_cnt = this.total_share_cnt;
            final StringBuilder sb = new StringBuilder();
            sb.append("Content(watch_video_cnt=");
            sb.append(watch_video_cnt);
            sb.append(", total_video_cnt=");
            sb.append(total_video_cnt);
            sb.append(", share_cnt=");
            sb.append(share_cnt);
            sb.append(", total_share_cnt=");
            sb.append(total_share_cnt);
            sb.append(")");
            return sb.toString();
        }
    }

    public long getRoseCoinCnt() {
        return rose_coin_cnt;
    }

    public List<Task2> getTaskList() {
        return task_list;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyRoseEntity)) {
            return false;
        }
        final MyRoseEntity myRoseEntity = (MyRoseEntity) other;
        if (this.rose_coin_cnt != myRoseEntity.rose_coin_cnt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.task_list, myRoseEntity.task_list)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final long rose_coin_cnt = this.rose_coin_cnt;
        // Folds the long balance to an int, multiplies by 31 and adds task_list's hash. Example:
        // rose_coin_cnt 3 with an empty list gives 93 + 1 = 94. task_list must be non-null.
        return this.task_list.hashCode() + (int) (rose_coin_cnt ^ rose_coin_cnt >>> 32) * 31;
    }

    public String toString() {
        final long rose_coin_cnt = this.rose_coin_cnt;
        final List<Task2> list = this.task_list;
        final StringBuilder sb = new StringBuilder();
        sb.append("MyRoseEntity(rose_coin_cnt=");
        sb.append(rose_coin_cnt);
        sb.append(", task_list=");
        sb.append((Object) list);
        sb.append(")");
        return sb.toString();
    }
}
