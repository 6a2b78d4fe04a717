/*
 * Supplies initial values picked by variant. Most cases pass a fixed start value (an empty string,
 * a Boolean, the number 1, null, or a keyword such as "pending", "all" or "incoming") to v0.b_2.w,
 * while a few return other objects directly.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.AppBrandingDto;

public final class DefaultValueProvider3 implements M5.a_2 {
    public final int variant;

    public DefaultValueProvider3(int i) {
        this.variant = i;
    }

    @Override
    public final Object a() {
        // Any variant of 29 or more falls to the default and yields the "incoming" value.
        switch (this.variant) {
            case 0:
                return v0.b_2.w("");
            case 1:
                return v0.b_2.w("");
            case 2:
                return v0.b_2.w(Boolean.TRUE);
            case 3:
                return v0.b_2.w(1);
            case 4:
                return v0.b_2.w(Boolean.FALSE);
            case 5:
                return v0.b_2.w(Boolean.FALSE);
            case 6:
                return v0.b_2.w(Boolean.FALSE);
            case 7:
                return v0.b_2.w(Boolean.FALSE);
            case 8:
                return v0.b_2.w("");
            case 9:
                return v0.b_2.w("");
            case 10:
                return v0.b_2.w("");
            case 11:
                return v0.b_2.w("");
            case 12:
                // Variants 12 and 24 both pass null as the start value.
                return v0.b_2.w(null);
            case 13:
                return v0.b_2.w("");
            case 14:
                return v0.b_2.w("");
            case 15:
                return v0.b_2.w("");
            case 16:
                return v0.b_2.w("");
            case 17:
                return v0.b_2.w("");
            case 18:
                return v0.b_2.w("");
            case 19:
                return v0.b_2.w("");
            case 20:
                return v0.b_2.w(Boolean.FALSE);
            case 21:
                // Unlike the other cases, this builds a v0.a0_2 from 0 directly instead of going
                // through w.
                return new v0.a0_2(0);
            case 22:
                return v0.b_2.w("pending");
            case 23:
                return v0.b_2.w("all");
            case 24:
                return v0.b_2.w(null);
            case 25:
                // Returns Unit itself, with no wrapping.
                return y5.p_2.a;
            case 26:
                return v0.b_2.w(Boolean.FALSE);
            case 27:
                // reading the static field forces class initialization
                int i = M131Application.CLASS_INIT;
                // After the initialization read, this variant returns null.
                return null;
            case 28:
                // A freshly built AppBrandingDto on every call.
                return new AppBrandingDto();
            default:
                return v0.b_2.w("incoming");
        }
    }
}
