/*
 * Acts as one of two callbacks selected by kind. Kind 0 stores a received set of field ids under
 * key in the source map state, then clears target. Kind 1 wraps the repository's layouts for the
 * template name and key in a new TicketLayoutViewModel.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

class TicketLayoutLambda(
    private val kind: Int,
    private val key: Long,
    private val source: Any,
    private val target: Any?,
) : Function1<Any?, Any?> {

    constructor(key: Long, source: MutableState<Any?>, target: MutableState<Any?>) : this(0, key, source, target)
    constructor(application: M131Application, name: String, key: Long) : this(1, key, application, name)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val fieldIds = p1 as Set<Long>
            // Adding the pair replaces any set already stored under key.
            @Suppress("UNCHECKED_CAST")
            (source as MutableState<Map<Long, Set<Long>>>).value =
                source.value + (key to fieldIds)
            (target as MutableState<Any?>).value = null
        }
        else -> TicketLayoutViewModel((source as M131Application).repository.ticketLayouts.forTemplate(target as String, key))
    }
}
