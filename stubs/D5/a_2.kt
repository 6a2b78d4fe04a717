// Stand-in: D5.a_2 is kotlin.coroutines.intrinsics.CoroutineSingletons under a minified name.
package D5

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
