package app.video.comment;

import android.content.Context;

import spans.SpannableBuilder;

import com.albevo.music.guidelines.R$string;

/**
 * Adds the block string as styled text, colored by BlockColorSpan.
 */
public final class BlockLinkSpanBuilder extends ml.l_2 implements ll.l_2 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder $this$spantastic = (SpannableBuilder) obj;
        ml.k_2.f($this$spantastic, "$this$spantastic");
        // requireContext throws if the fragment is detached at build time.
        Context context = this.fragment.requireContext();
        ml.k_2.e(context, "requireContext()");
        $this$spantastic.addTextResource(context, R$string.music_guidelines_block, new BlockColorSpan(this.fragment));
        return al.m_2.a;
    }

    public BlockLinkSpanBuilder(CommentSheetFragment $fragment) {
        super(1);
        this.fragment = $fragment;
    }
}
