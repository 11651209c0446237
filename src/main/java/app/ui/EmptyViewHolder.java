/*
 * Builds the RecyclerView row shown when a list has no data: it fills a NoDataView with an icon
 * and a filtered message, hides its retry button, and lays it out at full width, centered.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.R;

/**
 * 空数据UI
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

  public EmptyViewHolder(@NonNull NoDataView emptyView) {
    super(emptyView);
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    // Gravity takes effect only under a FrameLayout parent; these params are attached to the view
    // as the last step.
    layoutParams.gravity = Gravity.CENTER;
    int iconRes = R.drawable.yw_047i_utzm;
    ImageView icon = emptyView.icon;
    // Each child view may be null, so each is checked, and a missing one is left unset.
    if (icon != null) {
      icon.setImageResource(iconRes);
    }
    // The no-data text passes through SdkHolder.applyFilter before it is shown.
    String message =
        SdkHolder.applyFilter(emptyView.getContext().getString(R.string.earn_no_data));
    TextView messageView = emptyView.messageView;
    if (messageView != null) {
      messageView.setText(message);
    }
    View actionView = emptyView.retryButton;
    if (actionView != null) {
      // GONE rather than INVISIBLE, so the hidden button takes no layout space.
      actionView.setVisibility(View.GONE);
    }
    emptyView.setLayoutParams(layoutParams);
  }
}
