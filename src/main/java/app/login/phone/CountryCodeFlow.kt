/*
 * Works out which country entry the sign-up phone screen should show and publishes it as
 * view-model state. On first use the flow loads the default area and the country list from the
 * login repository into shared PublishDefaults fields. It then picks an entry for the requested
 * countryCode and writes it to both PublishDefaults and the view model before emitting it. The
 * work runs on the IO dispatcher, and any exception becomes a failed Result. CountryCodeCollector
 * then maps success or failure to a SignupState.
 */
package app.login.phone

import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import app.login.repo.PublishDefaults
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.CountryCodeModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * @property countryCode 国家码
 */
internal class CountryCodeFlow(
    private val viewModel: SignUpInputPhoneViewModel,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpInputPhoneViewModel, countryCode: String, completion: Continuation<*>?) : this(viewModel, countryCode)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        flow<Result<CountryCodeModel>> {
            // The country list and the default area are loaded only once
            if (PublishDefaults.ready) {
                // The default area serves both as the fallback service and as the first selection.
                // ready is cleared only after both repository calls return, so a failure in either
                // call leaves it set and the next run loads again.
                val localService = LoginRepository.getDefaultArea()
                val availableServices = LoginRepository.getCountryAreaList()
                PublishDefaults.service = localService
                PublishDefaults.selectedCountryCode = localService
                viewModel.selectedCountry = localService
                PublishDefaults.pendingQueue = availableServices.toMutableList()
                PublishDefaults.ready = false
            }
            if (countryCode.isNotEmpty()) {
                // Matching uses the exact countryCode. If no entry matches, the earlier selection
                // stays, for example the default area right after the first load.
                PublishDefaults.pendingQueue.find { it.countryCode == countryCode }?.let {
                    PublishDefaults.selectedCountryCode = it
                    viewModel.selectedCountry = it
                }
            } else {
                // An empty countryCode resets the selection to the default area.
                PublishDefaults.selectedCountryCode = PublishDefaults.service
                viewModel.selectedCountry = PublishDefaults.service
            }
            emit(Result.success(PublishDefaults.selectedCountryCode))
        }.flowOn(Dispatchers.IO).catch {
            // Exceptions from either repository call arrive here as a failed Result.
            emit(Result.failure(it))
        }.collect(CountryCodeCollector(viewModel))
    }

    class CountryCodeCollector(
        private val viewModel: SignUpInputPhoneViewModel,
    ) : FlowCollector<Result<CountryCodeModel>> {

        override suspend fun emit(value: Result<CountryCodeModel>) {
            if (value.isSuccess) {
                viewModel.reduceState {
                    SignupState(
                        PhoneInputState.CountryCodeDataPrepared(
                            value.getOrDefault(PublishDefaults.service)
                        )
                    )
                }
            } else {
                viewModel.reduceState {
                    // A BusinessException supplies its own message; other failures show the
                    // generic error string.
                    val message = if (value.exceptionOrNull() is BusinessException) {
                        (value.exceptionOrNull() as BusinessException).errorMessage
                    } else {
                        Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    SignupState(
                        PhoneInputState.CountryCodeDataPreparedError(message)
                    )
                }
            }
        }
    }
}
