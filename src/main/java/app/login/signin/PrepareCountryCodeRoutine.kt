/*
 * Works out which country code entry the phone sign-in screen should show and pushes it into the
 * view model's state. prepareCountryCode runs on the IO dispatcher against shared PublishDefaults
 * fields. While the ready flag is set, it fetches the default area and the country list, caches
 * them, then clears the flag so later calls reuse the cache. It then selects the entry for the
 * given code, or the default when the code is empty, and mirrors that choice into the view model's
 * repository field. PrepareCountryCodeRoutine wraps the call for launching.
 */
package app.login.signin

import app.login.signin.LoginViewModel as SignInInputPhoneCodeViewModel
import app.flow.AppContext as Apps
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.CountryCodeModel
import app.login.repo.LoginRepository
import app.login.repo.PublishDefaults
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 准备国家码区号
 */
suspend fun SignInInputPhoneCodeViewModel.prepareCountryCode(countryCode: String) {
    flow<Result<CountryCodeModel>> {
        // Load the default country code and the country list only once
        if (PublishDefaults.ready) {
            val defaultCountryCodeModel = LoginRepository.getDefaultArea()
            val list = LoginRepository.getCountryAreaList()
            PublishDefaults.service = defaultCountryCodeModel
            PublishDefaults.selectedCountryCode = PublishDefaults.service
            repository = PublishDefaults.selectedCountryCode
            PublishDefaults.pendingQueue = list.toMutableList()
            PublishDefaults.ready = false
        }
        if (countryCode.isNotEmpty()) {
            // Matching uses exact countryCode equality. If no entry matches, the selection keeps
            // its previous value rather than reverting to the default. For example, an unknown
            // code after the user picked another country leaves that country selected.
            val getCountryCodeModel = PublishDefaults.pendingQueue.firstOrNull {
                it.countryCode == countryCode
            }
            getCountryCodeModel?.let {
                PublishDefaults.selectedCountryCode = it
                repository = PublishDefaults.selectedCountryCode
            }
        } else {
            // An empty code resets both the shared selection and the view model's field to the
            // cached default.
            PublishDefaults.selectedCountryCode = PublishDefaults.service
            repository = PublishDefaults.service
        }
        emit(Result.success(PublishDefaults.selectedCountryCode))
    }.flowOn(Dispatchers.IO).catch {
        emit(Result.failure(it))
    }.collect {
        if (it.isSuccess) {
            reduceState {
                SignInInputPhoneCodeStateHolder(
                    SignInInputPhoneCodeState.CountryCodeDataPrepared(it.getOrDefault(PublishDefaults.service))
                )
            }
        } else {
            reduceState {
                // A BusinessException supplies its own message; any other failure shows the
                // generic error string.
                val msg = if (it.exceptionOrNull() is BusinessException) {
                    (it.exceptionOrNull() as BusinessException).errorMessage
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                SignInInputPhoneCodeStateHolder(
                    SignInInputPhoneCodeState.CountryCodeDataPreparedError(msg)
                )
            }
        }
    }
}

/** The form the Java view model launches: runs prepareCountryCode in the launching scope. */
class PrepareCountryCodeRoutine(private val viewModel: SignInInputPhoneCodeViewModel, private val countryCode: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.prepareCountryCode(countryCode)
}
