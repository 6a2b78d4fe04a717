/*
 * Renders one of many small Compose fragments around a single label string, chosen by an integer
 * variant. Each instance acts as a three-argument composable lambda: the first argument is the
 * layout scope it runs in, the second the Composer and the third the change flags. The variant
 * decides which scope type is expected and what is emitted. Most variants emit one text with a
 * fixed or scheme-derived color; variants 2 and 4 wrap a full-width card around a nested instance
 * of variant 1 or 3 with the same label. Every branch first tests the flags and the composer, so
 * an unchanged call can skip to the end of its group instead of emitting again.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.SaveStrings as ImageIcons
import app.ui2.SaveStrings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import layout.SpacerKt
import material.ActionButton
import material.ColorScheme
import material.IconKt
import material.LocalColors
import material.TextKt
import app.ui.ComposableLambdas

/**
 * Holds the label used by every branch and the variant that selects the branch. Both are fixed at
 * construction, so one instance always renders the same fragment and another label needs a new
 * instance. Variants 0 to 28 have their own branch, and any other value, negatives included, takes
 * the final branch.
 */
@OptIn(InternalComposeApi::class)
class LabelledContent(@JvmField val label: String, @JvmField val variant: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments arrive untyped and each branch casts them. p2 must be a Composer and p3 a
     * Number, or the cast throws ClassCastException before anything is emitted. p1 is cast
     * separately in each branch to the scope type that branch expects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // Change flags passed in by the caller; used to skip when nothing changed.
        val flags = (p3 as Number).toInt()
        // Exactly one branch runs per call, with no fall-through. What is emitted depends only on
        // variant and label, plus the provided color scheme for the branches that read it.
        when (variant) {
            0 -> {
                // The scope is cast only to enforce the receiver type and is not otherwise used
                // here. A null or differently typed p1 throws at this cast.
                val scope = p1 as LazyItemScope
                // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer
                // reports it may skip. For example, flags 16 masks to 16 and may skip, while flags
                // 17 masks to 17 and always renders. Every branch except 14 and 19 uses this same
                // test.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Bold text in the fixed heading color from GrayColors, with no modifier.
                    TextKt.Text(
                        label, null, GrayColors.headingColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196992, 0, 131034,
                    )
                }
            }

            1 -> {
                val scope = p1 as ColumnScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // 16 dp of padding on every side; variants 3 and 8 use the same padding.
                    val modifier = Modifier.padding(16.dp)
                    // Reads the scheme provided through LocalColors at this point in the
                    // composition, so the text follows whichever scheme is supplied above it
                    // rather than a fixed color.
                    val color = (composer.consume(LocalColors.colorScheme) as ColorScheme).primary
                    TextKt.Text(
                        label, modifier, color, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196656, 0, 131032,
                    )
                }
            }

            2 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A full-width card whose content is a new LabelledContent of variant 1 with
                    // the same label, so the card shows padded bold text in the scheme's primary
                    // color.
                    ActionButton.card(
                        Modifier.fillMaxWidth(1.0f), null, null, null, null,
                        ComposableLambdas.composableLambda(1497647910, LabelledContent(label, 1), composer),
                        composer, 196614, 30,
                    )
                }
            }

            3 -> {
                val scope = p1 as ColumnScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(16.dp)
                    // Unlike variant 1, this uses the scheme's error color and passes no font
                    // weight.
                    val color = (composer.consume(LocalColors.colorScheme) as ColorScheme).error
                    TextKt.Text(
                        label, modifier, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 48, 0, 131064,
                    )
                }
            }

            4 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same card layout as variant 2, but the content is variant 3, the padded
                    // error-colored text, and a different integer key is passed.
                    ActionButton.card(
                        Modifier.fillMaxWidth(1.0f), null, null, null, null,
                        ComposableLambdas.composableLambda(-1855972899, LabelledContent(label, 3), composer),
                        composer, 196614, 30,
                    )
                }
            }

            5 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain text with no modifier, color or weight. Variants 16, 22, 27 and 28
                    // make the same call from their own scope types.
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            6 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same as variant 0 except that the color comes from
                    // Defaults.primaryTextColor.
                    TextKt.Text(
                        label, null, Defaults.primaryTextColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196992, 0, 131034,
                    )
                }
            }

            7 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same as variant 0 except that the color comes from
                    // Defaults.secondaryTextColor.
                    TextKt.Text(
                        label, null, Defaults.secondaryTextColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196992, 0, 131034,
                    )
                }
            }

            8 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The color comes from OfferFooter rather than the scheme, so it does not
                    // follow LocalColors.
                    val color = OfferFooter.textColor
                    val modifier = Modifier.padding(16.dp)
                    TextKt.Text(
                        label, modifier, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 432, 0, 131064,
                    )
                }
            }

            9 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same color as variant 8 but without padding; variant 25 makes the identical
                    // call.
                    TextKt.Text(
                        label, null, OfferFooter.textColor, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 384, 0, 131066,
                    )
                }
            }

            10 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 10 and 12 make this identical call with true, and variants 11 and
                    // 13 pass false. The label is the only value taken from this instance.
                    DayOffsetPicker.item(48, label, composer, true)
                }
            }

            11 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DayOffsetPicker.item(48, label, composer, false)
                }
            }

            12 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DayOffsetPicker.item(48, label, composer, true)
                }
            }

            13 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DayOffsetPicker.item(48, label, composer, false)
                }
            }

            14 -> {
                val scope = p1 as RowScope
                // Unlike the other branches, this one also tracks the RowScope. When bits 1 and 2
                // of the flags are both clear, it asks the composer whether the scope changed and
                // sets 4 if it did or 2 if not. Otherwise the caller's flags are kept unchanged.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                // Skipping here also needs bit 1, meaning an unchanged scope. For example, flags
                // 16 with an unchanged scope becomes 18, which masked with 0x13 stays 18, so it
                // may skip. With a changed scope it becomes 20, which masks to 16, so it renders.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // weight is a RowScope member, hence the with(scope) call. In a Row, weighted
                    // children are measured after unweighted ones, so the icon keeps its own size
                    // and the text takes the remaining width.
                    val modifier = with(scope) { Modifier.weight(1.0f) }
                    TextKt.Text(
                        label, modifier, 0L, 0L, null, null, 0L, null, null, 0L,
                        2, false, 2, 0, null, composer, 0, 3120, 120828,
                    )
                    // Emitted after the text, so the icon sits at the row's end.
                    IconKt.Icon(SaveStrings.vector(), null, null, 0L, composer, 48, 12)
                }
            }

            15 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Error color like variant 3, but without padding and on a LazyItemScope.
                    val color = (composer.consume(LocalColors.colorScheme) as ColorScheme).error
                    TextKt.Text(
                        label, null, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131066,
                    )
                }
            }

            16 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call as variant 5, but it expects a LazyItemScope.
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            17 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the exact string "remove" picks the first caption. Any other label,
                    // including an empty one or a different letter case, picks the second, and the
                    // label itself is never displayed.
                    TextKt.Text(
                        if (label == "remove") {
                            "Vyřadit cenu"
                        } else {
                            "Zahodit změny"
                        },
                        null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            18 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ImageIcons is an import alias of SaveStrings, so this is the same vector as
                    // in variant 14. The icon, an 8 dp spacer and the caption are emitted in that
                    // order along the row.
                    IconKt.Icon(ImageIcons.vector(), null, null, 0L, composer, 48, 12)
                    SpacerKt.Spacer(Modifier.width(8.dp), composer)
                    // An empty or whitespace-only label picks the first caption and any other
                    // label picks the second; the label text itself is not shown.
                    TextKt.Text(
                        if (label.isBlank()) {
                            "Vybrat obrázek"
                        } else {
                            "Nahradit obrázek"
                        },
                        null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            19 -> {
                val scope = p1 as RowScope
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same weighted text as variant 14, without the trailing icon.
                    val modifier = with(scope) { Modifier.weight(1.0f) }
                    TextKt.Text(
                        label, modifier, 0L, 0L, null, null, 0L, null, null, 0L,
                        2, false, 2, 0, null, composer, 0, 3120, 120828,
                    )
                }
            }

            20 -> {
                val scope = p1 as ColumnScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(12.dp)
                    // The scheme's onErrorContainer color with 12 dp of padding; variant 21
                    // differs only in using onSecondaryContainer.
                    val color = (composer.consume(LocalColors.colorScheme) as ColorScheme).onErrorContainer
                    TextKt.Text(
                        label, modifier, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 48, 0, 131064,
                    )
                }
            }

            21 -> {
                val scope = p1 as ColumnScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(12.dp)
                    val color = (composer.consume(LocalColors.colorScheme) as ColorScheme).onSecondaryContainer
                    TextKt.Text(
                        label, modifier, color, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 48, 0, 131064,
                    )
                }
            }

            22 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            23 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the same 2, false, 2 and 3120 arguments as the weighted texts of
                    // variants 14 and 19, but no modifier, so it is not weighted in the row.
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        2, false, 2, 0, null, composer, 0, 3120, 120830,
                    )
                }
            }

            24 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // SemiBold text in the OfferFooter color, the only branch using that weight.
                    TextKt.Text(
                        label, null, OfferFooter.textColor, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196992, 0, 131034,
                    )
                }
            }

            25 -> {
                val scope = p1 as LazyItemScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        label, null, OfferFooter.textColor, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 384, 0, 131066,
                    )
                }
            }

            26 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses fillMaxWidth instead of a weight, so the text asks for the full width
                    // offered to it rather than the space left over by siblings.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    TextKt.Text(
                        label, modifier, 0L, 0L, null, null, 0L, null, null, 0L,
                        2, false, 1, 0, null, composer, 48, 3120, 120828,
                    )
                }
            }

            27 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            28 -> {
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                // Every variant outside 0 to 28 lands here and expects a RowScope. The label
                // passes through BusyFlagController.formatLabel before it is displayed.
                val scope = p1 as RowScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text(
                        BusyFlagController.formatLabel(label), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
            }
        }
    }
}
