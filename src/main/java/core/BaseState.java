package core;

import android.os.Message;

/**
 * A state of app.state.StateMachine: entered and left as the machine moves, and asked to handle
 * each message first; a message it doesn't handle (false) goes to its parent state.
 */
public class BaseState {

    public void enter() {
    }

    public void exit() {
    }

    public boolean processMessage(Message msg) {
        return false;
    }

    /** The state's simple class name (the part after the last '$' or '.'). */
    public String getName() {
        String name = getClass().getName();
        return name.substring(Math.max(name.lastIndexOf('$'), name.lastIndexOf('.')) + 1);
    }
}
