/*
 * Injection entry point that fills a WebActivity's members from its generated component.
 */
package app.web;

import com.albevo.music.foundation.web.WebActivity;

public interface ActivityInjector {
    void injectActivity(WebActivity activity);
}
