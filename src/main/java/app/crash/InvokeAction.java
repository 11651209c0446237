package app.crash;

/**
 * Runs the wrapped action, discards its result and returns al.m_2.a.
 */
public final class InvokeAction extends ml.l_2 implements ll.a_2 {

    public final ll.a_2<al.m_2> action;

    public InvokeAction(ll.a_2<al.m_2> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return al.m_2.a;
    }
}
