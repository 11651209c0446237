/*
 * Click listener that starts the "/topicAll" route through the router held by UriRouterHolder,
 * using the context given at construction; the clicked view and the stored layout do not change
 * where it navigates.
 */
package com.albevo.music.modules.topic.widget;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.AppUtils;

public final class OpenAllClickListener implements View.OnClickListener {
    public final View container;
    public final Context context;

    public OpenAllClickListener(Context context, ConstraintLayout layout) {
        this.container = layout;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout layout = (ConstraintLayout) this.container;
        app.router.UriRouterHolder.getRouter().start(new mi.RouteBuilder(this.context, "/topicAll"));
    }
}
