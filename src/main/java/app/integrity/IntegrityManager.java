/*
 * Builds the token provider chain once, in the constructor. An object made from the context and a
 * shared provider feed into m6_2, which is handed to c.e_2 with the argument 4. Each stage is
 * wrapped in w_2 unless it already is one, and the last wrapper is exposed as tokenProvider.
 */
package app.integrity;

import android.content.Context;

import app.ui.m6_2;
import app.crash.j2_2;
import w7.w_2;

public final class IntegrityManager {

    public final w7.b_2 tokenProvider;

    public IntegrityManager(Context context) {
        j2_2 contextFactory = new j2_2(context);
        sm.b_2 sharedProvider = ml.j_2.f_3;
        w7.b_2 sharedBase = sharedProvider;
        // Each provider is wrapped in a caching w_2 unless it already is one.
        w7.b_2 cachedShared = !(sharedBase instanceof w_2) ? new w_2(sharedProvider) : sharedBase;
        m6_2 factory = new m6_2(contextFactory, cachedShared);
        Object factoryObject = factory;
        Object cachedFactory = !(factoryObject instanceof w_2) ? new w_2(factory) : factoryObject;
        c.e_2 delegate = new c.e_2(cachedFactory, 4);
        w7.b_2 delegateProvider = delegate;
        tokenProvider = !(delegateProvider instanceof w_2) ? new w_2(delegate) : delegateProvider;
    }
}
