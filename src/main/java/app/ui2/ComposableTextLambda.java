/*
 * Draws one string through s0.H3_2.b, with the layout, color and weight arguments chosen by an
 * integer fixed at construction. The two-argument invoke receives a v0.n_2 and a numeric change
 * value. It tests the low two bits of that value together with composer.C(), then either makes the
 * s0.H3_2.b call or calls composer.T() instead. Neither the kind nor the text changes after
 * construction, so one instance always draws the same way.
 */
package app.ui2;

/**
 * Implements M5.e through the two-argument invoke. Each instance carries only a kind and a string,
 * so showing a different string in the same style needs a new instance.
 */
public final class ComposableTextLambda implements M5.e {
    /**
     * Selects the switch branch in invoke. Values 0 through 28 have their own cases; any other
     * value, negatives included, takes the default branch, which pads by 12 with no width fill.
     */
    public final int kind;
    /**
     * Passed as the first argument to s0.H3_2.b in every branch. Kind 11 is the only branch that
     * changes it before drawing.
     */
    public final String text;

    /**
     * The parameters come as text then kind, the reverse of the field order. Because the types are
     * String and int, a swapped call site fails to compile rather than mixing them up.
     */
    public ComposableTextLambda(String text, int i) {
        this.kind = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Declared once outside the switch and reassigned in each case, because all case blocks of
        // a Java switch share one scope and cannot each redeclare the same names.
        v0.n_2 composer;
        int changed;
        // Each branch skips rendering when the composer reports nothing changed
        switch (this.kind) {
            // Kinds 0, 1, 2, 7, 9, 10, 12, 13, 14, 16, 18, 19, 20, 23 and 27 make the identical
            // call, with only the text filled in, flags 0 and trailing mask 131070. Editing one of
            // these cases alters none of the others.
            case 0:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                // The draw is skipped only when both parts hold: the low two bits equal 2, and
                // composer.C() is true. Changed 6 (binary 110) has low bits 2, so C() decides the
                // outcome. Changed 1 or 3 draws at once, and short-circuiting means C() is never
                // called.
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                // Reached only when the low bits are 2 and composer.C() is true. The branch calls
                // composer.T() in place of s0.H3_2.b and then falls through to the normal return.
                composer.T();
                break;
            case 1:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Same call as kinds 0 and 1. The number alone distinguishes them, so callers may pass
            // any of these kinds and get the same output.
            case 2:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Kinds 3 and 24 pass the same modifier, a_2.l applied to Modifier.Companion with 20.
            // Apart from that argument and its flag and mask, they equal the plain-text kinds.
            case 3:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // Filling the second argument raises the flags from 0 to 48 and lowers the
                    // mask from 131070 to 131068. Every branch here that fills only the modifier
                    // uses that same pair: kinds 3, 4, 6, 8, 21, 22, 24, 25, 26 and the default.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 20), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            // Kinds 4, 6, 8, 21, 22, 25 and 26 produce exactly the same call and are
            // interchangeable. Kind 5 uses this modifier too but adds a color.
            case 4:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // The modifier is built inside out, first fillMaxWidth with 1.0f and then a_2.l with
                    // 12 around it; swapping the order changes which padding the fraction applies
                    // to.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            // Kind 5 is the only case that pairs the full-width modifier with a color, made by
            // O0.G_2.d from the 64-bit literal 0xFFD1DDE4L.
            case 5:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // Adding the third argument moves the flags from 48 to 432, an increase of
                    // 384, and the mask from 131068 to 131064, a drop of 4. Kind 28 shows the same
                    // 384 and 4 steps.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), O0.G_2.d(0xFFD1DDE4L), 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 432, 0, 131064);
                    break;
                }
                composer.T();
                break;
            // Identical to kind 4. Changing the padding value here would make kind 6 differ from
            // the rest of that group.
            case 6:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 7:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 8:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 9:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 10:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Kind 11 alone alters the string, appending a fixed suffix with String.concat. A null
            // text throws NullPointerException here before s0.H3_2.b is reached; the other kinds
            // pass the field through unchanged.
            case 11:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text.concat(" (K\u010d)"), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 12:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 13:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 14:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Kind 15 is the only branch that uses a_2.m, called with the two values 8 and 4
            // rather than one number. Otherwise it matches kind 17, which uses a_2.l with 12 and
            // the same weight.
            case 15:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // Using the fifth parameter with FontWeight.Bold adds 196608 to the flags, 48 +
                    // 196608 = 196656, and clears bit 5 of the mask, 131068 - 32 = 131036.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 8, 4), 0, 0, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, composer, 196656, 0, 131036);
                    break;
                }
                composer.T();
                break;
            case 16:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Kind 17 keeps kind 15's flags 196656 and mask 131036. Only the modifier's value
            // changes, not which arguments are filled, so those two numbers stay the same.
            case 17:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), 0, 0, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, composer, 196656, 0, 131036);
                    break;
                }
                composer.T();
                break;
            case 18:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 19:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            case 20:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Same call as kind 4. It stays independent, so editing this case changes kind 21
            // alone.
            case 21:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 22:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 23:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Exact copy of kind 3, padding 20 with no width fill.
            case 24:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 20), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 25:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 26:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
            case 27:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            // Kind 28 fills three arguments at once: a modifier padded by 12, a color built by
            // O0.G_2.d from the decimal literal 4287619248L, and bold weight.
            case 28:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // The flags are 48 + 384 + 196608 = 197040 and the mask is 131070 - 2 - 4 - 32
                    // = 131032. These are the sums of the modifier, color and weight steps seen
                    // separately in kinds 3, 5 and 15, and every shown branch follows the same
                    // per-argument steps.
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), O0.G_2.d(4287619248L), 0, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, composer, 197040, 0, 131032);
                    break;
                }
                composer.T();
                break;
            // Any kind outside 0 to 28 lands here. It gets a_2.l with 12 on Modifier.Companion,
            // which is kind 17's modifier without the bold weight.
            default:
                composer = (v0.n_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12), 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
                composer.T();
                break;
        }
        // Every branch ends in break and reaches this line, whether it drew or called
        // composer.T(); no case returns from inside the switch.
        return y5.p_2.a;
    }
}
