/*
 * Reload effect without fields; compared by identity, so use INSTANCE.
 */
package app.profile.detail;

import dialog.MviEffect;

public final class ReloadEvent implements MviEffect {
   public static final ReloadEvent INSTANCE = new ReloadEvent();
}
