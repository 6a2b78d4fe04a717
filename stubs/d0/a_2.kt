// Stands for the Compose foundation-layout inline-class helper (a = throwIllegalArgumentException).
package d0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
