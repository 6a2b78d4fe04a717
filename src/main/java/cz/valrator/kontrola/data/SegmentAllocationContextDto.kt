/*
 * Bundles one ride's allocation state: route, availability, seat blocks and one page of queued
 * requests, with offset, hasMore and pageSize placing that page within the full queue.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field after availability has a default, so an omitted value yields empty lists, offset 0,
 * page size 40, and default policy and permissions.
 */
data class SegmentAllocationContextDto(
    val schema: String,
    @b_2("ride_id")
    val rideId: Long,
    val route: SegmentRouteDto,
    val availability: SegmentAvailabilityDto,
    val blocks: List<SegmentSeatBlockDto> = emptyList(),
    val queue: List<SegmentQueueRequestDto> = emptyList(),
    val offset: Int = 0,
    @b_2("has_more")
    val hasMore: Boolean = false,
    @b_2("page_size")
    val pageSize: Int = 40,
    val policy: SegmentAllocationPolicyDto = SegmentAllocationPolicyDto(),
    val permissions: SegmentAllocationPermissionsDto = SegmentAllocationPermissionsDto(),
)
