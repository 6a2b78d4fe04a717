/*
 * Holds two allocation permission flags, both false unless explicitly set.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentAllocationPermissionsDto(
    @b_2("manage_allocations")
    val manageAllocations: Boolean = false,
    @b_2("review_money_unknown")
    val reviewMoneyUnknown: Boolean = false,
)
