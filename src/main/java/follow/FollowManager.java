/*
 * Contract for follow state per user id: listeners get a uid with its FollowState, and
 * changeFollowState reports failure through its error callback.
 */
package follow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FollowManager {

    Function2<String, FollowState, Unit> getStateChanges();

    void setStateListener(Function2<? super String, ? super FollowState, Unit> listener);

    void destroy();

    void changeFollowState(String uid, boolean followed, Function1<? super Throwable, Unit> error);

}
