/*
 * Turns a login Result into a one-off view effect that carries the entered phone number, country
 * code and area number. Success becomes SendCodeSuccess, and failure becomes SendCodeError with a
 * message for the user.
 */
package app.login.signin

import app.flow.AppContext as Apps
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.flow.FlowCollector
import model.AccountEntity

class SendCodeResultCollector(
    private val viewModel: PhoneLoginViewModel,
    private val phoneNum: String,
    private val countryCode: String,
    private val areaNumber: String,
) : FlowCollector<Result<AccountEntity>> {

    override suspend fun emit(value: Result<AccountEntity>) {
        // The account entity itself is not passed on; only the entered phone details reach the
        // effect.
        value.onSuccess {
            viewModel.sendEffect {
                PhoneSignUpAction.SendCodeSuccess(
                    phoneNum,
                    countryCode,
                    areaNumber,
                )
            }
        }.onFailure {
            viewModel.sendEffect {
                PhoneSignUpAction.SendCodeError(
                    phoneNum,
                    countryCode,
                    areaNumber,
                    if (it is BusinessException) {
                        it.errorMessage()
                    } else {
                        Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    },
                )
            }
        }
    }
}
