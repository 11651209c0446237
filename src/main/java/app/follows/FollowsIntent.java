/*
 * Lists the user actions a follows screen can send to its MVI ViewModel: load a list, refresh,
 * load the next page, follow, or unfollow. Follow and CancelFollow carry a target uid and a
 * Boolean callback, which FollowsViewModel2 supplies as its FollowToggleHandler for adjusting the
 * shown following count.
 */
package app.follows;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dialog.MVIIntent;
import kotlin.jvm.functions.Function1;

public abstract class FollowsIntent implements MVIIntent {

    /**
     * Starts loading a list of the given type for a user; followsType is an int whose values are
     * decided elsewhere.
     */
    public static final class Initial extends FollowsIntent {
        public final int followsType;
        public final String uid;

        public Initial(int followsType, String uid) {
            this.followsType = followsType;
            this.uid = uid;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Initial)) {
                return false;
            }
            Initial initial = (Initial) obj;
            if (this.followsType != initial.followsType) {
                return false;
            }
            return Intrinsics.areEqual(this.uid, initial.uid);
        }

        public int hashCode() {
            // hashCode calls hashCode on uid directly, so uid must not be null even though the
            // constructor does not check it. For example, type 1 with uid "a" gives 31 +
            // "a".hashCode().
            return (this.followsType * 31) + this.uid.hashCode();
        }

        public String toString() {
            return "Initial(followsType=" + this.followsType + ", uid=" + this.uid + ')';
        }
    }

    /**
     * A shared instance without an equals override, so two values are equal only when they are the
     * same object.
     */
    public static final class Refresh extends FollowsIntent {
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Like Refresh, this is a shared instance that compares by identity.
     */
    public static final class LoadMore extends FollowsIntent {
        public static final LoadMore INSTANCE = new LoadMore();
    }

    /**
     * Asks to follow uid; the constructor rejects a null uid or handler.
     */
    public static final class Follow extends FollowsIntent {
        public final String uid;
        public final Function1<Boolean, Unit> increase;

        public Follow(String uid, FollowsViewModel2.FollowToggleHandler increase) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(increase, "increase");
            this.uid = uid;
            this.increase = increase;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Follow)) {
                return false;
            }
            Follow follow = (Follow) obj;
            if (!Intrinsics.areEqual(this.uid, follow.uid)) {
                return false;
            }
            // The handler takes part in equality, so two Follow intents for the same uid are equal
            // only if their handlers are equal by the handler's own equals.
            return Intrinsics.areEqual(this.increase, follow.increase);
        }

        public int hashCode() {
            return (this.uid.hashCode() * 31) + this.increase.hashCode();
        }

        public String toString() {
            return "Follow(uid=" + this.uid + ", increase=" + this.increase + ')';
        }
    }

    /**
     * Mirrors Follow for unfollowing, with the same null checks and the same field-by-field
     * equality.
     */
    public static final class CancelFollow extends FollowsIntent {
        public final String uid;
        public final Function1<Boolean, Unit> increase;

        public CancelFollow(String uid, FollowsViewModel2.FollowToggleHandler increase) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(increase, "increase");
            this.uid = uid;
            this.increase = increase;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CancelFollow)) {
                return false;
            }
            CancelFollow cancelFollow = (CancelFollow) obj;
            if (!Intrinsics.areEqual(this.uid, cancelFollow.uid)) {
                return false;
            }
            return Intrinsics.areEqual(this.increase, cancelFollow.increase);
        }

        public int hashCode() {
            return (this.uid.hashCode() * 31) + this.increase.hashCode();
        }

        public String toString() {
            return "CancelFollow(uid=" + this.uid + ", increase=" + this.increase + ')';
        }
    }
}
