package app.ui2

/** A paid-message draft rebuilt from the row its saver wrote (ids, request fields, status, draft subject). */
fun paidMessageStateFromRow(row: ArrayList<*>): PaidMessageState = PaidMessageState.stateSaver.restore(row)
