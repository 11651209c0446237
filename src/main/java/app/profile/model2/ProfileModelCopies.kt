package app.profile.model2

import android.view.View
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.profile.ads.ProfileVideoState

// Kotlin copy() forms of the profile list models (the Java classes hold static copies); each keeps
// every field it is not given.

fun AdItemData.copy(adLoadState: Int = this.adLoadState, adView: View? = this.adView): AdItemData =
    AdItemData.copy(this, adLoadState, adView, 1 or 4)

fun ProfileMultiItem.copy(
    videoItemData: VideoItemData? = this.videoItemData,
    adItemData: AdItemData? = this.adItemData
): ProfileMultiItem = ProfileMultiItem.copy(this, videoItemData, adItemData, 0)

fun ProfileVideoListModelWrapper.copy(itemList: List<ProfileMultiItem> = this.itemList): ProfileVideoListModelWrapper =
    ProfileVideoListModelWrapper.copy(this, itemList)

fun VideoListData.copy(videoList: List<VideoItemData> = this.videoList): VideoListData =
    VideoListData.`copy$default`(this, videoList, 1)

fun ProfileVideoState.copy(
    videoListModelWrapper: ProfileVideoListModelWrapper? = this.videoListModelWrapper,
    fetching: Boolean = this.fetching
): ProfileVideoState = ProfileVideoState(videoListModelWrapper, fetching)
