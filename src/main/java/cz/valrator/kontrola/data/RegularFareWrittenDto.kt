/*
 * Returned by create, update and remove; fare is nullable, but revision and projection are not.
 */
package cz.valrator.kontrola.data

data class RegularFareWrittenDto(
    val fare: RegularFareDto?,
    val revision: Long,
    val projection: RegularFareProjectionDto,
)
