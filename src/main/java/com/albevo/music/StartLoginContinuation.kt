/*
 * Clears the stored account on the IO dispatcher, then opens LoginActivity from the last entry in
 * ActivityStack. ClearAccountContinuation drops the in-memory user info and deletes the account
 * row through the account DAO.
 */
package com.albevo.music

import android.app.Activity
import android.content.Intent
import app.di.AppHelper
import app.flow.ActivityStack
import com.albevo.music.foundation.account.db.AccountDatabase
import com.albevo.music.modules.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartLoginContinuation {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { ClearAccountContinuation().invoke() }
        // This runs only after the clear has finished, and the cast needs the last stack entry to
        // be an Activity.
        val activity = ActivityStack.activityStack.lastElement() as Activity
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    class ClearAccountContinuation {
        suspend operator fun invoke() {
            AppHelper.userInfo = null
            AccountDatabase.getInstance().accountDao().deleteAccount()
        }
    }
}
