/*
 * Decides whether two follow-list items are the same entry by comparing only their uid fields. A
 * null model counts as a null uid, so two null models match.
 */
package app.follows;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.profile.model2.FollowsModel;
import kotlin.jvm.functions.Function2;

public final class FollowItemIdentity extends Lambda implements Function2 {
    /**
     * One shared stateless instance is given to FollowsAdapter as its item identity check.
     */
    public static final FollowItemIdentity INSTANCE = new FollowItemIdentity();

    public FollowItemIdentity() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FollowsModel followsModel = (FollowsModel) obj;
        FollowsModel followsModel2 = (FollowsModel) obj2;
        return Boolean.valueOf(Intrinsics.areEqual(followsModel == null ? null : followsModel.uid, followsModel2 == null ? null : followsModel2.uid));
    }
}
