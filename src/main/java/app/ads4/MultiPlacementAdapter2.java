/*
 * Keeps one MaxInterstitialWrapper per placement id in sessions, guarded by lock, and passes
 * AppLovin initialization results to every interstitial listener registered on those sessions.
 * addListener creates a session when needed and adds the listener to its cache once;
 * removeListener only touches a session that already exists. initialize runs AppLovinInitializer,
 * and on either outcome walks all sessions and calls each listener cached there. isReady and
 * isReadyWith look up the session and ask it.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import ads.AdRequest2;
import ads.InitListener;
import ads.InterstitialListener;

import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one interstitial session per placement id.
 */
public final class MultiPlacementAdapter2 extends BaseAdAdapter {

    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    //For synchronization
    public Object lock = new Object();

    //Map of <placement id, MaxInterstitialWrapper>
    public HashMap sessions = new HashMap();

    /**
     * Registers an interstitial listener on the placement's session.
     */
    @Override
    public final void addListener(String placementId, InitListener callback) {
        // Only InterstitialListener callbacks are accepted, and only when the AppLovin SDK is
        // present; anything else is dropped without notice.
        if (!AppLovinInitializer.isSdkPresent() || !(callback instanceof InterstitialListener)) {
            return;
        }

        // getOrCreateSession always returns a wrapper, so a listener added before initialize is
        // stored and later receives the init outcome.
        MaxInterstitialWrapper session = getOrCreateSession(placementId);
        InterstitialListener proxy = (InterstitialListener) callback;
        if (null != proxy) {
            app.ads4.InterstitialListener wrapper = session.listener;
            // The contains2 check keeps each listener registered once per session, even when
            // addListener is called again with the same listener.
            if (!wrapper.cache.contains2(proxy)) {
                wrapper.cache.add2(proxy);
            }
        }
        AppLogger.debugWithPrefix(logTag, new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(session.listener == null ? 0 : session.listener.cache.size2()).toString(), false);
    }

    @Override
    public final void removeListener(String placementId, InitListener listener) {
        if (!(listener instanceof InterstitialListener)) {
            return;
        }
        // Unlike getOrCreateSession, findSession never creates a session, so a missing one ends
        // the call.
        MaxInterstitialWrapper session = findSession(placementId);
        if (null == session) {
            return;
        }
        InterstitialListener proxy = (InterstitialListener) listener;
        if (null != proxy) {
            app.ads4.InterstitialListener wrapper = session.listener;
            if (null != wrapper) {
                wrapper.cache.remove2(proxy);
            }
        }
        AppLogger.debugWithPrefix(logTag, new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(session.listener == null ? 0 : session.listener.cache.size2()).toString(), false);
    }

    public MultiPlacementAdapter2(AdRequest2 config) {
        super(config, null);
    }

    /**
     * @param context Activity or Application context
     */
    @Override
    public final void initialize(Context context) {
        // Without a current Activity, initialization is skipped and no listener is notified.
        if (null == AppState.getCurrentActivity()) {
            return;
        }
        // Both outcomes reach only the listeners whose sessions exist when the callback runs.
        AppLovinInitializer.initialize(this.config, new InitCallback2() {
            @Override
            public void onSuccess() {
                Iterator it = sessions.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry o = (Map.Entry) it.next();
                    MaxInterstitialWrapper session = (MaxInterstitialWrapper) o.getValue();
                    app.ads4.InterstitialListener proxy = session.listener;
                    if (null == proxy) {
                        continue;
                    }
                    Iterator events = proxy.cache.copy().iterator();
                    while (events.hasNext()) {
                        InterstitialListener item = (InterstitialListener) events.next();
                        item.onInitSuccess();
                    }
                }
            }
            /**
             * @param error String message
             */
            @Override
            public void onFailure(String error) {
                Iterator it = sessions.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry o = (Map.Entry) it.next();
                    MaxInterstitialWrapper session = (MaxInterstitialWrapper) o.getValue();
                    app.ads4.InterstitialListener proxy = session.listener;
                    if (null == proxy) {
                        continue;
                    }
                    Iterator events = proxy.cache.copy().iterator();
                    while (events.hasNext()) {
                        InterstitialListener item = (InterstitialListener) events.next();
                        item.onError(error);
                    }
                }
            }
        });
    }
    /**
     * Checks ready status of the placement's session.
     * @return Ready state. Ready: true, not: false
     */
    @Override
    public final boolean isReady(String placementId) {
        // False when the SDK is absent or no session matches; otherwise the session decides.
        boolean readyState = false;
        if (!AppLovinInitializer.isSdkPresent()) {
            return readyState;
        }
        MaxInterstitialWrapper session = findSession(placementId);
        if (null == session) {
            return readyState;
        }
        readyState = session.isReady();
        return readyState;
    }
    /**
     * Checks ready status of the placement's session.
     * @return Ready state. Ready: true, not: false
     */
    @Override
    public final boolean isReadyWith(String placementId, final String target) {
        // Uses the same lookup and result as isReady.
        boolean readyState = false;
        if (!AppLovinInitializer.isSdkPresent()) {
            return readyState;
        }
        MaxInterstitialWrapper session = findSession(placementId);
        if (null == session) {
            return readyState;
        }
        readyState = session.isReady();
        return readyState;
    }

    public final MaxInterstitialWrapper findSession(String placementId) {
        String genPlacementId = placementId;
        MaxInterstitialWrapper session;
        synchronized (lock) {
            // An empty map gives null for any id.
            if (EmptyUtils.isEmptyMap(sessions)) {
                session = null;
            } else  {
                // An empty id returns the first value in HashMap order, which is unspecified. For
                // example, with sessions for "a" and "b", either one may be returned.
                if (TextUtils.isEmpty(genPlacementId)) {
                    Collection items = sessions.values();
                    session = (MaxInterstitialWrapper) items.iterator().next();
                } else {
                    // A non-empty id with no session gives null.
                    session = (MaxInterstitialWrapper) sessions.get(genPlacementId);
                }
            }
        }
        return session;
    }

    public final MaxInterstitialWrapper getOrCreateSession(String placementId) {
        String genPlacementId = placementId;
        MaxInterstitialWrapper wrapper;
        synchronized (lock) {
            // An empty id reuses the first existing session instead of creating one. When there
            // are no sessions, it creates one stored under that empty or null key, which HashMap
            // allows.
            if (EmptyUtils.isEmptyCharSequence(genPlacementId) && !EmptyUtils.isEmptyMap(sessions)) {
                Collection items = sessions.values();
                wrapper = (MaxInterstitialWrapper) items.iterator().next();
            } else {
                // Sessions are created only here, under lock, so two callers with the same id
                // share one wrapper.
                if (false == sessions.containsKey(genPlacementId)) {
                    MaxInterstitialWrapper session = new MaxInterstitialWrapper(genPlacementId);
                    sessions.put(genPlacementId, session);
                }
                wrapper = (MaxInterstitialWrapper) sessions.get(genPlacementId);
            }
        }
        return wrapper;
    }
}
