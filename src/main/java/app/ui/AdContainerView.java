package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONObject;

public final class AdContainerView extends ConstraintLayout {
    public String actionUrl;
    public Context context;
    public JSONObject payload;
    public String sessionId;
    public String slotId;

    public AdContainerView(@NonNull Activity activity) {
        super(activity);
        context = activity;
    }
}
