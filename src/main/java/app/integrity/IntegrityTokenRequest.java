package app.integrity;

import androidx.annotation.Nullable;

public final class IntegrityTokenRequest extends TokenRequest {

  public final String nonce;
  public final Long cloudProjectNumber;

  public IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
    this.nonce = nonce;
    this.cloudProjectNumber = cloudProjectNumber;
  }

  @Override
  public final String getNonce() {
    return nonce;
  }

  @Override
  @Nullable
  public final Long getCloudProjectNumber() {
    return cloudProjectNumber;
  }

  @Override
  public final String toString() {
    return "IntegrityTokenRequest{"
        + "nonce="
        + nonce
        + ", "
        + "cloudProjectNumber="
        + cloudProjectNumber
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any TokenRequest subclass, comparing nonce and project number, and treats
    // two null project numbers as equal.
    if (o instanceof TokenRequest) {
      TokenRequest that = (TokenRequest) o;
      // nonce must not be null, since equals and hashCode call methods on it directly.
      return this.nonce.equals(that.getNonce())
          && (this.cloudProjectNumber == null
              ? that.getCloudProjectNumber() == null
              : this.cloudProjectNumber.equals(that.getCloudProjectNumber()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Fields are mixed with the multiplier 1000003: ((1 * 1000003) ^ nonceHash) * 1000003 ^
    // projectHash, where a null project number adds 0.
    int h = 1;
    h *= 1000003;
    h ^= nonce.hashCode();
    h *= 1000003;
    h ^= (cloudProjectNumber == null) ? 0 : cloudProjectNumber.hashCode();
    return h;
  }
}
