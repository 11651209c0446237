// Stand-in for the OSS upload SDK's progress listener (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    /** currentSize bytes of totalSize have been sent for request. */
    void onProgress(T request, long currentSize, long totalSize);
}
