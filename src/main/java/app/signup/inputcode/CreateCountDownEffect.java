package app.signup.inputcode;

/**
 * Each call builds a new CountDown from the stored time. Equal times yield equal effects.
 */
public final class CreateCountDownEffect extends ml.l_2 implements ll.a_2 {
    public final int $it;

    public CreateCountDownEffect(int time) {
        super(0);
        this.$it = time;
    }

    @Override
    public final Object invoke() {
        return new CountDownEvent.CountDown(this.$it);
    }
}
