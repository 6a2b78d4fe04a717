// Shared helpers for the material3 stand-ins in s0 (no library class of its own): call a real composable with the composer a caller hands in, and unpack R8-flattened arguments.
package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Runs a real composable with the given composer: a `@Composable () -> Unit` is a `(Composer, Int) -> Unit` at run time. */
@Suppress("UNCHECKED_CAST")
internal fun callComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** True when bit [i] of the default mask is set, that is the caller left parameter [i] at its default. */
internal fun isDefault(mask: Int, i: Int): Boolean = mask and (1 shl i) != 0

internal fun modifierOf(m: Any?): Modifier = (m as Modifier?) ?: Modifier

/** A colour handed on as its packed long; [unspecifiedIfDefault] keeps the real default. */
internal fun colorOf(raw: Long, default: Boolean, fallback: Color = Color.Unspecified): Color =
    if (default) fallback else Color(raw.toULong())

/** A TextUnit handed on as its packed long (type in the high word, float bits in the low word). */
internal fun textUnitOf(raw: Long, default: Boolean): TextUnit {
    if (default) return TextUnit.Unspecified
    val value = Float.fromBits(raw.toInt())
    return when (raw ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

internal fun dpOf(raw: Float, default: Boolean, fallback: Dp): Dp = if (default) fallback else Dp(raw)

/**
 * A cast without Kotlin's function-arity check: a composable lambda implements Function2..Function21
 * at once, and `as (A) -> B` would read its arity as 2 and fail; a plain checkcast does not.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> cast(x: Any?): T = x as T

internal fun action0(f: Any?): () -> Unit = cast<(() -> Unit)?>(f) ?: {}

internal fun slot(f: Any?): (@Composable () -> Unit)? = cast(f)
