/*
 * Colors a text span with a color resource resolved from the fragment's context, and
 * ReportLinkSpanBuilder applies it to the report label. Its color resource differs from the one
 * used by BlockColorSpan and GuidelineCopyColorSpan, and it needs an attached fragment.
 */
package app.video.comment;

import androidx.core.content.ContextCompat;

import spans.TextBuilder;
import app.task.AppUtils;

import com.albevo.music.guidelines.R$color;

public final class ReportColorSpan extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        TextBuilder $this$text = (TextBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$text, "$this$text");
        cache.AppUtils.setTextColor($this$text, ContextCompat.getColor(this.fragment.requireContext(), R$color.music_guidelines_FFFF247B));
        return kotlin.Unit.INSTANCE;
    }

    public ReportColorSpan(CommentSheetFragment $fragment) {
        super(1);
        this.fragment = $fragment;
    }
}
