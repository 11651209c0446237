/*
 * Binds the image-pick content screen. inflate builds the layout and looks up each required child
 * by id in a fixed order, then returns a binding holding those views. The first lookup that finds
 * nothing ends the search and throws a NullPointerException naming that view's resource, so no
 * partly filled binding is returned.
 */
package imagepick.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.imagepick.R$id;
import com.albevo.music.modules.imagepick.R$layout;
import com.albevo.music.modules.imagepick.pick.DragSelectImageRecyclerView;

public final class ContentBinding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final DragSelectImageRecyclerView dragRecyclerView;

    @NonNull
    public final View line;

    @NonNull
    public final FrameLayout pickContent;

    @NonNull
    public final TitleLayout titleLayout;

    /**
     * Only stores the views as given; the presence checks happen in inflate, not here.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout bottomLayout, @NonNull TextView confirmButton,
                           @NonNull DragSelectImageRecyclerView dragRecyclerView, @NonNull View line,
                           @NonNull FrameLayout pickContent, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.dragRecyclerView = dragRecyclerView;
        this.line = line;
        this.pickContent = pickContent;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to a container
        // itself. The root must be a ConstraintLayout for the cast below.
        View rootView = inflater.inflate(R$layout.music_imagepick_activity_content, null, false);
        // Holds the id of the lookup in progress, so after an early exit from the block it still
        // names the view that was missing.
        int id;
        // Control leaves this block only when some lookup returned null; on success the method
        // returns from inside it.
        missingId:
        {
            id = R$id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = R$id.btnConfirm;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R$id.dragRecyclerView;
                    DragSelectImageRecyclerView dragRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (dragRecyclerView != null) {
                        id = R$id.line;
                        View line = ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            id = R$id.pickContent;
                            FrameLayout pickContent = ViewBindings.findChildViewById(rootView, id);
                            if (pickContent != null) {
                                // The tip view must exist for inflate to succeed, yet it is not
                                // kept in the binding.
                                id = R$id.tip;
                                TextView tip = ViewBindings.findChildViewById(rootView, id);
                                if (tip != null) {
                                    id = R$id.titleLayout;
                                    TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (titleLayout != null) {
                                        return new ContentBinding((ConstraintLayout) rootView, bottomLayout,
                                                confirmButton, dragRecyclerView, line, pickContent, titleLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if line is absent, id still equals R$id.line, and getResourceName yields a
        // "package:id/line" style name that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
