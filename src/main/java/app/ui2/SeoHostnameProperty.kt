/*
 * Property reference object that reads hostname from a SeoDomainStatusDto, casting the untyped
 * receiver first.
 */
package app.ui2

import cz.valrator.kontrola.data.SeoDomainStatusDto

private object SeoHostnameProperty : kotlin.jvm.internal.PropertyReference1Impl( SeoDomainStatusDto::class.java, "hostname", "getHostname()Ljava/lang/String;", 0 ) {

    override fun get( receiver: Any? ): Any? {
        // A receiver of any other type throws ClassCastException.
        return (receiver as SeoDomainStatusDto).hostname
    }
}
