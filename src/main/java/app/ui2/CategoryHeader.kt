/*
 * Renders one of many small composable snippets, chosen by the integer kind and all fed from one
 * nullable string. An instance is handed over where a three-argument composable lambda is
 * expected: the second argument is the Composer, the third is the changed-flags integer, and only
 * kind 12 reads the first argument, as a RowScope. Every branch first tests whether its group can
 * be skipped; if not, it emits text, cards, a badge, icons or a column through Composer calls.
 * Several kinds wrap a ComposableTextLambda or another CategoryHeader in a remembered lambda, so
 * this instance's text becomes the content of a Card or Badge.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import ui.ModifierFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ComposableLambdas
import java.util.Locale
import kotlin.jvm.functions.Function3
import node.UiNodeOps
import material.TextStyleHolder2
import runtime.NodeUpdater
import material.TypographyLocal.LOCAL as LocalTypography
import material.ColorSchemeLocal.LOCAL as LocalColors
import androidx.compose.ui.text.font.FontWeight
import layout.ColumnLayout
import material.ColorScheme
import material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Download
import androidx.compose.foundation.layout.RowScope
import outline.Outlines as ComposeOutlines
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color

/**
 * Holds the string to show and the kind that picks the branch. Because it is a Function3, the same
 * object can be stored by ComposableLambdas.rememberLambda and invoked later as composable
 * content.
 */
