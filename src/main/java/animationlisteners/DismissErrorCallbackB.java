/*
 * Failure listener installed by RainAnimationFactory. It casts the result to Throwable, computes
 * its string and drops it.
 */
package animationlisteners;

import java.util.Objects;

import com.airbnb.lottie.LottieListener;

public final class DismissErrorCallbackB<T> implements LottieListener {
    public static final DismissErrorCallbackB INSTANCE = new DismissErrorCallbackB<>();

    @Override
    public final void onResult(Object result) {
        Objects.toString((Throwable) result);
    }
}
