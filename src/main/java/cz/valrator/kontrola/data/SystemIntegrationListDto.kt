/*
 * Groups one platform status with its scope choices, clients and recent errors. Each list defaults
 * to empty, and recent errors stay as raw Gson JSON objects.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

data class SystemIntegrationListDto(
    val platform: SystemIntegrationPlatformDto,
    @b_2("scope_choices") val scopeChoices: List<PlatformChoiceDto> = emptyList(),
    val clients: List<SystemIntegrationClientDto> = emptyList(),
    @b_2("recent_errors") val recentErrors: List<JsonObject> = emptyList(),
)
