/*
 * Builds the styled texts for the login page off the main thread and hands them to the view model
 * as one page model. The agreement text joins five string resources, with the terms of service and
 * privacy policy parts carrying styles built with the view model. Two shorter texts each join two
 * resources with the second part accented. The flow emits exactly once, and its collector applies
 * the page model through a reducer on the caller's dispatcher.
 */
package login

import android.text.SpannableStringBuilder
import app.flow.AppContext
import com.albevo.music.modules.login.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spannable.addTextResource
import spannable.spantastic
import app.login.model.LoginPageModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareDataCoroutine(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a continuation and ignores it, delegating to the primary constructor.
     */
    constructor(viewModel: LoginViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val agreementTextBuilder = AgreementTextBuilder(viewModel)
        // Only the text building runs on IO. There is no catch, so a failure resolving a resource
        // propagates to the scope that launched this coroutine.
        val pageFlow = flow<LoginPageModel> { agreementTextBuilder.emitPageModel(this) }.flowOn(Dispatchers.IO)
        pageFlow.collect(PrepareDataCollector(viewModel))
    }

    private class AgreementTextBuilder(private val viewModel: LoginViewModel) {
        suspend fun emitPageModel(collector: FlowCollector<LoginPageModel>) {
            val h: SpannableStringBuilder = spantastic {
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_agreement_desc1
                )
                // The terms and privacy parts are the only pieces of the agreement text given a
                // style, and those styles are built with the view model.
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_agreement_desc_terms_of_service,
                    TermsSpanStyle(viewModel)
                )
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_agreement_desc3
                )
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_agreement_desc_privacy_policy,
                    PrivacySpanStyle(viewModel)
                )
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_agreement_desc5
                )
            }
            val h2: SpannableStringBuilder = spantastic {
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_login_bottom1
                )
                addTextResource(
                    AppContext.appContext,
                    `R$string`.music_login_login_bottom2,
                    AccentTextStyle.INSTANCE
                )
            }
            // The argument order sets which text fills which slot of the page model: the agreement
            // text, the login bottom text, then the signup bottom text built inline.
            collector.emit(
                LoginPageModel(
                    h,
                    h2,
                    spantastic {
                        addTextResource(
                            AppContext.appContext,
                            `R$string`.music_login_signup_bottom1
                        )
                        addTextResource(
                            AppContext.appContext,
                            `R$string`.music_login_signup_bottom2,
                            AccentTextStyle2.INSTANCE
                        )
                    }
                )
            )
        }
    }

    private class PrepareDataCollector(private val viewModel: LoginViewModel) : FlowCollector<LoginPageModel> {
        override suspend fun emit(value: LoginPageModel) {
            viewModel.reduceState(SetLoginPageReducer(value))
        }
    }
}
