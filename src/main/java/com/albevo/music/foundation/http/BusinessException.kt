package com.albevo.music.foundation.http

/** A request the backend answered with a failure code: [code] and its message [msg], shown to the user as they are. */
class BusinessException(val code: Int, val msg: String?) : Exception(msg) {

	val codeNum: Int get() = code

	val errorMessage: String get() = msg ?: ""

	fun errorMessage(): String = errorMessage
}
