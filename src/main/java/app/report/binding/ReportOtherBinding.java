/*
 * Inflates the other-reason report layout without a parent and binds the root plus seven children:
 * the reason text, the description input, the tips text, the loading bar, the picture list, the
 * submit button and the title layout. inflate checks nine ids in a fixed order inside a labeled
 * block and builds the binding only after all of them resolve; otherwise it throws naming the
 * first absent id. Unlike the content binding, it does not require a reasonDesc view.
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

public final class ReportOtherBinding implements ViewBinding {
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

  /**
   * Stores the views as given with no checks; outside inflate the caller must supply views from
   * one inflated layout.
   */
  public ReportOtherBinding(@NonNull ConstraintLayout rootView,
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
  public static ReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the view unattached, and the cast at the return
    // needs the root element to be a ConstraintLayout.
    View rootView = inflater.inflate(R$layout.music_report_other_layout, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R$id.reason;
      AppCompatTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // reportDesc and reportPicsTitle are only checked for presence: their absence makes inflate
      // throw, but neither is stored on the binding.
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

      // Reached only when all nine lookups returned non-null; each break jumps past this return to
      // the throw.
      return new ReportOtherBinding((ConstraintLayout) rootView, reasonText, reportInputDesc, leftTips,
          reportLoading, picsList, submitButton, titleLayout);
    }
    // If reason and reportDesc resolve but reportInputDesc does not, id holds reportInputDesc and
    // the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
