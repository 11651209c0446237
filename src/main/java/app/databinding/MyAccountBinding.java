/*
 * Binds the my-account layout. inflate builds the view tree without a parent, finds the one
 * required title child, and wraps both in a holder whose getRoot returns the LinearLayout root. If
 * the title child is absent, inflation fails at once instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.preferences.R$id;
import com.albevo.music.modules.preferences.R$layout;
public final class MyAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayout titleLayout;

    public MyAccountBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the layout root itself, so the
        // caller attaches getRoot() to its container.
        View rootView = inflater.inflate(R$layout.music_preferences_activity_my_account, null,
                false);
        int id = R$id.titleLayout;
        TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            // The resource name of the absent ID goes into the message, showing which child the
            // layout lacked.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new MyAccountBinding((LinearLayout) rootView, titleLayout);
    }

}
