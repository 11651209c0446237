/*
 * Builds the sign-up agreement text and the phone-login flag, then gives them to the view model.
 * Five string resources are joined in order into one rich text. The terms-of-service and
 * privacy-policy parts get builders bound to the view model, and the three connecting parts get a
 * no-op block. The resulting SignupPageModel is emitted from the IO dispatcher and reduced into
 * state with SignUpSetStateReducer.
 */
package app.login.signin

import spannable.addTextResource
import spannable.spantastic
import app.login.signin.LoginViewModel as SignInInputPhoneCodeViewModel
import s3.AppUtils
import app.flow.AppContext as Apps
import app.login.signup.SignupPageModel
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spans.TextBlockNoOp2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareDataJob(private val viewModel: SignInInputPhoneCodeViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(viewModel: SignInInputPhoneCodeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        flow<SignupPageModel> {
            val richText = spantastic {
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc1, TextBlockNoOp2.INSTANCE)
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc_terms_of_service, SignUpTermsTextBuilder(viewModel))
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc3, TextBlockNoOp2.INSTANCE)
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc_privacy_policy, SignUpPrivacyTextBuilder(viewModel))
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc5, TextBlockNoOp2.INSTANCE)
            }
            // No catch is applied, so a failure while building the text propagates out of run to
            // its caller.
            emit(SignupPageModel(richText, AppUtils.loginByPhoneEnabled))
        }
            .flowOn(Dispatchers.IO)
            .collect {
                // Only one model is emitted, so the state is reduced once for each run.
                viewModel.reduceState(SignUpSetStateReducer(it))
            }
    }
}
