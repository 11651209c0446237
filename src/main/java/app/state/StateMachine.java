/*
 * Runs a hierarchical state machine on its own handler thread: messages sent through the owner
 * reach StateHandler, which offers each one to the current state and then to its ancestors until
 * one accepts it. Active states are kept on a stack from the root to the current state. A
 * transition stored in pendingState pops states down to the target's nearest active ancestor and
 * then pushes the target's inactive chain. Nothing is dispatched until a start message (what -2
 * with MESSAGE_TOKEN) arrives, and a quit message (what -1 with the token) leads to QuitState,
 * which stops the looper and releases the handler's state.
 */
package app.state;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.attribution.CallbackAdapter;
import app.attribution.SessionStarter;
import app.attribution.TrackerStateMachine;
import core.BaseState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import threads.NamedHandlerThread;
import threads.TracedThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class StateMachine {

    /**
     * Set to null once the quit transition stops its looper, so the looper is quit only once.
     */
    public HandlerThread thread;
    /**
     * Cleared when QuitState is reached; after that, obtainMessage returns null and sendMessage
     * drops its message.
     */
    public StateHandler handler;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public StateMachine(String name) {
        NamedHandlerThread handlerThread = new NamedHandlerThread(name, "\u200bkuaiyin.tick.kypolaris.utils.state.StateMachine");
        thread = handlerThread;
        TracedThread.setThreadName(handlerThread, "\u200bkuaiyin.tick.kypolaris.utils.state.StateMachine");
        // The thread must be started before getLooper is called, because a HandlerThread that was
        // never started gives a null looper.
        handlerThread.start();
        Looper looper = thread.getLooper();
        // Binding the handler to this looper runs every state's processMessage on that one thread.
        handler = new StateHandler(looper, this);
    }

    public final Message obtainMessage(int what) {
        StateHandler stateHandler = handler;
        if (stateHandler == null) {
            return null;
        }
        return Message.obtain(stateHandler, what);
    }

    public final void sendMessage(Message msg) {
        Handler stateHandler = handler;
        if (stateHandler == null) {
            return;
        }
        stateHandler.sendMessage(msg);
    }

    /**
     * handleMessage indexes stack and tempStack without checks, so both must hold arrays at least
     * as deep as the longest state chain, and top must match the states already pushed, before the
     * start message arrives.
     */
    public static final class StateHandler extends Handler {

        /**
         * Token that marks the internal start and quit messages.
         */
        public static final Object MESSAGE_TOKEN = new Object();

        /**
         * On reaching InitialState this is cast to TrackerStateMachine, so the owner must be one.
         */
        public StateMachine owner;

        /**
         * State used when state machine is quitting
         */
        public QuitState quitState = new QuitState();
        /**
         * State that accepts every message.
         */
        public InitialState initialState = new InitialState();
        /**
         * Information about all states.
         */
        public HashMap<BaseState, StateInfo> stateMap = new HashMap<>();

        /**
         * Stack of the active states, the current state on top.
         */
        public StateInfo[] stack;
        /**
         * Top of {@link #stack}.
         */
        public int top = -1;

        /**
         * A temporary stack, used to build the states to enter.
         */
        public StateInfo[] tempStack;

        /**
         * Count of entries filled in tempStack for the transition under way; it is reset to zero
         * before each chain is built.
         */
        public int tempSize;

        /**
         * Whether the start message has been handled.
         */
        public boolean started;

        public BaseState startState;

        /**
         * The state to move to after the current message.
         */
        public BaseState pendingState;
        /**
         * Messages sent again at the front of the queue after a transition.
         */
        public ArrayList<Message> deferred = new ArrayList<>();
        /**
         * Touched once for every non-quit message handled after start; quit also takes its monitor
         * to clear it.
         */
        public ObjectPool pool = new ObjectPool();

        public StateHandler(Looper looper, StateMachine owner) {
            super(looper);
            this.owner = owner;
            // Both built-in states are registered as roots, so a transition to either one finds
            // its StateInfo in stateMap.
            addState(initialState, null);
            addState(quitState, null);
        }

        /**
         * Registers a state under its parent, first adding an unregistered parent as a root.
         * Calling again with the same parent is allowed, and a state recorded without a parent can
         * be given one, but a state already under a different parent throws. Each call resets
         * active to false, so the next transition treats a re-added state as not entered even if
         * it is on the stack.
         */
        public final StateInfo addState(BaseState state, TrackerStateMachine.StateRouter parent) {
            StateInfo parentInfo = null;
            if (parent != null) {
                parentInfo = stateMap.get(parent);
                if (parentInfo == null) {
                    // Recursively add our parent as well
                    parentInfo = addState(parent, null);
                }
            }
            StateInfo info = stateMap.get(state);
            if (info == null) {
                info = new StateInfo();
                stateMap.put(state, info);
            }
            // Validate that we aren't adding the same state in two different hierarchies.
            if ((info.parent != null) && (info.parent != parentInfo)) {
                throw new RuntimeException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            info.state = state;
            info.parent = parentInfo;
            info.active = false;
            return info;
        }

        /**
         * Move the tempStack elements to the stack.
         * @return index of the first StateInfo added to the stack
         */
        public final int pushStates() {
            // tempStack holds the chain target-first, so it is copied in reverse. With top 1 and
            // tempStack [child, parent], parent lands at stack[2] and child at stack[3]; top
            // becomes 3 and 2 is returned. With tempSize 0, top is left unchanged.
            int index = ++top;
            int destIndex = index;
            for (int i = tempSize - 1; i >= 0; i--, destIndex++) {
                stack[destIndex] = tempStack[i];
            }
            top = --destIndex;
            return index;
        }

        @Override
        public final void handleMessage(Message msg) {
            boolean initialized = started;
            if (initialized) {
                StateInfo currentState = stack[top];
                // The token is compared by identity, so a message with what -1 but another obj
                // goes to the states like any other message.
                if (msg.what == -1 && msg.obj == MESSAGE_TOKEN) {
                    // quit request
                    pendingState = quitState;
                } else {
                    boolean msgProcessedSelfState = false;
                    while (true) {
                        // The walk stops at the first state whose processMessage returns true; if
                        // none does, the message is dropped once the root's null parent is
                        // reached.
                        msgProcessedSelfState = currentState.state.processMessage(msg);
                        if (msgProcessedSelfState) {
                            break;
                        }
                        // let the parent state try the message
                        currentState = currentState.parent;
                        if (currentState == null) {
                            break;
                        }
                    }
                    // Whether or not the message was handled, it counts once toward the pool.
                    if (msgProcessedSelfState) {
                        pool.initPool();
                    } else {
                        pool.initPool();
                    }
                }
            } else {
                // Before start, only what -2 carrying MESSAGE_TOKEN is accepted; any other message
                // throws with the message appended, so nothing else may be sent until start has
                // been posted.
                if (initialized || (msg.what != -2 || msg.obj != MESSAGE_TOKEN)) {
                    throw new RuntimeException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + msg);
                }
                started = true;
                // States already on the stack at start are marked as entered, and no transition is
                // run for them.
                for (int i = 0; i <= top; i++) {
                    stack[i].active = true;
                }
            }
            BaseState destState = null;
            // Runs until pendingState is empty; each pass clears it before working, and destState
            // keeps the last target applied.
            while (true) {
                BaseState state = pendingState;
                if (state == null) {
                    break;
                }
                pendingState = null;
                // build the stack of states to enter, up to the first active ancestor
                tempSize = 0;
                // The target must have been added with addState; otherwise stateMap returns null
                // and the walk throws a NullPointerException.
                StateInfo stackInfo = stateMap.get(state);
                // The target itself is always collected, even if it is already active. Collection
                // stops at the first active ancestor, or at null when the whole chain is inactive.
                do {
                    tempStack[tempSize++] = stackInfo;
                    stackInfo = stackInfo.parent;
                } while ((stackInfo != null) && !stackInfo.active);
                // leave the active states above that ancestor
                while (top >= 0) {
                    // Pops states until that ancestor is on top; when the ancestor is null, every
                    // state is popped and top ends at -1. Example: with stack [root, a, b] and a
                    // target c under root, tempStack is [c], root is the ancestor, b and a are
                    // marked inactive, and top drops to 0.
                    StateInfo topInfo = stack[top];
                    if (topInfo == stackInfo) {
                        break;
                    }
                    stack[top].active = false;
                    top -= 1;
                }
                // Continuing the example, c is pushed at index 1 and marked active.
                int enter = pushStates();
                for (int i = enter; i <= top; i++) {
                    stack[i].active = true;
                }
                int size = deferred.size();
                // Walking deferred from the end and posting each message at the front keeps the
                // original order: [A, B] posts B and then A, so A runs first, ahead of anything
                // already queued.
                while (--size >= 0) {
                    Message oldMsg = deferred.get(size);
                    sendMessageAtFrontOfQueue(oldMsg);
                }
                deferred.clear();
                destState = state;
            }
            if (destState != null) {
                // Quit stops the looper, which discards messages still queued. It then releases
                // every reference, so obtainMessage and sendMessage on the owner stop working.
                if (destState == quitState) {
                    AppLogger.debugWithPrefix(TrackerStateMachine.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                    if (owner.thread != null) {
                        getLooper().quit();
                        owner.thread = null;
                    }
                    owner.handler = null;
                    owner = null;
                    // Takes the same monitor as the synchronized initPool.
                    synchronized (pool) {
                        pool.mPoolData.clear();
                    }
                    stack = null;
                    tempStack = null;
                    stateMap.clear();
                    startState = null;
                    pendingState = null;
                    deferred.clear();
                } else if (destState == initialState) {
                    // Reaching InitialState clears the worker on the SessionStarter behind the
                    // owner's callback adapter when an adapter is set; adapter.target must be a
                    // SessionStarter.
                    TrackerStateMachine machine = (TrackerStateMachine) owner;
                    AppLogger.debugWithPrefix(TrackerStateMachine.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                    CallbackAdapter adapter = machine.callbackAdapter;
                    if (adapter != null) {
                        ((SessionStarter) adapter.target).worker = null;
                    }
                }
            }
        }

        public final class QuitState extends BaseState {
        }

        /**
         * Accepts every message, so while this state is current, dispatch never climbs to a
         * parent.
         */
        public final class InitialState extends BaseState {

            @Override
            public final boolean processMessage(Message msg) {
                return true;
            }
        }

        /**
         * Node of the state tree whose parent links point toward the root. stack and tempStack
         * hold these same node objects, so an active flag set through either one is shared.
         */
        public final class StateInfo {
            /**
             * The state.
             */
            public BaseState state;
            /**
             * The parent of this state, null if there is no parent
             */
            public StateInfo parent;
            /**
             * True when the state has been entered and is on the stack.
             */
            public boolean active;

            @Override
            public final String toString() {
                // Combines the state's name, its active flag and its parent's name, with fixed
                // text in place of the parent when there is none.
                StringBuilder builder = new StringBuilder()
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(state.getName())
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(active)
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                StateInfo parentInfo = parent;
                return builder.append(parentInfo == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : parentInfo.state.getName())
                        .toString();
            }
        }
    }

    /**
     * Grows by one entry per initPool call until it reaches mPoolSize, then cycles INDEX over the
     * existing entries.
     */
    public static final class ObjectPool {

        public Vector<PooledObject> mPoolData = new Vector<>();

        public int mPoolSize = 20;

        public int INDEX = 0;

        /**
         * With mPoolSize 20, calls 1 to 20 add entries; call 21 reads entry 0 and sets INDEX to 1,
         * and call 40 reads entry 19 and wraps INDEX back to 0.
         */
        public final synchronized void initPool() {
            if (mPoolData.size() < mPoolSize) {
                mPoolData.add(new PooledObject());
            } else {
                // the pool is full: step through the existing entries in ring order
                PooledObject poolBo = mPoolData.get(INDEX);
                if (++INDEX >= mPoolSize) {
                    INDEX = 0;
                }
                System.currentTimeMillis();
            }
        }
    }

    public static final class PooledObject {

        public PooledObject() {
            System.currentTimeMillis();
        }

    }

}
