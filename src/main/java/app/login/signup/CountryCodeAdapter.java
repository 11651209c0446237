/*
 * Shows country codes in a RecyclerView, one row per model with its display name and a dialing
 * code prefixed by "+". Taps on a row reach the registered item listener. ListAdapter diffs
 * submitted lists with the callback built in the constructor. onCreateViewHolder inflates and
 * binds each row by hand. onBindViewHolder fills in the texts and attaches a throttled listener
 * that looks up the tapped item only when the tap happens.
 */
package app.login.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.login.R$id;
import com.albevo.music.modules.login.R$layout;
import databinding.ItemCountryBinding;
import model.CountryCodeModel;

public final class CountryCodeAdapter extends ListAdapter {

    /**
     * Set by whoever owns the list. While it is null, ItemClickDebounce ignores row taps.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CountryCodeModel countryCodeModel);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final ItemCountryBinding binding;

        public CountryViewHolder(ItemCountryBinding itemCountryBinding) {
            super(itemCountryBinding.root);
            this.binding = itemCountryBinding;
        }
    }

    public CountryCodeAdapter() {
        super(new DiffUtil.ItemCallback<CountryCodeModel>() {
            @Override
            public final boolean areContentsTheSame(CountryCodeModel oldItem, CountryCodeModel newItem) {
                // Contents match only when the whole model compares equal, so a change to any
                // field rebinds the row.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(CountryCodeModel oldItem, CountryCodeModel newItem) {
                // Rows are identified by country code alone, so two models with the same code
                // count as the same item even if their names differ.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getCountryCode(), newItem.getCountryCode());
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        Object item = getItem(position);
        CountryCodeModel countryCodeModel = (CountryCodeModel) item;
        ItemCountryBinding itemCountryBinding = countryViewHolder.binding;
        itemCountryBinding.countryName.setText(countryCodeModel.getShowName());
        TextView textView = itemCountryBinding.countryCode;
        // For example, a code of 86 is shown as "+86".
        StringBuilder builder = new StringBuilder("+");
        builder.append(countryCodeModel.getCode());
        textView.setText(builder.toString());
        ConstraintLayout constraintLayout = itemCountryBinding.contentView;
        // A fresh listener is set on every bind and keeps the position from that bind. It reads
        // the adapter's current list at that index when tapped.
        constraintLayout.setOnClickListener(new ItemClickDebounce(constraintLayout, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.music_login_item_all_country, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id always holds the view being looked up, so the exception below names the first child
        // that is missing.
        int id = R$id.countryCode;
        TextView countryCode = (TextView) ViewBindings.findChildViewById(view, id);
        if (countryCode != null) {
            id = R$id.countryName;
            TextView countryName = (TextView) ViewBindings.findChildViewById(view, id);
            if (countryName != null) {
                // The root layout is passed twice, as the binding root and as contentView, which
                // is the view that later gets the click listener.
                return new CountryViewHolder(new ItemCountryBinding(root, root, countryCode, countryName));
            }
        }
        // Reached only when either child view is absent from the layout. It fails at once with the
        // resource name instead of returning a half-built holder.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
