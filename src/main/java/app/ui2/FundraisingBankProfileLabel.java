/*
 * Draws label text for a bank profile, using the Composer and changed flags it is given. caseIndex
 * 0 draws the Fio token field label, and switches to the optional new-token wording when the
 * profile already has a token. Any other value draws the profile's display account, followed by a
 * fixed suffix when the profile is verified.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import cz.valrator.kontrola.data.FundraisingBankProfileDto;
import app.util.SlotUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextComponents;

public final class FundraisingBankProfileLabel implements Function2 {

    public final int caseIndex;

    public final FundraisingBankProfileDto dto;

    public FundraisingBankProfileLabel(FundraisingBankProfileDto fundraisingBankProfileDto, int i) {
        this.caseIndex = i;
        this.dto = fundraisingBankProfileDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing is skipped only when the lowest two flag bits equal 2 and the composer
                // allows skipping; skipToGroupEnd then keeps the earlier output. With flags 2 and
                // skipping on, nothing is redrawn; with flags 0 the text is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    FundraisingBankProfileDto fundraisingBankProfileDto = this.dto;
                    String str = "Fio token";
                    // A null dto keeps the default label, so this case can draw before any profile
                    // exists.
                    if (fundraisingBankProfileDto != null && fundraisingBankProfileDto.getHasFioToken()) {
                        str = "Nový Fio token (volitelné)";
                    }
                    TextComponents.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // This branch calls the dto's getters with no null check, so it needs a
                    // non-null profile.
                    FundraisingBankProfileDto fundraisingBankProfileDto2 = this.dto;
                    String accountLabel = SlotUtils.StringHelpers.concatTwo(fundraisingBankProfileDto2.getDisplayAccount(), fundraisingBankProfileDto2.isVerified() ? " \u00b7 ov\u011b\u0159en\u00fd" : "");
                    TextComponents.text(accountLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
