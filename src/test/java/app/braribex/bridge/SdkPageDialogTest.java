package app.braribex.bridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import app.ads.AdManager;
import app.ads8.WebViewManager;
import app.model.Campaign;
import pagedialog.PageDialogFragment;

/**
 * Behind the SDK's start (a test's own campaign through AdManager.init), the SDK hands the host one of its pages to
 * show as a dialog (its sign-in page, say) through the app's SDK listener (BtywCallback.onAdRendered): the host shows
 * it in a page dialog under the page's name, and closes that dialog when the SDK reports the page closed. A page
 * without a name opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPageDialogTest {

    @Test
    public void sdkPageOpensAsADialogAndClosesWithThePage() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        Campaign.Builder builder = new Campaign.Builder();
        builder.name = "test-campaign";
        builder.label = "bt_click_id";
        AdManager.init(host, new Campaign(builder));

        TextView unnamed = new TextView(host);
        unnamed.setText("No name");
        WebViewManager.getInstance().listener.onAdRendered(null, null, unnamed);
        AppStart.waitFor("the main looper", () -> true);
        assertNull(AppStart.findText(host.getWindow().getDecorView(), "No name"));

        TextView page = new TextView(host);
        page.setText("Daily sign-in");
        WebViewManager.getInstance().listener.onAdRendered("sign_in_page", null, page);
        AppStart.waitFor("the page dialog", () -> dialog(host) != null && dialog(host).isResumed());
        assertNotNull(AppStart.findText(dialog(host).requireView(), "Daily sign-in"));

        WebViewManager.getInstance().listener.onAdStatusChanged(null, "sign_in_page");
        AppStart.waitFor("the page dialog closed", () -> dialog(host) == null);
    }

    private static PageDialogFragment dialog(HostActivity host) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("sign_in_page");
        return fragment instanceof PageDialogFragment ? (PageDialogFragment) fragment : null;
    }
}
