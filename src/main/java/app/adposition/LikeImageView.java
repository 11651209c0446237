/*
 * A 32dp square image view, sized by SquareImageView, with the like drawable set as its background
 * rather than as its image content.
 */
package app.adposition;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import com.albevo.music.modules.video.impl.R$drawable;

public final class LikeImageView extends SquareImageView {

    public LikeImageView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R$drawable.music_video_like);
    }
}
