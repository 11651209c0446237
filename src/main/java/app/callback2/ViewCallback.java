/*
 * Listener told when a View is shown and when it is hidden.
 */
package app.callback2;

import android.view.View;

public interface ViewCallback {
    void onViewShown(View view);
    void onViewHidden(View view);
}
