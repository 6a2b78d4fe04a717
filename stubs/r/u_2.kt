// Stands for an R8 outline class of string concatenations (d, c, e, g).
package r

object u_2 {
    @JvmStatic
    fun d(a: Any?, b: Any?): String = "$a$b"

    /** prefix + value + suffix, the value given first. */
    @JvmStatic
    fun c(value: Any?, prefix: String, suffix: String): String = "$prefix$value$suffix"

    @JvmStatic
    fun e(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    @JvmStatic
    fun g(builder: StringBuilder, a: Any?, b: Any?, c: Any?): String =
        builder.append(a).append(b).append(c).toString()
}
