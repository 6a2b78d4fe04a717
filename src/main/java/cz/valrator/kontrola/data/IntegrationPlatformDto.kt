/*
 * Platform state as four separate flags (enabled, environment, database, kill switch), plus a
 * reason text that has a default and may be left out.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationPlatformDto(
    val enabled: Boolean,
    @b_2("environment_enabled") val environmentEnabled: Boolean,
    @b_2("database_enabled") val databaseEnabled: Boolean,
    @b_2("kill_switch_active") val killSwitchActive: Boolean,
    val reason: String = "",
)
