/*
 * Zero-argument function whose every invocation returns false, typed as Any?.
 */
package focus

import kotlin.jvm.internal.Lambda

object FalseProvider : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = false
}
