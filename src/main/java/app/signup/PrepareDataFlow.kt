/*
 * Builds the signup agreement text and pushes it into the view model's state. Five string
 * resources are appended in order, with TermsSpanText and PrivacySpanText attached to the second
 * and fourth and TextBlockNoOp2 to the others, then wrapped in a SignupPageModel with the email
 * signup flag. Building runs on the IO dispatcher, while the state update happens in the
 * collecting coroutine.
 */
package app.signup

import spannable.spantastic
import spannable.addTextResource
import s3.AppUtils as AnalyticsAppUtils
import app.flow.AppContext
import app.login.signup.SignupPageModel
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spans.TextBlockNoOp2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareDataFlow(private val from: EmailSignupViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(from: EmailSignupViewModel, completion: Continuation<*>?) : this(from)

    /**
     * The scope argument is unused; the work runs in whatever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            emit(spantastic {
                addTextResource(AppContext.appContext, `R$string`.music_login_agreement_desc1, TextBlockNoOp2.INSTANCE)
                addTextResource(AppContext.appContext, `R$string`.music_login_agreement_desc_terms_of_service, TermsSpanText(from))
                addTextResource(AppContext.appContext, `R$string`.music_login_agreement_desc3, TextBlockNoOp2.INSTANCE)
                addTextResource(AppContext.appContext, `R$string`.music_login_agreement_desc_privacy_policy, PrivacySpanText(from))
                addTextResource(AppContext.appContext, `R$string`.music_login_agreement_desc5, TextBlockNoOp2.INSTANCE)
            }.let {
                SignupPageModel(it, AnalyticsAppUtils.signUpByEmailEnabled)
            })
        }.flowOn(Dispatchers.IO).collect {
            // A model that fails canUse resets the state instead of being applied.
            if (it.canUse()) {
                from.reduceState(PrepareStateUpdater(it))
            } else {
                from.reduceState(ResetStateUpdater.INSTANCE)
            }
        }
    }
}
