/*
 * Supplies fixed federation credentials to the OSS SDK. The access key, secret, security token and
 * expiration given at construction are wrapped into an OSSFederationToken each time
 * getFederationToken is called.
 */
package app.oss2;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OssCredentialProvider extends OSSFederationCredentialProvider {
    public final String ak;
    public final String sk;
    public final String token;
    public final String expiration;

    public OssCredentialProvider(@NotNull String ak, @NotNull String sk, @NotNull String token, @NotNull String expiration) {
        Intrinsics.checkNotNullParameter(ak, "ak");
        Intrinsics.checkNotNullParameter(sk, "sk");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(expiration, "expiration");
        this.ak = ak;
        this.sk = sk;
        this.token = token;
        this.expiration = expiration;
    }

    @Override
    public @Nullable OSSFederationToken getFederationToken() {
        // If building the token throws, the stack trace is printed and null is returned instead of
        // passing the exception on.
        OSSFederationToken oSSFederationToken = null;
        try {
            // Built anew on each call from the same four final values, so every token carries the
            // same credentials.
            oSSFederationToken = new OSSFederationToken(ak, sk, token, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oSSFederationToken;
    }
}
