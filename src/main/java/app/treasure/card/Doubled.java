/*
 * Immutable effect naming a card's list position and its doubled amount; equality, hashing and
 * text form all cover both fields.
 */
package app.treasure.card;

import dialog.MviEffect;

public final class Doubled implements MviEffect {
  public final int doubledAmount;
  public final int position;

  public Doubled(int position, int doubledAmount) {
    this.position = position;
    this.doubledAmount = doubledAmount;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Doubled)) {
      return false;
    }
    Doubled doubled = (Doubled) obj;
    if (this.position != doubled.position) {
      return false;
    }
    return this.doubledAmount == doubled.doubledAmount;
  }

  @Override
  public final int hashCode() {
    // For position 3 and amount 50 the hash is 3 * 31 + 50 = 143.
    return (this.position * 31) + this.doubledAmount;
  }

  @Override
  public final String toString() {
    return "Doubled(position=" + this.position + ", doubledAmount=" + this.doubledAmount + ')';
  }
}
