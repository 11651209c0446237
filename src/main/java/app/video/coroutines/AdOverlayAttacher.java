/*
 * Callback that receives the result of an ad load and, when it succeeded with a loaded ad, shows
 * that ad in an AdContainerDialog over the video fragment. It builds the dialog with a
 * close-enabled argument taken from the report entry, hands it the native ad view, shows it and
 * asks the home tab helper to hide after a delay. It then walks every descendant of the native
 * view, wiring the close button to AdClickListener and starting a scale animation on the feed ad
 * button. A failed result or any other event type does nothing, and Unit is returned either way.
 */
package app.video.coroutines;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewGroupKt;

import com.albevo.music.modules.video.impl.R$anim;
import com.albevo.music.modules.video.impl.R$id;

import kotlin.Result;
import app.ads9.AdViewEvent;
import app.report.ReportEntry;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.dialog.AdContainerDialog;

public final class AdOverlayAttacher extends Lambda implements Function1 {
    public final ReportEntry info;
    public final VideoFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Unwraps the incoming Result. A failure leaves a Result.Failure whose exception makes the
        // check below skip all the work.
        Object value = app.coroutines.JavaBridges.unboxResult(obj);
        ReportEntry info = this.info;
        VideoFragment fragment = this.fragment;
        if ((value instanceof Result.Failure ? ((Result.Failure) value).exception : null) == null) {
            AdViewEvent adViewEvent = (AdViewEvent) value;
            if (adViewEvent instanceof AdViewEvent.AdViewLoaded) {
                int defaultArg = AdContainerDialog.DEFAULT_ARG;
                Boolean enabled = info.closable;
                Intrinsics.checkNotNullExpressionValue(enabled, "info.closable");
                boolean booleanValue = enabled;
                AdContainerDialog dialog = new AdContainerDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("content_enable_close", booleanValue);
                // The arguments are attached before show, because a fragment's arguments cannot be
                // set once it has been added and its state saved.
                dialog.setArguments(bundle);
                AdViewEvent.AdViewLoaded loaded = (AdViewEvent.AdViewLoaded) adViewEvent;
                View nativeView = loaded.nativeView;
                // A null native view leaves the dialog's adView unset. It also skips the
                // descendant walk below, because null is not a ViewGroup.
                if (nativeView != null) {
                    dialog.adView = nativeView;
                }
                dialog.show(fragment.getChildFragmentManager(), AdContainerDialog.class.getName());
                fragment.getHomeTabHelper().delayedHide();
                View adView = loaded.nativeView;
                if (adView instanceof ViewGroup) {
                    for (Iterator<View> iterator = ViewGroupKt.getDescendants((ViewGroup) adView).iterator(); iterator.hasNext();) {
                        View view = iterator.next();
                        if (view.getId() == R$id.adClose) {
                            Boolean closable = info.closable;
                            Intrinsics.checkNotNullExpressionValue(closable, "info.closable");
                            // 0 is VISIBLE and 4 is INVISIBLE, so a non-closable ad keeps the
                            // close button's layout space but hides it.
                            view.setVisibility(closable.booleanValue() ? 0 : 4);
                            view.setOnClickListener(new AdClickListener(view, fragment, info, adViewEvent, dialog));
                            // Skips the animation check for the close view and moves on to the
                            // next descendant.
                            continue;
                        }
                        if (view.getId() == R$id.max_feed_ad_btn) {
                            view.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R$anim.music_video_scale));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AdOverlayAttacher(ReportEntry info, VideoFragment fragment) {
        super(1);
        this.info = info;
        this.fragment = fragment;
    }
}
