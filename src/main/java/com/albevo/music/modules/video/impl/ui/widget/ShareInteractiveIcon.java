/*
 * A square image view that always shows the share drawable as its background.
 */
package com.albevo.music.modules.video.impl.ui.widget;

import app.adposition.SquareImageView;

import android.content.Context;
import android.util.AttributeSet;

import com.albevo.music.modules.video.impl.R$drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInteractiveIcon extends SquareImageView {

    public ShareInteractiveIcon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Because this is set as the background, any image later set on the view draws on top of
        // it.
        setBackgroundResource(R$drawable.music_video_share);
    }
}
