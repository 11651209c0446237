/*
 * Builds the sign-up agreement text on an IO dispatcher and passes it, together with the phone
 * sign-up switch, into the view model's state. prepareDataLambda appends six string resources into
 * one spannable, wraps the result in a SignupPageModel and emits it once. StatusCollector then
 * picks the next state from that model. PrepareDataLambda lets a caller start this work as a
 * suspend block that takes a CoroutineScope.
 */
package app.login.phone

import spannable.spantastic
import spannable.addTextResource
import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import s3.AppUtils
import app.flow.AppContext as Apps
import app.login.signup.SignupPageModel
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spans.TextBlockNoOp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SignUpInputPhoneViewModel.prepareDataLambda() {
    flow {
        // Segments are appended in call order, so the sentence reads in the order of these calls.
        // The terms and privacy segments get builders that hold the view model, and the other four
        // get the no-op block.
        val text = spantastic {
            addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc1, TextBlockNoOp.INSTANCE)
            addTextResource(
                Apps.appContext,
                `R$string`.music_login_agreement_desc_terms_of_service,
                TermsSpanBuilder(this@prepareDataLambda)
            )
            addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc3, TextBlockNoOp.INSTANCE)
            addTextResource(
                Apps.appContext,
                `R$string`.music_login_agreement_desc_privacy_policy,
                PrivacySpanBuilder(this@prepareDataLambda)
            )
            addTextResource(Apps.appContext, `R$string`.music_login_agreement_desc5, TextBlockNoOp.INSTANCE)
            addTextResource(Apps.appContext, `R$string`.music_login_agreement_signup_phone_desc5, TextBlockNoOp.INSTANCE)
        }
        emit(SignupPageModel(text, AppUtils.signUpByPhoneEnabled))
    }.flowOn(Dispatchers.IO).collect(StatusCollector(this))
}

/** The form the Java view model launches: runs prepareDataLambda in the launching scope. */
class PrepareDataLambda(private val viewModel: SignUpInputPhoneViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.prepareDataLambda()
}
