/*
 * Records non-empty page strings into the state machine's alias map, keyed by type, and ignores
 * clear requests. On reload it logs a message, reads the current state under the machine's read
 * lock, and toggles between the active and done modes before refreshing the machine.
 */
package app.ads8;

import android.support.v4.media.d_2;
import android.text.TextUtils;

import StreamParser.ReportListener;
import app.crypto.AppUtils;

import java.util.concurrent.locks.ReadWriteLock;

public final class PageCallback implements ReportListener
{
    public final StateMachine stateMachine;

    public PageCallback(StateMachine stateMachine)
    {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void putPage(int type, String string)
    {
        // A null or empty string is skipped, so any alias already stored for that type is kept.
        if (TextUtils.isEmpty(string)) 
            return;
        stateMachine.aliasesByName.put(type, string);
    }


    @Override
    public final void clear()
    {
    }

    @Override
    public final void reload(int type, String string)
    {
        StringBuilder builder = new StringBuilder();
        d_2.w(new byte[]{}, new byte[]{}, builder, type);
        String sb = builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(string).toString();
        StateMachine.logMessage(sb);

        StateMachine machine = this.stateMachine;
        ((ReadWriteLock) machine.lock).readLock().lock();
        int state = machine.currentState;
        ((ReadWriteLock) machine.lock).readLock().unlock();
        int active = StateMachine.MODE_ACTIVE;
        // Switch to the done mode when already active, otherwise to the active mode
        machine.setState(state == active ? StateMachine.MODE_DONE : active);
        // The refresh runs after setState, so it sees the newly chosen mode.
        this.stateMachine.refresh();
    }
}
