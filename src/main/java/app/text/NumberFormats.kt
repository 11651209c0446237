package app.text

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats a count for display with grouping separators, e.g. 1234567 -> "1,234,567". The
 * separator is the US one whatever the device locale, so the same balance reads the same on
 * every device.
 */
fun formatNumber(value: Long): String = NumberFormat.getNumberInstance(Locale.US).format(value)
