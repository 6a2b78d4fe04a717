/*
 * Immutable label and value string pair with data-class equality and copy.
 */
package app.ui2

data class NativeMapInfoLine(
    val label: String,
    val value: String,
)
