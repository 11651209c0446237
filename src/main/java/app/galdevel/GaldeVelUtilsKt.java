/*
 * Extension-style helpers that let a video page's view model act on one VideoItemData: blocking
 * it, following its publisher, downloading, reporting, the rose action, and reading the previous
 * item's code, the page channel or the topic name. Helpers that need the view model's fragment
 * check it first and do nothing when it is null. Results from the downloader and the follow-result
 * callback arrive as Kotlin Result values. They are unwrapped with JavaBridges.unboxResult and
 * then split into a failure path that shows a toast and a success path.
 */
package app.galdevel;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.albevo.music.foundation.http.R;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel;

import kotlin.Result;
import kotlin.Unit;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.persist.PersistentManager;
import app.share2.ShareInfo;
import app.ui2.ToastKt;
import app.video.topic.TopicVideoChildFragment;
import app.ui.factory.AbstractVideoFluentFragment;
import kotlin.collections.CollectionsKt;
import cache.AppUtils;
import download.DialogCallback;
import download.NavigationHelper;
import com.albevo.music.foundation.http.BusinessException;
import profile.ProfileBridge;
import app.dispatch.SyncList;
import settings.AppConfig;
import social.profile.BasicProfile;
import social.profile.ProfileFragmentHost;
import video.overlay.VideoFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import app.coroutines.JavaBridges;

public final class GaldeVelUtilsKt {

    /**
     * Both receivers are null-checked, then the work goes to GaldeVelFlows.blockVideoFlow with the
     * view model passed first.
     */
    public static final void bindBlockFlow(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        Intrinsics.checkNotNullParameter(videoItemData, "<this>");
        Intrinsics.checkNotNullParameter(baseGaldeVelViewModel, "<this>");
        GaldeVelFlows.blockVideoFlow(baseGaldeVelViewModel, videoItemData);
    }

    public static final void followAuthor(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        Intrinsics.checkNotNullParameter(videoItemData, "<this>");
        Intrinsics.checkNotNullParameter(baseGaldeVelViewModel, "<this>");
        Fragment fragment = baseGaldeVelViewModel.getFragment();
        if (fragment != null) {
            ProfileFragmentHost profileHost = baseGaldeVelViewModel.getProfileHost();
            // requireContext throws if the fragment is not attached, unlike the getContext check
            // in downloadVideo.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "it.requireContext()");
            Integer followState;
            // The publisher counts as followed only when getIsFollowed is exactly 1; null, 0 or
            // any other value gives false.
            profileHost.bindProfile(requireContext, new BasicProfile(videoItemData.getPublisherUidOrEmpty(), videoItemData.getPublisherNameOrEmpty(), videoItemData.getPublisherAvatarOrEmpty(), (followState = videoItemData.getIsFollowed()) != null && followState.intValue() == 1));
        }
    }

