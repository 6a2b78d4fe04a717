/*
 * Writes the argument of invoke into one MutableState, with label choosing how the value is cast
 * or cleaned first. Most labels cast to String, Boolean, a gallery DTO or any non-null value and
 * store it unchanged. Label 6 keeps only digits, labels 15 to 17, 20 and 21 cut the text to a
 * maximum length, and labels 22 to 26 accept null.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto

class StateSetterLambda5(
    val label: Int,
    val value: MutableState<Any?>
) : Function1<Any?, Unit> {

    /**
     * Every cast is checked: input of another type, or a null in a non-null cast, throws and
     * leaves the state unchanged.
     */
    override fun invoke(input: Any?) {
        when (label) {
            0 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            1 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            2 -> {
                val previewState = input as Boolean
                val tmp = FundraisingScreensKt.ZERO
                value.value = previewState
            }

            3 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            4 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            5 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            6 -> {
                // keep only the digits of the entered text
                val previewState = input as String
                // Example: "+420 777-12" becomes "42077712". isDigit also accepts non-ASCII
                // Unicode digits, and text with no digits yields an empty string.
                val builder = StringBuilder()
                var i = 0
                while (true) {
                    val j = previewState.length
                    if (i >= j) {
                        break
                    }
                    val ch = previewState[i]
                    if (ch.isDigit()) {
                        builder.append(ch)
                    }
                    i++
                }
                val out = builder.toString()
                val tmp = FundraisingScreensKt.ZERO
                value.value = out
            }

            7 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            8 -> {
                val previewState = FundraisingScreensKt.ZERO
                value.value = input as String
            }

            9 -> {
                // Labels 2, 9, 18 and 19 store a Boolean; any non-Boolean input throws.
                val previewState = input as Boolean
                value.value = previewState
            }

            10 -> {
                value.value = input as String
            }

            11 -> {
                value.value = input as String
            }

            12 -> {
                // Labels 12 and 14 throw on null through !!, but store any non-null value without
                // a type check.
                value.value = input!!
            }

            13 -> {
                value.value = input as GalleryModerationVideoDto
            }

            14 -> {
                value.value = input!!
            }

            15 -> {
                // Each text is cut with take to its own length (120, 300, 160); fields
                // that share a number get the same treatment.
                value.value = (input as String).take(120)
            }

            16 -> {
                // take leaves shorter text as it is. A 350-character paste keeps its first 300
                // UTF-16 chars, while a 40-character entry is kept whole.
                value.value = (input as String).take(300)
            }

            17 -> {
                value.value = (input as String).take(160)
            }

            18 -> {
                val previewState = input as Boolean
                value.value = previewState
            }

            19 -> {
                val previewState = input as Boolean
                value.value = previewState
            }

            20 -> {
                value.value = (input as String).take(300)
            }

            21 -> {
                value.value = (input as String).take(160)
            }

            22 -> {
                // Labels 22 to 26 use nullable casts, so null clears the state instead of
                // throwing.
                value.value = input as String?
            }

            23 -> {
                value.value = input as PublicGalleryConsistDto?
            }

            24 -> {
                value.value = input as String?
            }

            25 -> {
                value.value = input as String?
            }

            26 -> {
                value.value = input as PublicGalleryConsistDto?
            }

            27 -> {
                value.value = input as String
            }

            28 -> {
                value.value = input as String
            }

            else -> {
                // Any label outside 0 to 28 ends here and stores the input as a String.
                value.value = input as String
            }
        }
    }
}
