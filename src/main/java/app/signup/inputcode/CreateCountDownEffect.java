/*
 * A no-argument function holding a time; each invoke builds a new CountDown effect with that time.
 */
package app.signup.inputcode;

public final class CreateCountDownEffect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int time;

    public CreateCountDownEffect(int time) {
        super(0);
        this.time = time;
    }

    @Override
    public final Object invoke() {
        return new CountDownEvent.CountDown(this.time);
    }
}
