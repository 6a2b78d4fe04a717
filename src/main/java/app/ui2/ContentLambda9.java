/*
 * Renders one text-based piece of content chosen by an integer variant fixed at construction, each
 * time invoke is called with a v0.n_2 composer and a boxed int of flags. Every branch first checks
 * the flags: when their two low bits equal 2 and composer.C() is true it only calls composer.T();
 * otherwise it calls s0.H3_2.b with the stored text and per-variant arguments. Most variants pass
 * the text with default arguments; a few add modifiers, colors, bold weight or a font size, one
 * wraps variant 7 in a SelectionContainer, and one uses the text only to pick a fixed sentence.
 */
package app.ui2;

// Text content lambdas; the variant picks which one runs.
public final class ContentLambda9 implements M5.e {

    /**
     * Selects the switch branch; values 0 through 28 have their own case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int variant;
    /**
     * Passed as given by most variants; variants 0 and 3 append a fixed suffix, and variant 25
     * never shows it, only compares it.
     */
    public final String text;

    /**
     * Parameters come text first, then variant, matching the call in variant 8 that builds new
     * ContentLambda9(this.text, 7).
     */
    public ContentLambda9(final String text, final int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a v0.n_2 and the second a Number, or the casts in each branch
        // throw ClassCastException; every branch returns the same y5.p_2.a whether or not
        // s0.H3_2.b was called.
        switch (this.variant) {
            case 0: {
                final v0.n_2 composer = (v0.n_2) o;
                // Only the two low bits of the flags are tested: 6 gives 6 & 3 = 2 and, if
                // composer.C() is true, only composer.T() runs; 5 gives 1 and 7 gives 3, so those
                // always reach the else branch.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    // composer.T() is the only call on this path, so s0.H3_2.b is not reached and
                    // the text is not read.
                    composer.T();
                } else {
                    // The suffix is concatenated before the call, so text "Name" is passed as
                    // "Name (#RRGGBB)"; all other arguments match the plain variants.
                    s0.H3_2.b(new StringBuilder().append(this.text).append(" (#RRGGBB)").toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Variants 1, 2, 5, 6, 9 to 14, 16, 19 to 24 and 26 to 28 are identical: the text
            // alone, with every other argument and the trailing ints exactly as in this branch.
            case 1: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 2: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 3: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Appends the fixed Czech sentence after a single space; the third argument is
                    // field z of what composer.l(s0.l0_2.a) returns, read on each call rather than
                    // stored.
                    s0.H3_2.b(this.text + " Rozpracované hodnoty zůstaly ve formuláři.", androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), ((s0.j0_2) composer.l(s0.l0_2.a)).z, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                }
                return y5.p_2.a;
            }
            case 4: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Same modifier, color and trailing ints as variant 3, but the text is passed
                    // without the appended sentence.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), ((s0.j0_2) composer.l(s0.l0_2.a)).z, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                }
                return y5.p_2.a;
            }
            case 5: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 6: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 7: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Differs from the plain variants only in the modifier, built by a_2.l with 12
                    // rather than the 8 used in variants 3 and 4; variant 8 renders its text
                    // through this variant.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }
                return y5.p_2.a;
            }
            case 8: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Builds a ContentLambda9 with variant 7 around the same text and hands it,
                    // with an int key and the composer, to D0.o_2.d; the result is cast to
                    // Function2 and placed in SelectionContainer, so variant 8 shows what variant
                    // 7 shows, inside that container.
                    androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) D0.o_2.d(-227666677, new ContentLambda9(this.text, 7), composer), composer, 48, 1);
                }
                return y5.p_2.a;
            }
            case 9: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 10: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 11: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 12: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 13: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 14: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 15: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Passes 7 and 3 to a_2.m, the bold FontWeight, and field o of
                    // composer.l(s0.P3_2.a) as the last optional argument; its trailing ints also
                    // differ from the plain variants.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 7, 3), 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, ((s0.O3_2) composer.l(s0.P3_2.a)).o, composer, 196656, 0, 65500);
                }
                return y5.p_2.a;
            }
            case 16: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 17: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Uses a_2.l with 16, the fixed value O0.r_2.d as the third argument instead
                    // of a value read from the composer as in variants 3 and 4, and bold weight.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 16), O0.r_2.d, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 197040, 0, 131032);
                }
                return y5.p_2.a;
            }
            case 18: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // Passes a_2.m with 10 and 6 and a font size of 11 sp as the fourth argument,
                    // leaving the third argument at 0L.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 10, 6), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131060);
                }
                return y5.p_2.a;
            }
            case 19: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 20: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 21: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 22: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 23: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 24: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            // The text is only compared, never shown: the match is exact and case-sensitive, so
            // "Remove" or " remove" get the discard question, and a null text throws
            // NullPointerException from equals.
            case 25: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    // The "remove" action asks about removal, anything else about discarding edits.
                    s0.H3_2.b(this.text.equals("remove") ? "Vyřadit cenu z nabídky?" : "Zahodit rozepsané změny?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 26: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 27: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            case 28: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Reached for any variant outside 0 to 28; the modifier is first made to fill the full
            // width with fraction 1.0f and then passed to a_2.l with 10.
            default: {
                final v0.n_2 composer = (v0.n_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    // Same skip check as every other branch, applied before the full-width
                    // modifier is built, so a skipped call builds no modifier.
                    composer.T();
                } else {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 10), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }
                return y5.p_2.a;
            }
        }
    }
}
