package focus

import kotlin.jvm.internal.Lambda

/**
 * Requests focus on the given node with the fixed [index].
 */
class ValueInvoker(
    private val index: Int,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both kinds make the same call with the captured index.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as CoroutineLauncher).requestFocus(index)
        else -> (p1 as CoroutineLauncher).requestFocus(index)
    }
}
