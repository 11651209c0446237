// Stand-in for the VOD upload SDK's client (com.alibaba.sdk): no registry serves the SDK. It uploads the queued
// files into the in-memory ObjectStore instead of the cloud, on a thread of its own as the SDK does.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ObjectStore;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private static final int CHUNK = 64 * 1024;

    private final Context context;
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files;
        synchronized (this) {
            files = new ArrayList<>(queue);
            queue.clear();
        }
        Thread worker = new Thread(() -> {
            for (UploadFileInfo info : files) {
                upload(info);
            }
        }, "vod-upload");
        worker.start();
    }

    private void upload(UploadFileInfo info) {
        VODUploadCallback listener = callback;
        if (listener == null) {
            return;
        }
        listener.onUploadStarted(info);
        // Only the presence of the auth and address is checked here: the auth is never used and
        // only Bucket and FileName are read from the address, whereas the SDK uploads to OSS with
        // them.
        if (info.getUploadAuth() == null || info.getUploadAuth().isEmpty()
                || info.getUploadAddress() == null || info.getUploadAddress().isEmpty()) {
            listener.onUploadFailed(info, "MissingUploadAuth", "no upload auth or address for " + info.getFilePath());
            return;
        }
        String bucket;
        String objectKey;
        try {
            JSONObject address = new JSONObject(new String(
                    Base64.decode(info.getUploadAddress(), Base64.DEFAULT), StandardCharsets.UTF_8));
            bucket = address.getString("Bucket");
            objectKey = address.getString("FileName");
        } catch (JSONException | IllegalArgumentException e) {
            listener.onUploadFailed(info, "InvalidUploadAddress", "the upload address is not Base64 JSON with Bucket and FileName");
            return;
        }
        long total = new java.io.File(info.getFilePath()).length();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(info.getFilePath())) {
            byte[] buffer = new byte[CHUNK];
            long sent = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sent += read;
                // Progress counts bytes read from the file rather than bytes sent, and the whole
                // file is stored at once by the single ObjectStore.put after the loop.
                listener.onUploadProgress(info, sent, Math.max(total, sent));
            }
        } catch (IOException e) {
            listener.onUploadFailed(info, "FileReadError", "cannot read " + info.getFilePath());
            return;
        }
        byte[] data = out.toByteArray();
        ObjectStore.put(bucket, objectKey, data);
        listener.onUploadSucceed(info, new VodUploadResult(bucket, objectKey, data.length));
    }
}
