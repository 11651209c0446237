/*
 * Failure listener installed by RocketAnimationFactory. It casts the result to Throwable, computes
 * its string and drops it.
 */
package animationlisteners;

import java.util.Objects;

import com.airbnb.lottie.LottieListener;

public final class DismissErrorCallbackC<T> implements LottieListener {
    public static final DismissErrorCallbackC INSTANCE = new DismissErrorCallbackC<>();

    @Override
    public final void onResult(Object result) {
        Objects.toString((Throwable) result);
    }
}
