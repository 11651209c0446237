/*
 * A zero-argument function object whose invoke always returns the shared SearchEffect.ScrollToTop
 * instance, held in one reusable INSTANCE.
 */
package com.albevo.music.modules.search.fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import search.result.SearchEffect;

public final class IdleSearchStateProvider extends Lambda implements Function0 {
    public static final IdleSearchStateProvider INSTANCE = new IdleSearchStateProvider();

    public IdleSearchStateProvider() {
        // Passes arity 0 to Lambda, matching the Function0 interface.
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchEffect.ScrollToTop.INSTANCE;
    }
}
