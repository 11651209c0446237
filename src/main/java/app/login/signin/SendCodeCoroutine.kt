/*
 * Runs a phone login on the IO dispatcher, saves the returned account as the current user, and
 * hands the outcome to SendCodeResultCollector. The flow emits one Result per call. Any exception
 * from the login or from replacing the user is caught and emitted as a failure, so the collector
 * receives a Result instead of an exception.
 */
package app.login.signin

import androidx.lifecycle.viewModelScope
import app.di.AppHelper
import app.login.repo.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun PhoneLoginViewModel.sendCode(
    countryCode: String,
    phoneNum: String,
    areaNumber: String,
    password: String,
) {
    viewModelScope.launch {
        flow {
            val request = LoginRepository.loginPhoneAccount(
                countryCode = countryCode,
                mobile = phoneNum,
                areaNumber = areaNumber,
                password = password
            )
            // Copies the login response into an AccountModel. A gender that does not parse as an
            // integer becomes 0 (for example "x" becomes 0), and a null sign becomes an empty
            // string.
            val accountModel = AccountModel(
                request.uid,
                request.accessToken,
                request.refreshToken,
                request.avatar,
                request.nickName,
                request.regSource,
                request.gender.toIntOrNull() ?: 0,
                request.city,
                request.mobile,
                request.age,
                request.birthday,
                request.registerTime,
                request.isRegister.toBoolean(),
                request.examinable,
                request.sign ?: "",
                ""
            )
            AppHelper.replaceUserInfo(accountModel)
            emit(Result.success(request))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect(
            SendCodeResultCollector(
                viewModel = this@sendCode,
                phoneNum = phoneNum,
                countryCode = countryCode,
                areaNumber = areaNumber,
            ),
        )
    }
}

/** The form the Java view model launches: runs sendCode in the launching scope. */
class SendCodeCoroutine(private val viewModel: PhoneLoginViewModel, private val countryCode: String, private val phoneNum: String, private val areaNumber: String, private val password: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as sendCode has launched its coroutine in viewModelScope; the given scope is
     * not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendCode(countryCode, phoneNum, areaNumber, password)
}
