package app.galdevel

// Default per-value handler for a collected flow; ignores every value.
suspend fun commentDeletedNoopCollector(value: Any?) {}
