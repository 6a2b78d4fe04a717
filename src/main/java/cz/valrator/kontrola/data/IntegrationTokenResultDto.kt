/*
 * Pairs a SystemIntegrationKeyDto with a token string in one result object.
 */
package cz.valrator.kontrola.data

data class IntegrationTokenResultDto(
    val key: SystemIntegrationKeyDto,
    val token: String,
)
