/*
 * Holds a LinearLayout root and its text view for a single text item, built directly through the
 * constructor.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView;

    public ItemTextBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull TextView createStatistical) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root LinearLayout is returned as a plain View.
        return this.root;
    }
}
