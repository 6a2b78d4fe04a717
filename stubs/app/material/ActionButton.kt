// Stands for the androidx.compose.material3 button/card/divider composables (ButtonKt, CardKt, DividerKt; told apart by R8 arity) under an invented name; hands on to s0.Q1.
package app.material

import androidx.compose.runtime.Composer

object ActionButton {
    /** Button (R8-flattened, 12 arguments). */
    @JvmStatic
    fun render(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.b(onClick, modifier, enabled, p3, p4, p5, p6, p7, content, composer, changed, default)
}
