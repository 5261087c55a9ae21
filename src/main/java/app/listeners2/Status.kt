package app.listeners2

/**
 * Where a save stands: sent and waiting, done, or failed.
 */
enum class Status { SUCCESS, ERROR, LOADING }
