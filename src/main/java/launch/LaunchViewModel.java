package launch;

import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.di.AppHelper;
import app.tracking2.AnalyticsTracker;
import device.DeviceIds;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import user.model.AccountModel;
import user.model.VisitorModel;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * View model for the launch screen. Construction logs an appCreate element click, and an
 * AgreementAccepted intent starts PrepareDataCoroutine in the view model scope. The initial state
 * wraps LaunchState.Initial. buildReportTag assembles an @-joined diagnostic string from
 * analytics, device and user identity values.
 */
public final class LaunchViewModel extends MviViewModel {
    public LaunchViewModel() {
        // This runs once per instance, so each new view model logs another appCreate event.
        trackElementClick("appCreate");
    }

    /**
     * The builder first holds initialized@event@brand@sdkInt@uid, and the GAID, Android ID and
     * user id pieces with their @ separators are then handed to helpers. The user id comes from
     * the account when the login state is 1 and from the cached visitor otherwise. It falls back
     * to "login null" or "visitor null" when that model or its uid is null; for example, a visitor
     * session with no cached visitor yields "visitor null".
     */
    public static final String buildReportTag(LaunchViewModel viewModel, String event) {
        LinkedHashMap superProperties = AnalyticsTracker.superProperties;
        boolean initialized = AnalyticsTracker.initialized;
        String brand = Build.BRAND;
        int sdkInt = Build.VERSION.SDK_INT;
        String userId;
        if (AppHelper.getLoginState() == 1) {
            AccountModel userInfo = AppHelper.userInfo;
            if (userInfo != null) {
                userId = userInfo.uid;
                if (userId == null) {
                    userId = "login null";
                }
            } else {
                userId = "login null";
            }
        } else {
            VisitorModel visitorInfo = AppHelper.cachedUserInfo;
            if (visitorInfo != null) {
                userId = visitorInfo.uid;
                if (userId == null) {
                    userId = "visitor null";
                }
            } else {
                userId = "visitor null";
            }
        }
        String uidIfNull = DeviceIds.getUid();
        String gaidIfNull = DeviceIds.getGaid();
        String androidIdIfNull = DeviceIds.getAndroidId();
        StringBuilder sb = new StringBuilder();
        sb.append(initialized);
        sb.append("@");
        sb.append(event);
        sb.append("@");
        sb.append(brand);
        sb.append("@");
        sb.append(sdkInt);
        sb.append("@");
        sb.append(uidIfNull);
        androidx.appcompat.widget.l_2.s(sb, "@", gaidIfNull, "@", androidIdIfNull);
        return android.support.v4.media.a_2.g(sb, "@", userId);
    }

    /**
     * Queues an element_click analytics event whose properties come from the element_name and
     * page_title keys, paired with the given name and "open".
     */
    public static void trackElementClick(String elementName) {
        LinkedHashMap superProperties = AnalyticsTracker.superProperties;
        JSONObject properties = androidx.constraintlayout.core.a_2.j("element_name", elementName, "page_title", "open");
        AnalyticsTracker.queue.track("element_click", properties);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only AgreementAccepted is acted on, and any other intent is ignored. The coroutine lives
        // in viewModelScope, so it is cancelled when the view model is cleared.
        if (intent instanceof LaunchIntent.AgreementAccepted) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareDataCoroutine(this, null));
        }
    }

    @Override
    public final MviState createInitialState() {
        // Every new view model starts from Initial, before any data has been prepared.
        return new LaunchViewState(LaunchState.Initial.INSTANCE);
    }
}
