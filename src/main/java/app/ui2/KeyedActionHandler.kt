package app.ui2

/** Runs the action registered under a key such as "mailbox:<message id>"; the prefix tells the kinds apart. */
fun interface KeyedActionHandler {
    fun handle(key: String)
}
