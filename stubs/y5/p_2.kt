// Stand-in: y5.p_2 is kotlin.Unit under a minified name; a is Unit.INSTANCE.
package y5

object p_2 {
    @JvmField
    val a: kotlin.Unit = kotlin.Unit
}
