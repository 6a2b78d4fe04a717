/*
 * One mailbox assignment choice made of three required strings: target, kind and label.
 */
package cz.valrator.kontrola.data

data class SystemMailboxAssignmentOptionDto(
    val target: String,
    val kind: String,
    val label: String,
)
