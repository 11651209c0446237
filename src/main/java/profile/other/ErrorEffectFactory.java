/*
 * Deferred effect builder: when invoked, it wraps the captured throwable in a
 * ProfileEvent.FailureEvent for the profile screen.
 */
package profile.other;

public final class ErrorEffectFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Throwable error;

    public ErrorEffectFactory(Throwable error) {
        super(0);
        this.error = error;
    }

    @Override
    public final Object invoke() {
        return new ProfileEvent.FailureEvent(this.error);
    }
}
