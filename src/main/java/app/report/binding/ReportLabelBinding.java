/*
 * Holds a LinearLayout root and its label TextView; there is no inflate method, so instances come
 * only from the constructor, with views the caller already has.
 */
package app.report.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReportLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView label;

  public ReportLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView reasonDesc) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
