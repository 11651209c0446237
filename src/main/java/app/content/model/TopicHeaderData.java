/*
 * A serializable topic header. It holds an id, cover, name, user and content counts as strings, a
 * description, a rule title, start and end times, and an optional DescDetail. Equality, hashing
 * and toString cover all ten fields. The no-argument and int constructors give an empty topic
 * stamped with the current time. copyOf makes a field-for-field duplicate, and openVideoPick hands
 * topicId and name to the router as route parameters.
 */
package app.content.model;

import android.content.Context;
import android.support.v4.media.d_2;
import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;
import kotlin.jvm.internal.Intrinsics;
import app.router.UriRouterHolder;
import java.io.Serializable;
import mi.RouteBuilder;
import text.Strings;

public final class TopicHeaderData implements Serializable {
    private final String contentNum;
    private final String cover;
    private final String desc;
    private final DescDetail descDetail;
    /**
     * startTime and endTime are stored as given; the empty constructors fill them with seconds
     * since the epoch, computed as currentTimeMillis / 1000.
     */
    private final long endTime;
    private final String name;
    private final String ruleTitle;
    private final long startTime;
    private final String topicId;
    private final String userNum;

    /**
     * descDetail is the only reference argument not passed to Intrinsics.checkNotNullParameter, and the empty
     * constructor passes null for it.
     */
    public TopicHeaderData(String topicId, String cover, String name, String userNum, String contentNum, String desc, String ruleTitle, long startTime, long endTime, DescDetail descDetail) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(userNum, "userNum");
        Intrinsics.checkNotNullParameter(contentNum, "contentNum");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(ruleTitle, "ruleTitle");
        this.topicId = topicId;
        this.cover = cover;
        this.name = name;
        this.userNum = userNum;
        this.contentNum = contentNum;
        this.desc = desc;
        this.ruleTitle = ruleTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.descDetail = descDetail;
    }

    // Empty topic whose start and end are the current time in seconds.
    public TopicHeaderData(int ignored) {
        // The clock is read twice, so startTime and endTime can differ by one when a second
        // boundary falls between the two reads; the int argument is not used.
        this("", "", "", "", "", "", "", System.currentTimeMillis() / 1000, System.currentTimeMillis() / 1000, null);
    }

    public TopicHeaderData() {
        // Passes 0, which the int constructor ignores.
        this(0);
    }

    /**
     * Reads every field and rebuilds through the main constructor, rechecking the seven string
     * fields; the copy holds the same descDetail reference.
     */
    public static TopicHeaderData copyOf(TopicHeaderData topicHeaderData) {
        String topicId = topicHeaderData.topicId;
        String cover = topicHeaderData.cover;
        String name = topicHeaderData.name;
        String userNum = topicHeaderData.userNum;
        String contentNum = topicHeaderData.contentNum;
        String desc = topicHeaderData.desc;
        String ruleTitle = topicHeaderData.ruleTitle;
        long startTime = topicHeaderData.startTime;
        long endTime = topicHeaderData.endTime;
        DescDetail descDetail = topicHeaderData.descDetail;
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(userNum, "userNum");
        Intrinsics.checkNotNullParameter(contentNum, "contentNum");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(ruleTitle, "ruleTitle");
        return new TopicHeaderData(topicId, cover, name, userNum, contentNum, desc, ruleTitle, startTime, endTime, descDetail);
    }

    public final String getContentNum() {
        return this.contentNum;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDesc() {
        return this.desc;
    }

    /**
     * Compares all ten fields, the two times numerically and descDetail last with
     * Intrinsics.areEqual, so two null descDetail values count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicHeaderData)) {
            return false;
        }
        TopicHeaderData other = (TopicHeaderData) obj;
        if (!Intrinsics.areEqual(this.topicId, other.topicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, other.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userNum, other.userNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentNum, other.contentNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruleTitle, other.ruleTitle)) {
            return false;
        }
        if (this.startTime != other.startTime) {
            return false;
        }
        if (this.endTime != other.endTime) {
            return false;
        }
        return Intrinsics.areEqual(this.descDetail, other.descDetail);
    }

    public final DescDetail getDescDetail() {
        return this.descDetail;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        // Nests the six remaining string fields around topicId.hashCode() * 31, innermost first,
        // in the order cover, name, userNum, contentNum, desc, ruleTitle.
        int a2 = a_2.a(this.ruleTitle, a_2.a(this.desc, a_2.a(this.contentNum, a_2.a(this.userNum, a_2.a(this.name, a_2.a(this.cover, this.topicId.hashCode() * 31, 31), 31), 31), 31), 31), 31);
        // Long.hashCode is value ^ (value >>> 32), so a time of 100 hashes to 100. The result is
        // ((a2 + start) * 31 + end) * 31 plus the descDetail term, and a null descDetail
        // contributes 0.
        return ((a2 + Long.valueOf(this.startTime).hashCode()) * 31 + Long.valueOf(this.endTime).hashCode()) * 31 + (this.descDetail == null ? 0 : this.descDetail.hashCode());
    }

    public final String getRuleTitle() {
        return this.ruleTitle;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getUserNum() {
        return this.userNum;
    }

    // Opens the video picker with this topic preselected.
    public final void openVideoPick(Context context) {
        // A null context throws here, before any route is built.
        Intrinsics.checkNotNullParameter(context, "<this>");
        RouteBuilder builder = new RouteBuilder(context, "/video/pick");
        // addParam takes the value first and the key second, so topicId goes out under "topicId"
        // and name under "topicName".
        builder.addParam(this.topicId, "topicId");
        builder.addParam(this.name, "topicName");
        // Navigation is handed to the router held by UriRouterHolder.
        UriRouterHolder.getRouter().navigate(builder);
    }

    public final String toString() {
        String topicId = this.topicId;
        String cover = this.cover;
        String name = this.name;
        String userNum = this.userNum;
        String contentNum = this.contentNum;
        String desc = this.desc;
        String ruleTitle = this.ruleTitle;
        long startTime = this.startTime;
        long endTime = this.endTime;
        DescDetail descDetail = this.descDetail;
        // Output is labelled TopicHeaderData and lists the fields in constructor order.
        StringBuilder builder = Strings.builderOf("TopicHeaderData(topicId=", topicId, ", cover=", cover, ", name=");
        l_2.s(builder, name, ", userNum=", userNum, ", contentNum=");
        l_2.s(builder, contentNum, ", desc=", desc, ", ruleTitle=");
        builder.append(ruleTitle);
        builder.append(", startTime=");
        builder.append(startTime);
        d_2.q(builder, ", endTime=", endTime, ", descDetail=");
        builder.append(descDetail);
        builder.append(")");
        return builder.toString();
    }
}
