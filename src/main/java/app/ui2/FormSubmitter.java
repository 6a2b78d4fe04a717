/*
 * Reads the current values of four state holders and passes them to the sink's j method in one
 * call. Kind decides how each value is read: as raw text, trimmed text, a parsed integer or a
 * Boolean. The holders are read at the moment a() runs, so each submission sees their latest
 * values.
 */
package app.ui2;

public final class FormSubmitter implements M5.a_2 {
    public final int kind;
    public final M5.g_2 sink;
    public final v0.V_2 enabledState;
    public final v0.V_2 limitState;
    public final v0.V_2 nameState;
    public final v0.V_2 titleState;

    /**
     * Constructor parameters map in order to nameState, titleState, limitState and enabledState,
     * and a() always hands them to the sink in that same order as its four arguments.
     */
    public FormSubmitter(M5.g_2 p1InputNavigationState, v0.V_2 state, v0.V_2 state2, v0.V_2 state3, v0.V_2 state4, int kind_) {
        this.kind = kind_;
        this.sink = p1InputNavigationState;
        this.nameState = state;
        this.titleState = state2;
        this.limitState = state3;
        this.enabledState = state4;
    }

    @Override
    public final Object a() {
        int i2 = 0;
        kotlin.Unit unit = y5.p_2.a;
        v0.O0_2 readableState = this.enabledState;
        v0.O0_2 readableState2 = this.limitState;
        v0.O0_2 readableState3 = this.titleState;
        v0.O0_2 readableState4 = this.nameState;
        M5.g_2 lazyItemContent = this.sink;
        switch (this.kind) {
            // Kind 0 parses the limit text with toIntOrNull and falls back to 0 when it is not a
            // valid int, including on overflow: "15" gives 15, while "" or "abc" gives 0.
            case 0:
                String str = (String) readableState4.getValue();
                String str2 = (String) readableState3.getValue();
                Integer intOrNull = kotlin.text.StringsKt.toIntOrNull((String) readableState2.getValue());
                lazyItemContent.j(str, str2, intOrNull != null ? intOrNull.intValue() : i2, ((Boolean) readableState.getValue()).booleanValue());
                break;
            // Kind 1 parses two numbers with different fallbacks: the title text defaults to 0 and
            // the limit text defaults to 1, so "x" and "" become 0 and 1.
            case 1:
                String str3 = (String) readableState4.getValue();
                Integer intOrNull2 = kotlin.text.StringsKt.toIntOrNull((String) readableState3.getValue());
                int intValue = intOrNull2 != null ? intOrNull2.intValue() : i2;
                Integer intOrNull3 = kotlin.text.StringsKt.toIntOrNull((String) readableState2.getValue());
                int intValue2 = intOrNull3 != null ? intOrNull3.intValue() : 1;
                lazyItemContent.j(str3, Integer.valueOf(intValue), Integer.valueOf(intValue2), ((Boolean) readableState.getValue()).booleanValue());
                break;
            // Kind 2 expects all four holders to hold strings and strips surrounding whitespace
            // from each, so "  abc " is passed on as "abc".
            case 2:
                int noFlags = BookingScreenUtils.NO_FLAGS;
                String trim = kotlin.text.StringsKt.trim((String) readableState4.getValue()).toString();
                String trim2 = kotlin.text.StringsKt.trim((String) readableState3.getValue()).toString();
                String trim3 = kotlin.text.StringsKt.trim((String) readableState2.getValue()).toString();
                String trim4 = kotlin.text.StringsKt.trim((String) readableState.getValue()).toString();
                lazyItemContent.j(trim, trim2, trim3, trim4);
                break;
            // Kind 3 passes the last two holders as boxed Booleans. The discarded booleanValue
            // calls throw a NullPointerException if either holder contains null.
            case 3:
                int zero = ReservationManagementScreen.ZERO;
                String str4 = (String) readableState4.getValue();
                String str5 = (String) readableState3.getValue();
                Boolean bool = (Boolean) readableState2.getValue();
                bool.booleanValue();
                Boolean bool2 = (Boolean) readableState.getValue();
                bool2.booleanValue();
                lazyItemContent.j(str4, str5, bool, bool2);
                break;
            default:
                lazyItemContent.j((String) readableState4.getValue(), (String) readableState3.getValue(), (String) readableState2.getValue(), (String) readableState.getValue());
                break;
        }
        return unit;
    }
}
