/*
 * Callback for an Integer Result that closes the share sheet once the result holds a non-null
 * value. A failure leaves the dialog open. Both the integer and any exception message are read,
 * but neither changes what happens.
 */
package share;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissOnResult extends Lambda<Unit> implements Function1<Result<? extends Integer>, Unit> {
    public final ShareSheetDialog shareSheetDialog;

    public DismissOnResult(ShareSheetDialog shareSheetDialog) {
        super(1);
        this.shareSheetDialog = shareSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Result<? extends Integer> result) {
        Object value = app.coroutines.JavaBridges.unboxResult(result);
        if ((value instanceof Result.Failure ? null : value) != null) {
            ((Integer) value).intValue();
            this.shareSheetDialog.dismissAllowingStateLoss();
        }
        // Extracts the exception only from a Result.Failure; for a success value, error stays
        // null.
        Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error != null) {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }
}
