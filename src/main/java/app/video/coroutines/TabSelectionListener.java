/*
 * Keeps the channel tab bar in step with the selected ViewPager2 page. It records the channel
 * label on the fragment's video and on the reco-entry controller, and sends a click analytics
 * event when the page moves away from an earlier one. It also recolours the tab texts, the tagged
 * dividers and the search icon. One set of colours is used only for the "reco" channel with
 * VideoFlags.isFeatureC() on, and the other set in every other case.
 */
package app.video.coroutines;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import app.tracking2.AnalyticsTracker;
import app.flow.AppContext;
import com.albevo.music.guidelines.R$color;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;
import video.overlay.RecoEntryController;
import video.overlay.SearchButtonController;
import video.overlay.VideoFlags;

public final class TabSelectionListener extends ViewPager2.OnPageChangeCallback {
    public final VideoViewPagerFragment fragment;
    /**
     * The last selected page; it stays -1 until the first selection, which is why the first
     * callback sends no analytics event.
     */
    public int selectedPosition = -1;

    public TabSelectionListener(VideoViewPagerFragment videoViewPagerFragment) {
        this.fragment = videoViewPagerFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i10) {
        boolean z10;
        int i12;
        super.onPageSelected(i10);
        VideoViewPagerFragment videoViewPagerFragment = this.fragment;
        videoViewPagerFragment.getVideo().setChannel(videoViewPagerFragment.getChannels().get(i10).getLabel());
        int i11 = this.selectedPosition;
        // Tracks only real moves: going from page 0 to page 2 sends element_click with
        // element_name set to page 2's label plus "Channel" and channel set to page 0's label.
        // Reselecting the same page sends nothing.
        if (!(i11 == -1 || i10 == i11)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("element_name", videoViewPagerFragment.getChannels().get(i10).getLabel() + "Channel");
                jsonObject.putOpt("page_title", "home");
                jsonObject.putOpt("channel", videoViewPagerFragment.getChannels().get(i11).getLabel());
            } catch (JSONException e) {
                // putOpt declares the checked JSONException; sneakyThrow rethrows it unchanged
                // without a throws clause.
                throw sneakyThrow(e);
            }
            AnalyticsTracker.queue.track("element_click", jsonObject);
        }
        // Updated only after the tracking step, so the previous page is still known when the event
        // is built.
        this.selectedPosition = i10;
        RecoEntryController starter = videoViewPagerFragment.getRecoEntry();
        String label = videoViewPagerFragment.getChannels().get(i10).getLabel();
        // Writes the label through the controller's delegated property, using its first
        // delegated-property reference.
        starter.currentChannel.setValue(starter, RecoEntryController.delegatedProperties[0], label);
        // Chooses the colour set: true only for the "reco" label with feature C on.
        if (!Intrinsics.areEqual(videoViewPagerFragment.getChannels().get(i10).getLabel(), "reco") || !VideoFlags.isFeatureC()) {
            z10 = false;
        } else {
            z10 = true;
        }
        // Walks every descendant of the tab layout, not just its direct children, so text views
        // nested inside tab views are reached too.
        Iterator<View> it = ViewGroupKt.getDescendants(videoViewPagerFragment.getViewPagerBinding().tabLayout).iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (next instanceof TextView) {
                ColorStateList num;
                if (z10) {
                    num = videoViewPagerFragment.selectedTabColors;
                } else {
                    num = videoViewPagerFragment.unselectedTabColors;
                }
                ((TextView) next).setTextColor(num);
            }
        }
        ConstraintLayout constraintLayout = videoViewPagerFragment.getViewPagerBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "videoViewPagerBinding.root");
        // Only direct children of the root are scanned; the dividers added by
        // TabDividerLayoutListener sit there and carry the "tabDivider" tag.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(constraintLayout).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (Intrinsics.areEqual(view.getTag(), "tabDivider")) {
                int[] iArr = new int[1];
                if (z10) {
                    i12 = R$color.music_guidelines_FF13101A;
                } else {
                    i12 = R$color.music_guidelines_A6FFFFFF;
                }
                Context appContext = AppContext.appContext;
                if (appContext != null) {
                    iArr[0] = appContext.getColor(i12);
                    view.setBackgroundColor(iArr[0]);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            }
        }
        ImageView search = videoViewPagerFragment.getFloatWindow().search;
        // A search view that has not been created yet throws instead of skipping the tint.
        if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("search");
            throw null;
        }
        int[] iArr2 = new int[1];
        if (z10) {
            iArr2[0] = R$color.music_guidelines_FF13101A;
        } else {
            iArr2[0] = R$color.white;
        }
        Context appContext2 = AppContext.appContext;
        if (appContext2 != null) {
            // The resource id held in the array is replaced by the resolved colour int before the
            // tint list is built.
            iArr2[0] = appContext2.getColor(iArr2[0]);
            search.setImageTintList(ColorStateList.valueOf(iArr2[0]));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
