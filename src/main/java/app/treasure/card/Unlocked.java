/*
 * Effect naming the list position of an unlocked card. Equality compares only that field and the
 * hash is the position itself, so Unlocked(3) equals any other Unlocked(3) and hashes to 3.
 */
package app.treasure.card;

import dialog.MviEffect;

public final class Unlocked implements MviEffect {
  public final int position;

  public Unlocked(int position) {
    this.position = position;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Unlocked)) {
      return false;
    }
    return this.position == ((Unlocked) obj).position;
  }

  @Override
  public final int hashCode() {
    return this.position;
  }

  @Override
  public final String toString() {
    return "Unlocked(position=" + this.position + ")";
  }
}
