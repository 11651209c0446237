/*
 * Handles the agreement dialog's two buttons for the launch activity. Cancel closes the dialog and
 * finishes the activity. Confirm reports and tracks the click, stores true in AppConfig under
 * agreeFirstDialogKey, closes the dialog and continues with prepareAccount.
 */
package launch;

import app.braribex.bridge.PageEvent;
import app.persist.PersistentManager;
import app.tracking2.AnalyticsTracker;
import com.albevo.music.launch.LaunchActivity;
import org.json.JSONObject;
import settings.AppConfig;

public final class AgreeDialogListener implements AgreeDialogFragment.Listener {
    public final LaunchActivity activity;
    public final AgreeDialogFragment dialog;

    public AgreeDialogListener(AgreeDialogFragment dialog, LaunchActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public final void onConfirm() {
        // putOpt declares the checked JSONException. Any throwable here is rethrown unchanged
        // through sneakyThrow, and the remaining steps are skipped.
        try {
            PageEvent.SplashAgreeEvent.INSTANCE.report(null);
            JSONObject event = new JSONObject();
            event.putOpt("element_name", "splashAgree");
            AnalyticsTracker.queue.track("element_click", event);
            AppConfig config = (AppConfig) PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class);
            config.putBool(config.agreeFirstDialogKey, true);
            this.dialog.dismiss();
            this.activity.prepareAccount();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The caller's throw statement only satisfies the compiler.
        throw (T) thrown;
    }
}
