package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to another app's scheme, tapped on the ad dialog's page, opens that app once and keeps the page. */
@RunWith(RobolectricTestRunner.class)
public class AdPageLinkTest {

    @Test
    public void outsideAppLinkOpensOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AdWebViewClient client = new AdWebViewClient(app, null);
        assertTrue(client.shouldOverrideUrlLoading(new WebView(app), "shop://item/42"));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
