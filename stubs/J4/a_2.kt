// Stand-in: J4.a_2 is, by its use as the value of a per-class registry map beside Tink's FIPS code, Tink's com.google.crypto.tink.PrimitiveWrapper.
package J4

typealias a_2 = com.google.crypto.tink.PrimitiveWrapper<*, *>
