/*
 * Stateless effect with one shared instance that carries no data.
 */
package app.treasure.card;

import dialog.MviEffect;

public final class EmptyEvent implements MviEffect {
  public static final EmptyEvent INSTANCE = new EmptyEvent();
}
