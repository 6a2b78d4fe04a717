package cz.valrator.kontrola.data

/** The tail of a data class's toString as the compiled code builds it: appends a flag and the closing text. */
object ToStringHelpers {
    @JvmStatic
    fun appendBoolAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
