/*
 * Square image view whose background is set to the download drawable when it is built. A null
 * context fails the parameter check.
 */
package app.adposition;

import android.content.Context;
import android.util.AttributeSet;

import com.albevo.music.modules.video.impl.R$drawable;

public final class DownloadTagView extends SquareImageView {

    public DownloadTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R$drawable.music_video_download);
    }
}
