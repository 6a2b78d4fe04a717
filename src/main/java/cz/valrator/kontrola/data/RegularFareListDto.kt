/*
 * Carries one listing of regular fares with the trains and templates those fares can point to.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularFareListDto(
    val revision: Long,
    val results: List<RegularFareDto>,
    val trains: List<RegularFareTrainDto>,
    val templates: List<RegularFareTemplateDto>,
    @b_2("line_title") val lineTitle: String?,
    @b_2("can_edit") val canEdit: Boolean,
    @b_2("read_only_reason") val readOnlyReason: String?,
    val fields: Map<String, RegularFareFieldDto>?,
)
