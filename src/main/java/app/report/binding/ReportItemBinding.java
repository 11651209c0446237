/*
 * Inflates one row of the report reason list and binds its icon and reason text to final fields,
 * failing fast when either child is absent. inflate is the only factory, and getRoot hands back
 * the row's ConstraintLayout for the caller to add.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.report.impl.R$id;
import com.albevo.music.modules.report.impl.R$layout;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView reportIcon;

  @NonNull
  public final AppCompatTextView reportReason;

  /**
   * Keeps the given views without checks, so they must come from the same inflated row.
   */
  public ReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView reportIcon, @NonNull AppCompatTextView reportReason) {
    this.root = rootView;
    this.reportIcon = reportIcon;
    this.reportReason = reportReason;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params for the row while attachToRoot false leaves adding it to the
    // caller; a null parent is accepted.
    View rootView = inflater.inflate(R$layout.music_report_item_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R$id.reportIcon;
      AppCompatImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R$id.reportReason;
      AppCompatTextView reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      // The cast requires the row layout's root element to be a ConstraintLayout.
      return new ReportItemBinding((ConstraintLayout) rootView, reportIcon, reportReason);
    }
    // If reportIcon is present but reportReason is not, id was last set to reportReason and the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
