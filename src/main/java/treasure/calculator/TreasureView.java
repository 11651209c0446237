/*
 * UI operations for the treasure feature: dismissing, switching a loading state, showing a reward
 * with a listener, and updating a video's like state by its code.
 */
package treasure.calculator;

import app.treasure2.BubbleEventListener;

public interface TreasureView {
    void dismiss();
    void setLoading(boolean isLoading);
    void showReward(final BubbleEventListener listener);

    void updateVideoLike(final String code, final boolean isLiked);
}
