package app.login.signin

import androidx.lifecycle.viewModelScope
import app.flow.AppContext as Apps
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.login.signup.SignupPageModel
import s3.AppUtils
import spannable.addTextResource
import spannable.spantastic
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the agreement text on the IO dispatcher, then hands it to the view model together with
 * the debug flag as a single page model.
 */
fun PhoneLoginViewModel.prepareData() {
    viewModelScope.launch {
        flow {
            // Segments are appended in this order, so the text reads desc1, terms, desc3, privacy,
            // desc5. Only the terms and privacy segments open a web page when tapped.
            // The terms and privacy pieces get builders bound to the view model; the rest are
            // plain text. The model's second argument is true when either debug flag is set.
            val spanned = spantastic {
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc1)
                addTextResource(
                    Apps.appContext, `R$string`.music_login_agreement_desc_terms_of_service,
                    PhoneTermsTextBuilder(this@prepareData)
                )
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc3)
                addTextResource(
                    Apps.appContext, `R$string`.music_login_agreement_desc_privacy_policy,
                    PrivacyTextBuilder(this@prepareData)
                )
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc5)
            }
            val signupPageModel = SignupPageModel(spanned, AppUtils.debugEnabled || AppUtils.devDebugEnabled)
            // Emits exactly once, and then the flow completes.
            emit(signupPageModel)
        }.flowOn(Dispatchers.IO)
            .collect(AgreementTextFlowCollector(this@prepareData))
    }
}

/** The form the Java view model launches: runs prepareData in the launching scope. */
class SignInPrepareDataCoroutine(private val viewModel: PhoneLoginViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.prepareData()
}
