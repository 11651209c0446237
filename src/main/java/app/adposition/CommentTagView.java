/*
 * Square image view whose background is set to the comment drawable when it is built. A null
 * context fails the parameter check.
 */
package app.adposition;

import android.content.Context;
import android.util.AttributeSet;

import com.albevo.music.modules.video.impl.R$drawable;

public final class CommentTagView extends SquareImageView {

    public CommentTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R$drawable.music_video_comment);
    }
}
