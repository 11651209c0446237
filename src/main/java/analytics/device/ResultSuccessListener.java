/*
 * Holds an id string and, when the success callback fires, passes it to Strings.appendAndLog with
 * a fresh builder, then sends it to LrReporter inside a JSON payload built with StringParams2. The
 * received result object is not used; only the stored id is.
 */
package analytics.device;

import com.google.android.gms.tasks.OnSuccessListener;

import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.deeplink.StringParams2;
import app.identifier.AdvertisingIdClient2;
import app.log.JsonPayload;
import app.text.Strings;

public final class ResultSuccessListener implements AdvertisingIdClient2.IdCallback, OnSuccessListener {

    /**
     * Set once by the constructor; ActionRunnable kind 0 passes its string argument here.
     */
    public final String id;

    @Override
    public final void onSuccess(Object obj) {
        String id = this.id;
        StringBuilder sb = new StringBuilder();
        Strings.appendAndLog(new byte[]{}, new byte[]{}, sb, id, "", false);
        LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StringParams2(id)));
    }

    public ResultSuccessListener(String s) {
        this.id = s;
    }
}
