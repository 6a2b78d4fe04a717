/*
 * Reads three state holders and passes their values to sink.e in one call. Kinds 0 and 1 send
 * three Strings, and any other kind sends two Booleans and a String. The local names are shifted
 * from the fields: local state is field valueA, local valueA is field valueB, and local valueB is
 * field valueC. The argument order therefore follows the fields A, B, C.
 */
package app.ui2;

public final class ValueSubmitAction implements M5.a_2 {

public final M5.f_2 sink;

public final v0.V_2 valueA;

public final v0.V_2 valueB;

public final v0.V_2 valueC;
public final int kind;


public ValueSubmitAction(M5.f_2 sink, v0.V_2 valueA, v0.V_2 valueB, v0.V_2 valueC, int kind) {
    this.kind = kind;
    this.sink = sink;
    this.valueA = valueA;
    this.valueB = valueB;
    this.valueC = valueC;
}

@Override
public final Object a() {
    kotlin.Unit unit = y5.p_2.a;
    M5.f_2 function = this.sink;
    v0.O0_2 valueB = this.valueC;
    v0.O0_2 valueA = this.valueB;
    v0.O0_2 state = this.valueA;
    switch (this.kind) {
        case 0:
            function.e((String) state.getValue(), (String) valueA.getValue(), (String) valueB.getValue());
            break;
        case 1:
            int noFlags = BookingScreenUtils.NO_FLAGS;
            function.e((String) state.getValue(), (String) valueA.getValue(), (String) valueB.getValue());
            break;
        default:
            int zero = ReservationManagementScreen.ZERO;
            Boolean bool = (Boolean) state.getValue();
            // Unboxing throws NullPointerException when the holder holds null, so on this path a
            // null Boolean never reaches sink.e.
            bool.booleanValue();
            Boolean bool2 = (Boolean) valueA.getValue();
            bool2.booleanValue();
            function.e(bool, bool2, (String) valueB.getValue());
            break;
    }
    return unit;
}
}
