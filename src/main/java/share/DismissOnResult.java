package share;

import al.Result;
import al.Unit;

import ll.Function1;

import app.crypto.Lambda;

/**
 * Dismisses the sheet only for a success result; a failure leaves it open.
 * dismissAllowingStateLoss avoids the exception dismiss throws after state is saved.
 */
public final class DismissOnResult extends Lambda implements Function1<Result<? extends Integer>, Unit> {
    public final ShareSheetDialog shareSheetDialog;

    public DismissOnResult(ShareSheetDialog shareSheetDialog) {
        super(1);
        this.shareSheetDialog = shareSheetDialog;
    }

    @Override // ll.Function1
    public final Unit invoke(Result<? extends Integer> result) {
        Object value = result.unbox();
        if ((value instanceof Result.FailureResult ? null : value) != null) {
            ((Integer) value).intValue();
            this.shareSheetDialog.dismissAllowingStateLoss();
        }
        Throwable error = Result.exceptionOrNull(value);
        if (error != null) {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }
}
