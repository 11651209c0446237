package app.profile.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared BirthdayLoading instance for sendEffect.
 */
public final class BirthdayLoadingFactory extends Lambda<UpdateUserInfoEffect.BirthdayLoading> implements Function0<UpdateUserInfoEffect.BirthdayLoading> {
    public static final BirthdayLoadingFactory INSTANCE = new BirthdayLoadingFactory();

    public BirthdayLoadingFactory() {
        super(0);
    }

    @Override
    public final UpdateUserInfoEffect.BirthdayLoading invoke() {
        return UpdateUserInfoEffect.BirthdayLoading.INSTANCE;
    }
}
