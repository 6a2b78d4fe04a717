/*
 * Implements a Kotlin property reference to PublicInformationSectionDto.key, exposed as one shared
 * INSTANCE, so code can read a section's key through it.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicInformationSectionDto
import kotlin.jvm.internal.PropertyReference1Impl

class SectionKeyProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // The cast is non-nullable, so a null receiver or any other type throws
        // ClassCastException.
        return (receiver as PublicInformationSectionDto).key
    }

    companion object {
        // Shared reference to PublicInformationSectionDto.key
        @JvmField
        val INSTANCE = SectionKeyProperty(
            PublicInformationSectionDto::class.java,
            "key",
            "getKey()Ljava/lang/String;",
            0
        )
    }
}
