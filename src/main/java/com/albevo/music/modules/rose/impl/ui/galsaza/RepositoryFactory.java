package com.albevo.music.modules.rose.impl.ui.galsaza;

import app.rose.remote.RemoteRoseRepo;

import app.crypto.l_2;

/**
 * Holds no state, so one shared INSTANCE serves every caller.
 */
public final class RepositoryFactory extends l_2 implements ll.a_2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    /**
     * Every call returns a new RemoteRoseRepo instance.
     */
    @Override
    public final Object invoke() {
        return new RemoteRoseRepo();
    }
}
