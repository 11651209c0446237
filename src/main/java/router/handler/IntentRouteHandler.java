package router.handler;

import android.content.Intent;

import androidx.annotation.NonNull;

import mi.e_2;
import mi.f;
import mi.h_2;

public abstract class IntentRouteHandler extends f {

    @Override
    public final void b(@NonNull h_2 route, @NonNull e_2 callback) {
        Intent intent = createIntent(route);
        if (intent == null || intent.getComponent() == null) {
            callback.b(500);
            return;
        }

        intent.setData(route.b);

        // The "from" extra is copied only when the request carries one.
        Integer from = (Integer) route.b(null, Integer.class, "com.sankuai.waimai.router.from");
        if (from != null) {
            intent.putExtra("com.sankuai.waimai.router.from", from.intValue());
        }

        Boolean limitPackage = Boolean.TRUE;
        // Store the flag only if the request does not carry one yet.
        synchronized (route) {
            if (limitPackage != null && !route.c.containsKey("com.sankuai.waimai.router.activity.limit_package")) {
                route.c.put("com.sankuai.waimai.router.activity.limit_package", limitPackage);
            }
        }
        callback.b(li.e_2.a.a(intent, route));
    }

    @NonNull
    public abstract Intent createIntent(@NonNull h_2 route);

    @Override
    public final boolean c(@NonNull h_2 route) {
        return true;
    }
}
