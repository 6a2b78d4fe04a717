// Stand-in: d1.a_2 is an R8-merged throw helper of a library (not identified further); c never returns and throws IllegalStateException with the message.
package d1

object a_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
