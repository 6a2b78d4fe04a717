/*
 * Describes one form input: its key, label, optional prefill, and flags.
 */
package cz.valrator.kontrola.data

data class SegmentFormFieldDto(
    val name: String,
    val label: String,
    val required: Boolean = false,
    val initial: String? = null,
    val disabled: Boolean = false,
)
