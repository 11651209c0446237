package app.galdevel;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import video.player.VodPlayerHost;

public final class SharedStateGetter extends Lambda<BaseGaldeVelViewModel> implements Function0<BaseGaldeVelViewModel> {
    public final VodPlayerHost host;

    public SharedStateGetter(VodPlayerHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public BaseGaldeVelViewModel invoke() {
        // Throws IllegalStateException when the player does not own a BaseGaldeVelViewModel. The
        // player is read again after the check.
        if (!(host.getVideoPlayer() instanceof BaseGaldeVelViewModel.ModelOwner)) {
            throw new IllegalStateException("BaseGaldeVelViewModel not found");
        }
        return ((BaseGaldeVelViewModel.ModelOwner) host.getVideoPlayer()).getViewModel();
    }
}
