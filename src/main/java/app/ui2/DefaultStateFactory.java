/*
 * Supplies a fresh initial object for an index-picked slot each time a() is called. Most indices
 * pass a starting value to v0.b_2.w: FALSE, null, an empty or fixed string, or a new empty list.
 * Indices 0, 16 and 23 instead build a FareWorkspace, a MileageTariffSelector or a v0.a0_2
 * starting at 0.
 */
package app.ui2;

import java.util.ArrayList;

public final class DefaultStateFactory implements M5.a_2 {
    public final int index;

    public DefaultStateFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0: return new FareWorkspace();
            case 1: return v0.b_2.w(Boolean.FALSE);
            case 2: return v0.b_2.w(null);
            case 3: return v0.b_2.w(null);
            case 4: return v0.b_2.w(Boolean.FALSE);
            case 5: return v0.b_2.w(null);
            case 6: return v0.b_2.w(null);
            case 7: return v0.b_2.w(Boolean.FALSE);
            case 8: return v0.b_2.w(null);
            case 9: return v0.b_2.w(null);
            case 10: return v0.b_2.w(Boolean.FALSE);
            case 11: return v0.b_2.w("");
            // A new ArrayList is made per call, so two slots made from index 12 never share one
            // list.
            case 12: return v0.b_2.w(new ArrayList());
            case 13: return v0.b_2.w(Boolean.FALSE);
            case 14: return v0.b_2.w(Boolean.FALSE);
            case 15: return v0.b_2.w(null);
            case 16: return new MileageTariffSelector();
            case 17: return v0.b_2.w("");
            case 18: return v0.b_2.w(Boolean.FALSE);
            case 19: return v0.b_2.w("");
            case 20: return v0.b_2.w("");
            case 21: return v0.b_2.w("presale");
            case 22: return v0.b_2.w("single");
            case 23: return new v0.a0_2(0);
            case 24: return v0.b_2.w("");
            case 25: return v0.b_2.w("*");
            case 26: return v0.b_2.w("");
            case 27: return v0.b_2.w("15");
            case 28: return v0.b_2.w("");
            // Any index outside 0 to 28, negatives included, gets the same empty-string start as
            // index 28.
            default: return v0.b_2.w("");
        }
    }
}
