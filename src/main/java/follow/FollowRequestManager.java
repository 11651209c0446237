/*
 * Like the follow state contract, but with a boolean status per user id and an error callback that
 * receives no cause.
 */
package follow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface FollowRequestManager {

    Function2<String, Boolean, Unit> getStatusChanges();

    void setStatusListener(Function2<? super String, ? super Boolean, Unit> listener);

    void destroy();

    void requestFollowState(String uid, boolean followed, Function0<Unit> error);

}
