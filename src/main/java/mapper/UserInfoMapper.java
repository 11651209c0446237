/*
 * Builds the profile screen's user model from a profile API response, filling absent fields with
 * defaults. invoke maps banners and tool icons, then assembles a UserData whose coin count source
 * depends on updateCache. When updateCache is set, it also stores the coin rate in persistent
 * storage. It then copies the defaulted profile fields onto the signed-in account and saves it
 * through AppHelper. That step must come after UserData is built so the account receives the same
 * fallback values.
 */
package mapper;

import androidx.annotation.NonNull;

import com.albevo.music.modules.profile.R$string;

import java.util.ArrayList;
import java.util.List;

import app.profile.model2.ToolCenterData;
import app.profile.model2.UserData;
import app.profile.model2.UserModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.text.NumberFormatsKt;

import profile.model.ProfileBanner;
import profile.model.ProfileEntity;
import profile.model.ProfileIcon;
import profile.model.UserInfo;
import profile.model.UserStats;

import repository.ApiResponse;

import app.banner.BannerItem;

import app.flow.AppContext;

import app.di.AppHelper;

import user.model.AccountModel;

import app.profile2.ProfileUtilsKt;

import app.persist.PersistentManager;

import app.profile.flow.ProfileTab;

import app.publish.error.CodedError;

public final class UserInfoMapper implements Function1<ApiResponse<ProfileEntity>, UserModel> {
    @NonNull
    public final String uid;
    /**
     * Chooses where the coin count is read from, and whether invoke writes to persistent storage
     * and the saved account.
     */
    public final boolean updateCache;

    public UserInfoMapper(boolean update, @NonNull String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.updateCache = update;
    }

    @NonNull
    @Override
    public UserModel invoke(@NonNull ApiResponse<ProfileEntity> responseApiResponse) {
        Intrinsics.checkNotNullParameter(responseApiResponse, "response");
        if (responseApiResponse.getCode() != 0) {
            return new UserModel(null, new CodedError(responseApiResponse.getCode(), responseApiResponse.getMessage()), 1);
        }
        ProfileEntity data = responseApiResponse.getData();
        // The uid comes from the constructor, not from the response.
        String uid = this.uid;
        UserInfo userInfo = data.getUserInfo();
        UserStats stats = data.getStats();
        List<BannerItem> banners;
        // A null banner list stays null rather than becoming empty; the link is passed as both the
        // first and the third BannerItem argument.
        if (data.getBanner() != null) {
            banners = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data.getBanner(), 10));
            for (ProfileBanner input : data.getBanner()) {
                banners.add(new BannerItem(input.getLink(), input.getImg(), input.getLink()));
            }
        } else {
            banners = null;
        }
        List<ToolCenterData> icons;
        // Icons use the same null-preserving mapping.
        if (data.getIcons() != null) {
            icons = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data.getIcons(), 10));
            for (ProfileIcon input : data.getIcons()) {
                // A red dot shows only when the server flags one and the icon's link has not been
                // recorded as clicked.
                icons.add(new ToolCenterData(input.getText(), input.getIcon(), input.getLink(), input.getRedDot() && !ProfileUtilsKt.isProfileOpClicked(input.getLink())));
            }
        } else {
            icons = null;
        }
        // Missing text falls back to the localized default username or to empty strings, and
        // missing stats to "0". Gender goes through Integer.parseInt, so a non-numeric gender
        // string throws NumberFormatException. The two ad flags are true for profileAdAb "b" and
        // "c" respectively, so at most one is set. The coin count is read from the top-level field
        // when updateCache is set and from userInfo otherwise; it is formatted, or empty if
        // absent.
        UserData userData = new UserData(this.updateCache, uid,
                userInfo != null && userInfo.getNickname() != null ? userInfo.getNickname()
                        : AppContext.appContext.getString(R$string.music_profile_username),
                userInfo != null && userInfo.getAvatarSmall() != null ? userInfo.getAvatarSmall() : "",
                userInfo != null && userInfo.getUnderReviewAvatar() != null ? userInfo.getUnderReviewAvatar() : "",
                userInfo != null && userInfo.getSign() != null ? userInfo.getSign() : "",
                userInfo != null && userInfo.getGender() != null ? Integer.parseInt(userInfo.getGender()) : 0,
                userInfo != null && userInfo.getBirthday() != null ? userInfo.getBirthday() : "",
                userInfo != null && userInfo.getIsFollowed() != null && userInfo.getIsFollowed() == 1,
                stats != null && stats.getFollows() != null ? stats.getFollows() : "0",
                stats != null && stats.getFans() != null ? stats.getFans() : "0",
                stats != null && stats.getLikes() != null ? stats.getLikes() : "0",
                Intrinsics.areEqual(data.getProfileAdAb(), "b"), Intrinsics.areEqual(data.getProfileAdAb(), "c"),
                banners,
                updateCache ? (data.getRoseCoinCnt() != null ? NumberFormatsKt.formatNumber(data.getRoseCoinCnt()) : "") : (userInfo != null && userInfo.getRoseCoinCnt() != null ? NumberFormatsKt.formatNumber(userInfo.getRoseCoinCnt()) : ""),
                data.getRoseCoinDot() != null ? data.getRoseCoinDot() : false,
                data.getAdGroupId(),
                icons, 524288);
        if (updateCache) {
            // The coin rate defaults to 100 when the response omits it.
            PersistentManager.InstanceHolder.instance.getPersistent(ProfileTab.class).putInt("coin_rate", data.getCoinRate() != null ? data.getCoinRate() : 100);
            AccountModel accountModel = AppHelper.userInfo;
            // With no signed-in account nothing is copied or saved, but the coin rate above has
            // still been stored.
            if (accountModel != null) {
                accountModel.avatar = userData.getAvatar();
                accountModel.underReviewAvatar = userData.getUnderReviewAvatar();
                accountModel.nickname = userData.getName();
                accountModel.bio = userData.getBio();
                accountModel.birthday = userData.getBirthday();
                accountModel.gender = userData.getGender();
                AppHelper.saveUserInfo(accountModel);
            }
        }
        return new UserModel(userData, null, 2);
    }
}
