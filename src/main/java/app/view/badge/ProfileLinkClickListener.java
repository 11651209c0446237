/*
 * Click handler for one tool-centre entry shown in a BadgeLayout. After the ThrottledClickListener
 * gate it logs the click. For entries flagged new, it also records the link in a per-user list and
 * hides the badge dot. It then opens the entry's deep link.
 */
package app.view.badge;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.persist.PersistentManager;
import app.persistent.datastore.AbsDataStorePersistent;
import app.profile.model2.ToolCenterData;
import app.profile2.ElementTrackKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;

import kotlin.collections.CollectionsKt;

import cache.AppUtils;

import settings.UserStateConfig;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ProfileLinkClickListener extends ThrottledClickListener {

    public final View anchor;

    public final int index;

    public final ToolCenterData item;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // anchor is typed View, but the constructor only accepts a BadgeLayout, so this cast
        // holds.
        BadgeLayout view2 = (BadgeLayout) anchor;
        // The position is sent 1-based: index 0 with link L gives the label "1;L".
        ElementTrackKt.trackClick("kingkong", null, index + 1 + ";" + item.link, 47);
        ToolCenterData data = item;
        if (data.isNew) {
            String link = data.link;
            Intrinsics.checkNotNullParameter(link, "<this>");
            PersistentManager manager = PersistentManager.InstanceHolder.instance;

            // Read current items + append new one
            ArrayList items = (ArrayList) CollectionsKt.toMutableList(StringsKt.split(
                    manager.getPersistent(UserStateConfig.class).getString(AppUtils.getUserId() + "_clickedProfileOp", ""),
                    new String[]{"|"}, false, 0));
            items.add(link);
            AbsDataStorePersistent config = (UserStateConfig) manager.getPersistent(UserStateConfig.class);

            // Build final result string
            String currentValues = CollectionsKt.joinToString(items, "|", "", "", -1, "...", null);
            config.putString(AppUtils.getUserId() + "_clickedProfileOp", currentValues);

            // Only the view is hidden; item.isNew stays true, so a later click on the same entry
            // appends the link again.
            ViewExtKt.setVisibilityState((View) view2.badge.getValue(), false, false);
        }

        Context ctx = view2.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        // Runs whether or not the entry was flagged new.
        app.crypto.AppUtils.openDeepLink(ctx, item.link, null);
    }

    public ProfileLinkClickListener(BadgeLayout anchor, int index, ToolCenterData item) {
        super(1000);
        this.anchor = anchor;
        this.index = index;
        this.item = item;
    }
}
