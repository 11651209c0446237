/*
 * Immutable holder of a returned integrity token string, equal to any TokenResponse with the same
 * token.
 */
package app.integrity;

public final class IntegrityTokenResponse extends TokenResponse {

  public final String token;

  public IntegrityTokenResponse(String token) {
    this.token = token;
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final String toString() {
    return android.support.v4.media.d_2.f("IntegrityTokenResponse{token=", token, "}");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenResponse) {
      TokenResponse that = (TokenResponse) o;
      return this.token.equals(that.getToken());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // token must be non-null, since equals and hashCode call methods on it directly.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    return h;
  }
}
