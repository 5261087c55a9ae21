package app.listeners2

/**
 * What BusinessViewModel.saveExpense reports: its status and the server's (or the error's) message.
 */
class SaveExpenseResponse(val status: Status, val message: String?)
