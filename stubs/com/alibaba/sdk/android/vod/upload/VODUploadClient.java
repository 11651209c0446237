// Stand-in for the VOD (video on demand) upload SDK's client interface (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    /** Queues a local file; start() uploads the queue. */
    void addFile(String filePath, VodInfo vodInfo);

    void start();

    /** Called from onUploadStarted with the backend's upload auth and (Base64 JSON) upload address. */
    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
