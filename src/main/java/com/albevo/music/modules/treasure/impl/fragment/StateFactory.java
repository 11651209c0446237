package com.albevo.music.modules.treasure.impl.fragment;

import ll.a_2;

import app.crypto.l_2;

import app.treasure.card2.RemoteCardRepo;

/**
 * Shared instance. Every invoke builds a new RemoteCardRepo instead of reusing one.
 */
public final class StateFactory extends l_2 implements a_2 {

    public final static StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RemoteCardRepo();
    }
}
