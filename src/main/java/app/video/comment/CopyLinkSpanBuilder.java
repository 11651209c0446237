/*
 * Appends the comment-copy string resource to a spannable builder and colors it through
 * GuidelineCopyColorSpan, with both using the given fragment's context. It follows the same
 * pattern as BlockLinkSpanBuilder and ReportLinkSpanBuilder.
 */
package app.video.comment;

import android.content.Context;

import spans.SpannableBuilder;

import com.albevo.music.modules.video.impl.R$string;

public final class CopyLinkSpanBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder $this$spantastic = (SpannableBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$spantastic, "$this$spantastic");
        // requireContext throws when the fragment is detached, so this builder must run while the
        // fragment is attached.
        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        $this$spantastic.addTextResource(context, R$string.music_video_comment_copy, new GuidelineCopyColorSpan(this.fragment));
        return kotlin.Unit.INSTANCE;
    }

    public CopyLinkSpanBuilder(CommentSheetFragment $fragment) {
        super(1);
        this.fragment = $fragment;
    }
}
