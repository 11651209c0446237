package com.albevo.music.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.persist.PersistentManager;
import backend.BackendServer;
import device.DeviceTable;

/** The device's advertising id, once known and not yet sent, is bound to the account when the host comes up. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    @Test
    public void advertisingIdIsBoundToTheAccountOnce() throws Exception {
        BackendServer backend = AppStart.backend();
        Intent hostIntent = AppStart.agreeAndWaitForHost();
        BackendServer.Account account = backend.accounts.values().iterator().next();
        // what the app's ad-id lookup stores (Google Play services, which the host doesn't have)
        DeviceTable table = PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable.class);
        table.putString(table.gaidKey, "38400000-8cf0-11bd-b23e-10b96e40000d");
        table.putBool(table.gaidChangedKey, true);

        Robolectric.buildActivity(HostActivity.class, hostIntent).setup();
        AppStart.waitFor("the bind", () -> table.getBool(table.uploadGaidKey, false));

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", account.gaid);
        assertFalse(table.getBool(table.gaidChangedKey, true));
    }
}
