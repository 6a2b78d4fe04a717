/*
 * Holds the route editor's feature flags; omitting any argument gives false flags and a default
 * kapo capability.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteEditorCapabilitiesDto(
    @b_2("can_preview")
    val canPreview: Boolean = false,
    @b_2("can_select_required_segments")
    val canSelectRequiredSegments: Boolean = false,
    val kapo: ManagedRouteKapoCapabilityDto = ManagedRouteKapoCapabilityDto(),
)
