/*
 * Draws one of several list-item or button contents, picked by variant, through a three-argument
 * function. Every branch casts the second argument to v0.n_2 and the third to Number, so other
 * types throw ClassCastException. The third argument is read as a bit mask, and its check is the
 * same in every branch. Most branches make one call with onArchive, a full-width modifier, the
 * negated disabled flag and their own content lambda. Every branch returns Unit.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

// One class serves several list item and button contents; variant selects which one.
class ListItemContent3(@JvmField val disabled: Boolean, @JvmField val onArchive: Function0<Unit>?, @JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = obj2 as v0.n_2
                // Masking with 17 keeps bits 1 and 16, so only a value with bit 16 set and bit 1
                // clear passes: 16 gives 16, while 17 gives 17 and goes to the else branch. Both
                // this and composer.C() must hold to take the composer.T() path.
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The third argument is !disabled, so disabled true passes false. Variants 1,
                    // 2 and 4 to the last branch use this same pattern with their own call and
                    // lambda.
                    s0.Q1.b(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, null, LiveLiteralKeys.lambda14, composer, 805306416, 504)
                }
                return Unit
            }
            1 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Variants 1 and 2 make the same call and differ only in the lambda passed.
                    s0.Q1.h(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, SecondComposableLambdas.lambda27, composer, 805306416, 504)
                }
                return Unit
            }
            2 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.h(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, SecondComposableLambdas.lambda24, composer, 805306416, 504)
                }
                return Unit
            }
            3 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else if (disabled) {
                    composer.Z(1108446988)
                    // When disabled, the element is given a fixed 18 dp size instead of full
                    // width.
                    s0.M1.a(androidx.compose.ui.Modifier.size(18.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                    composer.q(false)
                } else {
                    composer.Z(1108449694)
                    // The shown string depends only on whether onArchive is null: "Bez archivu"
                    // when null, otherwise "Detail".
                    s0.H3_2.b(if (onArchive == null) "Bez archivu" else "Detail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(false)
                }
                return Unit
            }
            4 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Unlike the other branches, this passes one fewer null before the lambda to
                    // s0.Q1.l.
                    s0.Q1.l(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, SegmentFields.secondButtonContent, composer, 805306416, 504)
                }
                return Unit
            }
            5 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.b(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, null, SegmentFields.firstButtonContent, composer, 805306416, 504)
                }
                return Unit
            }
            6 -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.b(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, null, FieldDescriptors.buttonContent, composer, 805306416, 504)
                }
                return Unit
            }
            else -> {
                val composer = obj2 as v0.n_2
                if (((obj3 as Number).toInt() and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.b(onArchive, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), !disabled, null, null, null, null, null, CatalogFieldKeys.buttonContent, composer, 805306416, 504)
                }
                return Unit
            }
        }
    }
}
