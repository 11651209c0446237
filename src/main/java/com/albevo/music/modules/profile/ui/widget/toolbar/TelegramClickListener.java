/*
 * Handles clicks on the toolbar's telegram icon through ThrottledClickListener, configured with
 * 1000. A click sends BannerAction.ShowBanner to the toolbar's presenter through handleAction.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import app.ads9.AdManager;
import app.ads9.BannerAction;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class TelegramClickListener extends ThrottledClickListener {
    public final View icon;
    public final SelfProfileToolbar toolbar;

    public TelegramClickListener(ImageView icon, SelfProfileToolbar toolbar) {
        super(1000);
        this.icon = icon;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The presenter is looked up on the toolbar at click time, so this listener holds no
        // reference of its own.
        final AdManager presenter = toolbar.presenter;
        presenter.handleAction(BannerAction.ShowBanner.INSTANCE);
    }
}
