/*
 * Records a hostname with google and seznam flags, both defaulting false.
 */
package cz.valrator.kontrola.data

data class SeoDomainStatusDto(
    val hostname: String,
    val google: Boolean = false,
    val seznam: Boolean = false
)
