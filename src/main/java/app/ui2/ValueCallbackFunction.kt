/*
 * Routes an input value either to a callback or to the fare workspace. The constructor's argument
 * order picks the kind: (store, callback) gives kind 0, and (callback, store) gives kind 1.
 */
package app.ui2

import app.support.ConfigAction

class ValueCallbackFunction private constructor(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>,
    private val store: FareWorkspace
) : Function1<Any?, Any?> {

    constructor(callback: Function1<Any?, Any?>, store: FareWorkspace) : this(1, callback, store)

    constructor(store: FareWorkspace, callback: Function1<Any?, Any?>) : this(0, callback, store)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val text = value as String
                // Blank text, including an empty string, resyncs category pricing and skips the
                // callback. Other text is sent as a ConfigAction with code 28.
                if (text.isBlank()) {
                    store.syncCategoryPricing()
                    return Unit
                }
                callback(ConfigAction(text, 28))
                return Unit
            }
            else -> {
                val enabled = value as Boolean
                // Kind 1 wraps the boolean together with the store and passes it on.
                callback(MailEditorCallbacks(enabled, store, 1))
                return Unit
            }
        }
    }
}
