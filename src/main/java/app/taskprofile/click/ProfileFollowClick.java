/*
 * A throttled click listener for a profile text view that passes the user's coin balance to a
 * handler function. A click that arrives before the profile layout has data does nothing.
 */
package app.taskprofile.click;

import android.view.View;
import android.widget.TextView;

import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;

import app.task.MyBalanceClickHandler;
import app.task.model.TaskUserInfoWrap;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that hands the coin balance to the balance handler. 1000 is the interval
 * passed to the throttling base class.
 */
public final class ProfileFollowClick extends ThrottledClickListener {
    public final View view;
    public final TaskUserProfileLayout profileLayout;
    /**
     * Receives the coin value on each accepted click; the constructor supplies a
     * MyBalanceClickHandler.
     */
    public final Function1 onFollowClick;

    public ProfileFollowClick(TextView textView, TaskUserProfileLayout taskUserProfileLayout, MyBalanceClickHandler myBalanceClickHandler) {
        super(1000);
        this.view = textView;
        this.profileLayout = taskUserProfileLayout;
        this.onFollowClick = myBalanceClickHandler;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        Function1 function1 = this.onFollowClick;
        TaskUserProfileLayout taskUserProfileLayout = this.profileLayout;
        // The layout's data is read when the click happens, so a later data update changes what
        // the next click sends. While it is null, the click is ignored.
        TaskUserInfoWrap taskUserInfoWrap = taskUserProfileLayout.dataSource;
        if (taskUserInfoWrap != null) {
            if (taskUserInfoWrap != null) {
                // The balance is passed exactly as getCoin() returns it, with no formatting here.
                function1.invoke(taskUserInfoWrap.getContent().getCoin());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userInfoWrap");
                throw null;
            }
        }
    }
}
