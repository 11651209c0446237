/*
 * Turns the outcome of the native ad request that CalroNiaDialog.onResume starts into the dialog's
 * ad content. invoke unwraps the result. For an AdViewLoaded event it measures the ad view, styles
 * its action button, icon, label and media images, reports each tagged view already in the
 * container through btAd.reportShow, then swaps the new view in. The dialog's loading flag is the
 * shared state: it is cleared on a loaded event or a failure, and stays set for Empty, Idle or any
 * other event, which change nothing else.
 */
package app.calronia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import app.ads9.AdRequester;
import app.ads9.AdViewEvent;
import com.albevo.tick.R;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardModuleButton;
import app.ui.view.ViewExtKt;

import java.util.Iterator;
import java.util.Objects;

/**
 * Handles the loadNativeAd result for CalroNiaDialog. Only a loaded view with a nonzero measured
 * width replaces the container's content.
 */
public final class AdStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The dialog whose container, loading flag, btAd and fragment arguments this handler reads and
     * changes.
     */
    public final CalroNiaDialog calroNiaDialog;

    public AdStateHandler(CalroNiaDialog dialog) {
        super(1);
        this.calroNiaDialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        // When kotlin.Result.exceptionOrNull reports an error, the view work is skipped and only loading is reset at
        // the end.
        Object resultValue = app.coroutines.JavaBridges.unboxResult(result);
        CalroNiaDialog dialog = calroNiaDialog;
        if (!(resultValue instanceof kotlin.Result.Failure)) {
            AdViewEvent event = (AdViewEvent) resultValue;
            // Empty leaves the container untouched and, unlike a loaded event, keeps loading true,
            // so later onResume calls return without requesting again.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(event, AdViewEvent.Empty.INSTANCE)) {
                if (event instanceof AdViewEvent.AdViewLoaded) {
                    // loading is cleared before the width check, so a loaded view that measures
                    // zero wide still ends loading while the old content stays.
                    dialog.loading = false;
                    AdViewEvent.AdViewLoaded loadedEvent = (AdViewEvent.AdViewLoaded) event;
                    View nativeView = loadedEvent.nativeView;
                    // Both measure specs are 0, which MeasureSpec reads as UNSPECIFIED with size
                    // 0, so the view reports its natural size; a width of 0 means there is nothing
                    // to show and the replacement below is skipped.
                    nativeView.measure(0, 0);
                    if (nativeView.getMeasuredWidth() != 0) {
                        nativeView.getMeasuredWidth();
                        nativeView.getMeasuredHeight();
                        TextView button = (TextView) nativeView.findViewById(R.id.get);
                        // Takes the first reward button's text. getOrNull returns null for an
                        // empty list, so a module with no buttons, or a first button with null
                        // text, falls back to Get. Example: buttons [Claim, Leave] label this
                        // button Claim, while initView gives the exit button Leave.
                        RewardModuleButton rewardModuleButton = (RewardModuleButton) kotlin.collections.CollectionsKt.getOrNull(((DailyTaskRewardModule) dialog.rewardModule$delegate.getFragmentArg(dialog, CalroNiaDialog.$$delegatedProperties[1])).getButtons(), 0);
                        String string = rewardModuleButton != null ? rewardModuleButton.getButtonTxt() : null;
                        if (string == null) {
                            string = "Get";
                        }
                        button.setText(string);
                        ShapeDrawableBuilder builder2 = new ShapeDrawableBuilder();
                        builder2.setStroke(R.color.music_guidelines_FFFF247B, 1.0f);
                        builder2.setCornerRadius(4.0f, true);
                        button.setBackground(builder2.build());
                        // GetAdClickListener logs the click and passes it on to this ad view's
                        // icon.
                        button.setOnClickListener(new GetAdClickListener(button, calroNiaDialog, nativeView));
                        View findViewById = nativeView.findViewById(R.id.max_feed_ad_icon);
                        // checkNotNullExpressionValue throws at once if the ad view lacks this id,
                        // before any outline is set.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "it.findViewById<ImageVie…es.R.id.max_feed_ad_icon)");
                        ViewExtKt.setRoundedOutline(findViewById, ScreenMetrics.dpToPx(4.0f));
                        TextView ad = (TextView) nativeView.findViewById(R.id.textAd);
                        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
                        builder.setStroke(R.color.music_guidelines_FFA6A6A6, 1.0f);
                        builder.setCornerRadius(1.0f, true);
                        ad.setBackground(builder.build());
                        FrameLayout frameLayout = (FrameLayout) nativeView.findViewById(R.id.max_feed_ad_media);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "");
                        // getDescendants walks every nested level of the media frame, so
                        // ImageViews inside wrapper layouts are set to CENTER_CROP too.
                        Iterator<View> it = ViewGroupKt.getDescendants(frameLayout).iterator();
                        while (it.hasNext()) {
                            ImageView imageView = null;
                            View next = it.next();
                            if (next instanceof ImageView) {
                                imageView = (ImageView) next;
                            }
                            if (imageView != null) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                        // The tag carries the ad object. This loop and CalroNiaDialog.onDestroy pass
                        // tagged views to reportShow.
                        nativeView.setTag(loadedEvent.obj);
                        // Views already in the container are reported before removeAllViews drops
                        // them, so an earlier ad gets its reportShow when it is replaced. A tagged
                        // child with btAd unset throws here.
                        for (Iterator<View> children = ViewGroupKt.getChildren(dialog.getContainer()).iterator(); children.hasNext();) {
                            View child = children.next();
                            Objects.toString(child.getTag());
                            Object childTag = child.getTag();
                            if (childTag != null) {
                                AdRequester btAdRequester = dialog.btAd;
                                if (btAdRequester != null) {
                                    btAdRequester.reportShow(childTag, (String) dialog.adUnitId$delegate.getFragmentArg(dialog, CalroNiaDialog.$$delegatedProperties[0]));
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btAd");
                                    throw null;
                                }
                            }
                        }
                        dialog.getContainer().removeAllViews();
                        // The ad fills the container.
                        dialog.getContainer().addView(nativeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.areEqual(event, AdViewEvent.Idle.INSTANCE);
                }
            }
        }
        CalroNiaDialog dialog2 = calroNiaDialog;
        // This is the only place a failed request clears loading, which lets the next onResume
        // request again.
        if ((resultValue instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) resultValue).exception : null) != null) {
            dialog2.loading = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
