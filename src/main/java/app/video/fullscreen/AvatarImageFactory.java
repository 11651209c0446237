package app.video.fullscreen;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ViewExtKt;

/**
 * Each call returns a new plain image view with a generated id for constraint placement.
 */
public final class AvatarImageFactory extends ml.l_2 implements ll.a_2 {
    public final Context $context;

    public AvatarImageFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView appCompatImageView = new AppCompatImageView(this.$context);
        ViewExtKt.generateViewId(appCompatImageView);
        return appCompatImageView;
    }
}
