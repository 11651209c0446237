/*
 * Binds the image-crop screen. inflate builds the layout, then looks up cancel, crop, the crop
 * container and the title bar in that order. Any absent view stops the lookups and throws a
 * NullPointerException naming its resource, so a returned binding has every field set.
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

public final class CropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView cropButton;

    @NonNull
    public final FrameLayout cropContent;

    @NonNull
    public final TitleLayout titleLayout;

    /**
     * Only stores references; no lookup or null check happens here.
     */
    public CropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
            @NonNull TextView cropButton, @NonNull FrameLayout cropContent,
            @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cropButton = cropButton;
        this.cropContent = cropContent;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and must be a ConstraintLayout for the
        // cast when the binding is built.
        View rootView = inflater.inflate(R$layout.music_imagepick_activity_crop, null, false);
        // Tracks the id currently being looked up; after a failed lookup it still holds that id
        // for the error message.
        int id;
        missingId:
        {
            id = R$id.cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R$id.crop;
                TextView cropButton = ViewBindings.findChildViewById(rootView, id);
                if (cropButton != null) {
                    id = R$id.cropContent;
                    FrameLayout cropContent = ViewBindings.findChildViewById(rootView, id);
                    if (cropContent != null) {
                        id = R$id.titleLayout;
                        TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                        if (titleLayout != null) {
                            return new CropBinding((ConstraintLayout) rootView, cancelButton, cropButton,
                                    cropContent, titleLayout);
                        }
                    }
                }
            }
        }
        // Example: with cropContent missing, the chain stops at the third lookup and the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
