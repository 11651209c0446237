package analytics.device;

import app.http.HttpRequest;

/** Loads the SDK's remote config (app.config2.ConfigParser.requestData). */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    /** Receives the config request's response or its error. */
    public interface FetchCallback extends HttpRequest.Callback {
    }
}
