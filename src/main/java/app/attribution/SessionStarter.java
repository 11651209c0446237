/*
 * Creates one tracker state machine per starter and links it to a callback adapter. It then
 * prepares the machine's state handler by sizing its stacks from the deepest state chain and
 * queuing a start message. After that it stores the machine as worker, attaches a config request
 * built from the host and serial number, and sends message 2. The setup must finish before the
 * request message is posted.
 */
package app.attribution;

import android.os.Handler;

import app.state.StateMachine;

public final class SessionStarter {
    public volatile TrackerStateMachine worker;

    public final void start(String host, String serialNumber) {
        // A non-null worker means start already ran, so later calls return without building a
        // second machine.
        if (worker != null) {
            return;
        }
        CallbackAdapter callback = new CallbackAdapter(this, 0);
        TrackerStateMachine trackerStateMachine = new TrackerStateMachine();
        trackerStateMachine.callbackAdapter = callback;
        StateMachine.StateHandler stateHandler = trackerStateMachine.handler;
        if (stateHandler != null) {
            // Each state's depth counts the state plus all its ancestors; for example, a state
            // whose parent has no parent gives depth 2, so both stacks get two slots, enough for
            // the longest chain.
            int maxDepth = 0;
            for (StateMachine.StateHandler.StateInfo info : stateHandler.stateMap.values()) {
                int depth = 0;
                while (info != null) {
                    info = info.parent;
                    depth++;
                }
                if (maxDepth < depth) {
                    maxDepth = depth;
                }
            }
            stateHandler.stack = new StateMachine.StateHandler.StateInfo[maxDepth];
            stateHandler.tempStack = new StateMachine.StateHandler.StateInfo[maxDepth];
            StateMachine.StateHandler.StateInfo current = stateHandler.stateMap.get(stateHandler.startState);
            stateHandler.tempSize = 0;
            // Fills tempStack from the start state up to the root, child first. This leaves
            // tempSize equal to the length of that chain before pushStates runs.
            while (current != null) {
                StateMachine.StateHandler.StateInfo[] tempStack = stateHandler.tempStack;
                int tempSize = stateHandler.tempSize;
                tempStack[tempSize] = current;
                current = current.parent;
                stateHandler.tempSize = tempSize + 1;
            }
            stateHandler.top = -1;
            stateHandler.pushStates();
            // Placing message -2 at the front of the queue makes it run before message 2, which is
            // posted below with a plain send.
            stateHandler.sendMessageAtFrontOfQueue(
                    stateHandler.obtainMessage(-2, StateMachine.StateHandler.MESSAGE_TOKEN));
        }
        worker = trackerStateMachine;
        TrackerStateMachine trackerStateMachine2 = worker;
        // The request is created only after worker is set, and it receives the machine itself as
        // its third argument.
        trackerStateMachine2.data = new ConfigRequest(host, serialNumber, trackerStateMachine2);
        StateMachine machine = worker;
        Handler handler = machine.handler;
        if (handler != null) {
            handler.sendMessage(machine.obtainMessage(2));
        }
    }
}
