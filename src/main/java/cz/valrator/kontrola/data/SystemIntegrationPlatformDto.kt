/*
 * Pairs each platform flag that can be switched off with a reason string: the kill switch and
 * runtime availability. Every field is required.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemIntegrationPlatformDto(
    @b_2("is_enabled") val isEnabled: Boolean,
    @b_2("kill_switch_active") val killSwitchActive: Boolean,
    @b_2("kill_switch_reason") val killSwitchReason: String,
    @b_2("runtime_available") val runtimeAvailable: Boolean,
    @b_2("runtime_reason") val runtimeReason: String,
)
