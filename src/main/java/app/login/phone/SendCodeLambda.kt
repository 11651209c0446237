package app.login.phone

import app.login.repo.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun SignUpInputPhoneViewModel.sendCodeLambda(phoneNum: String, areaNumber: String, countryCode:String) {
    flow {
        val res = LoginRepository.sendPhoneCode(phoneNum, areaNumber, scene = "register")
        emit(Result.success(res))
    }.flowOn(Dispatchers.IO).catch {
        emit(Result.failure(it))
    }.collect(SendCodeResultCollector(this, phoneNum, countryCode, areaNumber))
}
