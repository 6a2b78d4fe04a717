/*
 * Pairs an integer status with the event form it carries.
 */
package cz.valrator.kontrola.data

data class CreationEventFormReply(
    val status: Int,
    val form: CreationEventFormDto,
)
