// Stand-in for the VOD upload SDK's upload result (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.vod.upload.model;

/** Where the video was stored and how many bytes it has. */
public class VodUploadResult {
    private final String bucket;
    private final String objectKey;
    private final long size;

    public VodUploadResult(String bucket, String objectKey, long size) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.size = size;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "VodUploadResult(" + bucket + "/" + objectKey + ", " + size + " bytes)";
    }
}
