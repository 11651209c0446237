package box

import app.ui2.ShortTextViewBlock
import app.ui2.ToastKt.showToast
import app.ui2.ToastKt.showToastWithDefaults
import com.albevo.music.foundation.http.R
import com.albevo.music.foundation.http.BusinessException
import reward2.BoxView

/**
 * Error handler: business errors reset to Idle and show the server message,
 * other errors pause the countdown and show a network error toast.
 */
internal fun TreasureRewardView.handleOpenError(exception: Throwable) {
    // A BusinessException carries a non-zero response code and its message; any other error leaves
    // the countdown Paused with a generic network toast.
    if (exception is BusinessException) {
        render(BoxView.CountdownState.Idle.INSTANCE)
        showToastWithDefaults(context, exception.errorMessage, false, 14)
    } else {
        render(BoxView.CountdownState.Paused.INSTANCE)
        showToast(context, R.string.music_http_network_error, false, true, ShortTextViewBlock)
    }
}
