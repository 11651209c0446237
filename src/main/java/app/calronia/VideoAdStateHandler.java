/*
 * Reacts to the outcome of a video ad request for DailyTaskRewardDialog by setting its
 * adRequesting flag, starting reward work or reporting an error. A Divider value marks a request
 * in progress, a Footer value launches WatchedAdContinuation in the dialog's lifecycle scope, and
 * a Header or any other value does nothing. A failure clears adRequesting, logs the error under
 * VideoAdExit and, only for a BusinessException, shows its error message as a toast.
 */
package app.calronia;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads9.SectionKind;
import com.albevo.music.foundation.http.BusinessException;
import app.ui2.ToastKt;

public final class VideoAdStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DailyTaskRewardDialog dialog;

    public VideoAdStateHandler(DailyTaskRewardDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        Object resultValue = app.coroutines.JavaBridges.unboxResult(result);
        DailyTaskRewardDialog dialog = this.dialog;
        if (!(resultValue instanceof kotlin.Result.Failure)) {
            SectionKind event = (SectionKind) resultValue;
            if (kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Divider.INSTANCE)) {
                dialog.adRequesting = true;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Header.INSTANCE)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Footer.INSTANCE)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(dialog);
                    // lifecycleScope cancels this coroutine when the dialog's lifecycle is
                    // destroyed, so the continuation may not finish if the dialog closes first.
                    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new WatchedAdContinuation(this.dialog).invoke(continuation));
                }
            }
        }
        DailyTaskRewardDialog dialog2 = this.dialog;
        Throwable error = (resultValue instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) resultValue).exception : null);
        if (error != null) {
            // Only a failure clears adRequesting here; the success paths set it to true or leave
            // it as it was.
            dialog2.adRequesting = false;
            Log.e("VideoAdExit", "watchAd", error);
            BusinessException businessException = null;
            if (error instanceof BusinessException) {
                businessException = (BusinessException) error;
            }
            if (businessException != null) {
                ToastKt.showFragmentToast(dialog2, businessException.getErrorMessage(), false, 14);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
