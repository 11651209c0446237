/*
 * One-argument callback that turns a GalsaZaTask into a GoTask intent and dispatches it to the
 * activity's view model, returning Unit.
 */
package com.albevo.music.modules.rose.impl.ui.galsaza;

import kotlin.Unit;

import app.galsaza.GoTask;

import app.profile.model.GalsaZaTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityIntentDispatcher extends Lambda implements kotlin.jvm.functions.Function1 {
    public final GalsaZaActivity activity;

    public ActivityIntentDispatcher(GalsaZaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GalsaZaTask task = (GalsaZaTask) obj;
        // Fails fast with an exception if the task is null, before any intent is dispatched.
        Intrinsics.checkNotNullParameter(task, "$this$$receiver");
        GalsaZaActivity activity = this.activity;
        int index = GalsaZaActivity.defaultIndex;
        activity.getViewModel().dispatchIntent(new GoTask(task));
        return Unit.INSTANCE;
    }
}
