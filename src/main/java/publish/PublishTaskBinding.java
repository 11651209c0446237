/*
 * Inflates the publish task screen layout, whose root is a CoordinatorLayout, and keeps its app
 * bar, list, title layout and top image. inflate looks up the required children in a fixed order
 * and stops at the first one missing, throwing an exception that names that view's resource. A
 * toolbar must also be present but is not kept.
 */
package publish;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;

public final class PublishTaskBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final ImageView topImageView;

    /**
     * Parameter spellings differ from the fields, but the order is root, app bar, list, title
     * layout, top image.
     */
    public PublishTaskBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull AppBarLayout appbarLayout,
                              @NonNull RecyclerView recycleView,
                              @NonNull TitleLayout titleLayout,
                              @NonNull ImageView topImageView) {
        this.rootLayout = rootView;
        this.appBarLayout = appbarLayout;
        this.recyclerView = recycleView;
        this.titleLayout = titleLayout;
        this.topImageView = topImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PublishTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root gets no layout parameters from a
        // container and is returned unattached.
        View rootView = inflater.inflate(R$layout.music_publish_task_activity, null, false);

        int id = R$id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);

        if (appBarLayout != null) {
            id = R$id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

            if (recyclerView != null) {
                id = R$id.titleLayout;
                TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);

                if (titleLayout != null) {
                    // The toolbar only has to exist; the lookup result is checked and then
                    // dropped.
                    id = R$id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

                    if (toolbar != null) {
                        id = R$id.topImageView;
                        ImageView topImageView = ViewBindings.findChildViewById(rootView, id);

                        if (topImageView != null) {
                            // The cast to CoordinatorLayout runs only once every child is found,
                            // and fails if the layout's root is another type.
                            return new PublishTaskBinding((CoordinatorLayout) rootView, appBarLayout, recyclerView,
                                    titleLayout, topImageView);
                        }
                    }
                }
            }
        }

        // Example: if titleLayout is absent, id still holds R$id.titleLayout here, so the message
        // names that view rather than the app bar.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
