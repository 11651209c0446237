/*
 * Opens the login screen from another user's profile and reports back through a producer channel
 * when that screen returns. A headless result fragment, found by tag or newly attached, makes the
 * startActivityForResult call and passes the outcome to a listener. Success and cancel both send
 * the same user data, so the receiver learns only that login finished, not how. The routine then
 * suspends until the channel closes and detaches its listener.
 */
package profile.other

import android.app.Fragment
import android.content.Intent
import app.profile.model2.UserData
import com.albevo.music.modules.login.LoginActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import login.LoginResultCallback
import login.LoginResultFragment
import login.LoginResultListener

class CheckFollowLoginRoutine(private val fragment: OtherProfileFragment,private val userData: UserData) {
    suspend operator fun invoke(scope: ProducerScope<UserData>) {
        val activity = fragment.requireActivity()
        val listener = LoginResultListener(object : LoginResultCallback{
            override fun onSuccess() {
                // trySend does not suspend, so it can be called from this plain callback; if the
                // channel is already closed, the value is dropped without throwing.
                scope.trySend(userData)
            }

            override fun onCancel() {
                scope.trySend(userData)
            }
        })
        // Reuse the headless result fragment if it is already attached, otherwise attach a new one
        val fragmentManager = activity.fragmentManager
        var resultFragment: Fragment? = fragmentManager.findFragmentByTag("com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag")
        if (resultFragment == null) {
            resultFragment = LoginResultFragment()
            fragmentManager.beginTransaction()
                .add(resultFragment, "com.albevo.music.modules.login.LoginResultDispatcher.report_fragment_tag")
                .commit()
            // Running pending transactions now attaches the new fragment at once, since
            // startActivityForResult below needs an attached fragment.
            fragmentManager.executePendingTransactions()
        }
        val loginResultFragment = resultFragment as LoginResultFragment
        loginResultFragment.listener = listener
        loginResultFragment.startActivityForResult(Intent(activity, LoginActivity::class.java), 100)
        // Suspends until the channel is closed; the listener is detached on close.
        scope.awaitClose {
            // The identity check clears only this call's listener, so a listener set later by
            // another invocation on the shared fragment stays in place.
            if (loginResultFragment.listener === listener) {
                loginResultFragment.listener = null
            }
        }
    }
}
