/*
 * Carries one creation-form field, its current text, an enabled flag and a change callback, and on
 * invoke hands them with the first argument to AiSettingsScreens.renderRouteFields, returning
 * Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreationFormFieldDto;

import kotlin.Unit;

public final class CreationFieldContent implements M5.e {
    public final int variant;
    public final CreationFormFieldDto field;
    public final String value;
    public final boolean enabled;
    public final M5.c_2 onChange;

    public CreationFieldContent(CreationFormFieldDto field, String value, boolean enabled, M5.c_2 onChange, int changed, int variant) {
        this.variant = variant;
        this.field = field;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with v0.b_2.D(1), so variant does not alter the
        // outcome. The second argument must be an Integer because it is cast and unboxed, though
        // its value goes unused.
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                AiSettingsScreens.renderRouteFields(this.field, this.value, this.enabled, this.onChange, composer, v0.b_2.D(1));
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                AiSettingsScreens.renderRouteFields(this.field, this.value, this.enabled, this.onChange, composer2, v0.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
