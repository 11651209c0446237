package repository;

import java.io.Serializable;

/** The data of /Passport/GetToken: the new access and refresh tokens. */
public final class TokenResult implements Serializable {
    public String accessToken;
    public String refreshToken;

    @Override
    public String toString() {
        return "TokenResult(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ")";
    }
}
