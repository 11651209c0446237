/*
 * Contract for profile UI operations: a busy state, views built from a Context, binding content
 * into a ConstraintLayout, showing messages, and following a user.
 */
package profile;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.content.model.VideoItemData;
import app.ui2.BaseComponentFragment;

import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rose.widget.RewardTextView;
import rose.widget.RoseStatusView;

public interface ProfileBridge {

    void setBusy(boolean busy);

    TextView createTitleView(Context ctx);

    int bindItem(String tag, String content, BaseComponentFragment component, ConstraintLayout container, ConstraintLayout.LayoutParams params);

    void showMessage(String message);

    RewardTextView createAdapter(Context ctx);

    RoseStatusView createHeaderInfo(UserProfileLayout layout, ConstraintLayout.LayoutParams params, String id);
    
    /**
     * Takes two callbacks, a no-argument Function0 and a Function1 receiving a Kotlin Result of
     * Boolean, which can hold either a value or a failure.
     */
    void followUser(Fragment fragment, String id, String tag2, VideoItemData item, boolean enabled, Function0<Unit> onSuccess, Function1<? super Result<Boolean>, Unit> onResult);
}
