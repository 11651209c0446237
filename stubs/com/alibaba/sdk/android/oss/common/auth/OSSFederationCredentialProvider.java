// Stand-in for the OSS upload SDK's STS credential provider base (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss.common.auth;

/** Supplies STS (temporary) credentials; the app's subclass builds them from its backend's answer. */
public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
    @Override
    public abstract OSSFederationToken getFederationToken();
}
