/*
 * Reacts to the outcome of a request by showing a toast on the owning fragment when the request
 * failed; a successful result shows nothing.
 */
package app.video.coroutines;

import kotlin.Result;
import kotlin.Unit;
import com.albevo.music.foundation.http.R;
import com.albevo.music.foundation.http.BusinessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui2.ToastKt;

public final class RequestResultHandler extends Lambda implements Function1 {
    /**
     * When false, a business error with code -1 ends without any toast.
     */
    public final boolean tipsWhenRewarded;
    public final BaseVideoFragment owner;

    public RequestResultHandler(boolean tipsWhenRewarded, BaseVideoFragment baseVideoFragment) {
        super(1);
        this.tipsWhenRewarded = tipsWhenRewarded;
        this.owner = baseVideoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool;
        // The unwrapped value is either a Result.Failure, which gives a null Boolean and supplies
        // the exception below, or a Boolean success value.
        Object unwrap = app.coroutines.JavaBridges.unboxResult(obj);
        if (unwrap instanceof Result.Failure) {
            bool = null;
        } else {
            bool = (Boolean) unwrap;
        }
        if (bool != null) {
            bool.booleanValue();
        }
        Throwable exceptionOrNull = (unwrap instanceof Result.Failure ? ((Result.Failure) unwrap).exception : null);
        if (exceptionOrNull != null) {
            boolean tipsWhenRewarded = this.tipsWhenRewarded;
            BaseVideoFragment baseVideoFragment = this.owner;
            // Business errors show their own message: code -1 does so only when tipsWhenRewarded
            // is set, and any other code always does. Every other exception shows the generic
            // network error string.
            if (exceptionOrNull instanceof BusinessException) {
                BusinessException businessException = (BusinessException) exceptionOrNull;
                if (businessException.getCode() == -1) {
                    if (tipsWhenRewarded) {
                        ToastKt.showFragmentToast(baseVideoFragment, businessException.getErrorMessage(), true, 10);
                    }
                } else {
                    ToastKt.showFragmentToast(baseVideoFragment, businessException.getErrorMessage(), true, 10);
                }
            } else {
                ToastKt.showFragmentToast(baseVideoFragment, R.string.music_http_network_error, true, 10);
            }
        }
        return Unit.INSTANCE;
    }
}
