/*
 * Deferred call to one of two PrintExportActions composables. Variant 0 calls showPrintDraftEditor
 * with a PrintProgramDraft, three flags and two callbacks. Variant 1 calls showReservationSearch
 * with a String, a callback, three flags and a ReservationSearchDto. The two Object fields change
 * type with the variant, and invoke casts them back to match.
 */
package app.ui2;

import cz.valrator.kontrola.data.ReservationSearchDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import studio.design.PrintProgramDraft;

public final class ReservationSearchLambda implements Function2 {
    public final int variant;
    /**
     * Holds a PrintProgramDraft for variant 0 and a String for variant 1.
     */
    public final Object primary;
    public final Function1 callback;
    public final boolean firstFlag;
    /**
     * Holds the second Function1 for variant 0 and the ReservationSearchDto for variant 1.
     */
    public final Object secondary;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * The constructor chosen fixes the variant, which keeps the casts in invoke matched to what
     * primary and secondary hold.
     */
    public ReservationSearchLambda(String str, Function1 function1, boolean z, ReservationSearchDto reservationSearchDto, boolean z2, boolean z3, int i) {
        this.variant = 1;
        this.primary = str;
        this.callback = function1;
        this.firstFlag = z;
        this.secondary = reservationSearchDto;
        this.secondFlag = z2;
        this.thirdFlag = z3;
    }

    public ReservationSearchLambda(PrintProgramDraft printProgramDraft, boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, int i) {
        this.variant = 0;
        this.primary = printProgramDraft;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.callback = function1;
        this.secondary = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // Both branches pass the constant 1 through v0.b_2.D, and the Integer second
                // argument is only cast, never used.
                int iUpdateChangedFlags = v0.b_2.D(1);
                PrintProgramDraft printProgramDraft = (PrintProgramDraft) this.primary;
                Function1 function1 = this.callback;
                Function1 function12 = (Function1) this.secondary;
                PrintExportActions.showPrintDraftEditor(printProgramDraft, this.firstFlag, this.secondFlag, this.thirdFlag, function1, function12, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = v0.b_2.D(1);
                boolean z = this.secondFlag;
                boolean z2 = this.thirdFlag;
                PrintExportActions.showReservationSearch((String) this.primary, this.callback, this.firstFlag, (ReservationSearchDto) this.secondary, z, z2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
