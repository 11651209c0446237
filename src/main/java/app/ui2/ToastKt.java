/*
 * Turns a string or string resource into a CustomToast and shows it, passing along a block that
 * takes the toast's TextView. The resource overload resolves the text and then builds the same
 * toast as the string overload. The mask variants act as default arguments: a bit set in
 * defaultsMask overrides the matching argument. The fragment variants only show a toast while the
 * fragment has a Context.
 */
package app.ui2;

import kotlin.Unit;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import toast.CustomToast;

public final class ToastKt {
    public static final void showToast(Context context, @StringRes int resId, boolean isLong, boolean isCenter, Function1<? super TextView, Unit> textViewBlock) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(textViewBlock, "textViewBlock");
        // getString throws Resources.NotFoundException for an id that does not exist, so no toast
        // is built then.
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(str)");
        new CustomToast(context, string, isLong, isCenter, textViewBlock).show();
    }

    public static final void showToast(Context context, String text, boolean isLong, boolean isCenter, Function1 textViewBlock) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(text, "str");
        Intrinsics.checkNotNullParameter(textViewBlock, "textViewBlock");
        new CustomToast(context, text, isLong, isCenter, textViewBlock).show();
    }

    /**
     * The toast is always short and centered, with a block that leaves the TextView unchanged.
     */
    public static void showSimpleToast(Context context, int resId) {
        showToast(context, resId, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                TextView textView = (TextView) obj;
                Intrinsics.checkNotNullParameter(textView, "$this$null");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Each call returns a new block that only null-checks its TextView and returns Unit.
     */
    private static Function1 noOpTextViewBlock() {
        return new Function1() {
            @Override
            public final Object invoke(Object obj) {
                TextView textView = (TextView) obj;
                Intrinsics.checkNotNullParameter(textView, "$this$null");
                return Unit.INSTANCE;
            }
        };
    }

    // defaultsMask bits select which arguments take their default value
    public static void showToastWithDefaults(Context context, String text, boolean isLong, int defaultsMask) {
        // Bit 2 forces a short toast. Bit 4 is the only way to center, since there is no isCenter
        // argument. Bit 8 supplies a no-op TextView block; without it, a no-op block is used as well.
        if ((defaultsMask & 2) != 0) {
            // Example: mask 6 gives a short, centered toast even when isLong is true; mask 0 keeps
            // isLong and leaves the toast uncentered.
            isLong = false;
        }
        boolean isCenter = (defaultsMask & 4) != 0;
        Function1 textViewBlock = noOpTextViewBlock();
        if ((defaultsMask & 8) != 0) {
            textViewBlock = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$null");
                    return Unit.INSTANCE;
                }
            };
        }
        showToast(context, text, isLong, isCenter, textViewBlock);
    }

    /**
     * Always a short toast. Bit 4 forces centering and bit 8 a no-op block; otherwise
     * textViewBlock is a no-op block too. Nothing is shown while the fragment has no Context.
     */
    public static void showFragmentToast(Fragment fragment, int resId, boolean isCenter, int defaultsMask) {
        // The mask can only turn centering on: isCenter true stays true, and mask 4 with isCenter
        // false still centers.
        if ((defaultsMask & 4) != 0) {
            isCenter = true;
        }
        Function1 textViewBlock;
        if ((defaultsMask & 8) != 0) {
            textViewBlock = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$null");
                    return Unit.INSTANCE;
                }
            };
        } else {
            textViewBlock = noOpTextViewBlock();
        }
        // These checks run after the mask is applied, so a null fragment fails here before
        // getContext is reached.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(textViewBlock, "textViewBlock");
        Context context = fragment.getContext();
        if (context != null) {
            showToast(context, resId, false, isCenter, textViewBlock);
        }
    }

    /**
     * Works like the resource overload, except that a null text shows nothing; the text is checked
     * before the Context is looked up.
     */
    public static void showFragmentToast(Fragment fragment, String text, boolean isCenter, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            isCenter = true;
        }
        Function1 textViewBlock;
        if ((defaultsMask & 8) != 0) {
            textViewBlock = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "$this$null");
                    return Unit.INSTANCE;
                }
            };
        } else {
            textViewBlock = noOpTextViewBlock();
        }
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(textViewBlock, "textViewBlock");
        // Example: a null text with mask 4 returns without showing anything, even though centering
        // was requested.
        if (text != null) {
            Context context = fragment.getContext();
            if (context != null) {
                showToast(context, text, false, isCenter, textViewBlock);
            }
        }
    }
}
