package app.listeners2

/**
 * One expense as AddExpenseFragment saves it: the typed amount and category, the day, the request
 * queue's tag, and the user's slug and token.
 */
data class SaveExpenseRequest(
    val amount: String,
    val category: String,
    val date: String,
    val tag: String,
    val slug: String,
    val token: String
)
