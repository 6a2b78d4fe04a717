/*
 * Runs one of two actions, chosen by which constructor built the instance. The String constructor
 * sets selector 0 and submits an EventMapColorRequest. The v0.V_2 constructor sets selector 1 and
 * lowers one fare line's quantity inside a list held in state. The three shared fields hold
 * different types for each selector, so each case casts them back before use.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventMapColorRequest;

import java.util.ArrayList;
import java.util.List;

public final class EventColorRequester implements M5.a_2 {
    public final Object $color;
    public final Object $onSubmit;
    public final int $quantity;
    public final int switching_field;

    public EventColorRequester(String string, M5.c_2 function1, int n) {
        this.switching_field = 0;
        this.$color = string;
        this.$onSubmit = function1;
        this.$quantity = n;
    }

    public EventColorRequester(v0.V_2 mutableState, int n, NativeFareLine nativeFareLine) {
        this.switching_field = 1;
        this.$color = mutableState;
        this.$quantity = n;
        this.$onSubmit = nativeFareLine;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        int quantity = this.$quantity;
        Object onSubmit = this.$onSubmit;
        Object color = this.$color;

        switch (this.switching_field) {
            case 0:
                {
                    String str = (String) color;
                    // A null color submits nothing; otherwise $quantity and the color go into the
                    // request, for example 2 and "#ff0000" give EventMapColorRequest(2,
                    // "#ff0000").
                    if (str != null) {
                        EventMapColorRequest eventMapColorRequest = new EventMapColorRequest(quantity, str);
                        ((M5.c_2) onSubmit).invoke(eventMapColorRequest);
                    }
                    return unit;
                }
            default:
                {
                    int noFlags = BookingScreenUtils.NO_FLAGS;
                    v0.V_2 draft = (v0.V_2) color;
                    // Edits a mutable copy of the list and then stores the copy with setValue, so
                    // the list previously held by draft is not changed in place.
                    List lines = kotlin.collections.CollectionsKt.toMutableList((List) draft.getValue());
                    NativeFareLine nativeFareLine = (NativeFareLine) onSubmit;
                    // Lowers the quantity by one but never below 1: 3 becomes 2, and 1 stays 1.
                    int decreased = Math.max(nativeFareLine.getQuantity() - 1, 1);
                    // In this case $quantity is the index of the line to replace, so it must lie
                    // within the list or set throws; every other field of the line is copied
                    // unchanged.
                    lines.set(quantity, nativeFareLine.copy(nativeFareLine.getCategoryId(), decreased, nativeFareLine.getRoutes(), nativeFareLine.getServiceIds(), nativeFareLine.getProduct(), nativeFareLine.getReturnOfferKey(), nativeFareLine.getReturnRideId()));
                    draft.setValue(lines);
                    return unit;
                }
        }
    }
}
