/*
 * Login result handler made by BaseGaldeVelFragment. On success it dispatches the intent stored in
 * the NeedLoginIntentEvent to the owner's view model, replaying the action that needed login.
 */
package app.videofeed;

import app.galdevel.VideoEvent;
import app.ui.factory.AbstractVideoFluentFragment;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import login.LoginResultCallback;

public final class GaldeVelCallback implements LoginResultCallback {
    public final BaseGaldeVelFragment<BaseGaldeVelViewModel, AbstractVideoFluentFragment> owner;
    public final VideoEvent.NeedLoginIntentEvent callback;

    @Override
    public final void onSuccess() {
        owner.createViewModel().dispatchIntent(callback.intent);
    }

    @Override
    public final void onCancel() {
    }

    public GaldeVelCallback(BaseGaldeVelFragment<BaseGaldeVelViewModel, AbstractVideoFluentFragment> owner,
                             VideoEvent.NeedLoginIntentEvent callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
