package com.sydavo.sign

import android.content.Context
import analytics.device.HashUtil

/**
 * Signs request texts for the "s" field/header (SignInterceptor, WebBridge.signContent): the
 * signature is the MD5 hex digest of the signed text.
 */
object Signs {
    fun getRequestSign(context: Context, content: String): String? = HashUtil.digest2(content)
}
