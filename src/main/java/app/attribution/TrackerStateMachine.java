/*
 * Drives a config request through a small hierarchical state machine: StateRouter is the parent of
 * the send, reset and retry states, and sendState is the start state. Message 2 sends, 3 resets
 * and 4 retries; the router picks the next state and posts message 6 to reset or retry, or a fresh
 * 2 to send. Retry counting lives in retryCount, and after three retries the machine goes back to
 * its initial state.
 */
package app.attribution;

import android.os.Handler;
import android.os.Message;

import app.context.AppState;
import app.crypto.AppUtils;
import app.config2.LrReporter;
import okhttp3.Headers;
import app.log.JsonPayload;
import app.net.HttpExecutor;
import app.state.StateMachine;
import core.BaseState;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrackerStateMachine extends StateMachine
    implements ConfigRequest.Callback {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Must be assigned before any message 2 is handled, since SendState reads its token, device
     * id, path and body.
     */
    public ConfigRequest data;
    public CallbackAdapter callbackAdapter;
    public ResetState resetState;
    public RetryState retryState;
    public SendState sendState;
    public AtomicInteger retryCount;
    public StateRouter states;

    public TrackerStateMachine() {
        super(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.retryCount = new AtomicInteger(0);
        states = new StateRouter();
        sendState = new SendState();
        resetState = new ResetState();
        retryState = new RetryState();
        // The router is added with no parent and the others under it, which makes it the shared
        // parent of every leaf state.
        handler.addState(states, null);
        handler.addState(sendState, states);
        handler.addState(resetState, states);
        handler.addState(retryState, states);
        handler.startState = sendState;
    }

    public final class ResetState extends BaseState {
        @Override
        public final boolean processMessage(Message message) {
            // Only the trigger message 6 that the router posts after a reset is handled here; it
            // moves the machine back to its initial state.
            if (message.what != 6) {
                return false;
            }

            TrackerStateMachine sm = TrackerStateMachine.this;
            sm.handler.pendingState = sm.handler.initialState;
            return true;
        }
    }

    public final class RetryState extends BaseState {
        @Override
        public final boolean processMessage(Message message) {
            if (message.what != 6) {
                return false;
            }

            // The counter is shared across every retry and is incremented before the limit check,
            // so the fourth retry is the first to give up.
            int currentRetryCount = retryCount.incrementAndGet();
            TrackerStateMachine sm = TrackerStateMachine.this;
            if (currentRetryCount <= 3) {
                Message message1 = sm.obtainMessage(2);

                // Exponential backoff: 2^n seconds, exponent capped at 5
                long delay = (int) Math.pow(2.0, Math.min(currentRetryCount, 5)) * 1000;
                Handler handler = sm.handler;
                if (handler != null) {
                    handler.sendMessageDelayed(message1, delay);
                }
                // After scheduling, false reports the message as unhandled by this state.
                return false;
            }
            // Once the limit is passed, no further send is scheduled and the machine returns to
            // its initial state.
            sm.handler.pendingState = sm.handler.initialState;
            return true;
        }
    }

    public final class SendState extends BaseState {
        @Override
        public final boolean processMessage(Message message) {
            if (message.what != 2) {
                return false;
            }

            ConfigRequest data = TrackerStateMachine.this.data;
            HashMap params = new HashMap<>();
            params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.appToken);
            params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.deviceId);
            // Each send attempt is reported with the token and device id before the request goes
            // out.
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params));
            try {
                // The URL joins the session's baseUrl with the request path, and the request
                // carries an empty header set.
                String url = AppState.getSessionConfig().baseUrl + data.path;
                Headers headers = new Headers.Builder().build();
                String body = data.buildBody();
                (new HttpExecutor()).execute(url, headers, null, body, data);
            } catch (Exception e) {
                // A throw while building or starting the request goes to the request's error path
                // instead of escaping the handler; the message is still treated as handled.
                data.onError(e.getMessage());
            }
            return true;
        }
    }

    public final class StateRouter extends BaseState {
        @Override
        public final boolean processMessage(Message message) {
            TrackerStateMachine sm = TrackerStateMachine.this;
            Message next;

            switch (message.what) {
                case 2:
                    // Sets sendState as the next state and posts a new message 2 so that it
                    // handles the send.
                    sm.handler.pendingState = sm.sendState;
                    next = sm.obtainMessage(2);
                    break;
                case 3:
                    sm.handler.pendingState = sm.resetState;
                    next = sm.obtainMessage(6);
                    break;
                case 4:
                    sm.handler.pendingState = sm.retryState;
                    next = sm.obtainMessage(6);
                    break;
                // Any other message number is absorbed here and changes no state.
                default:
                    return true;
            }
            sm.sendMessage(next);
            return true;
        }
    }
}
