// Stand-in for the OSS upload SDK's client interface (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface OSS {
    /** Uploads the request's file synchronously. */
    void putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
