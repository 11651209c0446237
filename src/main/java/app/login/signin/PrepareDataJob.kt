package app.login.signin

import analytics.AppUtils
import app.flow.AppContext as Apps
import app.login.signup.SignupPageModel
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spans.TextBlockNoOp2

class PrepareDataJob(private val viewModel: SignInInputPhoneCodeViewModel) {
    suspend fun run() {
        flow<SignupPageModel> {
            // Pieces are appended in this order to form one text; only the terms and privacy
            // pieces get builders bound to viewModel.
            val richText = AppUtils.spantastic {
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc1, TextBlockNoOp2)
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc_terms_of_service, SignUpTermsTextBuilder(viewModel))
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc3, TextBlockNoOp2)
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc_privacy_policy, SignUpPrivacyTextBuilder(viewModel))
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc5, TextBlockNoOp2)
            }
            emit(SignupPageModel(richText, AppUtils.initialized))
        }
            .flowOn(Dispatchers.IO)
            .collect {
                // Collection runs in the caller's context, not on IO; with no catch, a failure
                // while building propagates out of run().
                viewModel.setState(SignUpSetStateReducer(it))
            }
    }
}
