/*
 * Turns the send-code Result into a one-off view model effect: SendCodeSuccess with the phone
 * details, or SendCodeError with a message.
 */
package app.login.phone

import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.flow.FlowCollector
import model.ResultStatus

class SendCodeResultCollector(
    private val viewModel: SignUpInputPhoneViewModel,
    private val phoneNum:String,
    private val countryCode:String,
    private val areaNumber:String,
) : FlowCollector<Result<ResultStatus>> {
    override suspend fun emit(value: Result<ResultStatus>) {
        // For a thrown error, a BusinessException supplies its own errorMessage, and any other
        // exception shows the generic error string.
        if(value.isFailure) {
            viewModel.sendEffect {
                val e = value.exceptionOrNull()
                PhoneSignupEvent.SendCodeError(
                    when (e) {
                        is BusinessException -> e.errorMessage
                        else -> Apps.appContext.getString(
                            `R$string`.music_guidelines_error_normal_tip
                        )
                    }
                )
            }
        } else {
            val res = value.getOrNull()
            // Only status 0 counts as success. A null reply or any other status shows the reply's
            // reason, and falls back to the generic error string when the reply or its reason is
            // null; for example, status 1 with reason "x" yields SendCodeError("x").
            if(res == null || res.status != 0) {
                viewModel.sendEffect {
                    PhoneSignupEvent.SendCodeError(res?.reason ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                }
            } else {
                viewModel.sendEffect { PhoneSignupEvent.SendCodeSuccess(phoneNum, countryCode, areaNumber) }
            }
        }
    }
}
