/*
 * Holds the process-wide UriRouter in a static field; router must be assigned before the first
 * getRouter call, or that call throws a RuntimeException.
 */
package app.router;

import android.annotation.SuppressLint;

import mi.UriRouter;

public final class UriRouterHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static UriRouter router;

    public static UriRouter getRouter() {
        UriRouter uriRouter = router;
        if (uriRouter != null) {
            return uriRouter;
        }
        throw new RuntimeException("请先调用init初始化UriRouter");
    }
}