class CategoryHeader(
    val text: String?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Casts p2 to Composer and p3 to Number in every branch, so callers must pass those types or a
     * ClassCastException follows. p1 is cast only in kind 12.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {

        // Any kind without its own branch falls to else, which draws bold text in
        // Colors.accentColor. Numbers outside 0 to 28 therefore still render something.
        when (this.kind) {

            // Kinds 0, 1 and 10 differ only in the rememberLambda key and the ComposableTextLambda
            // kind (6, 8, 21). Each draws a Card tinted with the theme's errorContainer.
            0 -> {
                val v = p2 as Composer
                // When the masked changed flags equal 16 and the composer reports skipping, the
                // previous output is kept via skipToGroupEnd. Otherwise the content is emitted
                // again.
                if (((p3 as Number).toInt() and 0x11) == 16 && v.skipping) {
                    v.skipToGroupEnd()
                } else {
                    // The container color is read from LocalColors while composing, so a theme
                    // change recomposes this card. The content lambda is remembered under its own
                    // key number, passed together with the composer.
                    Card(
                        null,
                        null,
                        (v.consume(LocalColors) as ColorScheme).errorContainer,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.rememberLambda(
                            -1658206000,
                            ComposableTextLambda(this.text, 6),
                            v
                        ),
                        v,
                        12582912,
                        123
                    )
                }
            }

            // Same card as kind 0, but the inner text is built by ComposableTextLambda kind 8.
            1 -> {
                val v = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && v.skipping) {
                    v.skipToGroupEnd()
                } else {
                    Card(
                        null,
                        null,
                        (v.consume(LocalColors) as ColorScheme).errorContainer,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.rememberLambda(
                            707897771,
                            ComposableTextLambda(this.text, 8),
                            v
                        ),
                        v,
                        12582912,
                        123
                    )
                }
            }

            // Shows a balance line built from text. A null text means no computed value.
            2 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    // With text "120" this reads "Vypočtený zůstatek: 120 Kč" in colorSuccess.
                    // With null it reads "Vypočtený zůstatek: — Kč" in colorError, so the color
                    // alone marks a missing value.
                    Text(
                        "Vypočtený zůstatek: " + (this.text ?: "—") + " Kč",
                        null, if (this.text == null) colorError else colorSuccess, 0L, FontWeight.Bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, t, 196608, 0, 131034
                    )
                }
            }

            // Kinds 3 and 5 are identical, and so are kinds 4 and 6. Each draws bold text in
            // failedColor or warningColor.
            3 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, failedColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, t, 196992, 0, 131034
                    )
                }
            }

            4 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, warningColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, t, 196992, 0, 131034
                    )
                }
            }

            5 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, failedColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, t, 196992, 0, 131034
                    )
                }
            }

            6 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, warningColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, t, 196992, 0, 131034
                    )
                }
            }

            // Plain-weight text in a fixed color literal. Color(...).value is converted to Long to
            // match the color parameter Text takes here.
            7 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, Color(0xFFFF9B91).value.toLong(), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, t, 384, 0, 131066
                    )
                }
            }

            // Kinds 8 and 13 are identical: text in the theme's error color, read from LocalColors
            // on each composition.
            8 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, (t.consume(LocalColors) as ColorScheme).error, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, t, 0, 0, 131066
                    )
                }
            }

            // Kinds 9, 17, 18 and 26 all emit the text with 0L for every color and size argument
            // and no weight.
            9 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, 0, 0,
                        131070
                    )
                }
            }

            // Card in errorContainer whose content is ComposableTextLambda kind 21.
            10 -> {
                val v = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && v.skipping) {
                    v.skipToGroupEnd()
                } else {
                    Card(
                        null,
                        null,
                        (v.consume(LocalColors) as ColorScheme).errorContainer,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.rememberLambda(
                            -575220937,
                            ComposableTextLambda(this.text, 21),
                            v
                        ),
                        v,
                        12582912,
                        123
                    )
                }
            }

            // The only card that uses primaryContainer instead of errorContainer. Its content is
            // ComposableTextLambda kind 22.
            11 -> {
                val v = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && v.skipping) {
                    v.skipToGroupEnd()
                } else {
                    Card(
                        null,
                        null,
                        (v.consume(LocalColors) as ColorScheme).primaryContainer,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.rememberLambda(
                            1500453614,
                            ComposableTextLambda(this.text, 22),
                            v
                        ),
                        v,
                        12582912,
                        123
                    )
                }
            }

            // Row content for a drop-down field: a label that fills the row, followed by an arrow
            // icon. It is the only branch that uses p1, which must be a RowScope.
            12 -> {
                val scope = p1 as RowScope
                val t = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller left the scope bits of the flags unset, they are filled in from
                // whether the composer sees the scope as changed (4) or not (2). This happens
                // before the skip test.
                if ((changed and 6) == 0) {
                    changed = changed or (if (t.changed(scope)) 4 else 2)
                }
                // The group is skipped only when the masked flags equal 18 and the composer is
                // skipping. Any other combination recomposes.
                if ((changed and 0x13) != 18 || !t.skipping) {
                    // Looks up the first entry of DateFormats2 whose first element equals text and
                    // takes its second element as the label. If nothing matches, including when no
                    // entry's first element is null while text is null, the fallback "V aplikaci"
                    // is shown.
                    val pair = DateFormats2.entries.find {
                        (it as Pair<*, *>).first == this.text
                    } as Pair<*, *>?
                    val targetName = (pair?.second as String?) ?: "V aplikaci"

                    // weight(1.0f) is applied inside the RowScope so the label takes the remaining
                    // width and pushes the icon to the end of the row.
                    Text(
                        targetName, with(scope) { Modifier.weight(1.0f) }, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, t, 0, 0, 131068
                    )

                    // Drawn after the label, so it sits at the trailing edge. The content
                    // description is null.
                    Icon(Icons.Filled.ArrowDropDown, null, null, 0L, t, 48, 12)
                } else {
                    t.skipToGroupEnd()
                }
            }

            // Text in the theme's error color, the same as kind 8.
            13 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, (t.consume(LocalColors) as ColorScheme).error, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, t, 0, 0, 131066
                    )
                }
            }

            // Text in the theme's primary color, read from LocalColors.
            14 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, (t.consume(LocalColors) as ColorScheme).primary, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, t, 0, 0, 131066
                    )
                }
            }

            // Column that fills the width, showing the fixed label "Řešitel" above the text value.
            15 -> {
                val v = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && v.skipping) {
                    v.skipToGroupEnd()
                } else {
                    // fillMaxWidth(1.0f) makes the column take the full width offered by its
                    // parent.
                    val modifier = Modifier.fillMaxWidth(1.0f)

                    // Column layout node, emitted inline: create or reuse the node, then apply its updates
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, v, 0)
                    // The compound key hash and the current CompositionLocal map are captured
                    // before the node starts, so they describe this position in the composition.
                    val keyHash = v.compoundKeyHash
                    val localMap = v.currentCompositionLocalMap
                    val materialized = ModifierFactory.materialize(modifier, v)
                    val constructor = UiNodeOps.constructor
                    // startReusableNode must be paired with the endNode below. The two Text calls
                    // between them become children of this node.
                    v.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (v.inserting) {
                        v.createNode(constructor)
                    } else {
                        v.useNode()
                    }
                    // Measure policy, local map and modifier are passed through NodeUpdater.set
                    // each time the branch runs.
                    NodeUpdater.set(UiNodeOps.setMeasurePolicy, measurePolicy, v)
                    NodeUpdater.set(UiNodeOps.setLocalMap, localMap, v)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is applied when the node is being inserted or when the
                    // remembered value differs from the current hash.
                    if (v.inserting || v.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, v, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(UiNodeOps.setModifier, materialized, v)

                    // labelSmall is read from LocalTypography, so the caption follows the theme's
                    // typography.
                    val style =
                        (v.consume(LocalTypography) as TextStyleHolder2).labelSmall

                    // Caption in lowColor with the labelSmall style.
                    Text(
                        "Řešitel", null, lowColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, v,
                        390, 0, 65530
                    )

                    // The value line. Its extra positional arguments (2, 1 and the second flag
                    // 3120) differ from the other Text calls in this class.
                    Text(
                        this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, v, 0, 3120,
                        120830
                    )
                    // Closes the node opened by startReusableNode. Leaving it out would unbalance
                    // the composer's node stack.
                    v.endNode()
                }
            }

            // Bold text in AppVersion.secondaryColor.
            16 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, AppVersion.secondaryColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, t, 196992, 0, 131034
                    )
                }
            }

            17 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, 0, 0,
                        131070
                    )
                }
            }

            18 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, 0, 0,
                        131070
                    )
                }
            }

            // Kinds 19 and 21 both call statusLine with true, and kinds 20 and 22 both call it
            // with false. All four pass 48 and the text.
            19 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    BoardingValidator.statusLine(48, this.text, t, true)
                }
            }

            20 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    BoardingValidator.statusLine(48, this.text, t, false)
                }
            }

            21 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    BoardingValidator.statusLine(48, this.text, t, true)
                }
            }

            22 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    BoardingValidator.statusLine(48, this.text, t, false)
                }
            }

            // Download icon followed by the upper-cased text, emitted without a Row in this
            // branch.
            23 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Icon(Icons.Filled.Download, null, null, 0L, t, 48, 12)
                    // text must be non-null here because of !!. Uppercasing uses Locale.ROOT, so
                    // "pdf" gives " PDF" on any device locale; the leading space separates the
                    // word from the icon.
                    Text(
                        " " + this.text!!.uppercase(Locale.ROOT), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, t, 0, 0, 131070
                    )
                }
            }

            // Bold text in STATUS_AVAILABLE.
            24 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, STATUS_AVAILABLE, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, t, 196992, 0, 131034
                    )
                }
            }

            // Bold text in DefaultRideLimit, which is passed as the color argument.
            25 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, DefaultRideLimit, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, t, 196992, 0, 131034
                    )
                }
            }

            26 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, 0, 0,
                        131070
                    )
                }
            }

            // Badge whose content is another CategoryHeader of kind 26, so the badge label is
            // plain text.
            27 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    // When text is null no Badge is emitted at all. The nested lambda captures the
                    // non-null value under a fixed key.
                    this.text?.let { value ->
                        Badge(
                            null,
                            0L,
                            0L,
                            ComposableLambdas.rememberLambda(
                                -1584656394,
                                CategoryHeader(value, 26),
                                t
                            ),
                            t,
                            3072
                        )
                    }
                }
            }

            // Bold text in a fixed color literal, converted the same way as in kind 7.
            28 -> {
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, Color(0xFF8FE0B0).value.toLong(), 0L, FontWeight.Bold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, t, 196992, 0, 131034
                    )
                }
            }

            else -> {
                // Fallback for kind values with no branch of their own: bold text in
                // Colors.accentColor.
                val t = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && t.skipping) {
                    t.skipToGroupEnd()
                } else {
                    Text(
                        this.text, null, Colors.accentColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, t, 196992, 0, 131034
                    )
                }
            }
        }
    }
}
