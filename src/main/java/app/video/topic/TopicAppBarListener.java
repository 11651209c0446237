/*
 * Watches the app bar offset on the topic page. Once the bar has moved more than 70 dp up, the
 * toolbar is marked collapsed and the light status bar is turned off. Otherwise the toolbar is
 * marked expanded and the light status bar is turned on.
 */
package app.video.topic;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.WindowUtilsKt;
import app.util.dimen.ScreenMetrics;
import app.video.binding.TopicBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.modules.video.impl.ui.widget.topic.TopicToolbar;

import com.albevo.music.modules.video.impl.ui.widget.topic.CollapsedObserver;

public final class TopicAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final TopicVideoFluentFragment topicFragment;

    public TopicAppBarListener(TopicVideoFluentFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        TopicVideoFluentFragment fragment = this.topicFragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The offset is 0 when fully expanded and grows more negative as the bar collapses. For
        // example, if dpToPx(-70f) gives -210, an offset of -250 counts as collapsed and -200 does
        // not.
        boolean collapsed = verticalOffset < ScreenMetrics.dpToPx(-70.0f);

        TopicBinding topicViewBinding = fragment.getBinding();
        // A missing binding is reported as an uninitialized topicViewBinding property. That call
        // always throws, so the throw null after it is never reached.
        if (topicViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topicViewBinding");
            throw null;
        }
        TopicToolbar toolbar = topicViewBinding.toolbar;
        CollapsedObserver collapsedDelegate = toolbar.collapsedDelegate;
        // Writes the collapsed value through the toolbar's delegate, passing its property metadata
        // at index 1.
        collapsedDelegate.setValue(toolbar, TopicToolbar.$$delegatedProperties[1], collapsed);

        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

        WindowUtilsKt.setLightStatusBar(requireActivity, !collapsed);
    }
}
