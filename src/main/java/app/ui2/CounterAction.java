/*
 * Holds one counter state and a kind code, and each call to a() applies the single step that kind
 * selects, then returns the Unit value. Most kinds step the state by 1 through CommonUtils.skipBy.
 * Other kinds pass a fixed value to g, or pass e() plus or minus one to screen-specific helpers,
 * some only inside a bound.
 */
package app.ui2;

import cz.valrator.kontrola.data.CommonUtils;

import java.util.List;

public final class CounterAction implements M5.a_2 {

public final v0.a0_2 counter;
/**
 * Fixed at construction and selects the branch in a(); any value outside 0 to 21 reaches the
 * default, which steps by 1 like most cases.
 */
public final int kind;


public CounterAction(v0.a0_2 counter, int kind) {
    this.kind = kind;
    this.counter = counter;
}

@Override
public final Object a() {
    kotlin.Unit unit = y5.p_2.a;
    v0.a0_2 intState = this.counter;
    switch (this.kind) {
        case 0:
            CommonUtils.skipBy(intState, 1);
            break;
        case 1:
            CommonUtils.skipBy(intState, 1);
            break;
        case 2:
            // Upper bound: with e() at 11 the step still runs, while at 12 or above the call is
            // skipped.
            if (intState.e() < 12) {
                CommonUtils.skipBy(intState, 1);
            }
            break;
        case 3:
            List statusFilters = GalleryModerationUiKt.statusFilters;
            // Passes the fixed value 0 to g, so the outcome does not depend on e(); case 4 does
            // the same with 1.
            intState.g(0);
            break;
        case 4:
            List statusFilters2 = GalleryModerationUiKt.statusFilters;
            intState.g(1);
            break;
        case 5:
            CommonUtils.skipBy(intState, 1);
            break;
        case 6:
            FareComposables.forwardIndex(intState, 0);
            break;
        case 7:
            FareComposables.forwardIndex(intState, 1);
            break;
        case 8:
            FareComposables.forwardIndex(intState, 2);
            break;
        case 9:
            // The target is computed here from e(): with e() at 5 this passes 6, and case 10 would
            // pass 4.
            AdPreviewKt.scheduleRecompose(intState, intState.e() + 1);
            break;
        case 10:
            AdPreviewKt.scheduleRecompose(intState, intState.e() - 1);
            break;
        case 11:
            CommonUtils.skipBy(intState, 1);
            break;
        case 12:
            List statusFilterOptions = OplAdminUiKt.getStatusFilterOptions();
            // Lower bound: with e() at 2 the helper receives 1, and at 1 or below no call is made,
            // so this path never passes a value under 1.
            if (intState.e() > 1) {
                OplAdminUiKt.updateCounter(intState, intState.e() - 1);
            }
            break;
        case 13:
            CommonUtils.skipBy(intState, 1);
            break;
        case 14:
            CommonUtils.skipBy(intState, 1);
            break;
        case 15:
            int defaultFlag = GalleryComposablesKt.defaultFlag;
            GalleryComposablesKt.selectTab(intState, intState.e() + 1);
            break;
        case 16:
            CommonUtils.skipBy(intState, 1);
            break;
        case 17:
            CommonUtils.skipBy(intState, 1);
            break;
        case 18:
            List readFilterOptions = SystemErrorScreen.readFilterOptions;
            if (intState.e() > 1) {
                SystemErrorScreen.scrollTo(intState, intState.e() - 1);
            }
            break;
        case 19:
                List readFilterOptions2 = SystemErrorScreen.readFilterOptions;
                // There is no bound on this increment, unlike the guarded decrement in case 18.
                SystemErrorScreen.scrollTo(intState, intState.e() + 1);
            break;
        case 20:
                // This is the only skipBy call with a negative step.
                CommonUtils.skipBy(intState, -1);
            break;
        case 21:
                CommonUtils.skipBy(intState, 1);
            break;
        default:
                CommonUtils.skipBy(intState, 1);
            break;
    }
    return unit;
}
}
