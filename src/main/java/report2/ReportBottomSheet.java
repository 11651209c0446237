/*
 * Bottom sheet offering two choices, report and block, which passes the chosen one as a string to
 * callback. createView inflates the layout, requires both option views and binds them. It then
 * attaches throttled click actions that dismiss the sheet and call callback with "report" or
 * "block". The sheet renders nothing from state and supplies no view models, so its behaviour
 * comes from the click actions and the callback the host assigns.
 */
package report2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.profile.databinding.ItemTextBinding;
import kotlin.collections.EmptyList;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import dialog.MviBottomSheet;
import dialog.MviEffect;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ReportBottomSheet extends MviBottomSheet {

    /**
     * Assigned in createView; it stays null until the view has been created.
     */
    public ItemTextBinding viewBinding;
    /**
     * Receives "report" or "block". It must be assigned before either option is tapped, or the
     * click action throws.
     */
    public Function1<? super String, Unit> callback;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R$layout.music_profile_report_or_block_fragment, container, false);
        // missingId tracks the id being looked up, so the error below names the first view that is absent
        // from the layout.
        int missingId = R$id.block;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
        if (textView != null) {
            missingId = R$id.report;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
            if (textView2 != null) {
                // The inflated root is cast to LinearLayout, so the layout's root view must be
                // one.
                this.viewBinding = new ItemTextBinding((LinearLayout) inflate, textView, textView2);
                textView2.setOnClickListener(new ReportClickAction(textView2, this));
                ItemTextBinding viewBinding = this.viewBinding;
                TextView textView3 = viewBinding.textView;
                // The block action is attached through the binding's textView field, while the
                // report action uses the looked-up view directly.
                textView3.setOnClickListener(new BlockClickAction(textView3, this));

                ItemTextBinding viewBinding2 = this.viewBinding;
                Intrinsics.checkNotNullExpressionValue(viewBinding2.root, "viewBinding.root");
                return viewBinding2.root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getTheme() {
        // Uses the Material design library's bottom-sheet dialog theme.
        return com.google.android.material.R.style.Theme_Design_BottomSheetDialog;
    }

    @Override
    public final void render(MviState newMVIState) {
        // State changes are ignored; the sheet's content is fixed by its layout.
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Returning an empty list means no view models are supplied to the base sheet.
        return EmptyList.INSTANCE;
    }
}
