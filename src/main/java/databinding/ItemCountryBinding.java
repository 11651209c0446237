package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one row of music_login_item_all_country: the root (also the clickable contentView), the
 * dialing code and the country name. CountryCodeAdapter looks the views up and builds it.
 */
public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView countryCode;

    @NonNull
    public final TextView countryName;

    public ItemCountryBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentView,
            @NonNull TextView countryCode, @NonNull TextView countryName) {
        this.root = root;
        this.contentView = contentView;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
