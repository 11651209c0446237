/*
 * Builds the sign-in agreement text and picks the state that a SignInViewModel moves to. A styled
 * text made from five string resources is assembled on the IO dispatcher. It is wrapped, together
 * with a debug flag, into a SignupPageModel. The model's canUse result then decides which state
 * reducer the view model receives.
 */
package app.login.signin

import spannable.addTextResource
import spannable.spantastic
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

class PrepareDataLambda(
    private val viewModel: SignInViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignInViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Delegates to the no-argument invoke, so running this as a coroutine body does the same work
     * as calling invoke() directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            // Pieces are appended in order: desc1, terms, desc3, privacy, desc5. Only the terms
            // and privacy pieces get builders tied to the view model, and the rest use
            // TextBlockNoOp2.INSTANCE.
            emit(SignupPageModel(spantastic {
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc1, TextBlockNoOp2.INSTANCE)
                addTextResource(
                    Apps.appContext, `R$string`.music_login_agreement_desc_terms_of_service,
                    SignInTermsTextBuilder(viewModel)
                )
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc3, TextBlockNoOp2.INSTANCE)
                addTextResource(
                    Apps.appContext, `R$string`.music_login_agreement_desc_privacy_policy,
                    SignInPrivacyTextBuilder(viewModel)
                )
                // After this last piece, the model's second argument is true if either
                // AppUtils.debugEnabled or AppUtils.devDebugEnabled is set.
                addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc5, TextBlockNoOp2.INSTANCE)
            }, AppUtils.debugEnabled || AppUtils.devDebugEnabled))
        }.flowOn(Dispatchers.IO).collect {
            // Only a model passing canUse reaches the view model, through SignInSetStateReducer.
            // Otherwise the model is dropped and SignInPhoneStateReducer.INSTANCE is applied.
            if (it.canUse()) {
                viewModel.reduceState(SignInSetStateReducer(it))
            } else {
                viewModel.reduceState(SignInPhoneStateReducer.INSTANCE)
            }
        }
    }
}
