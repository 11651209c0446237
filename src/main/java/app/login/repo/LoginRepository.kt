/*
 * Wraps the login backend calls: each suspend function builds a LoginApi service from the shared
 * Retrofit client, makes one request and passes the ApiResponse through unwrapResult, so callers
 * get the data directly or a thrown error. The five account functions serialize their fields into
 * one JSON object with Moshi and send it to unionLogin with a mode string of "emailPassword",
 * "mobilePassword" or "mobileCode". The other functions pass their values as separate positional
 * arguments, often in a different order from their own parameters. No state is held in the object
 * between calls.
 */
package app.login.repo

import app.di.AppHelper
import app.di.AppHelper.Companion.getRetrofitClient
import com.albevo.music.modules.login.repository.LoginApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import model.AccountEntity
import model.CountryCodeModel
import model.ResultStatus
import repository.ApiResponse
import repository.CallbackResponse

object LoginRepository {

    /**
     * Uses the same "emailPassword" mode as loginEmailAccount, so the extra code and birthday keys
     * in the body are all that sets this request apart from a login.
     */
    suspend fun registerEmailAccount(email: String, password: String, code: String, birthday: String): AccountEntity {
        val request = mapOf(
            "email" to email,
            "password" to password,
            "code" to code,
            "birthday" to birthday,
        )
        // The adapter is built on each call for a Map<String, String> type, so every value is
        // written as a JSON string and each key becomes one field of a single flat object.
        val body = Moshi.Builder().build()
            .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
            .toJson(request)
        return getRetrofitClient().create(LoginApi::class.java).unionLogin("emailPassword", body).unwrapResult()
    }

    suspend fun loginEmailAccount(email: String, password: String): AccountEntity {
        val request = mapOf(
            "email" to email,
            "password" to password,
        )
        val body = Moshi.Builder().build()
            .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
            .toJson(request)
        return getRetrofitClient().create(LoginApi::class.java).unionLogin("emailPassword", body).unwrapResult()
    }

    suspend fun registerPhoneAccount(
        countryCode: String,
        mobile: String,
        areaNumber: String,
        code: String,
        birthday: String
    ): AccountEntity {
        // Shares the "mobileCode" mode with loginPhoneCodeAccount, and the birthday key is the
        // only field this request adds.
        return getRetrofitClient().create(LoginApi::class.java).unionLogin(
            "mobileCode",
            Moshi.Builder().build()
                .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
                .toJson(
                    mapOf(
                        "countryCode" to countryCode,
                        "mobile" to mobile,
                        "code" to code,
                        "birthday" to birthday,
                        "areaNumber" to areaNumber,
                    )
                )
        ).unwrapResult()
    }

    suspend fun loginPhoneAccount(
        countryCode: String,
        mobile: String,
        areaNumber: String,
        password: String
    ): AccountEntity {
        // Keys are written in mapOf order, not parameter order: countryCode "c", mobile "m",
        // areaNumber "a" and password "p" give
        // {"countryCode":"c","mobile":"m","password":"p","areaNumber":"a"}.
        return getRetrofitClient().create(LoginApi::class.java).unionLogin(
            "mobilePassword",
            Moshi.Builder().build()
                .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
                .toJson(
                    mapOf(
                        "countryCode" to countryCode,
                        "mobile" to mobile,
                        "password" to password,
                        "areaNumber" to areaNumber,
                    )
                )
        ).unwrapResult()
    }

    suspend fun loginPhoneCodeAccount(
        countryCode: String,
        mobile: String,
        areaNumber: String,
        code: String
    ): AccountEntity {
        // Here the verification code takes the place of the password, and the mode string changes
        // to "mobileCode" to match.
        return getRetrofitClient().create(LoginApi::class.java).unionLogin(
            "mobileCode",
            Moshi.Builder().build()
                .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
                .toJson(
                    mapOf(
                        "countryCode" to countryCode,
                        "mobile" to mobile,
                        "areaNumber" to areaNumber,
                        "code" to code
                    )
                )
        ).unwrapResult()
    }

