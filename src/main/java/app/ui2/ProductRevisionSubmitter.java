/*
 * Collects values from four state holders and submits them through onSubmit, in one of two shapes
 * chosen by kind. Kind 0 builds a four-entry map with is_enabled, kill_switch_active,
 * kill_switch_reason and current_password. Other kinds read the same four holders as name,
 * description, price text and a Long id, and build a TicketProductRevisionCreateRequest from them.
 * The field names follow kind 0, so for other kinds the holders must contain Strings and a Long
 * instead of Booleans.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketProductRevisionCreateRequest;

import java.util.Map;

public final class ProductRevisionSubmitter implements M5.a_2 {
    public final M5.c_2 onSubmit;
    public final v0.V_2 enabledState;
    public final v0.V_2 killSwitchState;
    public final v0.V_2 reasonState;
    public final v0.V_2 passwordState;
    public final int kind;

    public ProductRevisionSubmitter(M5.c_2 onSubmit, v0.V_2 enabledState, v0.V_2 killSwitchState, v0.V_2 reasonState, v0.V_2 passwordState, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.enabledState = enabledState;
        this.killSwitchState = killSwitchState;
        this.reasonState = reasonState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                kotlin.Pair[] pairArray = new kotlin.Pair[4];
                Boolean enabled = (Boolean) this.enabledState.getValue();
                // createNullableBooleanPair throws NullPointerException for a null Boolean, so
                // both flags must be set before submitting; the reason and password entries may be
                // null.
                pairArray[0] = TextBuilderUtils.createNullableBooleanPair("is_enabled", enabled, enabled);
                Boolean killSwitchActive = (Boolean) this.killSwitchState.getValue();
                pairArray[1] = TextBuilderUtils.createNullableBooleanPair("kill_switch_active", killSwitchActive, killSwitchActive);
                pairArray[2] = new kotlin.Pair("kill_switch_reason", (String) this.reasonState.getValue());
                pairArray[3] = new kotlin.Pair("current_password", (String) this.passwordState.getValue());
                Map map = kotlin.collections.MapsKt.mapOf(pairArray);
                this.onSubmit.invoke(map);
                return y5.p_2.a;
            }
            default: {
                // Name and description are trimmed of surrounding whitespace before use; the price
                // text is not trimmed.
                String name = kotlin.text.StringsKt.trim((String) this.enabledState.getValue()).toString();
                String description = kotlin.text.StringsKt.trim((String) this.killSwitchState.getValue()).toString();
                // Accept a decimal comma by turning it into a decimal point.
                String price = kotlin.text.StringsKt.replace((String) this.reasonState.getValue(), ',', '.', false);
                // A null id throws IllegalArgumentException, so onSubmit is never called; for
                // example, "12,50" already became "12.50" above but is not sent.
                Number number = (Long) this.passwordState.getValue();
                if (number == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                long id = number.longValue();
                // The last two request arguments are always null from this path.
                TicketProductRevisionCreateRequest ticketProductRevisionCreateRequest = new TicketProductRevisionCreateRequest(name, description, price, id, null, null);
                this.onSubmit.invoke(ticketProductRevisionCreateRequest);
                return y5.p_2.a;
            }
        }
    }
}
