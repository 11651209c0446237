/*
 * Throttled click handler for the bio row. It routes to /profile/update/bio, passing the
 * activity's current basic user info under "info" and request code 101.
 */
package app.profile.update;

import android.view.View;

import profile.update.item.UpdateItemView;
import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;
import profile2.UserBasicInfo;
import mi.RouteBuilder;

public final class BioEditClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The stored row view, not the clicked view, supplies the Context for the route. The
        // constructor only accepts an UpdateItemView, so this cast holds.
        UpdateItemView updateItemView = (UpdateItemView) this.view;
        RouteBuilder builder = new RouteBuilder(updateItemView.getContext(), "/profile/update/bio");
        UserBasicInfo userBasicInfo = this.activity.baseInfo;
        // baseInfo acts like a Kotlin lateinit property. If it is still null, the click throws
        // rather than routing, so it must be assigned before this row can be clicked.
        if (userBasicInfo != null) {
            builder.putExtra(userBasicInfo, "info");
            builder.putExtra(101, "com.sankuai.waimai.router.activity.request_code");
            UriRouterHolder.getRouter().open(builder);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseInfo");
    }

    public BioEditClick(UpdateItemView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
