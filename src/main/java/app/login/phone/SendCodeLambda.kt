/*
 * Asks the repository, on an IO dispatcher, to send a phone code with the scene set to register,
 * then hands the outcome to SendCodeResultCollector. A reply becomes Result.success and a thrown
 * error becomes Result.failure, so the collector handles both outcomes through one path.
 */
package app.login.phone

import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import app.login.repo.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * countryCode is not sent to the repository; it only travels to the collector for the success
 * event.
 */
suspend fun SignUpInputPhoneViewModel.sendCodeLambda(phoneNum: String, areaNumber: String, countryCode:String) {
    flow {
        val res = LoginRepository.sendPhoneCode(phoneNum, areaNumber, scene = "register")
        emit(Result.success(res))
    }.flowOn(Dispatchers.IO).catch {
        emit(Result.failure(it))
    }.collect(SendCodeResultCollector(this, phoneNum, countryCode, areaNumber))
}

/** The form the Java view model launches: runs sendCodeLambda in the launching scope. */
class SendCodeLambda(private val phoneNum: String, private val areaNumber: String, private val viewModel: SignUpInputPhoneViewModel, private val countryCode: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendCodeLambda(phoneNum, areaNumber, countryCode)
}
