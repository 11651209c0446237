/*
 * A no-argument Kotlin function object that supplies the TreasureApi service.
 */
package app.bubble;

import com.albevo.music.modules.treasure.impl.data.repo.remote.TreasureApi;

import app.di.AppHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TreasureApiProvider extends Lambda implements Function0 {

    public static final TreasureApiProvider INSTANCE = new TreasureApiProvider();

    public TreasureApiProvider() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        // Each invoke() asks the app's Retrofit client to create a TreasureApi implementation.
        return AppHelper.getRetrofitClient().create(TreasureApi.class);
    }
}
