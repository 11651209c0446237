package app.deeplink;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsEvent;
import app.callback3.ResultListener;

/**
 * Hands the app instance id fetched by MessagingUtils to the other plugins, through the dispatcher
 * MessagingService holds, as an event whose params carry it under "appInstanceId".
 */
public final class InstanceIdListener implements OnSuccessListener<String> {

    @Override
    public void onSuccess(String id) {
        ResultListener dispatcher = MessagingService.configRef.get();
        if (dispatcher == null || id == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appInstanceId", id);
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        builder.targets = new String[0];
        builder.name = "appInstanceId";
        builder.params = params;
        dispatcher.onResult(new AnalyticsEvent(builder));
    }
}
