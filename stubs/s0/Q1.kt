// Stands for the androidx.compose.material3 composables R8 merged into one class: a = AlertDialog, b = Button, c = Card, d = Card(onClick), f = HorizontalDivider, g = IconButton, h = OutlinedButton, i = OutlinedCard, j = OutlinedCard(onClick), l = TextButton, m = CardDefaults.cardColors.
package s0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

object Q1 {
    /**
     * Material3 takes these styling parameters by position, but here they are matched by type. The
     * first argument that is a T wins, whatever slot it sits in. If two values share a type, the
     * later one is ignored, and a value of a type no parameter asks for is dropped.
     */
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    @Suppress("UNCHECKED_CAST")
    private fun rowContent(c: Any?): @Composable RowScope.() -> Unit = cast<(@Composable RowScope.() -> Unit)?>(c) ?: {}

    @Suppress("UNCHECKED_CAST")
    private fun columnContent(c: Any?): @Composable ColumnScope.() -> Unit = cast<(@Composable ColumnScope.() -> Unit)?>(c) ?: {}

    // ---- a: AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
    //      containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)
    @JvmStatic
    fun a(
        onDismissRequest: Any?, confirmButton: Any?, modifier: Any?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        callComposable(composer) {
            // AlertDialog requires confirmButton, but a null here becomes an empty slot instead of
            // failing.
            AlertDialog(
                onDismissRequest = action0(onDismissRequest),
                confirmButton = slot(confirmButton) ?: {},
                modifier = modifierOf(modifier),
                dismissButton = slot(dismissButton),
                icon = slot(icon),
                title = slot(title),
                text = slot(text),
                shape = (shape as Shape?) ?: AlertDialogDefaults.shape,
                containerColor = colorOf(containerColor, isDefault(default, 8), AlertDialogDefaults.containerColor),
                iconContentColor = colorOf(iconContentColor, isDefault(default, 9), AlertDialogDefaults.iconContentColor),
                titleContentColor = colorOf(titleContentColor, isDefault(default, 10), AlertDialogDefaults.titleContentColor),
                textContentColor = colorOf(textContentColor, isDefault(default, 11), AlertDialogDefaults.textContentColor),
                tonalElevation = dpOf(tonalElevation, isDefault(default, 12), AlertDialogDefaults.TonalElevation),
                properties = (properties as DialogProperties?) ?: DialogProperties(),
            )
        }
    }

