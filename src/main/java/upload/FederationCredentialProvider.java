/*
 * Supplies fixed temporary credentials to the OSS SDK: the access key id, secret, security token
 * and expiration given to the constructor are wrapped in a new OSSFederationToken on each
 * getFederationToken call.
 */
package upload;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import kotlin.jvm.internal.Intrinsics;

public final class FederationCredentialProvider extends OSSFederationCredentialProvider {

	public final String accessKeyId;
	public final String accessKeySecret;
	public final String securityToken;
	public final String expiration;

	public FederationCredentialProvider(String ak, String sk, String token,
			String expiration) {
		super();
		Intrinsics.checkNotNullParameter(ak, "ak");
		Intrinsics.checkNotNullParameter(sk, "sk");
		Intrinsics.checkNotNullParameter(token, "token");
		Intrinsics.checkNotNullParameter(expiration, "expiration");
		accessKeyId = ak;
		accessKeySecret = sk;
		securityToken = token;
		this.expiration = expiration;
	}

	@Override
	public final OSSFederationToken getFederationToken() {
		// If building the token throws, the stack trace is printed and null is returned to the
		// SDK.
		OSSFederationToken token = null;
		try {
			token = new OSSFederationToken(accessKeyId,
					accessKeySecret, securityToken, expiration);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}
}
