// Stand-in for the OSS upload SDK's client-side error (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss;

/** A failure on this side: no credentials, an unreadable file. */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
