/*
 * Zero-argument factory that asks the app's shared Retrofit client for a RewardApi implementation;
 * RewardStore wraps it in a lazy, so it runs on first access.
 */
package app.reward2;

import com.albevo.music.modules.reward.impl.repository.RewardApi;

import org.jetbrains.annotations.NotNull;

import app.di.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardApiInitializer extends Lambda implements Function0 {
    public static final RewardApiInitializer INSTANCE = new RewardApiInitializer();

    public RewardApiInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final Object invoke() {
        return (RewardApi) AppHelper.getRetrofitClient().create(RewardApi.class);
    }
}
