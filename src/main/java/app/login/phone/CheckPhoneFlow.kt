/*
 * Checks a phone number and area number with the login repository and reports the outcome to the
 * sign-up view model as a one-off effect. run builds a flow that makes the repository call on the
 * IO dispatcher and turns any thrown exception into a failed Result. It then hands each Result to
 * CheckPhoneCollector, which maps success to a verify-success event carrying the boolean and
 * failure to a verify-error event carrying a message.
 */
package app.login.phone

import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * @property phoneNum 手机号码
 * @property areaNumber 区号
 * @property countryCode 国家码
 */
internal class CheckPhoneFlow(
    private val phoneNum: String,
    private val areaNumber: String,
    private val countryCode: String,
    private val viewModel: SignUpInputPhoneViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Drops the continuation argument and passes the other values, reordered, to the primary
     * constructor.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: SignUpInputPhoneViewModel, countryCode: String, completion: Continuation<*>?) : this(phoneNum, areaNumber, countryCode, viewModel)

    /**
     * The given scope is not used; the call only suspends in run until the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        flow<Result<Boolean>> {
            val checkPhoneModel = LoginRepository.checkPhoneRegister(phoneNum, areaNumber)
            // A status of exactly 1 yields true; any other status, such as 0 or 2, yields false.
            if (checkPhoneModel.status == 1) {
                emit(Result.success(true))
                // Ends the block so that false is not emitted too; each successful run emits
                // exactly one value.
                return@flow
            }
            emit(Result.success(false))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect(
            CheckPhoneCollector(
                viewModel,
                phoneNum,
                countryCode,
                areaNumber
            )
        )
    }

    class CheckPhoneCollector(
        private val viewModel: SignUpInputPhoneViewModel,
        private val phoneNum: String,
        private val countryCode: String,
        private val areaNumber: String,
    ) : FlowCollector<Result<Boolean>> {

        override suspend fun emit(value: Result<Boolean>) {
            if (value.isSuccess) {
                viewModel.sendEffect {
                    PhoneSignupEvent.VerifyPhoneSuccess(
                        phoneNum,
                        countryCode,
                        areaNumber,
                        value.getOrDefault(false)
                    )
                }
            } else {
                viewModel.sendEffect {
                    // A BusinessException supplies its own errorMessage; any other failure falls
                    // back to the generic error string resource.
                    val message = if (value.exceptionOrNull() is BusinessException) {
                        (value.exceptionOrNull() as BusinessException).errorMessage
                    } else {
                        Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    PhoneSignupEvent.VerifyPhoneError(message)
                }
            }
        }
    }
}
