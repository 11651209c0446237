package app.network

import com.albevo.music.foundation.http.BusinessException
import repository.ApiResponse

/**
 * The data of a successful answer (code 0). Any other code is the backend refusing the request:
 * it throws BusinessException with the answer's code and message.
 */
fun <T> ApiResponse<T>.result(): T {
    if (code != 0) {
        throw BusinessException(code, message)
    }
    return data
}
