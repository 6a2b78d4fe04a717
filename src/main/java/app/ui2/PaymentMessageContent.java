/*
 * Draws a single Text element from a string f$0 and a long f$1, chosen by $r8$classId, for use as
 * a composable slot that receives a Composer and change flags. Variants 0 and 1 draw f$0 in bold.
 * Variant 2 treats f$0 as a key and shows a fixed Czech confirmation sentence, inserting f$1 as a
 * formatted amount for the two cash keys. Any other variant draws f$0 at normal weight. Every
 * variant except 2 passes f$1 as the third argument and the same modifier built from
 * Modifier.Companion with 8 and 4.
 */
package app.ui2;

import app.util.StringHelpers;
import androidx.compose.ui.Modifier;
import material.TextKt;
import runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

public final class PaymentMessageContent implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final String f$0;
    public final long f$1;

    public PaymentMessageContent(int i, long j, String str) {
        this.$r8$classId = i;
        this.f$0 = str;
        this.f$1 = j;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing is skipped only when the low two bits of the flags equal 2 and the
                // composer also reports that skipping is allowed. For example, flags 6 give 6 & 3
                // = 2, while flags 7 give 3, so the text is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.text(this.f$0, androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 8, 4), this.f$1, 0L, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196656, 0, 131032);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.text(this.f$0, androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 8, 4), this.f$1, 0L, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 196656, 0, 131032);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String str = this.f$0;
                    int iHashCode = str.hashCode();
                    // This is a string switch on hashCode, and each hash match is confirmed with
                    // equals. "cash-received" and "cash-refund-paid" produce sentences that
                    // contain Formats.formatAmount(f$1), "abort" produces a fixed sentence, and
                    // any other key, or a hash match whose equals fails, falls back to the same
                    // exchange confirmation text. No modifier is passed here, and f$1 is used only
                    // as the amount.
                    TextKt.text(iHashCode != -1579030425 ? iHashCode != 92611376 ? (iHashCode == 660659003 && str.equals("cash-received")) ? StringHelpers.INSTANCE.buildConcatThree("Skutečně jste převzali přesně ", Formats.INSTANCE.formatAmount(this.f$1), " v hotovosti? Bankovní příslib nebo klientské označení zaplaceno nestačí.") : "Zkontrolovali jste celý původní nevyužitý balíček, náhradu a původ financí? Úspěšná výměna atomicky zneplatní původní QR. Nedodané offline použití nelze vyloučit." : str.equals("abort") ? "Přijatý doplatek musí být nejdřív skutečně vrácen. Do doložené vratky zůstane náhrada i peněžní důkaz zachován." : "Zkontrolovali jste celý původní nevyužitý balíček, náhradu a původ financí? Úspěšná výměna atomicky zneplatní původní QR. Nedodané offline použití nelze vyloučit." : str.equals("cash-refund-paid") ? StringHelpers.INSTANCE.buildConcatThree("Skutečně jste vyplatili přesně ", Formats.INSTANCE.formatAmount(this.f$1), " v hotovosti? Pouhý příkaz k úhradě nestačí.") : "Zkontrolovali jste celý původní nevyužitý balíček, náhradu a původ financí? Úspěšná výměna atomicky zneplatní původní QR. Nedodané offline použití nelze vyloučit.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Matches variants 0 and 1 except that no font weight is passed and the flag
                    // constant is 48 instead of 196656.
                    TextKt.text(this.f$0, androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 8, 4), this.f$1, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 48, 0, 131064);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