    // ---- b: Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)
    @JvmStatic
    fun b(
        onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            Button(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                shape = pick<Shape>(p3, p4, p5, p6, p7) ?: ButtonDefaults.shape,
                colors = pick<ButtonColors>(p3, p4, p5, p6, p7) ?: ButtonDefaults.buttonColors(),
                elevation = pick<ButtonElevation>(p3, p4, p5, p6, p7) ?: ButtonDefaults.buttonElevation(),
                border = pick<BorderStroke>(p3, p4, p5, p6, p7),
                contentPadding = pick<PaddingValues>(p3, p4, p5, p6, p7) ?: ButtonDefaults.ContentPadding,
                content = rowContent(content),
            )
        }
    }

    @Composable
    @JvmName("bComposable")
    fun b(
        onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
        elevation: Any? = null, border: Any? = null, contentPadding: Any? = null, content: Any?,
    ) = b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, currentComposer, 0, 0)

    // ---- c: Card(modifier, shape, colors, elevation, border, content)
    @JvmStatic
    fun c(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            Card(
                modifier = modifierOf(modifier),
                shape = (shape as Shape?) ?: CardDefaults.shape,
                colors = (colors as CardColors?) ?: CardDefaults.cardColors(),
                elevation = (elevation as CardElevation?) ?: CardDefaults.cardElevation(),
                border = border as BorderStroke?,
                content = columnContent(content),
            )
        }
    }

    @Composable
    @JvmName("cComposable")
    fun c(
        modifier: Any? = null, shape: Any? = null, colors: Any? = null, elevation: Any? = null, border: Any? = null,
        content: Any?,
    ) = c(modifier, shape, colors, elevation, border, content, currentComposer, 0, 0)

    // ---- d: Card(onClick, modifier, enabled, shape, colors, elevation, border, content)
    @JvmStatic
    fun d(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            Card(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                shape = (shape as Shape?) ?: CardDefaults.shape,
                colors = (colors as CardColors?) ?: CardDefaults.cardColors(),
                elevation = (elevation as CardElevation?) ?: CardDefaults.cardElevation(),
                border = border as BorderStroke?,
                content = columnContent(content),
            )
        }
    }

    @Composable
    @JvmName("dComposable")
    fun d(
        onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
        elevation: Any? = null, border: Any? = null, content: Any?,
    ) = d(onClick, modifier, enabled, shape, colors, elevation, border, content, currentComposer, 0, 0)

    // ---- f: HorizontalDivider(modifier, thickness, color)
    @JvmStatic
    fun f(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            HorizontalDivider(
                modifier = modifierOf(modifier),
                thickness = dpOf(thickness, isDefault(default, 1), DividerDefaults.Thickness),
                color = colorOf(color, isDefault(default, 2), DividerDefaults.color),
            )
        }
    }

    /** Composable form: zero thickness or colour means the default. */
    @Composable
    @JvmName("fComposable")
    fun f(modifier: Any? = null, thickness: Float = 0f, color: Long = 0L) =
        f(modifier, thickness, color, currentComposer, 0, (if (thickness == 0f) 2 else 0) or (if (color == 0L) 4 else 0))

    // ---- g: IconButton(onClick, modifier, enabled, colors, content)
    @JvmStatic
    fun g(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            IconButton(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                colors = (colors as IconButtonColors?) ?: IconButtonDefaults.iconButtonColors(),
                content = slot(content) ?: {},
            )
        }
    }

    @Composable
    @JvmName("gComposable")
    fun g(onClick: Any?, modifier: Any? = null, enabled: Boolean = true, colors: Any? = null, content: Any?) =
        g(onClick, modifier, enabled, colors, content, currentComposer, 0, 0)

    // ---- h: OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)
    @JvmStatic
    fun h(
        onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // Only four style slots exist while OutlinedButton has five style parameters, and
        // hComposable fills them with shape, colors, border and contentPadding. A caller of that
        // form therefore cannot set elevation, which stays null, OutlinedButton's own default.
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            OutlinedButton(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                shape = pick<Shape>(p3, p4, p5, p6) ?: ButtonDefaults.outlinedShape,
                colors = pick<ButtonColors>(p3, p4, p5, p6) ?: ButtonDefaults.outlinedButtonColors(),
                elevation = pick<ButtonElevation>(p3, p4, p5, p6),
                border = pick<BorderStroke>(p3, p4, p5, p6) ?: ButtonDefaults.outlinedButtonBorder(on),
                contentPadding = pick<PaddingValues>(p3, p4, p5, p6) ?: ButtonDefaults.ContentPadding,
                content = rowContent(content),
            )
        }
    }

    @Composable
    @JvmName("hComposable")
    fun h(
        onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
        border: Any? = null, contentPadding: Any? = null, content: Any?,
    ) = h(onClick, modifier, enabled, shape, colors, border, contentPadding, content, currentComposer, 0, 0)

    // ---- i: OutlinedCard(modifier, shape, colors, elevation, border, content)
    @JvmStatic
    fun i(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        callComposable(composer) {
            OutlinedCard(
                modifier = modifierOf(modifier),
                shape = (shape as Shape?) ?: CardDefaults.outlinedShape,
                colors = (colors as CardColors?) ?: CardDefaults.outlinedCardColors(),
                elevation = (elevation as CardElevation?) ?: CardDefaults.outlinedCardElevation(),
                border = (border as BorderStroke?) ?: CardDefaults.outlinedCardBorder(),
                content = columnContent(content),
            )
        }
    }

    // ---- j: OutlinedCard(onClick, modifier, enabled, shape, colors, elevation, border, content)
    @JvmStatic
    fun j(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            OutlinedCard(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                shape = (shape as Shape?) ?: CardDefaults.outlinedShape,
                colors = (colors as CardColors?) ?: CardDefaults.outlinedCardColors(),
                elevation = (elevation as CardElevation?) ?: CardDefaults.outlinedCardElevation(),
                border = (border as BorderStroke?) ?: CardDefaults.outlinedCardBorder(on),
                content = columnContent(content),
            )
        }
    }

    // ---- l: TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content)
    @JvmStatic
    fun l(
        onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val on = if (isDefault(default, 2)) true else enabled
        callComposable(composer) {
            TextButton(
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = on,
                shape = pick<Shape>(p3, p4, p5) ?: ButtonDefaults.textShape,
                colors = pick<ButtonColors>(p3, p4, p5) ?: ButtonDefaults.textButtonColors(),
                elevation = pick<ButtonElevation>(p3, p4, p5),
                border = pick<BorderStroke>(p3, p4, p5),
                contentPadding = pick<PaddingValues>(p3, p4, p5) ?: ButtonDefaults.TextButtonContentPadding,
                content = rowContent(content),
            )
        }
    }

    @Composable
    @JvmName("lComposable")
    fun l(
        onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
        contentPadding: Any? = null, content: Any?,
    ) = l(onClick, modifier, enabled, shape, colors, contentPadding, content, currentComposer, 0, 0)

    // ---- m: CardDefaults.cardColors(containerColor, contentColor)
    @JvmStatic
    fun m(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors {
        var result: CardColors? = null
        callComposable(composer) {
            // With the content colour flagged as default, only containerColor is passed, so
            // cardColors derives the content colour from the container colour as its own default
            // does; otherwise both are set explicitly.
            result = if (isDefault(default, 1)) {
                CardDefaults.cardColors(containerColor = colorOf(containerColor, isDefault(default, 0)))
            } else {
                CardDefaults.cardColors(
                    containerColor = colorOf(containerColor, isDefault(default, 0)),
                    contentColor = colorOf(contentColor, false),
                )
            }
        }
        return result!!
    }

    /** Composable form: a zero colour means the default. */
    @Composable
    @JvmName("mComposable")
    fun m(containerColor: Long, contentColor: Long = 0L): CardColors =
        m(containerColor, contentColor, currentComposer, 0, (if (containerColor == 0L) 1 else 0) or (if (contentColor == 0L) 2 else 0))
}
