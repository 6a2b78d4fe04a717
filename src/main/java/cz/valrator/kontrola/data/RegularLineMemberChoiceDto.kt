/*
 * Describes a selectable member by id and name, with three role flags that stay false unless set.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineMemberChoiceDto(
    val id: Long,
    val name: String,
    @b_2("is_dispatcher")
    val isDispatcher: Boolean = false,
    @b_2("is_inspector")
    val isInspector: Boolean = false,
    @b_2("is_driver")
    val isDriver: Boolean = false,
)
