package app.video.comment;

import android.content.Context;

import spans.SpannableBuilder;

import com.albevo.music.modules.video.impl.R$string;

/**
 * Adds the copy-comment string as styled text, using GuidelineCopyColorSpan for its color.
 */
public final class CopyLinkSpanBuilder extends ml.l_2 implements ll.l_2 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder $this$spantastic = (SpannableBuilder) obj;
        ml.k_2.f($this$spantastic, "$this$spantastic");
        // requireContext throws if the fragment is detached when the text is built.
        Context context = this.fragment.requireContext();
        ml.k_2.e(context, "requireContext()");
        $this$spantastic.addTextResource(context, R$string.music_video_comment_copy, new GuidelineCopyColorSpan(this.fragment));
        return al.m_2.a;
    }

    public CopyLinkSpanBuilder(CommentSheetFragment $fragment) {
        super(1);
        this.fragment = $fragment;
    }
}
