package com.albevo.music;

import android.content.pm.PackageManager;

import androidx.room.Room;

import app.ads9.AdManager;
import app.crash2.CrashHandler;
import app.di.ActionRouteHandler;
import app.di.ActivityLifecycleGuard;
import app.di.AppHelper;
import app.di.BaseApplication;
import app.di.RouterLogListener;
import app.download.ActivityTracker;
import app.flow.ActivityStackCallbacks;
import app.flow.AppContext;
import app.persist.PersistentManager;
import app.persist.PersistentRegistry;
import com.albevo.music.foundation.account.db.AccountDatabase;
import app.router.UriRouterHolder;
import app.tracking2.PageViewTracker;
import app.ui.SdkHelper;
import mi.UriRouter;
import refresh.RefreshInitializer;

/**
 * The application named by the manifest. BaseApplication injects loginHandler and shareHandler
 * before super.onCreate() returns; onCreate then does the app-wide set-up: the app context, the
 * URI router, the activity callbacks, the crash handler and the refresh layouts' default
 * header, and LoginExpiredInterceptor's two hooks (SdkHelper.block, analytics.AppUtils.extraHandler).
 * Analytics (TrackInitializer, which installs TrackEventHandler) is started by
 * LaunchActivity through tasks.AppInitTask, and the embedded SDK bridge by AdManager.bindExtra
 * there; the attribution trackers by PluginLifecycle when the SDK's plugins come up.
 */
public class MusicApplication extends BaseApplication {
    /** The app-wide AdManager binding (AppComponent's provider 0). */
    public AdManager loginHandler;
    public cache.AppUtils shareHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.appContext = this;
        AppContext.application = this;
        AppContext.appId = getPackageName();
        try {
            AppContext.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        AppHelper.Companion.setApp(this);
        // The persistent stores (AppConfig...) are initialised with the app context on creation.
        ((PersistentRegistry) PersistentManager.InstanceHolder.instance.registry.getValue()).context = this;
        // The account store that getInstance() expects to be set up (named like the app's other Room files).
        AccountDatabase.instance = Room.databaseBuilder(this, AccountDatabase.class, "accountRoom.db")
                .addMigrations(AccountDatabase.Companion.getMIGRATION_1_2()).build();
        cache.AppUtils.adManager = loginHandler;

        // The URI router: "/bt..." actions go to the AdManager; failed routes are logged.
        UriRouter router = new UriRouter(this);
        ActionRouteHandler actionRouteHandler = new ActionRouteHandler();
        actionRouteHandler.btyw = loginHandler;
        router.addHandler(actionRouteHandler);
        navigation.routes.RouteTable.register(router);
        router.setListener(RouterLogListener.defaultInstance);
        UriRouterHolder.router = router;

        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        registerActivityLifecycleCallbacks(ActivityLifecycleGuard.INSTANCE);
        // The other app-wide callbacks that nothing registers: the resumed activity that
        // DownloaderImpl reads, and the page-view analytics.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        registerActivityLifecycleCallbacks(PageViewTracker.instance);

        CrashHandler crashHandler = new CrashHandler();
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        // SmartRefreshLayout's default header for every refresh layout of the app.
        RefreshInitializer.initializer.invoke();

        // LoginExpiredInterceptor's hooks, which no file of the tree sets: an ended session (code 10004, a failed
        // refresh) drops the account and opens the login screen; after a token refresh, before the request is sent
        // again, the embedded SDK logs in again with the new token (its login carries the guest's access token as
        // its ticket), as every other place where the account's tokens change calls AdManager.login().
        SdkHelper.block = new LoginExpiredHandler();
        // The Google sign-in settings that GoogleSignInAuth reads (a lateinit of the app that no file of the tree sets):
        // the backend's OAuth client id, a resource as the Google services config gives it (job21.xml).
        AppHelper.authConfig = new app.signin.AuthConfig(getString(R.string.default_web_client_id));
        analytics.AppUtils.extraHandler = () -> {
            loginHandler.login();
            return kotlin.Unit.INSTANCE;
        };
    }
}
