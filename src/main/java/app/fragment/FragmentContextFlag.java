package app.fragment;

import android.content.Context;

import app.task.AppUtils;

import com.google.common.collect.k0_2;

import kotlin.jvm.internal.Intrinsics;
import app.crypto.z_2;

public final class FragmentContextFlag {
    public static boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentFlagProvider module = (FragmentFlagProvider) analytics.AppUtils.resolveComponent(FragmentFlagProvider.class, AppUtils.findApplication(context.getApplicationContext()));
        k0_2 flagsInternal = module.getFlags();

        z_2.z(flagsInternal.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flagsInternal.isEmpty()) {
            return true;
        }
        return (Boolean) flagsInternal.k_4().next();
    }

    public interface FragmentFlagProvider {
        k0_2 getFlags();
    }
}
