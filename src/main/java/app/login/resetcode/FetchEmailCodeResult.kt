/*
 * Builds a cold flow that sends an email code through LoginRepository and emits the response as
 * one success result.
 */
package app.login.resetcode

import app.login.resetcode.ResetInputCodeViewModel as SignResetInputCodeParentViewModel
import app.login.repo.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun SignResetInputCodeParentViewModel.FetchEmailCodeResult(email: String): Flow<Result<Any>> =
    flow {
        // The purpose is "forgetPassword" when getForgetPassword() returns true, otherwise
        // "modifiedPassword".
        val sendUse = if (signResetDielectric.getForgetPassword()) "forgetPassword" else "modifiedPassword"
        emit(
            Result.success(
                LoginRepository.sendEmailCode(email, sendUse),
            ),
        )
    }