    suspend fun sendPhoneCode(phone: String, countryCode: String, scene: String): ResultStatus {
        // LoginApi takes countryCode (mobilePrefix) before phone, the reverse of this method's
        // parameters. These arguments are positional, so keep this order.
        return getRetrofitClient().create(LoginApi::class.java).sendMobileSms(
            countryCode,
            phone,
            scene,
        ).unwrapResult()
    }

    suspend fun sendEmailCode(email: String, scene: String): ResultStatus {
        return getRetrofitClient().create(LoginApi::class.java).sendEmailCode(email, scene).unwrapResult()
    }

    suspend fun verifyEmailCode(email: String, code: String, scene: String): ResultStatus {
        // The email variant passes its arguments in the same order as its parameters, unlike the
        // phone calls around it.
        return getRetrofitClient().create(LoginApi::class.java).verifyEmailSms(email, code, scene).unwrapResult()
    }

    /**
     * Parameters and API arguments are in different orders here; the call order is countryCode,
     * phone, scene, code.
     */
    suspend fun verifyPhoneCode(phone: String, countryCode: String, scene: String, code: String): ResultStatus {
        return getRetrofitClient().create(LoginApi::class.java).verifyMobileSms(
            countryCode,
            phone,
            scene,
            code,
        ).unwrapResult()
    }

    suspend fun checkPhoneRegister(countryCode: String, phone: String): ResultStatus {
        // The first argument is a fixed account-type string. Here phone goes before countryCode,
        // which is the opposite of sendPhoneCode and also swaps this method's own parameter order.
        return getRetrofitClient().create(LoginApi::class.java).verifyPhoneRegister(
            "mobile",
            phone,
            countryCode,
        ).unwrapResult()
    }

    suspend fun checkEmailRegister(email: String): ResultStatus {
        // Same check as for phone, with the type "email" in place of "mobile" and no country code.
        return getRetrofitClient().create(LoginApi::class.java).verifyEmailRegister("email", email).unwrapResult()
    }

    suspend fun resetPhonePassword(countryCode: String, phone: String, code: String, password: String): ResultStatus {
        // The arguments are positional and run phone, countryCode, password, code, while the
        // parameters run countryCode, phone, code, password. Change both sides together.
        return getRetrofitClient().create(LoginApi::class.java).resetMobilePassword(
            phone,
            countryCode,
            password,
            code,
        ).unwrapResult()
    }

    suspend fun resetEmailPassword(email: String, code: String, password: String): ResultStatus {
        // Password goes before code in the API call, which is the reverse of this method's
        // parameters.
        return getRetrofitClient().create(LoginApi::class.java).resetEmailPassword(
            email,
            password,
            code,
        ).unwrapResult()
    }

    suspend fun getCountryAreaList(): List<CountryCodeModel> {
        // Neither country lookup takes input. Both return the backend data typed as
        // CountryCodeModel: a list here and a single entry in getDefaultArea.
        return getRetrofitClient().create(LoginApi::class.java).getCountryAreaList().unwrapResult()
    }

    suspend fun getDefaultArea(): CountryCodeModel {
        return getRetrofitClient().create(LoginApi::class.java).getDefaultArea().unwrapResult()
    }

    suspend fun updateUserName(name: String): CallbackResponse {
        // Unlike the other non-login calls, this one returns CallbackResponse rather than
        // ResultStatus. The unchecked cast in unwrapResult is only checked against that type where
        // this value is returned.
        return getRetrofitClient().create(LoginApi::class.java).updateNickName(name).unwrapResult()
    }

    suspend fun createPhonePassword(password: String): ResultStatus {
        // Only the new password is sent, and no account identifier is passed by this method.
        return getRetrofitClient().create(LoginApi::class.java).createPhonePassword(password).unwrapResult()
    }

    /** The answer's data, or a BusinessException with the backend's code and message (AppHelper.unwrapResult). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ApiResponse<T>.unwrapResult(): T = AppHelper.unwrapResult(this) as T
}
