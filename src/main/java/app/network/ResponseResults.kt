package app.network

import app.di.AppHelper
import repository.ApiResponse

/**
 * The data of a successful answer (code 0); any other code throws BusinessException with the
 * answer's code and message (AppHelper.unwrapResult).
 */
fun <T> ApiResponse<T>.result(): T = AppHelper.unwrapResult(this)
