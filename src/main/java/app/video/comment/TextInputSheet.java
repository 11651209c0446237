/*
 * Shows a bottom sheet with a comment input pinned to its bottom edge, and the input is built
 * lazily the first time setupContent reads it. The input starts enabled with no reply user and
 * sends through TextSubmitHandler, which rejects blank text and otherwise calls onTextSubmitted
 * and then dismisses. onTextSubmitted does nothing here, so a subclass can override it to use the
 * text. The sheet dims the background, closes on outside taps and ignores rendered states.
 */
package app.video.comment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import dialog.BaseBottomSheet;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.List;

public class TextInputSheet extends BaseBottomSheet {
    public final kotlin.Lazy contentLazy;

    public TextInputSheet() {
        // The provider calls requireContext, so the lazy value may only be read once the sheet is
        // attached, as it is in setupContent.
        final class ContentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ContentProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context requireContext = TextInputSheet.this.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                CommentInputView it = new CommentInputView(requireContext, null);
                TextInputSheet textInputSheet = TextInputSheet.this;
                it.setState(CommentInputState.Enabled.instance);
                it.setReplyUser(null);
                it.onSend = new TextSubmitHandler(textInputSheet);
                return it;
            }
        }
        // Later reads of contentLazy return this one input view, so the view added to the root and
        // the one wired to TextSubmitHandler are the same.
        contentLazy = kotlin.LazyKt.lazy(new ContentProvider());
    }

    @Override
    public void setupContent() {
        ConstraintLayout root = getRootView();
        CommentInputView it = (CommentInputView) contentLazy.getValue();
        it.setId(ViewCompat.generateViewId());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so the input's bottom sits on the root's bottom.
        layoutParams.bottomToBottom = 0;
        it.setLayoutParams(layoutParams);
        root.addView(it);
    }

    @Override
    public final float getDimAmount() {
        return 0.4F;
    }

    @Override
    public final boolean isCancelableOnOutside() {
        return true;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getMiddlewares() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void renderState(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    /**
     * Called only for text that is non-blank after trimming, but with the untrimmed text, e.g. "
     * hi " arrives with its spaces.
     */
    public void onTextSubmitted(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
    }
}
