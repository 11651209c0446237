package app.analytics

import app.crypto.AppUtils

/** Kotlin form of AppUtils.logClickEvent with no page title: one element_click event. */
fun logClickEvent(elementName: String, remarks: String?) = AppUtils.logClickEvent(elementName, null, remarks)

/** Event-name receiver form of AppUtils.logClickEvent: `"name".trackEvent(channel)`. */
fun String.trackEvent(channel: String?, remarks: String? = null) = AppUtils.logClickEvent(this, channel, remarks)
