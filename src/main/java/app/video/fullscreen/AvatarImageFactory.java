package app.video.fullscreen;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ViewExtKt;

/**
 * Each call returns a new plain image view with a generated id for constraint placement.
 */
public final class AvatarImageFactory extends kotlin.jvm.internal.Lambda<AppCompatImageView> implements kotlin.jvm.functions.Function0<AppCompatImageView> {
    public final Context $context;

    public AvatarImageFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final AppCompatImageView invoke() {
        AppCompatImageView appCompatImageView = new AppCompatImageView(this.$context);
        ViewExtKt.generateViewId(appCompatImageView);
        return appCompatImageView;
    }
}
