/*
 * Exposes a navigation channel and a Unit-returning state function for a profile.
 */
package social.profile;

import kotlin.Unit;

public interface ProfileComponent {

    kotlinx.coroutines.channels.Channel getNavigator();

    kotlin.jvm.functions.Function0<Unit> getStateHolder();
}
