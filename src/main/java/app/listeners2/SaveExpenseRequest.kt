package app.listeners2

/**
 * One expense as AddExpenseFragment saves it: the typed amount and category, the day, the request
 * queue's tag, and the user's token and slug.
 */
data class SaveExpenseRequest(
    val amount: String,
    val category: String,
    val date: String,
    val tag: String,
    val token: String,
    val slug: String
)
