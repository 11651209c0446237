package app.crypto

/**
 * Kotlin form of AppUtils.logClickOptional: an element_click event with no page title, where bit 4
 * of mask leaves the remarks out.
 */
fun logEvent(elementName: String, remarks: String?, mask: Int) =
    AppUtils.logClickOptional(elementName, mask, null, remarks)
