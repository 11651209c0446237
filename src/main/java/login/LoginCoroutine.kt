/*
 * Runs a login request as a cold flow and feeds every outcome into the view model's state. The
 * request step serializes the credential map to JSON, calls the union login API, maps the response
 * into an account model, saves it and emits a success state, and this upstream work runs on the IO
 * dispatcher. Upstream failures are turned into an error state. The collector applies each state
 * through a reducer on the caller's dispatcher.
 */
package login

import android.util.Log
import com.albevo.music.modules.login.repository.LoginApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.AccountEntity
import app.di.AppHelper
import app.login.model.ErrorModel
import app.login.model.LoginResultModel as LoginState
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(private val mapJson: Map<String, String>, private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and dropped, so this constructor behaves like the
     * primary one.
     */
    constructor(mapJson: Map<String, String>, viewModel: LoginViewModel, completion: Continuation<*>?) : this(mapJson, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val loginRequestFlow = LoginRequestFlow(mapJson)
        val requestFlow = flow<LoginState> { loginRequestFlow.emitLogin(this) }.flowOn(Dispatchers.IO)
        val errorHandler = LoginErrorHandler()
        // catch sits after flowOn, so it sees failures from the network call, JSON encoding and
        // saving, and emits its error state on the collecting context. An exception thrown inside
        // the collector itself is not caught here.
        val catchFlow = requestFlow.catch { e -> errorHandler.handle(this, e) }
        catchFlow.collect(LoginResultCollector(viewModel))
    }

    private class LoginErrorHandler {
        suspend fun handle(
            collector: FlowCollector<LoginState>,
            e: Throwable
        ) {
            Log.e("LoginViewModel", "prepareData error: $e", e)
            val loginState = LoginState()
            // The error model holds only the throwable's toString, so the exception class name and
            // message are what reach the state.
            loginState.error = ErrorModel(e.toString())
            collector.emit(loginState)
        }
    }

    private class LoginResultCollector(private val viewModel: LoginViewModel) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            Log.e("LoginViewModel", "prepareData collect")
            // btyw.login is called only on success, but the reducer receives every state,
            // including errors.
            if (value.accountModel != null) {
                viewModel.btyw.login()
            }
            viewModel.reduceState(LoginSuccessReducer(value))
        }
    }

    private class LoginRequestFlow(private val mapJson: Map<String, String>) {
        suspend fun emitLogin(collector: FlowCollector<LoginState>) {
            val loginApi: LoginApi = AppHelper.getRetrofitClient().create(LoginApi::class.java)
            val encoder: Moshi = Moshi.Builder().build()
            val s: String = encoder.adapter<Map<String, String>>(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            ).toJson(mapJson)
            val accountEntity: AccountEntity = loginApi.unionLogin("Firebase", s).data
            // Gender arrives as text and falls back to 0 when it is not an integer: "2" becomes 2
            // and "male" becomes 0. isRegister is true only for the string "true" in any letter
            // case, and a missing sign becomes an empty string.
            val accountModel: AccountModel = AccountModel(
                accountEntity.uid,
                accountEntity.accessToken,
                accountEntity.refreshToken,
                accountEntity.avatar,
                accountEntity.nickName,
                accountEntity.regSource,
                accountEntity.gender.toIntOrNull() ?: 0,
                accountEntity.city,
                accountEntity.mobile,
                accountEntity.age,
                accountEntity.birthday,
                accountEntity.registerTime,
                java.lang.Boolean.parseBoolean(accountEntity.isRegister),
                accountEntity.examinable,
                accountEntity.sign ?: "",
                ""
            )
            // The account is stored before the success state is emitted, so anything reading the
            // saved user info during the reducer already sees it.
            AppHelper.saveUserInfo(accountModel)
            val loginState = LoginState()
            loginState.accountModel = accountModel
            collector.emit(loginState)
        }
    }
}
