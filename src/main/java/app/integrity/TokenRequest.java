package app.integrity;

import androidx.annotation.Nullable;

/**
 * The inputs for one integrity token request, supplied by subclasses.
 */
public abstract class TokenRequest {
  /** Returns the nonce that will be used for a token request. */
  public abstract String getNonce();

  /** Returns the Cloud project number that will be used for a token request, or {@code null}. */
  @Nullable
  public abstract Long getCloudProjectNumber();
}
