// Stand-in for the OSS upload SDK's server-side error (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss;

/** A request the storage service refused. */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;

    public ServiceException(int statusCode, String message, String errorCode) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
