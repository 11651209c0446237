/*
 * Hands the OSS SDK a fixed set of temporary credentials: the constructor stores an access key id,
 * secret, security token and expiration string, and getFederationToken wraps them in a token.
 */
package app.report;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public final class FederationCredentialProvider extends OSSFederationCredentialProvider {
    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;
    public final String expiration;



    public FederationCredentialProvider(String ak, String sk, String token, String expir){
        super();

        this.accessKeyId = ak;
        this.accessKeySecret = sk;
        this.securityToken = token;
        this.expiration = expir;
    }


    @Override
    public OSSFederationToken getFederationToken() {
        // Every call builds a new token from the same final fields, so repeated calls yield
        // identical credentials.
        return new OSSFederationToken(this.accessKeyId, this.accessKeySecret, this.securityToken, this.expiration);
    }
}
