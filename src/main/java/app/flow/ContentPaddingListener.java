/*
 * On each global layout, sets a content view's bottom padding to a fixed extra amount plus the
 * decor-view invisible height that KeyboardHeight reports for the window. A one-element array,
 * shared with the caller, remembers the last content-view invisible height, so the padding is
 * reset only when that value changes.
 */
package app.flow;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.albevo.music.foundation.tools.KeyboardUtils.KeyboardHeight;

public final class ContentPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final Window window;

  /**
   * Index 0 holds the last seen height and outlives each call.
   */
  public final int[] invisibleHeightPre;

  public final View contentView;

  public final int extraPadding;

  public ContentPaddingListener(
      @NonNull Window window,
      @NonNull int[] invisibleHeightPre,
      @NonNull View contentView,
      int extraPadding
  ) {
    this.window = window;
    this.invisibleHeightPre = invisibleHeightPre;
    this.contentView = contentView;
    this.extraPadding = extraPadding;
  }

  @Override
  public void onGlobalLayout() {
    Window window = this.window;
    int[] contentViewInvisibleHeightPre = this.invisibleHeightPre;
    View contentViewChild = this.contentView;
    int extraPadding = this.extraPadding;
    int visibleHeightCur = KeyboardHeight.getContentViewInvisibleHeight(window);
    // The change test uses the content-view height, while the padding uses the decor-view height.
    if (contentViewInvisibleHeightPre[0] != visibleHeightCur) {
      contentViewChild.setPadding(
          contentViewChild.getPaddingLeft(),
          contentViewChild.getPaddingTop(),
          contentViewChild.getPaddingRight(),
          extraPadding + KeyboardHeight.getDecorViewInvisibleHeight(window)
      );
      // Stored so that later layout passes with an unchanged height skip setPadding.
      contentViewInvisibleHeightPre[0] = visibleHeightCur;
    }
  }
}
