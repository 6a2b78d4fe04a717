/*
 * Holds one mileage record's id, name and revision number as immutable values.
 */
package cz.valrator.kontrola.data

data class SegmentManagementMileageDto(
    val id: String,
    val name: String,
    val revision: Int,
)
