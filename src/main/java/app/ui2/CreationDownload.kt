/*
 * Holds a named byte payload with its MIME type and an id that defaults to a random UUID.
 */
package app.ui2

import java.util.UUID

data class CreationDownload(

    val name: String,

    val mime: String,

    val bytes: ByteArray,

    val id: String = UUID.randomUUID().toString()

)
