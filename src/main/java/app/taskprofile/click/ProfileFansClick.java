/*
 * A throttled click listener for a profile text view that passes the profile's button link to a
 * handler function. A click that arrives while the profile layout has no data does nothing.
 */
package app.taskprofile.click;

import android.view.View;
import android.widget.TextView;

import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;

import app.task.TopButtonClickHandler;
import app.task.model.TaskUserInfoWrap;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that hands the top button's link to its handler. 1000 is the interval
 * passed to the throttling base class.
 */
public final class ProfileFansClick extends ThrottledClickListener {
    public final View view;
    public final TaskUserProfileLayout profileLayout;
    /**
     * Receives the button link on each accepted click; the constructor supplies a
     * TopButtonClickHandler.
     */
    public final Function1 onFansClick;

    public ProfileFansClick(TextView textView, TaskUserProfileLayout taskUserProfileLayout, TopButtonClickHandler topButtonClickHandler) {
        super(1000);
        this.view = textView;
        this.profileLayout = taskUserProfileLayout;
        this.onFansClick = topButtonClickHandler;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        Function1 function1 = this.onFansClick;
        TaskUserProfileLayout taskUserProfileLayout = this.profileLayout;
        // dataSource is read at click time, not at construction, so the handler gets whatever link
        // the layout holds when the view is tapped. While dataSource is null, the click is
        // ignored.
        TaskUserInfoWrap taskUserInfoWrap = taskUserProfileLayout.dataSource;
        if (taskUserInfoWrap != null) {
            if (taskUserInfoWrap != null) {
                function1.invoke(taskUserInfoWrap.getContent().getButtonLink());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userInfoWrap");
                throw null;
            }
        }
    }
}
