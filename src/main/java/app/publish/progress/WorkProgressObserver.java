/*
 * Tracks the WorkInfo list for one publish draft and mirrors it in the current activity's content
 * frame. While the work runs, its progress goes into the circular progress view of the cover item
 * tagged with the draft id. At 100 the cover is removed, a success popup loads the draft's file as
 * its cover image, observers are detached and an analytics click event is queued. A succeeded job
 * whose output result is 3 also removes the cover, may toast its result tip, and detaches
 * observers.
 */
package app.publish.progress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.widget.PublishSuccessTipView;

import publish2.PublishDraftLocal;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.publish.pick.ImageLoaderHolder;
import app.task.AppUtils;
import app.tracking2.AnalyticsTracker;
import app.ui2.ToastKt;
import app.click.CircularProgressView;
import app.click.CoverItemView;
import app.click.SuccessPopup;

public final class WorkProgressObserver implements Observer {

    /**
     * Source of the work infos; its observers are removed from the current activity once progress
     * reaches 100 or the work succeeds with result 3.
     */
    public final LiveData workInfosLiveData;
    /**
     * Draft whose id is the tag of the cover view to update and whose file path feeds the success
     * popup image.
     */
    public final PublishDraftLocal tagProvider;

    public WorkProgressObserver(LiveData workInfosByTagLiveData, PublishDraftLocal tagProvider) {
        this.workInfosLiveData = workInfosByTagLiveData;
        this.tagProvider = tagProvider;
    }

    /**
     * Receives the LiveData's WorkInfo list; each entry is checked for both RUNNING and SUCCEEDED,
     * so one call can act on several entries.
     */
    @Override
    public final void onChanged(Object p1) {
        final LiveData workInfosLiveData = this.workInfosLiveData;
        final PublishDraftLocal draftLocal = this.tagProvider;
        for (WorkInfo it : (List<WorkInfo>) p1) {
            if (it.getState() == WorkInfo.State.RUNNING) {
                // Missing progress reads as -1, so both an absent key and 0 skip the view update.
                int progress = it.getProgress().getInt("progress", -1);
                if (progress > 0) {
                    FrameLayout view = (FrameLayout) AppUtils.currentActivity
                            .findViewById(android.R.id.content);
                    if (view != null) {
                        // Nothing happens when no view carries the draft id as its tag; a view
                        // that is found is cast to CoverItemView.
                        View cover = view.findViewWithTag(draftLocal.getDraftId());
                        if (cover != null) {
                            CoverItemView coverView = (CoverItemView) cover;
                            CircularProgressView circleProgressView = coverView.infoView;
                            circleProgressView.progress = progress;
                            circleProgressView.invalidate();
                            // Upload finished: replace the progress cover with the success popup.
                            if (progress >= 100) {
                                view.removeView(coverView);

                                Object mainHandler = SuccessPopup.mainHandler;
                                SuccessPopup successPopup = new SuccessPopup(AppUtils.currentActivity);
                                PublishSuccessTipView publishSuccessTipView = successPopup.tipView;
                                ImageView coverImage = publishSuccessTipView.getCoverImage();
                                String filePath = draftLocal.getFilePath();
                                coil.ImageLoader imageLoader = ImageLoaderHolder.imageLoader;
                                Context context = coverImage.getContext();
                                coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
                                builder.data(filePath);
                                builder.target(coverImage);
                                imageLoader.enqueue(builder.build());

                                View v = (ViewGroup) successPopup.activity
                                        .findViewById(android.R.id.content);
                                // Without a window token the popup is not shown, but the cleanup
                                // below still runs.
                                if (v.getWindowToken() != null) {
                                    successPopup.showAtLocation(v, 48, 0, 0);
                                }
                                // removeObservers with a lifecycle owner drops every observer tied
                                // to that activity, not only this one, so no later progress
                                // reaches the removed cover.
                                workInfosLiveData.removeObservers(AppUtils.currentActivity);

                                try {
                                    JSONObject param = new JSONObject();
                                    param.putOpt("page_title", AppUtils.INSTANCE.getCurrentKey());
                                    param.putOpt("element_name",
                                            AppUtils.currentActivity.getString(R$string.music_publish_track_element_name_publish_success));
                                    AnalyticsTracker.queue.track("element_click", param);
                                } catch (JSONException e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        }
                    }
                }
            }

            if (it.getState() == WorkInfo.State.SUCCEEDED) {
                int result = it.getOutputData().getInt("result", 0);
                String result_tip = it.getOutputData().getString("result_tip");
                // Only result 3 is handled; other succeeded results leave the cover and the
                // observers in place.
                if (result == 3) {

                    FrameLayout view = (FrameLayout) AppUtils.currentActivity
                            .findViewById(android.R.id.content);
                    if(view != null){
                        View cover = view.findViewWithTag(draftLocal.getDraftId());
                        if(cover != null) {
                            view.removeView(cover);
                            if (result_tip != null) {
                                Context context = cover.getContext();
                                ToastKt.showToastWithDefaults(context, result_tip, true, 12);
                            }
                        }
                    }

                    workInfosLiveData.removeObservers(AppUtils.currentActivity);
                }
            }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception passes without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e) to end
        // the block.
        throw (T) thrown;
    }
}
