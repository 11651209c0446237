/*
 * Holds the data for one video item: publisher details, follow and validity flags, a required
 * type, basic and per-rendition video info, share, ad and topic data, and an EmptyType marker. The
 * full constructor stores what it is given, and the masked constructor nulls the fields chosen by
 * a bitmask before delegating to it. copy$default and withPvId build new items from an existing
 * one. Factory.createPlaceholder builds an item filled with empty strings and zeros, reached
 * through createDefault and placeholder.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import text.Strings;

/**
 * Only type is passed to Intrinsics.checkNotNullParameter in the full constructor; every other field may be null. The
 * OrEmpty, OrDefault and Int getters are the readers that tolerate null. code, publisherAvatar,
 * adInfo, flowAdInfo and topics are not final, though only publisherAvatar has a setter here.
 */
public final class VideoItemData implements Serializable {
    /**
     * The Factory instance passed as the first argument to the static Factory methods, which do
     * not read it.
     */
    public static final Factory Companion = new Factory();
    private String code;
    private final String publisherUid;
    private final String publisherName;
    private String publisherAvatar;
    private final Integer isFollowed;
    /**
     * The only field the full constructor checks for null; placeholders set it to "1".
     */
    private final String type;
    private final Integer isValid;
    private final String ab;
    private final String pvId;
    private final BasicInfo basicInfo;
    private final List<VideoInfo> videoInfo;
    private final String shareInfo;
    /**
     * Null for an ordinary item. createDefault and placeholder both set mask bit 2, which leaves
     * it null.
     */
    private final EmptyType emptyType;
    private final String channel;
    private AdInfo2 adInfo;
    private FlowAdInfo flowAdInfo;
    private List<TopicItem> topics;
    private final String offerRandom;

    /**
     * equals compares its two constants by identity.
     */
    public enum EmptyType {
        NO_FOLLOW,
        WATCHED_ALL
    }

    // Each set bit in mask leaves the matching field null; channel, flowAdInfo and offerRandom are always null.
    public VideoItemData(String code, String publisherUid, String publisherName, String publisherAvatar, Integer isFollowed, String type, Integer isValid, String ab, String pvId, BasicInfo basicInfo, List<VideoInfo> videoInfo, String shareInfo, EmptyType emptyType, AdInfo2 adInfo, List<TopicItem> topics, int mask) {
        // type is passed through whatever bit 0x20 holds, and bits 0x2000, 0x8000 and 0x20000 are
        // not read. For example, mask 0x4000 | 0x10000 with a non-null adInfo gives an item with
        // null adInfo and topics and every other field as passed.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : publisherUid, (mask & 4) != 0 ? null : publisherName, (mask & 8) != 0 ? null : publisherAvatar, (mask & 0x10) != 0 ? null : isFollowed, type, (mask & 0x40) != 0 ? null : isValid, (mask & 0x80) != 0 ? null : ab, (mask & 0x100) != 0 ? null : pvId, (mask & 0x200) != 0 ? null : basicInfo, (mask & 0x400) != 0 ? null : videoInfo, (mask & 0x800) != 0 ? null : shareInfo, (mask & 0x1000) != 0 ? null : emptyType, null, (mask & 0x4000) != 0 ? null : adInfo, null, (mask & 0x10000) != 0 ? null : topics, null);
    }

