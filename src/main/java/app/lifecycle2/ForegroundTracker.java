/*
 * Turns activity resume and pause callbacks into app-wide foreground and background events for
 * registered listeners. init creates the single instance and registers it with the application,
 * and getInstance throws until that has happened. Each pause schedules a check on the handler half
 * a second later, and a resume within that window cancels it, so moving between activities never
 * reports a background. onForeground fires only on a change from background, and onBackground
 * fires only from the delayed check.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.crypto.AppUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static ForegroundTracker instance;
    public CopyOnWriteArrayList<ForegroundListener> listeners;
    /**
     * Starts false, so the first resume after init counts as coming to the foreground.
     */
    public volatile boolean isForeground = false;
    /**
     * Starts true and is set by every resume and pause; the delayed check reads it to learn
     * whether any activity resumed after the pause.
     */
    public volatile boolean isPaused = true;
    public Handler handler;
    public Runnable pendingBackground;

    public ForegroundTracker() {
        // The no-argument Handler binds to the looper of the thread that builds the tracker, and
        // the delayed background check runs there.
        handler = new Handler();
        listeners = new CopyOnWriteArrayList<ForegroundListener>();
    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static synchronized void init(Application application) {
        if (application == null) {
            throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        // Repeated calls keep the first instance and never register the callbacks a second time.
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;

        // Cancels any background check queued by an earlier pause, so going quickly from one
        // activity to the next keeps the app in the foreground.
        if (pendingBackground != null) handler.removeCallbacks(pendingBackground);

        if (wasBackground) {
            Log.d("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // Each listener runs inside its own try block, so one that throws does not stop the
            // rest; the copy-on-write list also lets listeners be added or removed during the
            // loop.
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Log.w("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                }
            }
        } else {
            Log.d("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
        if (pendingBackground != null)
            handler.removeCallbacks(pendingBackground);

        // Report background only if no activity resumed within the delay
        handler.postDelayed(pendingBackground = new Runnable() {

            @Override
            public void run() {
                // Nothing is reported if the app is already in the background or an activity
                // resumed after the pause. For example, a pause at 0 ms and a resume at 200 ms
                // sets isPaused to false and also removes this runnable.
                if (!isForeground || !isPaused) {
                    Log.d("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    isForeground = false;
                    Log.d("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Log.w("Foreground", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

}
