/*
 * A 32dp square image view, sized by SquareImageView, with the report drawable set as its
 * background rather than as its image content.
 */
package app.adposition;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import com.albevo.music.modules.video.impl.R$drawable;

public final class ReportImageView extends SquareImageView {

    public ReportImageView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R$drawable.music_video_report);
    }
}
