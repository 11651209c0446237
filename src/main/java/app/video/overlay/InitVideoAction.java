/*
 * Callback that opens the bottom bar's comment sheet for a logged-in user. When the login state is
 * 1 it shows the sheet at once; any other state requests login, and VideoLoadCallback shows the
 * sheet only after a successful login.
 */
package app.video.overlay;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import app.di.AppHelper;

import kotlin.jvm.functions.Function0;

public final class InitVideoAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoBottomBar bottomBar;

    public InitVideoAction(VideoBottomBar videoBottomBar) {
        super(0);
        this.bottomBar = videoBottomBar;
    }

    @Override
    public final Unit invoke() {
        VideoBottomBar videoBottomBar = this.bottomBar;
        if (AppHelper.getLoginState() != 1) {
            AppHelper.requestLoginResult(videoBottomBar.ownerFragment, new VideoLoadCallback(videoBottomBar));
        }else{
           videoBottomBar.showCommentSheet();
        }

        return Unit.INSTANCE;
    }
}
