/*
 * Wraps a view model and one video item as a no-argument Kotlin function. Invoking it asks that
 * model to like that item, so a handler can hold the action and run it later.
 */
package app.galdevel;

import kotlin.Unit;

import app.content.model.VideoItemData;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleClickLikeAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseGaldeVelViewModel model;
    public final VideoItemData videoItem;

    public DoubleClickLikeAction(VideoItemData videoItemData, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        super(0);
        this.model = baseGaldeVelViewModel;
        this.videoItem = videoItemData;
    }

    /**
     * Each call runs likeVideo once with the captured item and returns Unit.
     */
    public final Unit invoke() {
        this.model.likeVideo(this.videoItem);
        return Unit.INSTANCE;
    }
}
