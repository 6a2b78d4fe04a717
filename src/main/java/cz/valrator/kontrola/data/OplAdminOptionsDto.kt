/*
 * Lists selectable status, category and priority choices; any omitted list defaults to empty.
 */
package cz.valrator.kontrola.data

data class OplAdminOptionsDto(
    val statuses: List<OplAdminChoiceDto> = emptyList(),
    val categories: List<OplAdminChoiceDto> = emptyList(),
    val priorities: List<OplAdminChoiceDto> = emptyList()
)
