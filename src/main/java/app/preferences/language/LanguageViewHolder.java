/*
 * Row holder that keeps the inflated ProfileCardBinding, so binds reach the row's views without
 * lookups; the binding's root becomes the itemView.
 */
package app.preferences.language;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileCardBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final ProfileCardBinding binding;

    public LanguageViewHolder(ProfileCardBinding profileCardBinding) {
        super(profileCardBinding.rootView);
        this.binding = profileCardBinding;
    }
}
