/*
 * On each global layout, reads the decor-view invisible height of the window from KeyboardHeight
 * and reports it to a HeightChangeListener only when it differs from the last value. That value
 * sits in a one-element array that the caller supplies and may seed.
 */
package app.flow;

import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.albevo.music.foundation.tools.KeyboardUtils.KeyboardHeight;

/**
 * 用来监听 键盘的高度
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final Window window;

  public final int[] invisibleHeightPre;

  public final HeightChangeListener listener;

  public KeyboardVisibilityListener(
      @NonNull Window window,
      @NonNull int[] invisibleHeightPre,
      @NonNull HeightChangeListener listener
  ) {
    this.window = window;
    this.invisibleHeightPre = invisibleHeightPre;
    this.listener = listener;
  }

  @Override
  public void onGlobalLayout() {
    Window window = this.window;
    int[] decorViewInvisibleHeightPre = this.invisibleHeightPre;
    HeightChangeListener listener = this.listener;
    int visibleHeightCur = KeyboardHeight.getDecorViewInvisibleHeight(window);
    // Index 0 starts at whatever the caller stored there, so a seed equal to the current height
    // suppresses the first report.
    if (decorViewInvisibleHeightPre[0] != visibleHeightCur) {
      listener.onHeightChanged(visibleHeightCur);
      // Updated after the callback, so a listener reading the array still sees the old height.
      decorViewInvisibleHeightPre[0] = visibleHeightCur;
    }
  }
}
