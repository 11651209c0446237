/*
 * Abstract shape of a token response: one accessor for the token string.
 */
package app.integrity;

public abstract class TokenResponse {
  public abstract String getToken();
}
