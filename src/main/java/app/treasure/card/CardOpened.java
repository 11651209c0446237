/*
 * Immutable effect that reports which list position was opened and whether every card is now
 * claimed; equality, hash and text form all follow both fields.
 */
package app.treasure.card;

import dialog.MviEffect;

public final class CardOpened implements MviEffect {
  public final int position;
  public final boolean openedAll;

  public CardOpened(int position, boolean openedAll) {
    this.position = position;
    this.openedAll = openedAll;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CardOpened)) {
      return false;
    }
    CardOpened cardOpened = (CardOpened) obj;
    if (this.position != cardOpened.position) {
      return false;
    }
    return this.openedAll == cardOpened.openedAll;
  }

  @Override
  public final int hashCode() {
    // The hash is position times 31 plus 1 or 0 for the flag, so (2, true) gives 63 and (2, false)
    // gives 62.
    int i = this.position * 31;
    return i + (this.openedAll ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "CardOpened(position=" + this.position + ", openedAll=" + this.openedAll + ')';
  }
}
