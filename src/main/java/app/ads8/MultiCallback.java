/*
 * Bridges a Logger2 result to a StateMachine: on true it queues a kind-0 DispatchTask for the
 * config key on the machine's executor, and on false it does nothing.
 */
package app.ads8;

import android.graphics.Point;


import app.ad.ConfigKey;

public final class MultiCallback implements Logger2.Listener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first must be a StateMachine and second a ConfigKey, because onResult casts both without a
     * check.
     */
    public MultiCallback(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    public final void onResult(boolean z) {
        StateMachine stateMachine = (StateMachine) this.first;
        ConfigKey configKey = (ConfigKey) this.second;
        if (z) {
            stateMachine.executor.execute(new DispatchTask(stateMachine, configKey, 0));
        } else {
            stateMachine.getClass();
        }
    }
}
