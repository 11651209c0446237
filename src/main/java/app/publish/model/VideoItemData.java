/*
 * Holds one video feed entry: a code, the publisher's uid, name and avatar, int values isFollowed
 * and type, a nested BasicInfo and a list of untyped video entries. equals, hashCode and toString
 * cover all eight fields in declaration order. They pass the nested values to BasicInfo and List,
 * so two items match only when their nested info and video lists also match. Only code has a
 * getter.
 */
package app.publish.model;

import am.OutlineHelpers;

import java.io.Serializable;
import java.util.List;

public final class VideoItemData implements Serializable {
    private String code;
    private String publisherUid;
    private String publisherName;
    private String publisherAvatar;
    private int isFollowed;
    private int type;
    private BasicInfo basicInfo;
    private List<Object> videoInfo;

    @Override
    public final int hashCode() {
        // code seeds the hash. The ints isFollowed and type are each added directly after a
        // multiply by 31, then basicInfo.hashCode() and videoInfo.hashCode() follow. code,
        // basicInfo and videoInfo must be non-null or this throws NullPointerException.
        return this.videoInfo.hashCode() + ((this.basicInfo.hashCode() + ((((androidx.constraintlayout.core.a_2.a(this.publisherAvatar, androidx.constraintlayout.core.a_2.a(this.publisherName, androidx.constraintlayout.core.a_2.a(this.publisherUid, this.code.hashCode() * 31, 31), 31), 31) + this.isFollowed) * 31) + this.type) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String code = this.code;
        String publisherUid = this.publisherUid;
        String publisherName = this.publisherName;
        String publisherAvatar = this.publisherAvatar;
        int isFollowed = this.isFollowed;
        int type = this.type;
        BasicInfo basicInfo = this.basicInfo;
        List<Object> videoInfo = this.videoInfo;
        StringBuilder builder = OutlineHelpers.startToString("VideoItemData(code=", code, ", publisherUid=", publisherUid, ", publisherName=");
        androidx.appcompat.widget.l_2.s(builder, publisherName, ", publisherAvatar=", publisherAvatar, ", isFollowed=");
        androidx.constraintlayout.core.a_2.n(builder, isFollowed, ", type=", type, ", basicInfo=");
        // basicInfo and videoInfo are appended through their own toString, so the output nests
        // BasicInfo(...) and the list's own text form.
        builder.append(basicInfo);
        builder.append(", videoInfo=");
        builder.append(videoInfo);
        builder.append(")");
        return builder.toString();
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoItemData)) {
            return false;
        }
        VideoItemData videoItemData = (VideoItemData) obj;
        // The ints are compared directly, while the strings, the nested BasicInfo and the list are
        // compared null-safely through their equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, videoItemData.code) && kotlin.jvm.internal.Intrinsics.areEqual(this.publisherUid, videoItemData.publisherUid) && kotlin.jvm.internal.Intrinsics.areEqual(this.publisherName, videoItemData.publisherName) && kotlin.jvm.internal.Intrinsics.areEqual(this.publisherAvatar, videoItemData.publisherAvatar) && this.isFollowed == videoItemData.isFollowed && this.type == videoItemData.type && kotlin.jvm.internal.Intrinsics.areEqual(this.basicInfo, videoItemData.basicInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoInfo, videoItemData.videoInfo);
    }
}
