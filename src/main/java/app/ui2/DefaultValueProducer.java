/*
 * Returns a starting value picked by the selector given at construction, with one case for each
 * selector from 0 to 28 and a default for every other value. Most cases pass null, Boolean.FALSE,
 * an empty string, "{}" or 0L to v0.b_2.w. Cases 22 and 24 build v0.a0_2 with 1 and 0, and case 23
 * returns a plain string.
 */
package app.ui2;

import java.util.UUID;

public final class DefaultValueProducer implements M5.a_2 {
    public final int switching_field;

    public DefaultValueProducer(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0:
                return v0.b_2.w(null);
            case 1:
                return v0.b_2.w(null);
            case 2:
                return v0.b_2.w(Boolean.FALSE);
            case 3:
                return v0.b_2.w(null);
            case 4:
                return v0.b_2.w(null);
            case 5:
                return v0.b_2.w(null);
            case 6:
                return v0.b_2.w(null);
            case 7:
                return v0.b_2.w("{}");
            case 8:
                return v0.b_2.w("");
            case 9:
                return v0.b_2.w(Boolean.FALSE);
            case 10:
                return v0.b_2.w(null);
            case 11:
                return v0.b_2.w(Boolean.FALSE);
            case 12:
                return v0.b_2.w(null);
            case 13:
                return v0.b_2.w(null);
            case 14:
                return v0.b_2.w(null);
            case 15:
                return v0.b_2.w(null);
            case 16:
                return v0.b_2.w(null);
            case 17:
                return v0.b_2.w(Boolean.FALSE);
            case 18:
                return v0.b_2.w(null);
            case 19:
                return v0.b_2.w(Boolean.FALSE);
            case 20:
                return v0.b_2.w(null);
            case 21:
                return v0.b_2.w(null);
            case 22:
                return new v0.a0_2(1);
            case 23:
                // Case 23 draws a new random UUID on every call instead of reusing one, and
                // returns its text directly rather than passing it through v0.b_2.w.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 24:
                return new v0.a0_2(0);
            case 25:
                return v0.b_2.w(null);
            case 26:
                return v0.b_2.w(Boolean.FALSE);
            case 27:
                // The literal 0L boxes to a Long, not an Integer, so code that reads this value
                // must expect a Long.
                return v0.b_2.w(0L);
            case 28:
                return v0.b_2.w("");
            // The default covers selectors above 28 and negative ones, and all of them yield the
            // same empty string as case 28.
            default:
                return v0.b_2.w("");
        }
    }
}
