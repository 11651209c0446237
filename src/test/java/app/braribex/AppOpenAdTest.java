package app.braribex;

import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.http.BusinessException;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's start asks the ad façade for its start-up (app-open) ad (MaxAdProvider.updateNightMode); with no
 * ad config from the embedded SDK (config 5) the code's own "not found or count out" answer reaches the host's
 * ResultCallback, which logs that the start-up ad failed, and the host goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void theHostsStartUpAdEndsInTheCodesNotFoundBranch() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        assertTrue(ShadowLog.getLogsForTag("HostCpAd").stream().anyMatch(l -> l.msg.equals("dialog failed")
                && l.throwable instanceof BusinessException && "not found or count out".equals(l.throwable.getMessage())));
        assertTrue(!host.isFinishing());
    }
}
