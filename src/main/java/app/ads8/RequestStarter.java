package app.ads8;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback2;
import app.crypto.AppUtils;
import app.crypto.RequestUtils;
import app.model.ResponseData;
import net.report.ConstantPayload;
import request.RequestFactory;

/**
 * Page action 1 of ActionDispatcher (HandlerMap): the host asks for the SDK's page config
 * (app.braribex.BtywImpl.bindData hands its AdConfigLoadHandler in as n_2 kind 0, which reads the
 * banner list of the reply's data). As actions 2 (AdEventForwarder / RetryHandler) and 3
 * (SettingsCallback / RetrySender) do, it sends one request whose reply goes to the action's
 * singleton handler, here EventReporter: sendEvent keeps the reply's data, tells the SDK's pages and
 * hands {code, data, message} to the callback; an error reaches it as the message.
 */
public final class RequestStarter implements ActionDispatcher.ActionHandler {
    @Override
    public final void handle(final com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        if (EventReporter.instance == null) {
            synchronized (EventReporter.class) {
                if (EventReporter.instance == null) {
                    EventReporter.instance = new EventReporter();
                }
            }
        }
        EventReporter reporter = EventReporter.instance;
        RequestUtils.dispatch(new RequestFactory(), new ConstantPayload(), new ReplyCallback(reporter, callbackHandler));
    }

    /** The reply of action 1: its data object, or the error, goes to EventReporter.sendEvent. */
    public static final class ReplyCallback implements RequestCallback2 {
        public final EventReporter reporter;
        public final com.applovin.exoplayer2.a_2.n_2 callbackHandler;

        public ReplyCallback(EventReporter reporter, com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
            this.reporter = reporter;
            this.callbackHandler = callbackHandler;
        }

        @Override
        public final void onResponse(ResponseData responseData) {
            try {
                JSONObject data = new JSONObject(responseData.body).optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                EventReporter.sendEvent(reporter, callbackHandler, data, null);
            } catch (JSONException e) {
                EventReporter.sendEvent(reporter, callbackHandler, null, e.getMessage());
            }
        }

        @Override
        public final void onError(String message) {
            EventReporter.sendEvent(reporter, callbackHandler, null, message);
        }
    }
}
