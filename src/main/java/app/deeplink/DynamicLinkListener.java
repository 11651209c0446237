package app.deeplink;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Listens to the dynamic-link lookup of DynamicLinkHandler.handleIntent: a found link goes to the
 * link manager, a failure is logged by it, and the end of the lookup is logged.
 */
public final class DynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData>,
        OnFailureListener, OnCompleteListener<PendingDynamicLinkData> {

    public final AnalyticsManager linkManager;

    public DynamicLinkListener(AnalyticsManager linkManager) {
        this.linkManager = linkManager;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData data) {
        if (linkManager != null) {
            linkManager.onLinkResolved(data);
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (linkManager != null) {
            linkManager.onLinkFailed(e);
        }
    }

    @Override
    public void onComplete(@NonNull Task<PendingDynamicLinkData> task) {
        Log.d(AnalyticsManager.TAG, "dynamic link lookup done, successful: " + task.isSuccessful());
    }
}
