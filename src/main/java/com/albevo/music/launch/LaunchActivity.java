/*
 * Splash entry point that logs startup timing probes and reports launch and push-click analytics
 * from the starting intent's extras. It then either prepares the account right away or, when the
 * stored agree flag is false, shows an agreement dialog first. prepareAccount starts the one-time
 * background initialization, binds the AdManager and dispatches AgreementAccepted to
 * LaunchViewModel. The view model's DataPrepared state then arrives in onState, which forwards to
 * HostActivity on success and finishes the splash in either case. Every lifecycle callback is also
 * passed on to the TaskLifecycle returned by getAdModel.
 */
package com.albevo.music.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Base64;

import androidx.constraintlayout.core.a_2;
import androidx.lifecycle.ViewModelLazy;

import app.ads9.AdManager;
import app.ads9.AdModelHolder;
import app.ads9.TaskLifecycle;

import appcore.AppUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import app.braribex.bridge.ActivityCallbacks;
import app.braribex.bridge.PageEvent;

import com.albevo.music.host.HostActivity;
import com.albevo.tick.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import launch.AgreeDialogFragment;
import launch.AgreeDialogListener;
import launch.AgreementSpanLambda;
import launch.LaunchIntent;
import launch.LaunchState;
import launch.LaunchViewModel;
import launch.LaunchViewState;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.persist.PersistentManager;

import settings.AppConfig;


import app.startup.StartupTimer;

import tasks.AppInitTask;

import kotlin.text.StringsKt;

import app.tracking2.AnalyticsTracker;

