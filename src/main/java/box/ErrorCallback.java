/*
 * Lottie listener whose mode field chooses between two branches of onResult. Both branches cast
 * the result to Throwable, so any other result type throws ClassCastException.
 */
package box;

import java.util.Objects;

import com.airbnb.lottie.LottieListener;

import video.guide.SlideHintDialog;

public final class ErrorCallback implements LottieListener {
    public final int mode;

    public ErrorCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onResult(Object result) {
        // Mode 0 takes the first branch, and every other value, negative ones included, takes the
        // default branch.
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) result;
                Objects.toString(error);
                return;
            default:
                Throwable failure = (Throwable) result;
                int state = SlideHintDialog.initialState;
                Objects.toString(failure);
                return;
        }
    }
}