    public static final void downloadVideo(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        Intrinsics.checkNotNullParameter(videoItemData, "<this>");
        Intrinsics.checkNotNullParameter(baseGaldeVelViewModel, "<this>");
        Fragment fragment = baseGaldeVelViewModel.getFragment();
        DialogCallback fragmentCallback = null;
        Context context;
        Object result;
        // Both the fragment and its context are needed; a detached fragment gives a null context
        // and leaves result null, so nothing below runs.
        if (fragment != null && (context = fragment.getContext()) != null) {
            NavigationHelper helper = baseGaldeVelViewModel.getDownloader();
            // Only the first VideoInfo is used; an empty list or a null download URL falls back to
            // an empty URL string.
            VideoInfo videoInfo = (VideoInfo) CollectionsKt.getOrNull(videoItemData.getVideoInfoOrPlaceholder(), 0);
            String downloadUrl;
            if (videoInfo == null || (downloadUrl = videoInfo.getDownloadUrl()) == null) {
                downloadUrl = "";
            }
            // The unboxed value is either a Result.Failure that carries the error or the success
            // value, which the code below treats as a Long.
            Object launched = JavaBridges.unboxResult(NavigationHelper.DefaultImpls.buildPayloadWithDefaults(helper, context, downloadUrl, videoItemData.getBasicInfoOrDefault().getTitle()));
            result = launched;
        } else {
            result = null;
        }
        if (result != null) {
            // On failure the error is logged and shown as a toast, and the method returns before
            // any download notice is sent.
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                Log.e("galdeVelItemDatas", "doDownload: ", error);
                Fragment current = baseGaldeVelViewModel.getFragment();
                if (current != null) {
                    ToastKt.showFragmentToast(current, error.getMessage(), false, 14);
                }
                return;
            }
        }
        if (result != null) {
            Object value = result;
            // A null success value skips the notice, and a value that is not a Long would throw
            // ClassCastException at this cast.
            Long l = (Long) (value instanceof Result.Failure ? null : value);
            if (l != null) {
                long longValue = l.longValue();
                ShareInfo shareInfo = AppUtils.toShareInfo(videoItemData);
                NavigationHelper helper2 = baseGaldeVelViewModel.getDownloader();
                ShareInfo.Companion.getClass();
                // The item becomes a ShareInfo, is serialized with the Gson held by the ShareInfo
                // companion, and is passed to notifyDownload together with the Long.
                String json = ((Gson) ShareInfo.getGson().getValue()).toJson(shareInfo);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this)");
                helper2.notifyDownload(longValue, json);
                Fragment fragment2 = baseGaldeVelViewModel.getFragment();
                FragmentActivity activity = fragment2 != null ? fragment2.getActivity() : null;
                // The activity and then the fragment are each given the downloader through
                // onResult if they implement DialogCallback; when both do, it runs twice.
                DialogCallback dialogCallback = activity instanceof DialogCallback ? (DialogCallback) activity : null;
                if (dialogCallback != null) {
                    dialogCallback.onResult(baseGaldeVelViewModel.getDownloader());
                }
                Fragment fragment3 = baseGaldeVelViewModel.getFragment();
                if (fragment3 instanceof DialogCallback) {
                    fragmentCallback = (DialogCallback) fragment3;
                }
                if (fragmentCallback != null) {
                    fragmentCallback.onResult(baseGaldeVelViewModel.getDownloader());
                }
            }
        }
    }

    public static final void reportVideo(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel, String pageTitle) {
        Intrinsics.checkNotNullParameter(videoItemData, "<this>");
        Intrinsics.checkNotNullParameter(baseGaldeVelViewModel, "<this>");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Fragment fragment = baseGaldeVelViewModel.getFragment();
        if (fragment != null) {
            // Reporting needs a parent fragment, because startReportActivity is given the parent
            // and not the current fragment; without one nothing happens.
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null) {
                SyncList syncList = baseGaldeVelViewModel.getLocalStore();
                String publisherUidOrEmpty = videoItemData.getPublisherUidOrEmpty();
                String abTagOrEmpty = videoItemData.getAbTagOrEmpty();
                String codeOrEmpty = videoItemData.getCodeOrEmpty();
                String pvIdOrEmpty = videoItemData.getPvIdOrEmpty();
                String channel = videoItemData.getChannel();
                // This getClass call only forces a null check on the local store, because
                // startReportActivity itself is static.
                syncList.getClass();
                SyncList.startReportActivity(parentFragment, 1, pageTitle, publisherUidOrEmpty, abTagOrEmpty, codeOrEmpty, pvIdOrEmpty, channel, 10);
            }
        }
    }

    public static final String getPreviousCode(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        // indexOf finds the first equal item, so an item at index 3 yields the code at index 2;
        // the first item (index -1) or a missing one (index -2) makes getOrNull return null.
        VideoItemData videoItemData2 = (VideoItemData) CollectionsKt.getOrNull(baseGaldeVelViewModel.getVideoListData().getVideoList(), baseGaldeVelViewModel.getVideoListData().getVideoList().indexOf(videoItemData) - 1);
        if (videoItemData2 != null) {
            return videoItemData2.getCode();
        }
        return null;
    }

    /**
     * Goes ahead only when the stored channel equals "a" or the call came with byClick true. The page
     * title comes from the fluent fragment, else "details_card", and a null channel is sent as "".
     */
    public static final void handleRoseClick(BaseGaldeVelViewModel baseGaldeVelViewModel, VideoItemData videoItemData, boolean byClick) {
        // These checks run before the channel test, so null arguments throw even when the call
        // would be ignored.
        Intrinsics.checkNotNullParameter(videoItemData, "<this>");
        Intrinsics.checkNotNullParameter(baseGaldeVelViewModel, "<this>");
        VideoFlags videoFlags = VideoFlags.INSTANCE;
        videoFlags.getClass();
        // A null stored channel never equals "a", so in that case only byClick lets the call
        // through.
        if (!Intrinsics.areEqual(PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).channel, "a") && !byClick) {
            return;
        }
        Fragment fragment = baseGaldeVelViewModel.getFragment();
        if (fragment != null) {
            AbstractVideoFluentFragment fluentFragment = fragment instanceof AbstractVideoFluentFragment ? (AbstractVideoFluentFragment) fragment : null;
            String pageTitle = fluentFragment != null ? fluentFragment.getPageTitle() : "details_card";
            ProfileBridge profileBridge = baseGaldeVelViewModel.getProfileBridge();
            String channel = videoItemData.getChannel();

            // Keeps the fragment, the item and the view model it needs, and is handed to
            // followUser as the click action.
            final class RoseClickAction extends Lambda implements Function0 {
                public final BaseGaldeVelViewModel viewModel;
                public final Fragment fragment;
                public final VideoItemData item;

                public RoseClickAction(Fragment hostFragment, VideoItemData videoItem, BaseGaldeVelViewModel tickViewModel) {
                    super(0);
                    this.viewModel = tickViewModel;
                    this.fragment = hostFragment;
                    this.item = videoItem;
                }

                @Override
                public final Object invoke() {
                    // In full screen the topic sheet is shown on the parent fragment's child
                    // manager, and nothing opens without a parent. Otherwise the view model gets a
                    // ClickCommentEvent: the page opens its comment panel for the item.
                    if (viewModel.isFullScreen()) {
                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment != null) {
                            // The new sheet opens in comment mode and, when dismissed, gives the
                            // view model to DismissReportDialog.
                            TopicVideoChildFragment topicVideoChildFragment = new TopicVideoChildFragment();
                            topicVideoChildFragment.setEnterAction("comment");
                            topicVideoChildFragment.setOnDismissCallback(new DismissReportDialog(viewModel));
                            topicVideoChildFragment.show(parentFragment.getChildFragmentManager(), "TopicVideoFullFragment");
                        }
                    } else {
                        viewModel.dispatchIntent(new VideoEvent.ClickCommentEvent(item));
                    }
                    return Unit.INSTANCE;
                }
            }

            // The result callback for followUser: a success shows nothing, while a failure becomes
            // a toast whose text and presence depend on the error's kind and on byClick.
            final class RoseResultHandler extends Lambda implements Function1 {
                public final boolean byClick;
                public final Fragment fragment;

                public RoseResultHandler(Fragment hostFragment, boolean clicked) {
                    super(1);
                    this.byClick = clicked;
                    this.fragment = hostFragment;
                }

                @Override
                public final Object invoke(Object obj) {
                    Object value = JavaBridges.unboxResult(obj);
                    Boolean bool = (Boolean) (value instanceof Result.Failure ? null : value);
                    if (bool != null) {
                        bool.booleanValue();
                    }
                    Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
                    if (error != null) {
                        boolean clicked = byClick;
                        Fragment target = fragment;
                        if (error instanceof BusinessException) {
                            BusinessException businessException = (BusinessException) error;
                            // A BusinessException with code -1 is shown only for clicks, so an
                            // automatic call stays silent, while any other code is always shown;
                            // for example, code -1 with byClick false shows nothing, and code 5
                            // shows its error message.
                            if (businessException.getCode() == -1) {
                                if (clicked) {
                                    ToastKt.showFragmentToast(target, businessException.getErrorMessage(), true, 10);
                                }
                            } else {
                                ToastKt.showFragmentToast(target, businessException.getErrorMessage(), true, 10);
                            }
                        } else {
                            // Errors that are not a BusinessException show the network error
                            // string resource instead of their own message.
                            ToastKt.showFragmentToast(target, R.string.music_http_network_error, true, 10);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            // Both callbacks capture the same fragment, and RoseResultHandler captures the same
            // byClick value that followUser receives with the item and the page title.
            profileBridge.followUser(fragment, pageTitle, channel == null ? "" : channel, videoItemData, byClick, new RoseClickAction(fragment, videoItemData, baseGaldeVelViewModel), new RoseResultHandler(fragment, byClick));
        }
    }

    /**
     * The page a video plays on, sent as the events' "channel": the view model's channel ("reco"
     * for the home feed, the topic id on a topic page). InitialEvent must have set it.
     */
    public static final String getPageSource(BaseGaldeVelViewModel baseGaldeVelViewModel) {
        // The channel comes straight from the view model, with no fallback for a missing value.
        return baseGaldeVelViewModel.getChannel();
    }

    public static final String getTopicName(BaseGaldeVelViewModel baseGaldeVelViewModel) {
        // View models other than TopicVideoViewModel have no topic, so for them the name is the
        // empty string.
        TopicVideoViewModel topicVideoViewModel = baseGaldeVelViewModel instanceof TopicVideoViewModel ? (TopicVideoViewModel) baseGaldeVelViewModel : null;
        return topicVideoViewModel != null ? topicVideoViewModel.getTopicName() : "";
    }
}
