/*
 * Resolves an optional boolean bound on the application's component, returning true when nothing
 * is bound and the bound value otherwise.
 */
package app.fragment;

import android.content.Context;

import app.task.AppUtils;

import com.google.common.collect.ImmutableSet;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.Preconditions;

public final class FragmentContextFlag {
    public static boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentFlagProvider module = (FragmentFlagProvider) analytics.AppUtils.resolveComponent(FragmentFlagProvider.class, AppUtils.findApplication(context.getApplicationContext()));
        ImmutableSet flagsInternal = module.getFlags();

        // At most one value may be bound, so two values fail this check; an empty set yields the
        // default true and a single element is returned as the result.
        Preconditions.checkState(flagsInternal.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flagsInternal.isEmpty()) {
            return true;
        }
        return (Boolean) flagsInternal.iterator().next();
    }

    public interface FragmentFlagProvider {
        ImmutableSet getFlags();
    }
}
