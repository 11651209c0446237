package app.coroutines

import http.tones.TickClients
import retrofit2.Retrofit

/**
 * The Retrofit the token refresh goes through. It sits on TickClients' third client, not the
 * default one, so a refresh started from inside another call's LoginExpiredInterceptor doesn't
 * wait behind that call on the same client.
 */
object RetrofitClient {
    val retrofitTokenClient: Retrofit
        get() = TickClients.tickApi3Lazy.value
}
