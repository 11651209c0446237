/*
 * Stateless Function0 singleton that returns a new RemoteCardRepo on each invoke;
 * TreasureCardViewModel hands it to LazyKt.lazy, so the repo is built once, on first access to
 * stateHolder.
 */
package com.albevo.music.modules.treasure.impl.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.treasure.card2.RemoteCardRepo;

public final class StateFactory extends Lambda implements Function0 {

    public final static StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RemoteCardRepo();
    }
}