    /**
     * Stores each argument as given, lists by reference, so later changes to a passed list show
     * through getVideoInfo and getTopics. A null type throws before any field is assigned.
     */
    public VideoItemData(String code, String publisherUid, String publisherName, String publisherAvatar, Integer isFollowed, String type, Integer isValid, String ab, String pvId, BasicInfo basicInfo, List<VideoInfo> videoInfo, String shareInfo, EmptyType emptyType, String channel, AdInfo2 adInfo, FlowAdInfo flowAdInfo, List<TopicItem> topics, String offerRandom) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.code = code;
        this.publisherUid = publisherUid;
        this.publisherName = publisherName;
        this.publisherAvatar = publisherAvatar;
        this.isFollowed = isFollowed;
        this.type = type;
        this.isValid = isValid;
        this.ab = ab;
        this.pvId = pvId;
        this.basicInfo = basicInfo;
        this.videoInfo = videoInfo;
        this.shareInfo = shareInfo;
        this.emptyType = emptyType;
        this.channel = channel;
        this.adInfo = adInfo;
        this.flowAdInfo = flowAdInfo;
        this.topics = topics;
        this.offerRandom = offerRandom;
    }

    /**
     * Builds a new item in which each set mask bit copies that field from videoItemData. A clear
     * bit takes the argument for code (bit 1), isFollowed (16), basicInfo (512), channel (8192)
     * and offerRandom (131072), and null for every other field. Copied lists are shared with the
     * source, not duplicated. For example, mask 0x3FFFE, every bit but 1, gives the source item
     * with only code replaced by the argument.
     */
    public static VideoItemData copy$default(VideoItemData videoItemData, String code, Integer isFollowed, BasicInfo basicInfo, String channel, String offerRandom, int mask) {
        Integer newIsFollowed;
        String newType;
        String newChannel;
        if ((mask & 1) != 0) {
            code = videoItemData.code;
        }
        String newPublisherUid = (mask & 2) != 0 ? videoItemData.publisherUid : null;
        String newPublisherName = (mask & 4) != 0 ? videoItemData.publisherName : null;
        String newPublisherAvatar = (mask & 8) != 0 ? videoItemData.publisherAvatar : null;
        if ((mask & 16) != 0) {
            newIsFollowed = videoItemData.isFollowed;
        } else {
            newIsFollowed = isFollowed;
        }
        // type has no argument: bit 32 set copies it, and bit 32 clear gives null, which the full
        // constructor's type check rejects by throwing.
        if ((mask & 32) != 0) {
            newType = videoItemData.type;
        } else {
            newType = null;
        }
        Integer newIsValid = (mask & 64) != 0 ? videoItemData.isValid : null;
        String newAb = (mask & 128) != 0 ? videoItemData.ab : null;
        String newPvId = (mask & 256) != 0 ? videoItemData.pvId : null;
        BasicInfo newBasicInfo = (mask & 512) != 0 ? videoItemData.basicInfo : basicInfo;
        List<VideoInfo> newVideoInfo = (mask & 1024) != 0 ? videoItemData.videoInfo : null;
        String newShareInfo = (mask & 2048) != 0 ? videoItemData.shareInfo : null;
        EmptyType newEmptyType = (mask & 4096) != 0 ? videoItemData.emptyType : null;
        if ((mask & 8192) != 0) {
            newChannel = videoItemData.channel;
        } else {
            newChannel = channel;
        }
        return new VideoItemData(code, newPublisherUid, newPublisherName, newPublisherAvatar, newIsFollowed, newType, newIsValid, newAb, newPvId, newBasicInfo, newVideoInfo, newShareInfo, newEmptyType, newChannel, (mask & 16384) != 0 ? videoItemData.adInfo : null, (32768 & mask) != 0 ? videoItemData.flowAdInfo : null, (65536 & mask) != 0 ? videoItemData.topics : null, (mask & 131072) != 0 ? videoItemData.offerRandom : offerRandom);
    }

    /** A copy of this item with pvId replaced and every other field kept. */
    public final VideoItemData withPvId(String pvId) {
        // Lists and nested objects are the same references as in this item, so changing one shows
        // in both items.
        return new VideoItemData(code, publisherUid, publisherName, publisherAvatar, isFollowed, type, isValid, ab, pvId, basicInfo, videoInfo, shareInfo, emptyType, channel, adInfo, flowAdInfo, topics, offerRandom);
    }

    public final List<VideoInfo> getVideoInfoOrPlaceholder() {
        List<VideoInfo> videoInfo = this.videoInfo;
        // A null list is replaced by a fresh one-element list holding an all-empty VideoInfo,
        // built anew on each call, and the field itself stays null. A non-null list, even an empty
        // one, is returned as it is.
        return videoInfo == null ? CollectionsKt.listOf(new VideoInfo("", "", "", "", "", "", "")) : videoInfo;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Folds all eighteen fields in the order equals compares them, as hash = (hash +
        // fieldHash) * 31. A null field adds 0, and nothing is multiplied after offerRandom. Only
        // type goes through the a_2.a call.
        int hash = (code == null ? 0 : code.hashCode()) * 31;
        String publisherUid = this.publisherUid;
        hash = (hash + (publisherUid == null ? 0 : publisherUid.hashCode())) * 31;
        String publisherName = this.publisherName;
        hash = (hash + (publisherName == null ? 0 : publisherName.hashCode())) * 31;
        String publisherAvatar = this.publisherAvatar;
        // setPublisherAvatar changes this field and so this hash. An item held as a key in a
        // hash-based collection must not have its avatar changed while it is there.
        hash = (hash + (publisherAvatar == null ? 0 : publisherAvatar.hashCode())) * 31;
        Integer isFollowed = this.isFollowed;
        hash = androidx.constraintlayout.core.a_2.a(this.type, (hash + (isFollowed == null ? 0 : isFollowed.hashCode())) * 31, 31);
        Integer isValid = this.isValid;
        hash = (hash + (isValid == null ? 0 : isValid.hashCode())) * 31;
        String ab = this.ab;
        hash = (hash + (ab == null ? 0 : ab.hashCode())) * 31;
        String pvId = this.pvId;
        hash = (hash + (pvId == null ? 0 : pvId.hashCode())) * 31;
        BasicInfo basicInfo = this.basicInfo;
        hash = (hash + (basicInfo == null ? 0 : basicInfo.hashCode())) * 31;
        List<VideoInfo> videoInfo = this.videoInfo;
        hash = (hash + (videoInfo == null ? 0 : videoInfo.hashCode())) * 31;
        String shareInfo = this.shareInfo;
        hash = (hash + (shareInfo == null ? 0 : shareInfo.hashCode())) * 31;
        EmptyType emptyType = this.emptyType;
        // An enum's hashCode is identity-based, so this part of the hash can differ between runs
        // and should not be persisted.
        hash = (hash + (emptyType == null ? 0 : emptyType.hashCode())) * 31;
        String channel = this.channel;
        hash = (hash + (channel == null ? 0 : channel.hashCode())) * 31;
        AdInfo2 adInfo = this.adInfo;
        hash = (hash + (adInfo == null ? 0 : adInfo.hashCode())) * 31;
        FlowAdInfo flowAdInfo = this.flowAdInfo;
        hash = (hash + (flowAdInfo == null ? 0 : flowAdInfo.hashCode())) * 31;
        List<TopicItem> topics = this.topics;
        hash = (hash + (topics == null ? 0 : topics.hashCode())) * 31;
        String offerRandom = this.offerRandom;
        return hash + (offerRandom != null ? offerRandom.hashCode() : 0);
    }

    @Override
    public String toString() {
        String code = this.code;
        String publisherUid = this.publisherUid;
        String publisherName = this.publisherName;
        String publisherAvatar = this.publisherAvatar;
        Integer isFollowed = this.isFollowed;
        String type = this.type;
        Integer isValid = this.isValid;
        String ab = this.ab;
        String pvId = this.pvId;
        BasicInfo basicInfo = this.basicInfo;
        List<VideoInfo> videoInfo = this.videoInfo;
        String shareInfo = this.shareInfo;
        EmptyType emptyType = this.emptyType;
        String channel = this.channel;
        AdInfo2 adInfo = this.adInfo;
        FlowAdInfo flowAdInfo = this.flowAdInfo;
        List<TopicItem> topics = this.topics;
        String offerRandom = this.offerRandom;
        // Prints all eighteen fields in declaration order. The fields added with append print null
        // as "null", and nested objects and lists print through their own toString.
        StringBuilder builder = Strings.builderOf("VideoItemData(code=", code, ", publisherUid=", publisherUid, ", publisherName=");
        androidx.appcompat.widget.l_2.s(builder, publisherName, ", publisherAvatar=", publisherAvatar, ", isFollowed=");
        builder.append(isFollowed);
        builder.append(", type=");
        builder.append(type);
        builder.append(", isValid=");
        builder.append(isValid);
        builder.append(", ab=");
        builder.append(ab);
        builder.append(", pvId=");
        builder.append(pvId);
        builder.append(", basicInfo=");
        builder.append(basicInfo);
        builder.append(", videoInfo=");
        builder.append(videoInfo);
        builder.append(", shareInfo=");
        builder.append(shareInfo);
        builder.append(", emptyType=");
        builder.append(emptyType);
        builder.append(", channel=");
        builder.append(channel);
        builder.append(", adInfo=");
        builder.append(adInfo);
        builder.append(", flowAdInfo=");
        builder.append(flowAdInfo);
        builder.append(", topics=");
        builder.append(topics);
        builder.append(", offerRandom=");
        builder.append(offerRandom);
        builder.append(")");
        return builder.toString();
    }

    public final Integer getIsFollowed() {
        return this.isFollowed;
    }

    /**
     * The only setter here. It changes this item in place, so every holder of the reference sees
     * the new avatar, and equals and hashCode results change with it.
     */
    public final void setPublisherAvatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    /**
     * Returns ab unchanged, null included; getAbTagOrEmpty gives an empty string instead of null.
     */
    public final String getAbTag() {
        return this.ab;
    }

    public final AdInfo2 getAdInfo() {
        return this.adInfo;
    }

    public final BasicInfo getBasicInfo() {
        return this.basicInfo;
    }

    public final String getChannel() {
        return this.channel;
    }

    /** A placeholder item with no code and no empty type, as Factory.createPlaceholder builds it. */
    public static VideoItemData createDefault() {
        // Mask 3 sets bits 1 and 2, so the code argument is dropped and becomes "", and emptyType
        // stays null.
        return Factory.createPlaceholder(Companion, null, null, 3);
    }

    /** A placeholder standing for the item with this code until its details arrive. */
    public static VideoItemData placeholder(String code) {
        // Mask 2 keeps code and clears only emptyType. A null code still ends up as "" through
        // createPlaceholder's fallback.
        return Factory.createPlaceholder(Companion, code, null, 2);
    }

    public static final class Factory {
        /** The placeholder of createPlaceholder, under the name GaldeVelOverlay calls. */
        public static VideoItemData createDefault(Factory factory, String code, EmptyType emptyType, int mask) {
            // Passes the mask through unchanged, so bits 1 and 2 mean the same as in
            // createPlaceholder.
            return createPlaceholder(factory, code, emptyType, mask);
        }

        /**
         * Bit 1 drops code and bit 2 drops emptyType, and a null code then falls back to "". The
         * item is built through the masked constructor with mask 253952, which is 0x3E000. Of its
         * bits, 0x4000 and 0x10000 null adInfo and topics, which are already passed as null, and
         * the rest are not read there. Each call creates a new BasicInfo and a new one-element
         * VideoInfo list.
         */
        public static VideoItemData createPlaceholder(Factory factory, String code, EmptyType emptyType, int mask) {
            String newCode;
            if ((mask & 1) != 0) {
                newCode = null;
            } else {
                newCode = code;
            }
            EmptyType newEmptyType = (mask & 2) != 0 ? null : emptyType;
            return new VideoItemData(newCode == null ? "" : newCode, "", "", "", 0, "1", 0, "", "", new BasicInfo(0, "", "", "", ""), CollectionsKt.listOf(new VideoInfo("", "", "", "", "", "", "")), "", newEmptyType, null, null, 253952);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoItemData)) {
            return false;
        }
        VideoItemData videoItemData = (VideoItemData) obj;
        if (!Intrinsics.areEqual(this.code, videoItemData.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherUid, videoItemData.publisherUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherName, videoItemData.publisherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherAvatar, videoItemData.publisherAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFollowed, videoItemData.isFollowed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, videoItemData.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValid, videoItemData.isValid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ab, videoItemData.ab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pvId, videoItemData.pvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basicInfo, videoItemData.basicInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoInfo, videoItemData.videoInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareInfo, videoItemData.shareInfo)) {
            return false;
        }
        // Enum constants are singletons, so != is exact here, and two null values count as equal.
        if (this.emptyType != videoItemData.emptyType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, videoItemData.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adInfo, videoItemData.adInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flowAdInfo, videoItemData.flowAdInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topics, videoItemData.topics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerRandom, videoItemData.offerRandom)) {
            return false;
        }
        return true;
    }

    public final String getCode() {
        return this.code;
    }

    @androidx.annotation.Nullable
    public final EmptyType getEmptyType() {
        return this.emptyType;
    }

    public final FlowAdInfo getFlowAdInfo() {
        return this.flowAdInfo;
    }

    public final String getOfferRandom() {
        return this.offerRandom;
    }

    public final String getPublisherAvatar() {
        return this.publisherAvatar;
    }

    public final String getPublisherName() {
        return this.publisherName;
    }

    public final String getPublisherUid() {
        return this.publisherUid;
    }

    public final String getPvId() {
        return this.pvId;
    }

    public final List<TopicItem> getTopics() {
        return this.topics;
    }

    public final String getType() {
        return this.type;
    }

    public final String getAbTagOrEmpty() {
        String ab = this.ab;
        return ab == null ? "" : ab;
    }

    public final BasicInfo getBasicInfoOrDefault() {
        BasicInfo basicInfo = this.basicInfo;
        // A null basicInfo yields a new zeroed BasicInfo on each call, the same values
        // createPlaceholder uses, and the field itself is not set.
        return basicInfo == null ? new BasicInfo(0, "", "", "", "") : basicInfo;
    }

    public final String getCodeOrEmpty() {
        String code = this.code;
        return code == null ? "" : code;
    }

    public final List<VideoInfo> getVideoInfo() {
        return this.videoInfo;
    }

    /**
     * A null isFollowed reads as 0, the value createPlaceholder stores, so a placeholder and an
     * item with no flag give the same result here.
     */
    public final int getIsFollowedInt() {
        Integer isFollowed = this.isFollowed;
        if (isFollowed != null) {
            return isFollowed.intValue();
        }
        return 0;
    }

    /**
     * A null isValid reads as 0, as with getIsFollowedInt.
     */
    public final int getIsValidInt() {
        Integer isValid = this.isValid;
        if (isValid != null) {
            return isValid.intValue();
        }
        return 0;
    }

    public final String getPublisherAvatarOrEmpty() {
        String publisherAvatar = this.publisherAvatar;
        return publisherAvatar == null ? "" : publisherAvatar;
    }

    public final String getPublisherNameOrEmpty() {
        String publisherName = this.publisherName;
        return publisherName == null ? "" : publisherName;
    }

    public final String getPublisherUidOrEmpty() {
        String publisherUid = this.publisherUid;
        return publisherUid == null ? "" : publisherUid;
    }

    public final String getPvIdOrEmpty() {
        String pvId = this.pvId;
        return pvId == null ? "" : pvId;
    }

    public final String getShareInfoOrEmpty() {
        String shareInfo = this.shareInfo;
        return shareInfo == null ? "" : shareInfo;
    }
}
