/*
 * Picks the country and area entry used by the phone form and publishes it to the view model as
 * state. The default area and the country list live in the shared PublishDefaults object, and its
 * ready flag controls whether they are fetched again. After the cache is in place, a non-empty
 * country code selects the matching entry from the cached list, and an empty code restores the
 * default. The repository work runs on the IO dispatcher. The collector turns the result into
 * either a prepared state or an error state.
 */
package app.login.reset

import app.login.reset.SignInPhoneCodeState as ContryCodeState
import app.login.reset.SignInPhoneViewModel as SignResetPhoneViewModel
import kotlin.coroutines.Continuation
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import app.login.repo.PublishDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.CountryCodeModel
import com.albevo.music.guidelines.`R$string`
import app.flow.AppContext as Apps
class PrepareCountryCodeLambda(
    private val viewModel: SignResetPhoneViewModel,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignResetPhoneViewModel, countryCode: String, completion: Continuation<*>?) : this(viewModel, countryCode)

    override suspend fun invoke(scope: CoroutineScope) {
        flow<Result<CountryCodeModel>> {
            // The default area and the country list are loaded only once
            if (PublishDefaults.ready) {
                val area = LoginRepository.getDefaultArea()
                val countryCodeList = LoginRepository.getCountryAreaList()
                PublishDefaults.service = area
                PublishDefaults.selectedCountryCode = area
                viewModel.countryCodeModel = area
                PublishDefaults.pendingQueue = countryCodeList.toMutableList()
                // Cleared only after both fetches and all assignments succeed, so if either call
                // throws, ready stays true and the next invocation fetches again.
                PublishDefaults.ready = false
            }
            // An empty code means no preference, so the default entry replaces any earlier
            // selection.
            if (countryCode.isNotEmpty()) {
                val findedAreaCode =
                    PublishDefaults.pendingQueue.find { it.countryCode == countryCode }
                // When no cached entry matches, the previous selection is kept rather than reset,
                // so the emitted value is the default or whatever was chosen last.
                if (findedAreaCode != null) {
                    PublishDefaults.selectedCountryCode = findedAreaCode
                    viewModel.countryCodeModel = findedAreaCode
                }
            } else {
                PublishDefaults.selectedCountryCode = PublishDefaults.service
                viewModel.countryCodeModel = PublishDefaults.service
            }
            // Emits the shared selection, not a local value, so it reflects whichever branch above
            // ran.
            emit(Result.success(PublishDefaults.selectedCountryCode))
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(Result.failure(it))
            }.collect {
                if (it.isSuccess) {
                    // On this success branch getOrDefault returns the emitted entry; the service
                    // fallback would only apply to a failed result.
                    viewModel.reduceState {
                        ContryCodeState(CountryCodeDataState.CountryCodeDataPrepared(it.getOrDefault(PublishDefaults.service)))
                    }
                } else {
                    viewModel.reduceState {
                        // Uses the same message rule as the phone check: a BusinessException
                        // message if there is one, otherwise the generic error text.
                        val error = it.exceptionOrNull()
                        val msg =
                            (error as? BusinessException)?.errorMessage ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        ContryCodeState(CountryCodeDataState.CountryCodeDataPreparedError(msg))
                    }
                }
            }
    }
}
