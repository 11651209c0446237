/*
 * Inflates the picture-empty layout under an optional parent, checks that its camera image and
 * tips text exist, and binds the root and the tips text. getRoot returns the ConstraintLayout for
 * the caller to attach.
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

public final class ReportPicEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView emptyTips;

  public ReportPicEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyTips) {
    this.root = rootView;
    this.emptyTips = emptyTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReportPicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only shapes the layout params, because attachToRoot is false; a null parent is
    // allowed.
    View rootView = inflater.inflate(R$layout.music_report_pic_empty_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // cameraPic must be present for inflate to succeed, but only emptyTips is stored, so the
      // image is reachable only through root.
      id = R$id.cameraPic;
      AppCompatImageView cameraPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraPic == null) {
        break missingId;
      }

      id = R$id.picEmptyTips;
      AppCompatTextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ReportPicEmptyBinding((ConstraintLayout) rootView, emptyTips);
    }
    // If cameraPic resolves but picEmptyTips does not, id was last set to picEmptyTips and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
