/*
 * Runnable that, when run, passes the result of b_2.a(appContext) to callback.a. Any Exception
 * from either call is printed and swallowed, so none escapes run, and a failure inside b_2.a
 * leaves the callback uncalled.
 */
package service.task;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class ServiceInitRunnable implements Runnable {
    public d_2 callback;
    public Context appContext;

    public ServiceInitRunnable(Context context, d_2 cb) {
        callback = cb;
        appContext = context;
    }

    @Override
    public void run() {
        try {
            callback.a(b_2.a(appContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
