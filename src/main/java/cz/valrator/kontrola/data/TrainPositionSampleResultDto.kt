/*
 * One sample's outcome in a batch reply, matched by sample id.
 */
package cz.valrator.kontrola.data

data class TrainPositionSampleResultDto(
    val id: String,
    val status: String,
)
