/*
 * Runs the owner's one-time injection step when its context becomes available. The injected flag
 * is set first, so a later callback does nothing. The generated component is then cast to
 * Refreshable and refresh2 is called on it.
 */
package app.follows;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.profile.ui.follows.FollowsActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity owner;
    public ContextAvailableListener(InjectableActivity o){ this.owner=o; }
    @Override public void onContextAvailable(Context context){
        InjectableActivity owner=this.owner;
        if(!owner.injected){
            owner.injected=true;
            Refreshable refreshable=(Refreshable) owner.generatedComponent();
            FollowsActivity activity=(FollowsActivity) owner;
            refreshable.refresh2();
        }
    }
}
