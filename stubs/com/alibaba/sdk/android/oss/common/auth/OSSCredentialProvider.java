// Stand-in for the OSS upload SDK's credential source (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    /** The temporary credentials to sign with, or null when there are none. */
    OSSFederationToken getFederationToken();
}
