/*
 * Keeps the follows screen's state: the user's uid, which starts as an empty string, the LiveData
 * of FollowsCount, and one FollowToggleHandler. The same handler can be placed in Follow and
 * CancelFollow intents; when it is called with a Boolean, it recomputes the following count and
 * keeps the follower count, and FollowCountObserver then shows the result.
 */
package app.follows;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.profile2.ProfileUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FollowsViewModel2 extends ViewModel {
    public String uid;
    public final MutableLiveData<FollowsCount> countLiveData;
    public final FollowToggleHandler increaseHandler;

    // Updates the following count after a follow or unfollow
    public static final class FollowToggleHandler extends Lambda implements Function1 {
        public final FollowsViewModel2 viewModel;

        public FollowToggleHandler(FollowsViewModel2 followsViewModel2) {
            super(1);
            this.viewModel = followsViewModel2;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            boolean booleanValue = (Boolean) obj;
            FollowsCount value = this.viewModel.countLiveData.getValue();
            String followingCount;
            Integer parsed;
            int count;
            if (value != null && (followingCount = value.followingCount) != null && (parsed = StringsKt.toIntOrNull(followingCount)) != null) {
                count = parsed;
            } else {
                // -1 marks a count that is missing or not an integer and fails the check below.
                count = -1;
            }
            if (count >= 0) {
                MutableLiveData<FollowsCount> liveData = this.viewModel.countLiveData;
                FollowsCount value2 = liveData.getValue();
                String currentCount = null;
                Object newValue = null;
                if (value2 != null) {
                    // The current value is read again here, and its following string is what
                    // formatWealthValue receives along with the Boolean argument.
                    FollowsCount value3 = this.viewModel.countLiveData.getValue();
                    if (value3 != null) {
                        currentCount = value3.followingCount;
                        newValue = currentCount;
                    }
                    String updatedCount = ProfileUtilsKt.formatWealthValue(currentCount, booleanValue);
                    String followerCount = value2.followerCount;
                    Intrinsics.checkNotNullParameter(updatedCount, "followingCount");
                    Intrinsics.checkNotNullParameter(followerCount, "followerCount");
                    // A new FollowsCount is built rather than changing the old one, so observers
                    // get a different value object.
                    newValue = new FollowsCount(updatedCount, followerCount);
                }
                ((MutableLiveData) liveData).setValue(newValue);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The handler is created once per ViewModel, so every intent built with it updates this
     * instance's counts.
     */
    public FollowsViewModel2() {
        this.uid = "";
        this.countLiveData = new MutableLiveData<>();
        this.increaseHandler = new FollowToggleHandler(this);
    }
}
