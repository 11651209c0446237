/*
 * A mapper that ignores its input and wraps the repository's current settings in a Success result.
 */
package app.crash;

import bm.ClickHandler;

public final class SuccessMapper extends ClickHandler {

    public final ConfigProvider repository;

    public SuccessMapper(ConfigProvider configProvider) {
        this.repository = configProvider;
    }

    @Override
    public final Diagnostics map(Object obj) {
        // Only null can be cast to Void, so any other input throws ClassCastException here.
        Void unused = (Void) obj;
        return new Diagnostics.Success<>(repository.getSettings());
    }
}
