package io.adjoe.sdk;

import android.content.Context;

import network.ProgressListener;

/** Download progress sent as broadcasts from this context (see network.HttpClient.downloadFile). */
public final class BroadcastProgressListener implements ProgressListener {
    public final Context context;

    public BroadcastProgressListener(Context context) {
        this.context = context;
    }
}
