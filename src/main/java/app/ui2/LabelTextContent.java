/*
 * Draws a single piece of text, or for one variant a delete icon, as the two-argument callback a
 * composable caller invokes with its Composer and an integer of changed flags. The constructor
 * fixes the text and a variant number, and invoke switches on that number to pick one of a few
 * call shapes to EmbeddedContents.BoxWithConstraints: bare text, text with a full-width modifier,
 * or text with a modifier and a colour. Some variants transform the text first, by
 * BusyFlagController.formatLabel or by stripping HTML. The fields are final and nothing else is
 * stored, so one instance gives the same drawing on every call.
 */
package app.ui2;

import android.text.Html;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.SizeKt;
import common.ScrollSupport;
import kotlin.Unit;
import functions.CoroutineFunction2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import material.EmbeddedContents;
import material.IconContent;
import androidx.compose.ui.Modifier;
import runtime.Composer;

// Renders one label; the variant picks the modifier, colour and formatting.
// Every variant skips drawing when the composer reports nothing changed.
public final class LabelTextContent implements CoroutineFunction2 {
    /**
     * Values 0 through 28 have their own cases; every other value, including negatives, falls to
     * the default branch, which draws the same as variants 2 and 5.
     */
    public final int variant;
    /**
     * The string shown, or for variant 4 the text appended to the icon's description; variant 17
     * treats it as HTML source and variant 10 passes it through BusyFlagController.formatLabel
     * first.
     */
    public final String text;

    public LabelTextContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. Each branch
     * tests the low two bits of p2: p2 = 6 gives 6 & 3 = 2, so if the composer also reports
     * skipping, skipToGroupEnd is called and nothing is drawn; p2 = 7 gives 3, so the branch
     * always draws.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            // Plain text with no modifier and default styling. The identical call appears
            // separately in variants 1, 7, 8, 9, 11 to 16, 18 to 23, 27 and 28, so editing one of
            // them does not change the others.
            case 0: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The last integer follows the arguments supplied throughout this switch:
                    // 131070 where only text is passed, 131068 where a modifier is added, and
                    // 131064 where a colour is also added.
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                // Unit.INSTANCE is returned whether the branch drew or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            // Full-width text: fillMaxWidth with fraction 1.0F takes all available width, and the
            // modifier then goes through a_2.l with 12 before it becomes the second argument.
            // Variant 5 and the default branch build exactly the same call.
            case 2: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    // The 48 after the composer appears in each case that builds this full-width
                    // modifier without a colour, and 432 where a colour is added as well.
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }

                return Unit.INSTANCE;
            }
            // Same full-width text as variant 2, with the colour argument filled from the long
            // constant ReservationManagementScreen.MAX_REFRESH_INTERVAL.
            case 3: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    long color = ReservationManagementScreen.MAX_REFRESH_INTERVAL;
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                }

                return Unit.INSTANCE;
            }
            // Draws the filled Delete icon instead of text. The second argument is a fixed prefix
            // joined with this.text, so rows with different texts get distinct strings.
            case 4: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconContent.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat zastávku " + this.text, null, 0L, composer, 0, 12);
                }

                return Unit.INSTANCE;
            }
            // Builds the same modifier and the same call as variant 2.
            case 5: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }

                return Unit.INSTANCE;
            }
            // Same shape as variant 3, but coloured with RouteDetailContent.highlightColor.
            case 6: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    long color = RouteDetailContent.highlightColor;
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            // Draws the string returned by BusyFlagController.formatLabel instead of this.text;
            // the rest of the call matches variant 0.
            case 10: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = BusyFlagController.formatLabel(this.text);
                    EmbeddedContents.BoxWithConstraints(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            // Shows HTML source as plain text inside a scrollable region.
            case 17: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Html.fromHtml with flag 0 parses in legacy mode, and toString keeps only the
                    // characters, so tags and styling spans are dropped. For example "<b>Hi</b>
                    // &amp; bye" becomes "Hi & bye".
                    String plainText = Html.fromHtml(this.text, 0).toString();
                    // The scroll state comes from ScrollSupport.rememberState with this composer.
                    // Unlike the other modified cases, this modifier has no fillMaxWidth, and 0
                    // rather than 48 is passed after the composer.
                    Modifier scrollModifier = ScrollSupport.scroll(Modifier.Companion, ScrollSupport.rememberState(composer), true);
                    EmbeddedContents.BoxWithConstraints(plainText, scrollModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                }

                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            // Full-width text coloured with TicketScreens.failedColor. It is the only case that
            // gives 10 rather than 12 to a_2.l; reading the colour before building the modifier
            // does not change the result.
            case 24: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = TicketScreens.failedColor;
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 10);
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                }

                return Unit.INSTANCE;
            }
            // Same shape as variant 24, but with TicketScreens.labelColor and 12.
            case 25: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = TicketScreens.labelColor;
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                }

                return Unit.INSTANCE;
            }
            // Coloured with TicketScreens.readyColor; variants 24 to 26 differ only in the colour
            // and in the 10 or 12 given to a_2.l.
            case 26: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = TicketScreens.readyColor;
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
                }

                return Unit.INSTANCE;
            }
            // Plain text like variant 0; variants 27 and 28 are the last explicit cases, so 29 and
            // above go to the default branch.
            case 27: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmbeddedContents.BoxWithConstraints(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            }
            // Reached for any unlisted variant, such as 29 or -1, and repeats variant 2. Giving a
            // new number its own case therefore changes what that number draws.
            default: {
                Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier textModifier = a_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
                    EmbeddedContents.BoxWithConstraints(this.text, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
