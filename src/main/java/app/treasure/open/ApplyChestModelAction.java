/*
 * A no-argument callback that applies an OpenChestModel to an OpenFragment's view binding and may
 * start an interstitial ad. When the model has non-empty video ad button text, btn2 is faded in,
 * made visible and given that text with a 12 dp icon, and its clicks go to an
 * ElseCoinClickListener. When the model names an interstitial scene, it asks the fragment's
 * OpenViewModel to open an ad, with InterstitialLogCallback handling the result. Any throwable
 * leaves invoke unchanged through sneakyThrow.
 */
package app.treasure.open;

import android.widget.TextView;

import app.treasure.repo.OpenChestModel;
import app.util.dimen.ScreenMetrics;
import app.widget.IconSpanBuilder;
import app.widget.TickStyles;
import app.ui.view.ViewExtKt;
import com.albevo.music.modules.treasure_task.impl.R$drawable;
import databinding.OpenFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ApplyChestModelAction extends Lambda implements Function0 {
    public final OpenFragment fragment;
    public final OpenChestModel openChestModel;

    public ApplyChestModelAction(OpenFragment openFragment, OpenChestModel openChestModel) {
        super(0);
        this.fragment = openFragment;
        this.openChestModel = openChestModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            OpenFragmentBinding binding = this.fragment.viewBinding;
            // The fragment's binding must be set before this runs; otherwise Kotlin's
            // uninitialized-property exception is thrown.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            TextView textView2 = binding.btn2;
            OpenChestModel openChestModel = this.openChestModel;
            String str = openChestModel.videoAdBtnText;
            // i ends as 0 only when the text is non-null and non-empty; null or empty text leaves
            // 1, skips the button setup, and leaves btn2 in whatever state it already had.
            int i = 1;
            if (!(str == null || str.length() == 0)) {
                i = 0;
            }
            if (i == 0) {
                textView2.animate().alpha(1.0f).start();
                ViewExtKt.setVisibilityState(textView2, true, false);
                String str2 = openChestModel.videoAdBtnText;
                textView2.setText(IconSpanBuilder.buildIconText(R$drawable.music_treasure_task_video_in_btn, ScreenMetrics.dpToPx(12.0f), str2));
                textView2.setOnClickListener(new ElseCoinClickListener(textView2, this.fragment, openChestModel));
            }
            OpenChestModel openChestModel2 = this.openChestModel;
            if (openChestModel2.interstitialAdScene != null) {
                OpenFragment openFragment = this.fragment;
                OpenViewModel openViewModel = openFragment.getViewModel();
                String groupId = openChestModel2.interstitialAdGroupId;
                // A missing group id is passed as an empty string rather than null.
                String adGroupId = groupId != null ? groupId : "";
                JSONObject params = new JSONObject();
                params.put("adUnitId", openChestModel2.interstitialAdUnitId);
                params.put("scene", openChestModel2.interstitialAdScene);
                // app_position is derived from the view model's current card item.
                params.put("app_position", TickStyles.buildTickKey(openFragment.getViewModel().getCardItem()));
                openViewModel.openAd(adGroupId, params, InterstitialLogCallback.INSTANCE);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Going through sneakyThrow lets the checked JSONException that JSONObject.put can
            // throw leave invoke, which cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
