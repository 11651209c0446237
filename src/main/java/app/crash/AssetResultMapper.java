/*
 * Converts an optional URL string into a Diagnostics result by loading it through the container's
 * API.
 */
package app.crash;

import app.flow.ClickHandler;
import app.inject.ApiProvider;

public final class AssetResultMapper extends ClickHandler {
    public final ApiProvider container;

    public AssetResultMapper(ApiProvider apiProvider) {
        this.container = apiProvider;
    }

    @Override // app.flow.ClickHandler
    public final Diagnostics handle(Object obj) {
        String str = (String) obj;
        Diagnostics loadUrl = str == null ? null : ((PollfishApi) this.container.api).loadUrl(str);
        // A null input or a null reply from loadUrl becomes Event.Missing.
        return loadUrl == null ? Diagnostics.Event.Missing.INSTANCE : loadUrl;
    }
}
