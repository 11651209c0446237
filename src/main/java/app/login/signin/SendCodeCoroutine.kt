package app.login.signin

import androidx.lifecycle.viewModelScope
import app.di.AppHelper
import app.login.repo.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import user.model.AccountModel

/**
 * areaNumber is passed to the repository as its code, and password is passed as smsCode.
 */
fun PhoneLoginViewModel.sendCode(
    countryCode: String,
    phoneNum: String,
    areaNumber: String,
    password: String,
) {
    viewModelScope.launch {
        flow {
            val request = LoginRepository.loginPhoneAccount(
                countryNum = countryCode,
                phone = phoneNum,
                code = areaNumber,
                smsCode = password
            )
            // Server values are normalised here. A non-numeric gender becomes 0, isRegister is
            // true only for "true" in any case, a null sign becomes empty, and inviteCode is
            // always empty.
            val accountModel = AccountModel(
                uid = request.uid,
                accessToken = request.accessToken,
                refreshToken = request.refreshToken,
                avatar = request.avatar,
                nickName = request.nickName,
                regSource = request.regSource,
                gender = request.gender.toIntOrNull() ?: 0,
                city = request.city,
                phone = request.mobile,
                birth = request.age,
                birthday = request.birthday,
                registTime = request.registerTime,
                isReg = request.isRegister.toBoolean(),
                examinable = request.examinable,
                sign = request.sign ?: "",
                inviteCode = ""
            )
            // The stored user info is replaced before success is emitted, so the collector only
            // sees success after the account is saved.
            AppHelper.replaceUserInfo(accountModel)
            emit(Result.success(request))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect(
            SendCodeResultCollector(
                viewModel = this@sendCode,
                phoneNum = phoneNum,
                countryCode = countryCode,
                areaNumber = areaNumber,
            ),
        )
    }
}
