/*
 * Inflates the layout for one picture in the report picture list and binds the picture image and
 * two remove images, throwing when any of the three is missing. inflate checks them in order
 * inside a labeled block, and getRoot returns the ConstraintLayout root for the caller to add to
 * its parent.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.report.impl.R$id;
import com.albevo.music.modules.report.impl.R$layout;

public final class ReportPicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView picContent;

  @NonNull
  public final AppCompatImageView picRemove;

  @NonNull
  public final AppCompatImageView picRemoveBg;

  /**
   * Keeps the three image views as given; they must belong to the same inflated item, since
   * nothing here checks that.
   */
  public ReportPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView picContent, @NonNull AppCompatImageView picRemove,
      @NonNull AppCompatImageView picRemoveBg) {
    this.root = rootView;
    this.picContent = picContent;
    this.picRemove = picRemove;
    this.picRemoveBg = picRemoveBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReportPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is used only for layout params, and attachToRoot false leaves attaching the item to
    // the caller; parent may be null.
    View rootView = inflater.inflate(R$layout.music_report_inflated_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R$id.picContent;
      AppCompatImageView picContent = ViewBindings.findChildViewById(rootView, id);
      if (picContent == null) {
        break missingId;
      }

      id = R$id.picRemove;
      AppCompatImageView picRemove = ViewBindings.findChildViewById(rootView, id);
      if (picRemove == null) {
        break missingId;
      }

      id = R$id.picRemoveBg;
      AppCompatImageView picRemoveBg = ViewBindings.findChildViewById(rootView, id);
      if (picRemoveBg == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, and the cast needs the layout's root
      // element to be a ConstraintLayout.
      return new ReportPicItemBinding((ConstraintLayout) rootView, picContent, picRemove,
          picRemoveBg);
    }
    // If picContent and picRemove resolve but picRemoveBg does not, id holds picRemoveBg and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
