package androidx.core.app;

import app.ads8.StateMachine;

/**
 * StateMachine.restore()'s mode track, run on the machine's executor (kind 2). Reading the config package's tags is
 * lost with the merged lambda (README); the track keeps its end: the mode moves on from MODE_ONE to MODE_TWO, or to
 * MODE_THREE when it already was there, and the machine checks whether both tracks are through.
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
        int mode = machine.getMode();
        machine.setMode(mode == StateMachine.MODE_TWO ? StateMachine.MODE_THREE : StateMachine.MODE_TWO);
        machine.refreshState();
    }
}
