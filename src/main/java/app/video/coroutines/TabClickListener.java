/*
 * Selects the given tab when its view is clicked. Clicks arrive through ThrottledClickListener,
 * which is built here with 1000 and dispatches to onClickThrottled.
 */
package app.video.coroutines;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class TabClickListener extends ThrottledClickListener {
    public final View textView;
    public final TabLayout.Tab tab;

    public TabClickListener(TextView textView, TabLayout.Tab tab) {
        super(1000);
        this.textView = textView;
        this.tab = tab;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        // A null view fails the Kotlin null check before the tab is selected.
        Intrinsics.checkNotNullParameter(view, "view");
        this.tab.select();
    }
}
