/*
 * Implements ProfileBridge by building rose reward views and by opening a RewardFragment from
 * followUser. A single enabled flag, set through setBusy, gates every view factory and followUser;
 * while it is false they return null or -1, or do nothing. followUser keeps two lists of item
 * codes for the current user: codes already offered automatically, and codes reported through
 * showMessage, which make later requests fail. Both lists are cleared when the signed-in user id
 * changes.
 */
package app.follow;

import kotlin.ResultKt;
import app.coroutines.JavaBridges;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.content.model.VideoItemData;
import cache.AppUtils;
import com.albevo.music.foundation.http.BusinessException;
import app.flow.AppContext;
import drawable.DrawableFactory;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.BaseComponentFragment;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;
import com.albevo.music.modules.rose.impl.R$drawable;
import com.albevo.music.modules.rose.impl.R$string;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileBridge;

import reward.RewardFragment;

import rose.widget.RewardTextView;
import rose.widget.RoseStatusView;

public final class RoseRewardModule implements ProfileBridge {

    /**
     * False until setBusy(true). Every public method except setBusy and showMessage checks it
     * first.
     */
    private boolean enabled;
    /**
     * The user the two code lists belong to. It is read once at construction and refreshed in
     * followUser.
     */
    private String userId = AppUtils.getUserId();
    /**
     * Item codes passed to showMessage, in arrival order and with duplicates. A code in this list
     * makes followUser fail with code -1.
     */
    private final ArrayList rewardedIds = new ArrayList<>();
    /**
     * Codes for which followUser has already opened, or tried to open, the dialog without a user
     * click.
     */
    private final ArrayList shownIds = new ArrayList<>();

    @Override
    public final RewardTextView createAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (!enabled) {
            return null;
        }

        RewardTextView rewardTextView = new RewardTextView(context, null);
        ViewExtKt.generateViewId(rewardTextView);

        return rewardTextView;
    }

    /**
     * Creates the view, attaches it to container with params and returns its generated id; -1
     * means nothing was added.
     */
    @Override
    public final int bindItem(String pageTitle, String channel, BaseComponentFragment fragment, ConstraintLayout container, ConstraintLayout.LayoutParams params) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        if (!enabled) {
            return -1;
        }

        RewardTextView rewardTextView = new RewardTextView(container.getContext(), null);
        ViewExtKt.generateViewId(rewardTextView);
        container.addView(rewardTextView, params);

        return rewardTextView.getId();
    }

    @Override
    public final RoseStatusView createHeaderInfo(UserProfileLayout container, ConstraintLayout.LayoutParams params, String userId) {
        Intrinsics.checkNotNullParameter(container, "container");

        if (!enabled) {
            return null;
        }

        RoseStatusView result = new RoseStatusView(container.getContext(), null);
        result.uid = userId;
        container.addView(result, params);

        return result;
    }

    @Override
    public final TextView createTitleView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (!enabled) {
            return null;
        }

        TextView titleView = android.support.v4.media.session.b_2.e(context);
        TextViewExtKt.setTextRes(titleView, R$string.music_rose_reward_fluent);
        TextViewExtKt.setTextColorRes(titleView, com.albevo.music.guidelines.R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(titleView, 13.0f);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setCompoundDrawablesExt(titleView, DrawableFactory.getDrawable(R$drawable.music_rose_icon_18), null, null, ScreenMetrics.dpToPx(4.0f), 14);

        return titleView;
    }

    @Override
    public final void followUser(Fragment fragment, String pageTitle, String channel, VideoItemData videoItemData, boolean isUserClick, Function0<Unit> onRewardFinishedAction, Function1<? super Result<Boolean>, Unit> callback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");

        if (!enabled) {
            return;
        }

        // The remembered codes belong to the signed-in user; start over when the user changes.
        if (!Intrinsics.areEqual(userId, AppUtils.getUserId())) {
            userId = AppUtils.getUserId();
            rewardedIds.clear();
            shownIds.clear();
        }

        // A publisher cannot reward themselves. A click gets a failed Result carrying
        // BusinessException code -2, while an automatic call returns with no callback.
        if (Intrinsics.areEqual(videoItemData.getPublisherUidOrEmpty(), AppUtils.getUserId())) {
            if (isUserClick) {
                Context appContext = AppContext.appContext;
                // Throws if the application context has not been set yet; the throw null after it
                // is never reached.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String reason = appContext.getString(R$string.music_rose_cannot_reward_self);
                Intrinsics.checkNotNullExpressionValue(reason, "Apps.appContext.getStrin…_rose_cannot_reward_self)");
                callback.invoke((Result<Boolean>) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-2, reason))));
            }
            return;
        }

        // Clicks are tracked and always continue. An automatic call for a code already in shownIds
        // returns silently, before the rewarded check is reached.
        if (isUserClick) {
            ClickTracker.trackClick("rosesIcon", pageTitle, channel, null, videoItemData, 4);
        } else if (shownIds.contains(videoItemData.getCodeOrEmpty())) {
            // The dialog was already offered automatically for this item.
            return;
        }

        // The item is already rewarded, so report failure code -1. Example: showMessage("A")
        // followed by a click on item A yields this failure and no dialog.
        if (rewardedIds.contains(videoItemData.getCodeOrEmpty())) {
            Context appContext = AppContext.appContext;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String reason = appContext.getString(R$string.music_rose_rewarded);
            Intrinsics.checkNotNullExpressionValue(reason, "Apps.appContext.getStrin…ring.music_rose_rewarded)");
            callback.invoke((Result<Boolean>) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-1, reason))));
            return;
        }

        // The code is marked before the open-dialog check, so an automatic offer blocked by an
        // open dialog is not retried for this code. Clicks never mark a code.
        if (!isUserClick) {
            shownIds.add(videoItemData.getCodeOrEmpty());
        }

        // The tag limits the child fragment manager to one reward dialog at a time. A second
        // request while one is open is dropped without a callback.
        Fragment findFragmentByTag = fragment.getChildFragmentManager().findFragmentByTag("rose reward");
        boolean exists = findFragmentByTag != null;
        if (exists) {
            return;
        }

        RewardFragment rewardFragment = new RewardFragment();
        // Arguments travel in the bundle under video and pageTitle, while onFinished is set on the
        // instance rather than in the bundle.
        rewardFragment.setArguments(BundleKt.bundleOf(new Pair("video", videoItemData), new Pair("pageTitle", pageTitle)));
        rewardFragment.onFinished = onRewardFinishedAction;
        rewardFragment.show(fragment.getChildFragmentManager(), "rose reward");
    }

    @Override
    public final void setBusy(boolean b) {
        enabled = b;
    }

    @Override
    public final void showMessage(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Records the code without checking enabled or duplicates. The list is cleared, together
        // with shownIds, when followUser sees a new user id.
        rewardedIds.add(code);
    }
}
