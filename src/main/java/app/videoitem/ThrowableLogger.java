package app.videoitem;

import com.airbnb.lottie.LottieListener;

import java.util.Objects;

// Failure listener of the loading animation; the failure is not acted on.
public final class ThrowableLogger<T> implements LottieListener<Throwable> {
    /**
     * One shared instance serves every loading view, since onResult keeps no state.
     */
    public static final ThrowableLogger INSTANCE = new ThrowableLogger<>();

    @Override
    public final void onResult(Throwable th) {
        Objects.toString(th);
    }
}
