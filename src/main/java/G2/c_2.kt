// G2.c_2 is a minified no-argument lambda class (its int picks the body); the one kind the
// project's code makes (9, InterestCardContent's status chip) does nothing when the chip is tapped.
package G2

class c_2(@JvmField val kind: Int) : M5.a_2 {
    override fun a(): Any = Unit
}
