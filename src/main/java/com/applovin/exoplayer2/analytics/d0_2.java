/*
 * Upload progress listener: each onProgress call writes a log line and relays progress to the
 * task's own listener. b must hold the UploadManager and c the UploadTask.
 */
package com.applovin.exoplayer2.analytics;

import app.crypto.AppUtils;
import app.upload.ProgressRequestBody;
import app.upload.UploadManager;
import app.upload.UploadTask;

import app.ads8.ProgressUpdater;

public final class d0_2 implements ProgressRequestBody.ProgressListener {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // app.upload.ProgressRequestBody.ProgressListener
    public final void onProgress(long j, long j2, long j3) {
        UploadManager uploadManager = (UploadManager) this.b;
        UploadTask uploadTask = (UploadTask) this.c;
        uploadManager.getClass();
        // The log line joins xorDecrypt results with filePath, j, j2 and j3, in that order.
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
        sb.append(uploadTask.filePath);
        sb.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
        sb.append(j);
        sb.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
        sb.append(j2);
        sb.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
        sb.append(j3);
        UploadManager.log(sb.toString());
        ProgressUpdater uploadListener = uploadTask.listener;
        // Only j2 and j3 are relayed; j reaches only the log, and a task with no listener is still
        // logged.
        if (uploadListener != null) {
            ((ProgressUpdater) uploadListener).updateProgress(j2, j3);
        }
    }

    public d0_2(Object obj, Object obj2, int kind) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

}
