/*
 * An immutable, serializable record of one user's profile: identity and editable details, follow
 * and like counts kept as text, flags for banner, ad and a dot marker, optional banner and tool
 * lists, and a millisecond timestamp. The full constructor null-checks every required string
 * before storing anything. A mask constructor substitutes defaults and feeds the full constructor,
 * and the no-argument constructor uses it to build a fully defaulted profile. withProfile and the
 * static copy build new instances from an existing one. equals, hashCode and toString cover all
 * twenty fields, so instances compare by value.
 */
package app.profile.model2;

import android.content.Context;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;

import app.banner.BannerItem;
import app.flow.AppContext;

import com.albevo.music.modules.profile.R$string;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserData implements Serializable {
    /**
     * Defaults to true, not false, when the mask constructor fills it in, so the no-argument
     * instance reports itself as a home profile.
     */
    private final boolean isHomeProfile;
    @NotNull
    private final String uid;
    @NotNull
    private final String name;
    @NotNull
    private final String avatar;
    @NotNull
    private final String underReviewAvatar;
    @NotNull
    private final String bio;
    private final int gender;
    @NotNull
    private final String birthday;
    private final boolean followed;
    /**
     * The three counts are stored as text and default to "0"; roseCount below defaults to ""
     * instead.
     */
    @NotNull
    private final String followingCount;
    @NotNull
    private final String followerCount;
    @NotNull
    private final String likesCount;
    private final boolean showBanner;
    private final boolean showAd;
    /**
     * Null when defaulted; equals and hashCode use the list's own equality, so two profiles with
     * equal list contents still match.
     */
    @Nullable
    private final List<BannerItem> bannerData;
    @NotNull
    private final String roseCount;
    private final boolean showRoseDot;
    @Nullable
    private final String adUnitId;
    @Nullable
    private final List<ToolCenterData> toolsCenterData;
    /**
     * Set to System.currentTimeMillis() by the mask constructor when bit 524288 is set and to 0
     * otherwise; because equals includes it, two profiles built a millisecond apart with identical
     * data are unequal.
     */
    private final long timeline;

    /** This profile with the editable fields (name, avatar, bio, gender, birthday) replaced; the rest is kept. */
    @NotNull
    public final UserData withProfile(@NotNull String name, @NotNull String avatar, @NotNull String bio, int gender, @NotNull String birthday) {
        // Everything other than the five editable values is carried over unchanged, including uid,
        // underReviewAvatar, the counts and timeline. The five new values still pass the full
        // constructor's null checks, and the original instance is left untouched.
        return new UserData(isHomeProfile, uid, name, avatar, underReviewAvatar, bio, gender, birthday, followed, followingCount,
                followerCount, likesCount, showBanner, showAd, bannerData, roseCount, showRoseDot, adUnitId, toolsCenterData, timeline);
    }

    @NotNull
    public final String resolveAvatar() {
        // Prefers the avatar under review only when it is non-empty and differs from the current
        // one. For example, avatar "a.jpg" with underReviewAvatar "b.jpg" gives "b.jpg"; with
        // underReviewAvatar "" or "a.jpg" it gives "a.jpg".
        return underReviewAvatar.length() > 0 && !Intrinsics.areEqual(underReviewAvatar, avatar) ? underReviewAvatar : avatar;
    }

    public UserData(boolean isHomeProfile, @NotNull String uid, @NotNull String name, @NotNull String avatar, @NotNull String underReviewAvatar, @NotNull String bio, int gender, @NotNull String birthday, boolean followed, @NotNull String followingCount, @NotNull String followerCount, @NotNull String likesCount, boolean showBanner, boolean showAd, @Nullable List<BannerItem> bannerData, @NotNull String roseCount, boolean showRoseDot, @Nullable String adUnitId, @Nullable List<ToolCenterData> toolsCenterData, long timeline) {
        // All ten non-null strings are checked before any field is assigned, so a null here throws
        // before any field is set; bannerData, adUnitId and toolsCenterData may be null.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(underReviewAvatar, "underReviewAvatar");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(followingCount, "followingCount");
        Intrinsics.checkNotNullParameter(followerCount, "followerCount");
        Intrinsics.checkNotNullParameter(likesCount, "likesCount");
        Intrinsics.checkNotNullParameter(roseCount, "roseCount");
        this.isHomeProfile = isHomeProfile;
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.underReviewAvatar = underReviewAvatar;
        this.bio = bio;
        this.gender = gender;
        this.birthday = birthday;
        this.followed = followed;
        this.followingCount = followingCount;
        this.followerCount = followerCount;
        this.likesCount = likesCount;
        this.showBanner = showBanner;
        this.showAd = showAd;
        this.bannerData = bannerData;
        this.roseCount = roseCount;
        this.showRoseDot = showRoseDot;
        this.adUnitId = adUnitId;
        this.toolsCenterData = toolsCenterData;
        this.timeline = timeline;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public UserData(boolean isHomeProfile, String uid, String name, String avatar, String underReviewAvatar, String bio, int gender, String birthday, boolean followed, String followingCount, String followerCount, String likesCount, boolean showBanner, boolean showAd, ArrayList<BannerItem> bannerData, String roseCount, boolean showRoseDot, String adUnitId, ArrayList<ToolCenterData> toolsCenterData, int mask) {
        // The bits follow the parameter order, from 1 for isHomeProfile up to 524288 for timeline.
        // For example, mask 6 (2|4) replaces uid with "" and name with defaultName() and keeps
        // every other argument. Because each default sits inside a ternary, defaultName() runs
        // only when bit 4 is set. There is no timeline parameter, so timeline is either the
        // current time or 0.
        this((mask & 1) != 0 ? true : isHomeProfile, (mask & 2) != 0 ? "" : uid, (mask & 4) != 0 ? defaultName() : name, (mask & 8) != 0 ? "" : avatar, (mask & 16) != 0 ? "" : underReviewAvatar, (mask & 32) != 0 ? "" : bio, (mask & 64) != 0 ? 0 : gender, (mask & 128) != 0 ? "" : birthday, (mask & 256) != 0 ? false : followed, (mask & 512) != 0 ? "0" : followingCount, (mask & 1024) != 0 ? "0" : followerCount, (mask & 2048) != 0 ? "0" : likesCount, (mask & 4096) != 0 ? false : showBanner, (mask & 8192) != 0 ? false : showAd, (mask & 16384) != 0 ? null : bannerData, (mask & 32768) != 0 ? "" : roseCount, (mask & 65536) != 0 ? false : showRoseDot, (mask & 131072) != 0 ? null : adUnitId, (mask & 262144) != 0 ? null : toolsCenterData, (mask & 524288) != 0 ? System.currentTimeMillis() : 0L);
    }

    public UserData() {
        // 1048575 is 2^20−1, so all twenty bits are set and every null argument is replaced. The
        // result has isHomeProfile true, empty strings, counts of "0", null lists, the resource
        // name and the current time. Building it therefore needs AppContext.appContext to be set
        // already.
        this(false, null, null, null, null, null, 0, null, false, null, null, null, false, false, (java.util.ArrayList) null, null, false, null, null, 1048575);
    }

    private static String defaultName() {
        Context context = AppContext.appContext;
        // An unset shared context ends in Kotlin's uninitialized-property exception naming
        // appContext rather than a NullPointerException.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The default name comes from a string resource, so it follows whatever resources the
        // shared context resolves.
        return context.getString(R$string.music_profile_username);
    }

    public final boolean isHomeProfile() {
        return this.isHomeProfile;
    }

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final String getUnderReviewAvatar() {
        return this.underReviewAvatar;
    }

    @NotNull
    public final String getBio() {
        return this.bio;
    }

    public final int getGender() {
        return this.gender;
    }

    @NotNull
    public final String getBirthday() {
        return this.birthday;
    }

    public final boolean isFollowed() {
        return this.followed;
    }

    @NotNull
    public final String getFollowingCount() {
        return this.followingCount;
    }

    @NotNull
    public final String getFollowerCount() {
        return this.followerCount;
    }

    @NotNull
    public final String getLikesCount() {
        return this.likesCount;
    }

    public final boolean isShowBanner() {
        return this.showBanner;
    }

    @Nullable
    public final List<BannerItem> getBannerData() {
        return this.bannerData;
    }

    @NotNull
    public final String getRoseCount() {
        return this.roseCount;
    }

    public final boolean isShowRoseDot() {
        return this.showRoseDot;
    }

    @Nullable
    public final List<ToolCenterData> getToolsCenterData() {
        return this.toolsCenterData;
    }

    /** Same as copy: the name callers written against the Kotlin data class use. */
    @NotNull
    public static UserData copy$default(UserData userData, String uid, String name, String underReviewAvatar, String bio, int gender, String birthday, boolean followed, String followingCount, String followerCount, long timeline, int mask) {
        return copy(userData, uid, name, underReviewAvatar, bio, gender, birthday, followed, followingCount, followerCount, timeline, mask);
    }

    // Each set bit of mask takes the value from userData instead of the argument;
    // values without an argument fall back to false or null when their bit is clear.
    @NotNull
    public static UserData copy(UserData userData, String uid, String name, String underReviewAvatar, String bio, int gender, String birthday, boolean followed, String followingCount, String followerCount, long timeline, int mask) {
        // The bits use the same layout as the mask constructor, for example 4 for name and 524288
        // for timeline. A mask of 1048575 copies every field from userData unchanged. For the
        // fields that do have a parameter, that argument is used only when its bit is clear.
        boolean isHomeProfile = (mask & 1) != 0 ? userData.isHomeProfile : false;
        if ((mask & 2) != 0) {
            uid = userData.uid;
        }
        if ((mask & 4) != 0) {
            name = userData.name;
        }
        String avatar = (mask & 8) != 0 ? userData.avatar : null;
        if ((mask & 16) != 0) {
            underReviewAvatar = userData.underReviewAvatar;
        }
        if ((mask & 32) != 0) {
            bio = userData.bio;
        }
        if ((mask & 64) != 0) {
            gender = userData.gender;
        }
        if ((mask & 128) != 0) {
            birthday = userData.birthday;
        }
        if ((mask & 256) != 0) {
            followed = userData.followed;
        }
        if ((mask & 512) != 0) {
            followingCount = userData.followingCount;
        }
        if ((mask & 1024) != 0) {
            followerCount = userData.followerCount;
        }
        String likesCount = (mask & 2048) != 0 ? userData.likesCount : null;
        boolean showBanner = (mask & 4096) != 0 ? userData.showBanner : false;
        boolean showAd = (mask & 8192) != 0 ? userData.showAd : false;
        List<BannerItem> bannerData = (mask & 16384) != 0 ? userData.bannerData : null;
        String roseCount = (mask & 32768) != 0 ? userData.roseCount : null;
        boolean showRoseDot = (mask & 65536) != 0 ? userData.showRoseDot : false;
        String adUnitId = (mask & 131072) != 0 ? userData.adUnitId : null;
        List<ToolCenterData> toolsCenterData = (mask & 262144) != 0 ? userData.toolsCenterData : null;
        if ((mask & 524288) != 0) {
            timeline = userData.timeline;
        }
        // The checks run after the merge, so a null argument is accepted whenever its bit pulls
        // the value from userData instead.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(underReviewAvatar, "underReviewAvatar");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(followingCount, "followingCount");
        Intrinsics.checkNotNullParameter(followerCount, "followerCount");
        Intrinsics.checkNotNullParameter(likesCount, "likesCount");
        Intrinsics.checkNotNullParameter(roseCount, "roseCount");
        return new UserData(isHomeProfile, uid, name, avatar, underReviewAvatar, bio, gender, birthday, followed, followingCount, followerCount, likesCount, showBanner, showAd, bannerData, roseCount, showRoseDot, adUnitId, toolsCenterData, timeline);
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, and each
        // null nullable field adds 0, which keeps equal instances at equal hashes.
        int result = (this.isHomeProfile ? 1 : 0) * 31;
        result = a_2.a(this.uid, result, 31);
        result = a_2.a(this.name, result, 31);
        result = a_2.a(this.avatar, result, 31);
        result = a_2.a(this.underReviewAvatar, result, 31);
        result = (a_2.a(this.bio, result, 31) + this.gender) * 31;
        result = a_2.a(this.birthday, result, 31);
        result = (result + (this.followed ? 1 : 0)) * 31;
        result = a_2.a(this.followingCount, result, 31);
        result = a_2.a(this.followerCount, result, 31);
        result = a_2.a(this.likesCount, result, 31);
        result = (result + (this.showBanner ? 1 : 0)) * 31;
        result = (result + (this.showAd ? 1 : 0)) * 31;
        List<BannerItem> bannerData = this.bannerData;
        result = (result + (bannerData == null ? 0 : bannerData.hashCode())) * 31;
        result = a_2.a(this.roseCount, result, 31);
        result = (result + (this.showRoseDot ? 1 : 0)) * 31;
        String adUnitId = this.adUnitId;
        result = (result + (adUnitId == null ? 0 : adUnitId.hashCode())) * 31;
        List<ToolCenterData> toolsCenterData = this.toolsCenterData;
        result = (result + (toolsCenterData != null ? toolsCenterData.hashCode() : 0)) * 31;
        long timeline = this.timeline;
        // The 64-bit timeline is reduced to an int by XOR-ing its high and low 32-bit halves, the
        // same folding Long.hashCode uses.
        return result + ((int) (timeline ^ (timeline >>> 32)));
    }

    @NotNull
    @Override
    public String toString() {
        // The label strings name every field in declaration order, and the lists print through
        // their own toString, so the output can be long when banner or tool lists are present.
        boolean isHomeProfile = this.isHomeProfile;
        String uid = this.uid;
        String name = this.name;
        String avatar = this.avatar;
        String underReviewAvatar = this.underReviewAvatar;
        String bio = this.bio;
        int gender = this.gender;
        String birthday = this.birthday;
        boolean followed = this.followed;
        String followingCount = this.followingCount;
        String followerCount = this.followerCount;
        String likesCount = this.likesCount;
        boolean showBanner = this.showBanner;
        boolean showAd = this.showAd;
        List<BannerItem> bannerData = this.bannerData;
        String roseCount = this.roseCount;
        boolean showRoseDot = this.showRoseDot;
        String adUnitId = this.adUnitId;
        List<ToolCenterData> toolsCenterData = this.toolsCenterData;
        long timeline = this.timeline;
        StringBuilder builder = new StringBuilder();
        builder.append("UserData(isHomeProfile=");
        builder.append(isHomeProfile);
        builder.append(", uid=");
        builder.append(uid);
        builder.append(", name=");
        l_2.s(builder, name, ", avatar=", avatar, ", underReviewAvatar=");
        l_2.s(builder, underReviewAvatar, ", bio=", bio, ", gender=");
        builder.append(gender);
        builder.append(", birthday=");
        builder.append(birthday);
        builder.append(", followed=");
        builder.append(followed);
        builder.append(", followingCount=");
        builder.append(followingCount);
        builder.append(", followerCount=");
        l_2.s(builder, followerCount, ", likesCount=", likesCount, ", showBanner=");
        builder.append(showBanner);
        builder.append(", showAd=");
        builder.append(showAd);
        builder.append(", bannerData=");
        builder.append(bannerData);
        builder.append(", roseCount=");
        builder.append(roseCount);
        builder.append(", showRoseDot=");
        builder.append(showRoseDot);
        builder.append(", adUnitId=");
        builder.append(adUnitId);
        builder.append(", toolsCenterData=");
        builder.append(toolsCenterData);
        builder.append(", timeline=");
        builder.append(timeline);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) obj;
        // All twenty fields take part, including timeline and the list contents.
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable lists and
        // adUnitId.
        return this.isHomeProfile == userData.isHomeProfile && Intrinsics.areEqual(this.uid, userData.uid) && Intrinsics.areEqual(this.name, userData.name) && Intrinsics.areEqual(this.avatar, userData.avatar) && Intrinsics.areEqual(this.underReviewAvatar, userData.underReviewAvatar) && Intrinsics.areEqual(this.bio, userData.bio) && this.gender == userData.gender && Intrinsics.areEqual(this.birthday, userData.birthday) && this.followed == userData.followed && Intrinsics.areEqual(this.followingCount, userData.followingCount) && Intrinsics.areEqual(this.followerCount, userData.followerCount) && Intrinsics.areEqual(this.likesCount, userData.likesCount) && this.showBanner == userData.showBanner && this.showAd == userData.showAd && Intrinsics.areEqual(this.bannerData, userData.bannerData) && Intrinsics.areEqual(this.roseCount, userData.roseCount) && this.showRoseDot == userData.showRoseDot && Intrinsics.areEqual(this.adUnitId, userData.adUnitId) && Intrinsics.areEqual(this.toolsCenterData, userData.toolsCenterData) && this.timeline == userData.timeline;
    }
}
