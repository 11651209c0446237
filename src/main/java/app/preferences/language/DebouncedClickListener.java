/*
 * Click listener for one language row: a click that gets past the ThrottledClickListener gate
 * hands the row's LanguageItem to the adapter's onItemClick callback.
 */
package app.preferences.language;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class DebouncedClickListener extends ThrottledClickListener {

    public final View view;

    public final LanguageAdapter adapter;

    public final LanguageItem item;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter.onItemClick.invoke(this.item);
    }

    public DebouncedClickListener(View view, LanguageAdapter adapter, LanguageItem item) {
        // 1000 is the interval handed to ThrottledClickListener.
        super(1000);
        this.view = view;
        this.adapter = adapter;
        this.item = item;
    }
}
