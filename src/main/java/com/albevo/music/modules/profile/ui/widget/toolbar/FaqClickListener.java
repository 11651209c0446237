/*
 * Handles clicks on the toolbar's faq icon through ThrottledClickListener, configured with 1000. A
 * click passes OpenPage.getFaqs() to the toolbar's presenter through setConfig.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import app.ads9.AdManager;
import app.ads9.OpenPage;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class FaqClickListener extends ThrottledClickListener {
    public final View icon;
    public final SelfProfileToolbar toolbar;

    public FaqClickListener(ImageView icon, SelfProfileToolbar toolbar) {
        super(1000);
        this.icon = icon;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The presenter is read from the toolbar when the click happens, not when the listener is
        // built.
        final AdManager presenter = toolbar.presenter;
        presenter.setConfig(OpenPage.getFaqs());
    }
}
