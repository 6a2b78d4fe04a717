// Stands for androidx.compose.ui.text.input.TextFieldValue (under the R8 package w1).
package w1

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue

/** The decompiled call of TextFieldValue's default-arguments constructor: (mask, selection, text); mask 4 leaves composition at its default. */
fun TextFieldValue(mask: Int, selection: androidx.compose.ui.text.TextRange, text: String): TextFieldValue =
    androidx.compose.ui.text.input.TextFieldValue(text, selection)
