/*
 * Appends the report string resource to a spannable builder and colors it through ReportColorSpan.
 * Both use the same fragment, whose context resolves the text and then the color.
 */
package app.video.comment;

import android.content.Context;

import spans.SpannableBuilder;

import com.albevo.music.modules.video.impl.R$string;

public final class ReportLinkSpanBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder $this$spantastic = (SpannableBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$spantastic, "$this$spantastic");
        // requireContext throws when the fragment is detached, so this builder must only run while
        // the fragment is attached.
        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        $this$spantastic.addTextResource(context, R$string.music_video_report, new ReportColorSpan(this.fragment));
        return kotlin.Unit.INSTANCE;
    }

    public ReportLinkSpanBuilder(CommentSheetFragment $fragment) {
        super(1);
        this.fragment = $fragment;
    }
}
