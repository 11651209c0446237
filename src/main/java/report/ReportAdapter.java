/*
 * RecyclerView adapter that lists report reasons in three row styles. getItemViewType maps each
 * reason's type to a view type, and onCreateViewHolder picks the matching holder. Each holder
 * binds the description text, an icon and a throttled click listener that sends a ReportRequest to
 * the UploadViewModel. Rows read their data from viewModel.items by position, not from the
 * adapter's own submitted list, so the two lists must keep the same order and size. A selection
 * change arrives as a payload from ReportItemDiffCallback and only swaps the icon.
 */
package report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

import app.report.binding.ReportItemBinding;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.report.impl.R$drawable;

import java.util.List;
import java.util.Objects;

public final class ReportAdapter extends ListAdapter<ReportReasonData,ReportAdapter.ReportViewHolder> {

    /**
     * Supplies the row data and receives every click intent from the holders.
     */
    public final UploadViewModel viewModel;

    public ReportAdapter(@NonNull UploadViewModel reportViewModel) {
        // The diff callback decides which rows changed and supplies the selection payload.
        super(new ReportItemDiffCallback());
        this.viewModel = reportViewModel;
    }

    @NonNull
    @Override
    public ReportAdapter.ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 gives an arrow row, 2 an action row and anything else a selectable row. All
        // three inflate the same item layout and differ only in how they bind.
        switch (viewType){
            case 1:
                return new ArrowViewHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent));
            case 2:
                return new ActionViewHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent));
            default:
                return new SelectableViewHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        // Full bind; the three-argument overload below handles partial binds.
        holder.bind(viewModel.items.get(position));
    }

    // Type 11 opens the content report, type 99 the other report; the rest are selectable reasons.
    @Override
    public int getItemViewType(int position) {
        switch (viewModel.items.get(position).getType()){
            // For example, a reason with type 11 yields view type 1, which onCreateViewHolder
            // turns into an ArrowViewHolder.
            case 11:
                return 1;
            case 99:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Markers passed as partial-bind payloads; SelectionChangedPayload is the only one defined.
     */
    public static abstract class ReportPayload{
        public static final class SelectionChangedPayload extends ReportPayload  {
            public static final SelectionChangedPayload INSTANCE = new SelectionChangedPayload();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.ReportViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the row is fully rebound. Otherwise only the first payload is used, and
        // the cast expects a ReportPayload, which is what ReportItemDiffCallback supplies.
        if(payloads.isEmpty()){
            holder.bind(viewModel.items.get(position));
        } else {
            holder.bindPayload((ReportPayload) payloads.get(0),viewModel.items.get(position));
        }
    }

    /**
     * Inner class, so each holder can reach the adapter's viewModel.
     */
    public abstract class ReportViewHolder extends RecyclerView.ViewHolder {

        public ReportViewHolder(ViewBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(ReportReasonData data);

        public abstract void bindPayload(@NonNull ReportPayload payload, @NonNull ReportReasonData reportData);
    }

    public final class SelectableViewHolder extends ReportViewHolder {

        public final ReportItemBinding binding;

        public SelectableViewHolder(ReportItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ReportReasonData data) {
            // A new listener is set on each full bind. It reads getBindingAdapterPosition at click
            // time, so the index sent is the row's current position, or -1 if the holder no longer
            // has one.
            binding.root.setOnClickListener(new ThrottledClickListener(1000){
                @Override
                public void onClickThrottled(@NotNull View view) {
                    viewModel.dispatchIntent(new ReportRequest.NormalClickRequest(getBindingAdapterPosition()));
                }
            });
            binding.reportReason.setText(data.getDesc());
            // The icon reflects this reason's selected flag.
            binding.reportIcon.setBackgroundResource((data.isSelected()?R$drawable.music_report_selected:R$drawable.music_repot_un_selected));
        }

        @Override
        public void bindPayload(@NonNull ReportPayload payload, @NonNull ReportReasonData reportData) {
            // The payload path updates only the icon and keeps the text and listener from the last
            // full bind.
            if(Objects.equals(payload,ReportPayload.SelectionChangedPayload.INSTANCE)){
                binding.reportIcon.setBackgroundResource((reportData.isSelected()?R$drawable.music_report_selected:R$drawable.music_repot_un_selected));
            }
        }
    }

    public final class ActionViewHolder extends ReportViewHolder {

        public final ReportItemBinding binding;

        public ActionViewHolder(ReportItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ReportReasonData data) {
            binding.root.setOnClickListener(new ThrottledClickListener(1000){
                @Override
                public void onClickThrottled(@NotNull View view) {
                     // The numeric type is sent as its decimal string, for example 99 becomes
                     // "99".
                     String type = String.valueOf(data.getType());
                    String desc = data.getDesc();
                    viewModel.dispatchIntent(new ReportRequest.OtherReportRequest(type,desc));
                }
            });
            binding.reportReason.setText(data.getDesc());
            // Action and arrow rows both show a right arrow instead of a selection icon.
            binding.reportIcon.setBackgroundResource(com.albevo.music.guidelines.R$drawable.music_guidelines_secondary_right_arrow);
        }

        /**
         * Action rows have no selection icon to update, so payloads change nothing.
         */
        @Override
        public void bindPayload(@NonNull ReportPayload payload, @NonNull ReportReasonData reportData) {

        }

    }

    public final class ArrowViewHolder extends ReportViewHolder {

        public final ReportItemBinding binding;

        public ArrowViewHolder(ReportItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ReportReasonData data) {
            // Same as the action row, except that it sends a ContentReportRequest.
            binding.root.setOnClickListener(new ThrottledClickListener(1000){
                @Override
                public void onClickThrottled(@NotNull View view) {
                    String type = String.valueOf(data.getType());
                    String desc = data.getDesc();
                    viewModel.dispatchIntent(new ReportRequest.ContentReportRequest(type,desc));
                }
            });
            binding.reportReason.setText(data.getDesc());
            binding.reportIcon.setBackgroundResource(com.albevo.music.guidelines.R$drawable.music_guidelines_secondary_right_arrow);
        }

        /**
         * Arrow rows ignore payloads for the same reason as action rows.
         */
        @Override
        public void bindPayload(@NonNull ReportPayload payload, @NonNull ReportReasonData reportData) {

        }
    }
}
