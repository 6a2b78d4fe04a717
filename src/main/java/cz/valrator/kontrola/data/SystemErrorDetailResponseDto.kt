/*
 * Wraps one SystemErrorDetailDto under a single error field.
 */
package cz.valrator.kontrola.data

data class SystemErrorDetailResponseDto(
    val error: SystemErrorDetailDto,
)
