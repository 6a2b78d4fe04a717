package cz.valrator.kontrola.data

/** The hash steps of generated hashCode methods (an R8 outline of them). */
object HashCodes {
    /** Adds [value]'s hash to [hash] and multiplies by [multiplier], as the next field's step expects. */
    @JvmStatic
    fun addString(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}
