/*
 * Row click handler created by ShareAdapter for one item. It passes 1000 to ThrottledClickListener
 * and forwards the item's ShareType to the adapter's shareClick callback. The clicked view plays
 * no part in which type is sent.
 */
package share;

import android.view.View;

import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemClickListener extends ThrottledClickListener {
    public final ShareAdapter adapter;
    public final ShareItemData itemData;
    public final View view;

    public ShareItemClickListener(View view, ShareAdapter shareAdapter, ShareItemData shareItemData) {
        super(1000);
        this.view = view;
        this.adapter = shareAdapter;
        this.itemData = shareItemData;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter.shareClick.invoke(this.itemData.shareType);
    }
}
