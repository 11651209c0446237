/*
 * Forwards each emitted signup page model to the view model, wrapped in a SignInStateReducer.
 */
package app.login.signin

import kotlinx.coroutines.flow.FlowCollector
import app.login.signup.SignupPageModel

class AgreementTextFlowCollector(private val viewModel: PhoneLoginViewModel) :
    FlowCollector<SignupPageModel> {

    override suspend fun emit(value: SignupPageModel) {
        viewModel.reduceState(SignInStateReducer(value))
    }
}
