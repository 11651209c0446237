/*
 * Lottie failure listener: casts the result to Throwable, takes its string form and discards it,
 * absorbing the error.
 */
package animationlisteners;

import java.util.Objects;

import com.airbnb.lottie.LottieListener;

public final class DismissErrorCallback<T> implements LottieListener {
    public static final DismissErrorCallback INSTANCE = new DismissErrorCallback<>();

    @Override
    public final void onResult(Object result) {
        Objects.toString((Throwable) result);
    }
}
