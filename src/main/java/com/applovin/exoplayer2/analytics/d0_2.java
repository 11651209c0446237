package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.l.p_2;

import app.crypto.AppUtils;
import app.upload.ProgressRequestBody;
import app.upload.UploadListener;
import app.upload.UploadManager;
import app.upload.UploadTask;

import app.ads8.ProgressUpdater;

import o4.c1_2;

public final class d0_2 implements p_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, o6.p_2.a_2, o6.p_2.b_2, ProgressRequestBody.ProgressListener {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // app.upload.ProgressRequestBody.ProgressListener
    public final void onProgress(long j, long j2, long j3) {
        UploadManager uploadManager = (UploadManager) this.b;
        UploadTask uploadTask = (UploadTask) this.c;
        uploadManager.getClass();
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
        UploadListener uploadListener = uploadTask.listener;
        if (uploadListener != null) {
            ((ProgressUpdater) uploadListener).updateProgress(j2, j3);
        }
    }

    public d0_2(Object obj, Object obj2, int kind) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override // o6.p_2.b_2
    public final void d(Object obj, o6.k_2 flags) {
        p4.n_2 holder = (p4.n_2) this.b;
        c1_2 player = (c1_2) this.c;
        ((p4.b_2) obj).G(player, new p4.b_2.b_3(flags, holder.e));
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.U((b_2.a_2) this.b, (Exception) this.c, (b_2) obj);
                return;
            case 1:
                a_2.S((b_2.a_2) this.b, (com.applovin.exoplayer2.c.e_2) this.c, (b_2) obj);
                return;
            case 2:
                a_2.h0((b_2.a_2) this.b, (com.applovin.exoplayer2.h.m_2) this.c, (b_2) obj);
                return;
            default:
                ((p4.b_2) obj).N();
                return;
        }
    }

    @Override // com.applovin.impl.privacy.a.c_2.a_2
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.b, (com.applovin.impl.privacy.a.c_2.a_2) this.c, result);
    }
}
