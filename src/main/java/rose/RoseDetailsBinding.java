/*
 * Inflates the rose details screen layout with a ConstraintLayout root and binds its list, refresh
 * layout, title background and title layout. inflate looks up five children in a fixed order,
 * requiring a status bar placeholder that it does not keep, and throws an exception naming the
 * resource of the first one missing. The fields match those of the my-rose binding, though this
 * layout needs no background image.
 */
package rose;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.rose.impl.R$id;
import com.albevo.music.modules.rose.impl.R$layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoseDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final TitleLayout titleLayout;

    public RoseDetailsBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SmartRefreshLayout refreshLayout,
                              @NonNull View titleBackground,
                              @NonNull TitleLayout titleLayout) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBackground = titleBackground;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root has no container layout parameters and is not
        // attached.
        View rootView = inflater.inflate(R$layout.music_rose_details_activity, null, false);

        // The lookup chain starts at the list here; id tracks the child under check for the error
        // message.
        int id = R$id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        if (recyclerView != null) {
            id = R$id.refreshLayout;
            SmartRefreshLayout refreshLayout
                    = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);

            if (refreshLayout != null) {
                id = R$id.statusBar;
                // Required to exist, but dropped after the check.
                StatusBarPlaceHolder statusBar = ViewBindings.findChildViewById(rootView, id);

                if (statusBar != null) {
                    id = R$id.titleBackground;
                    View titleBackground = ViewBindings.findChildViewById(rootView, id);

                    if (titleBackground != null) {
                        id = R$id.titleLayout;
                        TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);

                        if (titleLayout != null) {
                            // Runs only after all five lookups succeed; the cast fails if the
                            // layout's root is not a ConstraintLayout.
                            return new RoseDetailsBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                                    titleBackground, titleLayout);
                        }
                    }
                }
            }
        }

        // Example: if every child but titleBackground exists, id holds R$id.titleBackground and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
