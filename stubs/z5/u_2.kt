// Stand-in: z5.u_2 is kotlin.collections.EmptyList under a minified name; L is its instance.
package z5

object u_2 {
    @JvmField
    val L: List<Nothing> = emptyList()
}