public final class LaunchActivity extends Hilt_LaunchActivity implements AdModelHolder {
    public static final int $stable = 0;
    /**
     * Both injected-style fields are read through explicit null checks that throw
     * UninitializedPropertyAccessException, and nothing in this class assigns them, so each must
     * be set before onCreate's later steps, onResume or prepareAccount run.
     */
    public AdManager launchPresenter;
    public TaskLifecycle lifecycleHandler;
    /**
     * Resolves LaunchViewModel from this activity's ViewModelStore using the Hilt-wrapped default
     * factory, and the instance outlives configuration changes through that store.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * The two probes bracket the superclass call, so the timer records a point both before and
     * after the base context is attached.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        StartupTimer.RenderStateProbe.INSTANCE.log();
        super.attachBaseContext(newBase);
        StartupTimer.QueueStateProbe.INSTANCE.log();
    }

    public LaunchActivity() {
        super();
        // ViewModelLazy calls the store and factory providers only on the first getValue, so
        // building the delegate in the constructor touches neither of them before the activity is
        // attached.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LaunchViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        StartupTimer.WindowStateProbe.INSTANCE.log();
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Reading the delegate creates the view model on the first call; the returned list always
        // holds exactly this one model.
        return CollectionsKt.listOf((LaunchViewModel) this.viewModel$delegate.getValue());
    }

    /**
     * Ignores any state that is not a LaunchViewState carrying DataPrepared; Initial and other
     * LaunchState values return without finishing the splash.
     */
    @Override
    public final void onState(MviState newMVIState) {
        try {
            Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
            if (!(newMVIState instanceof LaunchViewState)) {
                return;
            }
            LaunchState launchState = ((LaunchViewState) newMVIState).launchState;
            if (launchState instanceof LaunchState.Initial) {
                return;
            }
            if (!(launchState instanceof LaunchState.DataPrepared)) {
                return;
            }
            // On a true result, the AdManager logs in and the original launch intent is retargeted
            // at HostActivity, so its extras, including any deep_link_url added in onCreate, reach
            // the host screen.
            if (((LaunchState.DataPrepared) launchState).result) {
                AdManager adManager = this.launchPresenter;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btyw");
                    throw null;
                }
                adManager.login();
                getIntent().setClass(this, HostActivity.class);

                JSONObject eventJson = new JSONObject();
                eventJson.putOpt("element_name", "launchMain");
                AnalyticsTracker.queue.track("element_click", eventJson);
                startActivity(getIntent());
                // Passing zero for both animations makes the change from the splash to the host
                // screen happen without a transition.
                overridePendingTransition(0, 0);
            }
            // This line runs for both results, so a false result closes the splash without opening
            // the host screen.
            finish();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, JSONException from putOpt
            // included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from onCreate when the agree flag is already stored as true; the AgreementAccepted
     * intent it dispatches is what later produces the DataPrepared state handled in onState.
     */
    public final void prepareAccount() {
        try {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // Starts the background initialization only once per process
            if (!AppUtils.initStarted) {
                AppUtils.initStarted = true;
                // The init coroutine receives only the application context and runs in the
                // app-wide scope, so it is not tied to this activity's lifetime.
                BuildersKt.launch(AppUtils.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitTask(applicationContext, null));
            }
            AdManager adManager = this.launchPresenter;
            if (adManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btyw");
                throw null;
            }
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            // Binding uses the application context and the app scope rather than this activity.
            adManager.bindExtra(applicationContext2, AppUtils.getAppScope());
            PageEvent.AccountPrepareStartEvent.INSTANCE.report(null);

            JSONObject eventJson = new JSONObject();
            eventJson.putOpt("element_name", "accountPrepareStart");
            AnalyticsTracker.queue.track("element_click", eventJson);
            ((LaunchViewModel) this.viewModel$delegate.getValue()).dispatchIntent(LaunchIntent.AgreementAccepted.INSTANCE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is handled by the superclass first and then forwarded to the lifecycle model
        // with the same request code, result code and intent.
        super.onActivityResult(requestCode, resultCode, intent);
        ((ActivityCallbacks) getAdModel()).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Order: read the agree flag, report splashStart, report push clicks, notify the lifecycle
     * model, drop duplicate launcher starts, prepare the account or show the dialog, then report
     * splashEnd.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            StartupTimer.ThreadStateProbe.INSTANCE.log();
            super.onCreate(bundle);

            // agreed defaults to false when no value is stored, so a fresh install shows the
            // agreement dialog. The PageEvent reports below are gated on it, while the
            // element_click tracker events are queued regardless.
            AppConfig appConfig = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class);
            boolean agreed = appConfig.getBool(appConfig.agreeFirstDialogKey, false);
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            intent.toString();

            Unit unit = Unit.INSTANCE;

            intent.toString();
            JSONObject newJson = new JSONObject();

            // Copies every extra into newJson, and any key containing "google" (case-sensitive,
            // since ignoreCase is false) marks a push start. Example: extras {google.message_id=x,
            // page=1} give guessType pushStart, while no such key, or no extras at all, gives
            // normalStart.
            Bundle extras1 = intent.getExtras();
            boolean fromPush = false;
            if (extras1 != null) {
                Set<String> keySet = extras1.keySet();
                for (String key : keySet) {
                    Objects.toString(extras1.get(key));
                    newJson.putOpt(key, extras1.get(key));
                    Intrinsics.checkNotNullExpressionValue(key, "next");
                    if (StringsKt.contains(key, "google", false)) {
                        fromPush = true;
                    }
                }
            }

            if (fromPush) {
                newJson.putOpt("guessType", "pushStart");
            } else {
                newJson.putOpt("guessType", "normalStart");
            }

            String newJson2 = newJson.toString();

            Intrinsics.checkNotNullExpressionValue(newJson2, "jsonObject.toString()");
            JSONObject splashStartJson = a_2.j("element_name", "splashStart", "remarks", newJson2);
            AnalyticsTracker.queue.track("element_click", splashStartJson);
            if (agreed) {
                PageEvent.SplashStartEvent.INSTANCE.report(newJson2);
            }
            // A second pass keeps only the keys containing "google" in metadataJson, which later
            // becomes the remarks field of the push_click event.
            Intent intent2 = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "intent");
            JSONObject metadataJson = new JSONObject();
            Bundle extras2 = intent2.getExtras();
            boolean hasGoogleExtras = false;
            if (extras2 != null) {
                Set<String> keySet2 = extras2.keySet();
                for (String key : keySet2) {
                    Intrinsics.checkNotNullExpressionValue(key, "next");
                    if (StringsKt.contains(key, "google", false)) {
                        metadataJson.putOpt(key, extras2.get(key));
                        hasGoogleExtras = true;
                    }
                }
            }

            // Push-click reporting runs only when at least one such key was found.
            if (hasGoogleExtras) {
                JSONObject pushJson = new JSONObject();
                Bundle extras3 = intent2.getExtras();
                Object objTitle = null;

                String customizeData = extras3 != null ? extras3.getString("customizeData") : null;
                Bundle extras4 = intent2.getExtras();
                // A missing title becomes an empty string, so page_title is never given null.
                Object titleExtra = extras4 != null ? extras4.get("title") : null;
                if (titleExtra != null) {
                    objTitle = titleExtra;
                } else {
                    objTitle = "";
                }

                boolean hasCustomizeData = customizeData != null && customizeData.length() != 0;

                // True exactly when customizeData is non-null and non-empty; otherwise push_click
                // is reported with only the remarks field.
                if (!(true ^ hasCustomizeData)) {
                    // customizeData is treated as Base64 text of a UTF-8 JSON object. A decode
                    // error or malformed outer JSON is not caught by the inner handler, so it
                    // propagates out of onCreate through sneakyThrow.
                    byte[] decode = Base64.decode(customizeData.toString(), 0);
                    Intrinsics.checkNotNullExpressionValue(decode, "decode(customizeData.toString(), Base64.DEFAULT)");
                    String customizeJson = new String(decode, kotlin.text.Charsets.UTF_8);
                    JSONObject customizeObj = new JSONObject(customizeJson);
                    // jsonData is a JSON string nested inside the decoded object, and optString
                    // yields an empty string when it is absent. In that case no push_click is
                    // reported at all.
                    String jsonData = customizeObj.optString("jsonData");
                    boolean jsonDataEmpty = jsonData == null || jsonData.length() == 0;
                    if (!jsonDataEmpty) {
                        try {
                            JSONObject jsonObjectCreate = new JSONObject(jsonData);
                            String deeplink = jsonObjectCreate.optString("deeplink");
                            String businessTaskId = jsonObjectCreate.optString("businessTaskId");
                            pushJson.putOpt("page_title", objTitle);
                            pushJson.putOpt("business_task_id", businessTaskId);
                            pushJson.putOpt("url", deeplink);
                            pushJson.putOpt("push_type", "FCM");
                            // Merges every top-level customizeData key except jsonData into
                            // metadataJson, then every key of the parsed jsonData, and later puts
                            // overwrite earlier ones with the same name. Example: {a:1,
                            // jsonData:"{\"a\":2,\"deeplink\":\"x\"}"} leaves a=2 and deeplink=x.
                            Iterator<String> itKeys = customizeObj.keys();
                            while (true) {
                                if (itKeys.hasNext()) {
                                    String next = itKeys.next();
                                    if (!Intrinsics.areEqual(next, "jsonData")) {
                                        metadataJson.putOpt(next, customizeObj.opt(next));
                                    }

                                } else {
                                    Iterator<String> itKeys2 = jsonObjectCreate.keys();
                                    while (itKeys2.hasNext()) {
                                        String next2 = itKeys2.next();
                                        metadataJson.putOpt(next2, jsonObjectCreate.opt(next2));
                                    }
                                    // The deeplink, an empty string if absent, is stored on the
                                    // activity's own intent, which onState later forwards to
                                    // HostActivity.
                                    intent2.putExtra("deep_link_url", deeplink);
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pushJson.putOpt("remarks", metadataJson.toString());
                        AnalyticsTracker.queue.track("push_click", pushJson);
                        PageEvent.PushClickEvent.INSTANCE.report(pushJson.toString());
                    }
                } else {
                    pushJson.putOpt("remarks", metadataJson.toString());
                    AnalyticsTracker.queue.track("push_click", pushJson);
                    PageEvent.PushClickEvent.INSTANCE.report(pushJson.toString());

                }
            }
            ((ActivityCallbacks) getAdModel()).onCreate(this);
            // A launcher MAIN intent arriving at an activity that is not the task root means other
            // activities already sit below it. In that case the splash records splashTaskRoot and
            // finishes without preparing the account, showing the dialog or reporting splashEnd.
            if (!isTaskRoot()) {
                Intent intent3 = getIntent();
                String action = intent3.getAction();
                boolean launchedFromLauncher = intent3.hasCategory("android.intent.category.LAUNCHER") && Intrinsics.areEqual("android.intent.action.MAIN", action);
                if (launchedFromLauncher) {
                    if (agreed) {
                        PageEvent.SplashTaskRootEvent.INSTANCE.report(null);
                    }

                    JSONObject splashTaskRootJson = new JSONObject();
                    splashTaskRootJson.putOpt("element_name", "splashTaskRoot");
                    AnalyticsTracker.queue.track("element_click", splashTaskRootJson);
                    finish();
                    return;
                }
            }

            if (agreed) {
                prepareAccount();
            } else {
                // Without prior agreement, the dialog receives its description span, confirm label
                // and cancel label as arguments, plus an AgreeDialogListener given this activity.
                // This method does not call prepareAccount on that path.
                String sureText = getString(R.string.launch_agreement_sure);
                Intrinsics.checkNotNullExpressionValue(sureText, "getString(R.string.launch_agreement_sure)");
                String cancelText = getString(R.string.launch_agreement_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.launch_agreement_cancel)");
                SpannableStringBuilder spannableStringBuilder = s3.AppUtils.buildSpannable(new AgreementSpanLambda(this));
                int defaultFlags = AgreeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(spannableStringBuilder, "desc");
                Bundle bundle2 = new Bundle();
                bundle2.putCharSequence("desc", spannableStringBuilder);
                bundle2.putCharSequence("sure", sureText);
                bundle2.putCharSequence("cancel", cancelText);
                AgreeDialogFragment agreeDialogFragment = new AgreeDialogFragment();
                agreeDialogFragment.setArguments(bundle2);
                agreeDialogFragment.listener = new AgreeDialogListener(agreeDialogFragment, this);
                // The fragment's class name is used as the tag the dialog is shown under.
                agreeDialogFragment.show(getSupportFragmentManager(), AgreeDialogFragment.class.getName());
            }

            // splashEnd is queued on both the agreed path and the dialog path, before the account
            // is ready.
            JSONObject splashEndJson = new JSONObject();
            splashEndJson.putOpt("element_name", "splashEnd");
            AnalyticsTracker.queue.track("element_click", splashEndJson);
            if (agreed) {
                PageEvent.SplashEndEvent.INSTANCE.report(null);
            }
            StartupTimer.SystemStateProbe.INSTANCE.log();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Beyond the superclass call, this only reads the lifecycle model, which throws if
        // lifecycleHandler was never set.
        getAdModel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityCallbacks) getAdModel()).onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ActivityCallbacks) getAdModel()).onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((ActivityCallbacks) getAdModel()).onResume(this);
        // The presenter is reattached on every resume, after the lifecycle model has seen
        // onResume.
        AdManager adManager = this.launchPresenter;
        if (adManager != null) {
            adManager.attachPresenter(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btyw");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ActivityCallbacks) getAdModel()).onStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityCallbacks) getAdModel()).onStop(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ((ActivityCallbacks) getAdModel()).onWindowFocusChanged(hasFocus);
    }

    /**
     * Every lifecycle override casts this result to ActivityCallbacks, so the TaskLifecycle stored
     * here must also implement that interface, or the cast throws ClassCastException.
     */
    @Override
    public final TaskLifecycle getAdModel() {
        TaskLifecycle taskLifecycle = this.lifecycleHandler;
        if (taskLifecycle != null) {
            return taskLifecycle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btywLifecycle");
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets any Throwable pass as unchecked.
        // The RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
