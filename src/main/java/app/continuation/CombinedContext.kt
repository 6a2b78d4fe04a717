/*
 * Holds a coroutine context as a chain of nodes, each pairing one element with the context on its
 * left, with the newest element outermost. Adding a context first removes any element with the
 * same key and then places the new one outside, so later elements replace earlier ones. Equality
 * and hashing do not depend on element order.
 */
package app.continuation

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Walks every node of ctx and checks that each element, including the one in the last left
     * slot, is exactly what this returns for its key.
     */
    private fun containsAll(ctx: CombinedContext): Boolean {
        var cur = ctx
        while (true) {
            if (this[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                val last = next as CoroutineContext.Element
                return this[last.key] == last
            }
            cur = next
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyContext) {
            this
        } else {
            // Example: [A, B] plus C with a new key makes minusKey return the receiver unchanged,
            // so the result is CombinedContext(C, [A, B]).
            context.fold(this as CoroutineContext) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) element else CombinedContext(element, removed)
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> {
            val newLeft = left.minusKey(key)
            when {
                // Returning this when nothing below changed keeps the existing chain shared
                // instead of rebuilding it.
                newLeft === left -> this
                newLeft === EmptyContext -> element
                else -> CombinedContext(this.element, newLeft)
            }
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var aggregation: CombinedContext = this
        while (true) {
            val element = aggregation.element[key]
            if (element != null) {
                return element
            }
            val left = aggregation.left
            if (left is CombinedContext) {
                aggregation = left
                continue
            }
            return left[key]
        }
    }

    override fun <R> fold(initial: R, accumulator: (R, CoroutineContext.Element) -> R): R {
        // Because left is folded first, the innermost element reaches the accumulator first and
        // this node's element reaches it last.
        return accumulator(left.fold(initial, accumulator), element);
    }

    override fun hashCode(): Int {
        // Summing over the whole chain gives the same value in any element order, which matches
        // the order-free equals.
        return this.left.hashCode() + this.element.hashCode()
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == this.size() && other.containsAll(this)

    // Number of elements held by this chain of contexts.
    private fun size(): Int {
        var current: CoroutineContext = this
        // Starts at 2 to count this element and the single element in the final left slot, and
        // each further nested node adds one, so C over B over A gives 3.
        var count = 2
        while (true) {
            current = (current as CombinedContext).left
            current = if (current is CombinedContext) {
                ++count
                current
            } else {
                return count
            }
        }
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
