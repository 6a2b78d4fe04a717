package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Profile with its gallery; defaults give an empty gallery and no reservation-system management
 * rights.
 */
data class OrganizationProfileResponseDto(
    val profile: OrganizationProfileDto,
    @SerializedName("media") private val mediaList: List<OrganizationMediaDto>? = emptyList(),
    @SerializedName("can_manage_reservation_system") val canManageReservationSystem: Boolean = false,
) {
    // Gson fills the fields without running the constructor, so a missing key leaves mediaList null.
    val media: List<OrganizationMediaDto> get() = mediaList.orEmpty()
}
