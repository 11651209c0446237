/*
 * Handles the next-step tap on the user-name sign-up screen, passing 1000 to
 * ThrottledClickListener. Each handled tap shows the button's loading state, resets the tip and
 * the input background, and closes the keyboard. It then dispatches the trimmed user name to the
 * activity's view model.
 */
package app.login.signup

import app.login.signup.UpdateUserNameIntent as SignUpInputUserNameIntent
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.flow.AppContext as Apps
import app.invite.LoadingButton
import app.ui.view.ThrottledClickListener
import app.ui.view.setVisibilityState
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity

class NextStepClickListener(
    loadingButton: LoadingButton,
    private val activity: SignUpInputUserNameActivity,
) : ThrottledClickListener(1000) {
    val binding: View = loadingButton

    override fun onClickThrottled(view: View) {
        activity.signUpButton.setLoading(true)
        activity.tipView.setVisibilityState(false, false)
        activity.inputContainer.background = activity.inputBackground
        val usernameInput = activity.usernameInput
        val inputMethodManager =
            Apps.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The input's window token tells the manager which window's keyboard to close.
        inputMethodManager.hideSoftInputFromWindow(usernameInput.windowToken, 0)
        // trim drops surrounding whitespace, so "  ann " is sent as "ann" and an all-space entry
        // is sent as an empty string.
        activity.viewModel.dispatchIntent(
            SignUpInputUserNameIntent.UpdateUserNameRequest(
                usernameInput.text.toString()
                    .trim()
            )
        )
    }
}
