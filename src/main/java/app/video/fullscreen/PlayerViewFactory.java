/*
 * Builds the comment input shown at the bottom of the overlay, for GaldeVelOverlay's
 * viewModelLazy. The input starts reset and Disabled with no reply user. A tap dispatches a
 * comment-edit event for the overlay's video through the shared view model.
 */
package app.video.fullscreen;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import app.video.comment.CommentInputState;
import app.video.comment.CommentInputView;
import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;

public final class PlayerViewFactory extends Lambda implements Function0 {
    public final GaldeVelOverlay overlay;
    public final Context context;
    public PlayerViewFactory(Context context, GaldeVelOverlay owner) {
        super(0);
        this.context = context;
        overlay = owner;
    }
    @Override
    public final Object invoke() {
        CommentInputView inputView = new CommentInputView(context, null);
        ViewExtKt.generateViewId(inputView);
        GaldeVelOverlay owner = overlay;
        inputView.resetStyle();
        // Starts Disabled; this factory never changes the state afterwards.
        inputView.setState(CommentInputState.Disabled.instance);
        inputView.setReplyUser(null);
        // A tap on the input opens the comment editor for the overlay's video.
        inputView.onInputClick = () -> {
            // The item is read at tap time, so it is whatever onData set most recently, not the
            // item present when the view was built.
            owner.getViewModel().dispatchIntent(new app.galdevel.VideoEvent.ClickCommentEditEvent(owner.getVideoItemData()));
            return kotlin.Unit.INSTANCE;
        };
        return inputView;
    }
}
