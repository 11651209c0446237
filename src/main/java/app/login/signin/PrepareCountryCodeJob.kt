/*
 * Resolves the country code for phone sign-in and reports it to the view model's state. While
 * PublishDefaults.ready is set, the default area and the area list are fetched from
 * LoginRepository and cached in PublishDefaults. Each run then picks the entry that matches the
 * requested code, or the cached default when the code is empty. Errors become a failed Result, and
 * the collector maps either outcome to a PhoneLoginState through reduceState.
 */
package app.login.signin

import app.login.signin.PhoneLoginViewModel as SignInInputPhonePasswordViewModel
import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import app.login.repo.PublishDefaults
import kotlin.collections.toMutableList
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.CountryCodeModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareCountryCodeJob(
    private val viewModel: SignInInputPhonePasswordViewModel,
    private val countryCode: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; this constructor only delegates to the primary one.
     */
    constructor(viewModel: SignInInputPhonePasswordViewModel, countryCode: String, completion: Continuation<*>?) : this(viewModel, countryCode)

    /**
     * The scope is unused; the call suspends until run's flow has been fully collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        flow<Result<CountryCodeModel>> {
            // Load the default area and the area list only once
            if (PublishDefaults.ready) {
                // If either fetch throws, nothing below is cached and the flag stays set, so a
                // later run fetches again.
                val defaultCountryCode = LoginRepository.getDefaultArea()
                val countryCodeList = LoginRepository.getCountryAreaList()
                PublishDefaults.service = defaultCountryCode
                PublishDefaults.selectedCountryCode = defaultCountryCode
                viewModel.countryCode = defaultCountryCode

                // The list is copied, so later lookups search this cached copy without calling the
                // repository.
                PublishDefaults.pendingQueue = countryCodeList.toMutableList()
                // Clearing the flag makes later runs reuse the cached default and list.
                PublishDefaults.ready = false
            }
            if (countryCode.isNotEmpty()) {
                // The match is by exact string; with no match, nothing is changed and the previous
                // selection is emitted again. For example, a code of "44" that has no entry in the
                // list re-emits the last selected entry.
                PublishDefaults.pendingQueue.firstOrNull { it.countryCode == countryCode }?.let {
                    PublishDefaults.selectedCountryCode = it
                    // 设置 viewModel 中 countryCode 属性值
                    viewModel.countryCode = it
                }
            } else {
                PublishDefaults.selectedCountryCode = PublishDefaults.service
                // 设置 viewModel 中 countryCode 属性值
                viewModel.countryCode = PublishDefaults.service
            }
            emit(Result.success(PublishDefaults.selectedCountryCode))
        }.flowOn(Dispatchers.IO)
            .catch {
                // Placed after flowOn, this catches exceptions thrown upstream on the IO
                // dispatcher, including repository failures, and passes them on as one failed
                // Result.
                emit(Result.failure(it))
            }
            .collect { result ->
                if (result.isFailure) {
                    viewModel.reduceState {
                        PhoneLoginState(
                            SignInInputState.CountryCodeDataPreparedError(
                                if (result.exceptionOrNull() is BusinessException) {
                                    (result.exceptionOrNull() as BusinessException).errorMessage
                                } else {
                                    // Errors other than BusinessException show a generic localized
                                    // message instead of their own text.
                                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                                }
                            )
                        )
                    }
                } else {
                    viewModel.reduceState {
                        PhoneLoginState(
                            SignInInputState.CountryCodeDataPrepared(
                                result.getOrElse { PublishDefaults.service }
                            )
                        )
                    }
                }
            }
    }
}
