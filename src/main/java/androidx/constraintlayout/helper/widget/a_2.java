package androidx.constraintlayout.helper.widget;

import app.ads8.StateMachine;

/**
 * StateMachine.start()'s state track, run on the machine's executor (kind 1). Reading the config package's pages is
 * lost with the merged lambda (README); the track keeps the end its page listener made: the state becomes active, or
 * done when it already was, and the machine checks whether both tracks are through.
 */
public final class a_2 implements Runnable {
    public final StateMachine machine;
    public final int kind;

    public a_2(StateMachine machine, int kind) {
        this.machine = machine;
        this.kind = kind;
    }

    @Override
    public final void run() {
        machine.lock.readLock().lock();
        int state = machine.currentState;
        machine.lock.readLock().unlock();
        machine.setState(state == StateMachine.MODE_ACTIVE ? StateMachine.MODE_DONE : StateMachine.MODE_ACTIVE);
        machine.refreshState();
    }
}
