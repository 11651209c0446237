/*
 * Builds the sign-up agreement text and pushes it into the login view model's state. run() creates
 * a flow whose body is moved onto Dispatchers.IO by flowOn. That body assembles the text through
 * AgreementTextCoroutine and emits one SignupPageModel. Collection stays in the caller's context,
 * where AgreementTextCollector picks which state reducer to apply. No catch is attached, so an
 * exception while building the text propagates out of run().
 */
package login2

import spannable.addTextResource
import spannable.spantastic
import login2.LoginViewModel as SignInInputEmailViewModel
import s3.AppUtils
import app.flow.AppContext as Apps
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.signup.SignupPageModel
import spans.SpannableBuilder
import spans.TextBlockNoOp2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareDataCoroutine(
    private val loginViewModel: SignInInputEmailViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(loginViewModel: SignInInputEmailViewModel, completion: Continuation<*>?) : this(loginViewModel)

    /**
     * Implementing the suspend function type lets an instance be passed directly to a coroutine
     * builder such as launch; the scope argument is ignored and the work is delegated to run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = flow<SignupPageModel> {
            AgreementTextCoroutine(loginViewModel).run(this)
        }.flowOn(Dispatchers.IO)
        flow.collect(AgreementTextCollector(loginViewModel))
    }

    class AgreementTextCoroutine(
        private val loginViewModel: SignInInputEmailViewModel
    ) {
        suspend fun run(collector: FlowCollector<SignupPageModel>) {
            val text = spantastic(AgreementSpanSetup(loginViewModel))
            // The second argument is true when either AppUtils.debugEnabled or
            // AppUtils.loginByEmailEnabled is set, e.g. false and true gives true.
            collector.emit(SignupPageModel(text, AppUtils.debugEnabled || AppUtils.loginByEmailEnabled))
        }

        class AgreementSpanSetup(
            private val loginViewModel: SignInInputEmailViewModel
        ) : Function1<SpannableBuilder, Unit> {
            /**
             * Five string resources go to the builder in a fixed order. Only the terms-of-service
             * and privacy-policy pieces get a builder tied to the view model; the other three
             * share the TextBlockNoOp2 instance.
             */
            override fun invoke(setup: SpannableBuilder) {
                setup.addTextResource(
                    Apps.appContext,
                    `R$string`.music_login_agreement_desc1,
                    TextBlockNoOp2.INSTANCE
                )

                setup.addTextResource(
                    Apps.appContext,
                    `R$string`.music_login_agreement_desc_terms_of_service,
                    TermsTextBuilder(loginViewModel)
                )

                setup.addTextResource(
                    Apps.appContext,
                    `R$string`.music_login_agreement_desc3,
                    TextBlockNoOp2.INSTANCE
                )

                setup.addTextResource(
                    Apps.appContext,
                    `R$string`.music_login_agreement_desc_privacy_policy,
                    PolicyTextBuilder(loginViewModel)
                )

                setup.addTextResource(
                    Apps.appContext,
                    `R$string`.music_login_agreement_desc5,
                    TextBlockNoOp2.INSTANCE
                )
            }
        }
    }

    class AgreementTextCollector(
        private val loginViewModel: SignInInputEmailViewModel
    ) : FlowCollector<SignupPageModel> {
        override suspend fun emit(value: SignupPageModel) {
            // canUse() decides between SetSignUpStateLambda, which carries the emitted model, and
            // the shared ResetEmailStateLambda, which takes nothing from it.
            if (value.canUse()) {
                loginViewModel.reduceState(SetSignUpStateLambda(value))
            } else {
                loginViewModel.reduceState(ResetEmailStateLambda.INSTANCE)
            }
        }
    }
}
