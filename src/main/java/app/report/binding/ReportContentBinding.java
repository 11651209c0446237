/*
 * Inflates the report content layout with no parent and checks that each required child view
 * exists, then wraps the root and seven of those children in a holder whose public final fields
 * stand in for repeated findViewById calls. The static inflate method is the entry point: it walks
 * the children in a fixed order inside a labeled block, returns the binding only when every lookup
 * succeeds, and otherwise throws. getRoot exposes the ConstraintLayout, which the caller must
 * attach to a window or parent itself.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.report.impl.R$id;
import com.albevo.music.modules.report.impl.R$layout;
import com.albevo.music.modules.report.impl.widget.ReportEditText;

public final class ReportContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView reasonText;

  @NonNull
  public final ReportEditText reportInputDesc;

  @NonNull
  public final AppCompatTextView leftTips;

  @NonNull
  public final ProgressBar reportLoading;

  @NonNull
  public final RecyclerView picsList;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TitleLayout titleLayout;

  public ReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reasonText, @NonNull ReportEditText reportInputDesc,
      @NonNull AppCompatTextView leftTips, @NonNull ProgressBar reportLoading,
      @NonNull RecyclerView picsList, @NonNull AppCompatButton submitButton,
      @NonNull TitleLayout titleLayout) {
    this.root = rootView;
    this.reasonText = reasonText;
    this.reportInputDesc = reportInputDesc;
    this.leftTips = leftTips;
    this.reportLoading = reportLoading;
    this.picsList = picsList;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned view detached, and the cast at the
    // return requires this layout's root element to be a ConstraintLayout, or a ClassCastException
    // follows.
    View rootView = inflater.inflate(R$layout.music_report_content_layout, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R$id.reason;
      AppCompatTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // reasonDesc, reportDesc and reportPicsTitle are looked up only as presence checks: a layout
      // lacking any of them fails here, yet none of them is kept on the binding.
      id = R$id.reasonDesc;
      AppCompatTextView reasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (reasonDesc == null) {
        break missingId;
      }

      id = R$id.reportDesc;
      AppCompatTextView reportDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R$id.reportInputDesc;
      ReportEditText reportInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportInputDesc == null) {
        break missingId;
      }

      id = R$id.reportInputLeftTips;
      AppCompatTextView leftTips = ViewBindings.findChildViewById(rootView, id);
      if (leftTips == null) {
        break missingId;
      }

      id = R$id.reportLoading;
      ProgressBar reportLoading = ViewBindings.findChildViewById(rootView, id);
      if (reportLoading == null) {
        break missingId;
      }

      id = R$id.reportPics;
      RecyclerView picsList = ViewBindings.findChildViewById(rootView, id);
      if (picsList == null) {
        break missingId;
      }

      id = R$id.reportPicsTitle;
      AppCompatTextView reportPicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportPicsTitle == null) {
        break missingId;
      }

      id = R$id.submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; every break skips this return and
      // lands on the throw below.
      return new ReportContentBinding((ConstraintLayout) rootView, reasonText, reportInputDesc,
          leftTips, reportLoading, picsList, submitButton, titleLayout);
    }
    // id still holds the last id tried, so if reason is found but reasonDesc is not, the message
    // names reasonDesc in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
