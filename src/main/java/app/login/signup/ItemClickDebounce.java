/*
 * Throttled click handler for one row of the country code list. It keeps the adapter and the row
 * position from bind time, and on a tap passes the item at that position to the adapter's
 * listener.
 */
package app.login.signup;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ThrottledClickListener;
import model.CountryCodeModel;

public final class ItemClickDebounce extends ThrottledClickListener {

    public final View view;

    public final CountryCodeAdapter adapter;

    public final int position;

    public ItemClickDebounce(ConstraintLayout constraintLayout, CountryCodeAdapter countryCodeAdapter, int position) {
        super(1000);
        this.view = constraintLayout;
        this.adapter = countryCodeAdapter;
        this.position = position;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The listener is read at tap time, so one set after binding still receives clicks. With
        // none set, the tap does nothing.
        CountryCodeAdapter.OnItemClickListener onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            Object item = this.adapter.getCurrentList().get(this.position);
            onItemClickListener.onItemClick((CountryCodeModel) item);
        }
    }
}
