/*
 * Inflates the top-level report layout detached from any parent and binds its title bar, throwing
 * when the title view is missing. inflate performs the single lookup, and getRoot returns the
 * ConstraintLayout root that the caller attaches.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.report.impl.R$id;
import com.albevo.music.modules.report.impl.R$layout;

public final class ReportMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleLayout titleLayout;

  public ReportMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayout titleLayout) {
    this.root = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R$layout.music_report_main_layout, null, false);
    int id;
    // With only one lookup the labeled block has a single break, which skips the return and
    // reaches the throw with id set to titleLayout.
    missingId: {
      id = R$id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires this layout's root element to be a ConstraintLayout.
      return new ReportMainBinding((ConstraintLayout) rootView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
