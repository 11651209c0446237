/*
 * Bottom sheet that offers report and block choices and only forwards the user's pick. It has no
 * view models and renders nothing. createView inflates the layout, finds the block and report text
 * views, sets their throttled listeners and returns the root. callback must be set before either
 * option is tapped, because both listeners invoke it after dismissing the sheet.
 */
package report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.report.binding.ReportLabelBinding;
import com.albevo.music.modules.report.impl.R$id;
import com.albevo.music.modules.report.impl.R$layout;
import dialog.MVIIntent;
import dialog.MviBottomSheet;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.List;

public final class ReportOrBlockFragment extends MviBottomSheet {

    public ReportLabelBinding binding;
    /**
     * Receives "report" or "block"; its Unit result is ignored.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback;

    @Override
    public int getTheme() {
        return com.google.android.material.R.style.Theme_Design_BottomSheetDialog;
    }

    @NonNull
    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Empty list, so no MVI state drives this sheet.
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public void render(@NonNull MviState newMVIState) {
    }

    @NonNull
    @Override
    public View createView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container) {
        View root = inflater.inflate(R$layout.music_report_or_block_fragment, container, false);
        // id is reused so that the error path can name whichever child was not found.
        int id = R$id.block;
        TextView  block = ViewBindings.findChildViewById(root, id);
        if (block != null) {
            id = R$id.report;
            TextView  report = ViewBindings.findChildViewById(root, id);
            if (report != null) {
                // The root is cast to LinearLayout, so the layout's root must be one.
                this.binding = new ReportLabelBinding((LinearLayout) root,block,report);
                report.setOnClickListener(new ReportOptionClickListener(report,this));
                // The block listener is attached to the binding's label view.
                binding.label.setOnClickListener(new BlockOptionClickListener(binding.label,this));
                LinearLayout linearLayout = this.binding.root;
                return linearLayout;
            }
        }
        // Either child view is absent from the inflated layout.
        String missingId = root.getResources().getResourceName(id);
        // For example, if block is found but report is not, id then holds the report id and the
        // message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
