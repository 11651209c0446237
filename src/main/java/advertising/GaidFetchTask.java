/*
 * Runs one lookup through h_2.C on the stored context. Only when it gets back exactly two strings
 * with a non-empty first one does it pass them to the callback, the first as "gaid" and the second
 * converted to a Boolean as "lat". After that, callback.b.set(false) runs whether or not anything
 * was passed.
 */
package advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.h_2;

public final class GaidFetchTask implements Runnable {
    public com.ironsource.environment.c.a_2 callback;
    public Context context;

    public GaidFetchTask(com.ironsource.environment.c.a_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            com.ironsource.environment.c.a_2 callback = this.callback;

            Context context = this.context;
            if (context != null) {
                String[] gaidAndLat = h_2.C(context);
                if (gaidAndLat != null && gaidAndLat.length == 2) {
                    String gaid = gaidAndLat[0];
                    // Boolean.valueOf gives true only for "true" in any letter case, so "1", "yes"
                    // or null all become false.
                    Boolean lat = Boolean.valueOf(gaidAndLat[1]);
                    if (!TextUtils.isEmpty(gaid)) {
                        callback.a("gaid", gaid);
                        callback.a("lat", lat);
                    }
                }
            }
        } catch (Exception e) {
            // ignored; the running flag is reset below either way
        }
        this.callback.b.set(false);
    }
}
