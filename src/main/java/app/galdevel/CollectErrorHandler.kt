package app.galdevel

import kotlinx.coroutines.flow.FlowCollector

// Default error handler for a collected flow; swallows the error.
suspend fun FlowCollector<*>.collectErrorHandler(error: Throwable) {}
