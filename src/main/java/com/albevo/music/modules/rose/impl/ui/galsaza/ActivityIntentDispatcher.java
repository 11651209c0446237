package com.albevo.music.modules.rose.impl.ui.galsaza;

import al.m_2;

import app.galsaza.GoTask;

import app.profile.model.GalsaZaTask;

import app.crypto.k_2;
import app.crypto.l_2;

public final class ActivityIntentDispatcher extends l_2 implements ll.l_2 {
    public final GalsaZaActivity activity;

    public ActivityIntentDispatcher(GalsaZaActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Forwards a tapped task to the view model as a GoTask intent. The returned value carries no
     * data.
     */
    @Override
    public final Object invoke(Object obj) {
        GalsaZaTask task = (GalsaZaTask) obj;
        k_2.f(task, "$this$$receiver");
        GalsaZaActivity activity = this.activity;
        int index = GalsaZaActivity.defaultIndex;
        activity.getViewModel().dispatchIntent(new GoTask(task));
        return m_2.a;
    }
}
