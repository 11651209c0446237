/*
 * Zero-argument factory, shared through INSTANCE, that returns a new RemoteRoseRepo on each call;
 * GalsaZaViewModel passes it to lazy.
 */
package com.albevo.music.modules.rose.impl.ui.galsaza;

import app.rose.remote.RemoteRoseRepo;

import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RemoteRoseRepo();
    }
}
