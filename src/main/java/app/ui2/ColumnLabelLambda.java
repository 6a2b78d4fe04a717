/*
 * Renders one line of text built from a single int, with the text chosen by kind. Kinds 0 and 5
 * show the plain number, kind 1 shows it bold with a modifier, kind 2 shows a range prompt, kind 3
 * shows a ". bod KAPO" label, kinds 4 and 6 show the number with a suffix, and any other kind
 * shows a ticket question. Each branch draws through s0.H3_2.b with the composer taken from the
 * first argument. Each branch also checks the second argument's low two bits together with
 * composer.C() to decide whether to call composer.T() instead.
 */
package app.ui2;

import app.util.SlotUtils;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnLabelLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * The constructor takes value first and kind second, the reverse of the field order.
     */
    public ColumnLabelLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer;
        switch (kind) {
            case 0:
                composer = (v0.n_2) obj;
                // Skips only when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(String.valueOf(value), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            case 1:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Only this branch builds a modifier, from Modifier.Companion and the numbers
                    // 9 and 4 via androidx.compose.foundation.layout.a_2.m. It also passes a bold
                    // FontWeight, so its trailing int arguments to s0.H3_2.b differ from the other
                    // branches.
                    androidx.compose.ui.Modifier m = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 9, 4);
                    String valueOf = String.valueOf(value);
                    androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Companion.getBold();
                    s0.H3_2.b(valueOf, m, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196656, 0, 131036);
                } else {
                    composer.T();
                }
                break;
            case 2:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // The text comes from passing a StringBuilder seeded with the Czech prompt,
                    // the value and a closing period to TextBuilderUtils.appendIntAndString; value
                    // 20 supplies 20 as the prompt's upper bound.
                    s0.H3_2.b(TextBuilderUtils.appendIntAndString(new StringBuilder("Zadejte celé číslo od 1 do "), value, "."), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            case 3:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // One is added before formatting, so value 0 is labelled with 1 and value 2
                    // with 3.
                    s0.H3_2.b(SlotUtils.StringHelpers.concatIntString(value + 1, ". bod KAPO"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            case 4:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Kinds 4 and 6 produce the same text, with value followed by the " sl."
                    // suffix.
                    s0.H3_2.b(TextBuilderUtils.appendIntAndString(new StringBuilder(), value, " sl."), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            case 5:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(String.valueOf(value), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            case 6:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(TextBuilderUtils.appendIntAndString(new StringBuilder(), value, " sl."), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
            default:
                composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Any kind other than 0 to 6 lands here and asks, in Czech, whether to issue
                    // that many valid tickets; for example, kind 7 with value 3 passes 3 between
                    // the two phrases.
                    s0.H3_2.b(TextBuilderUtils.appendIntAndString(new StringBuilder("Vydat "), value, " platných jízdenek?"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
