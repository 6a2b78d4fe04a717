// Stands for the androidx.compose.material3 button/card/divider composables (ButtonKt, CardKt, DividerKt; told apart by R8 arity) under an invented name; hands on to s0.Q1.
package material

import androidx.compose.runtime.Composer

object Buttons {
    /** TextButton (R8-flattened, 10 arguments). */
    @JvmStatic
    fun button(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.l(onClick, modifier, enabled, p3, p4, p5, content, composer, changed, default)

    /** OutlinedButton (R8-flattened, 11 arguments). */
    @JvmStatic
    fun button(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.h(onClick, modifier, enabled, p3, p4, p5, p6, content, composer, changed, default)

    /** Button (R8-flattened, 12 arguments). */
    @JvmStatic
    fun button(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.b(onClick, modifier, enabled, p3, p4, p5, p6, p7, content, composer, changed, default)

    /** OutlinedButton (R8-flattened, 11 arguments). */
    @JvmStatic
    fun outlinedButton(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.h(onClick, modifier, enabled, p3, p4, p5, p6, content, composer, changed, default)

    /** HorizontalDivider (R8-flattened, 6 arguments). */
    @JvmStatic
    fun divider(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        s0.Q1.f(modifier, thickness, color, composer, changed, default)

    /** Button (R8-flattened, 12 arguments). */
    @JvmStatic
    fun outlinedButton(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.b(onClick, modifier, enabled, p3, p4, p5, p6, p7, content, composer, changed, default)

    /** IconButton (R8-flattened, 8 arguments). */
    @JvmStatic
    fun iconButton(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.g(onClick, modifier, enabled, colors, content, composer, changed, default)

    /** OutlinedButton (R8-flattened, 11 arguments). */
    @JvmStatic
    fun tonalButton(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.h(onClick, modifier, enabled, p3, p4, p5, p6, content, composer, changed, default)
}
