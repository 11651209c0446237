/*
 * Chooses the sign-up screen state from the prepared page model: DataPreparedReducer carrying the
 * model when canUse() holds, otherwise the idle reducer.
 */
package app.login.phone

import app.login.phone.SignupViewModel as SignUpInputPhoneViewModel
import app.login.signup.SignupPageModel
import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(private val viewModel: SignUpInputPhoneViewModel) : FlowCollector<SignupPageModel> {
    override suspend fun emit(value: SignupPageModel) {
        if (value.canUse()) {
            viewModel.reduceState(DataPreparedReducer(value))
        } else {
            viewModel.reduceState(IdleStateReducer.INSTANCE)
        }
    }
}
