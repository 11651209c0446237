/*
 * Receives channel messages through ChannelClient and routes them by numeric code to handlers.
 * Constructing a router registers its EventListener; onMessage accepts only messages with one
 * particular name and runs an ActionRunnable with the value on the executor. dispatch parses a raw
 * message with ResponseParser and passes the body to the handler registered for its code.
 */
package app.dispatch;

import android.text.TextUtils;

import analytics.device.ActionRunnable;
import app.ads7.ResponseParser;
import app.core.ExecutorUtil;
import app.crypto.AppUtils;
import app.push.ChannelClient;
import app.push.ChannelListener;

import java.util.HashMap;
import java.util.Map;

public final class MessageRouter {
    /**
     * Only code 3 has a handler; dispatch drops messages with any other code.
     */
    public HashMap<Integer, Handler2> handlers = new HashMap<Integer, Handler2>() {{
        put(3, new ConfigResponseHandler(MessageRouter.this));
    }};

    public MessageRouter() {
        ChannelClient.addListener(new EventListener());
    }

    public final void dispatch(String message) {
        ResponseParser.ParseResult result = ResponseParser.parse(message);
        // A message the parser cannot read gives null and is ignored.
        if (result == null) return;

        Handler2 handler = handlers.get(result.code);
        if (handler == null) return;

        handler.handle(result.body);
    }

    public interface Handler2 {
        void handle(String body);
    }

    public final class EventListener implements ChannelListener {
        /**
         * The status, event, success, error and ready callbacks do nothing; only onMessage acts.
         */
        @Override
        public final void onStatus(int code) {
        }

        @Override
        public final void onEvent(String name, Map<String, Object> info) {
        }

        @Override
        public final void onMessage(String name, String value) {
            // Empty names or values are dropped before the name comparison.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) return;

            String targetName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            if (!targetName.equals(name)) return;

            // Handling runs on ExecutorUtil's executor rather than inside this callback;
            // ActionRunnable receives this router, the value and mode 1.
            ExecutorUtil.execute(new ActionRunnable(MessageRouter.this, value, 1));
        }

        @Override
        public final void onSuccess() {
        }

        @Override
        public final void onError(String error) {
        }

        @Override
        public final void onReady() {
        }
    }
}
