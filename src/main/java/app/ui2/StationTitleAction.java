/*
 * Passes two state values to onSave, in a form chosen by mode. Modes 0, 4 and any other value pass
 * both values unchanged. Mode 1 trims the first value, and mode 5 trims both. Modes 2 and 3
 * instead fill the JsonObject returned by s3.c_2.a for an action name. They pass it together with
 * a second object built from the states: a FormStateUpdater with code 10, or an OccurrenceLogger
 * with 10 and the value state.
 */
package app.ui2;



public final class StationTitleAction implements M5.a_2 {
    public final M5.e onSave;
    public final v0.V_2 titleState;
    public final v0.V_2 valueState;
    public final int mode;

    public StationTitleAction(M5.e onSave, v0.V_2 titleState, v0.V_2 valueState, int i) {
        this.mode = i;
        this.onSave = onSave;
        this.titleState = titleState;
        this.valueState = valueState;
    }

    @Override // M5.a_2
    public final Object a() {
        M5.e onSave = this.onSave;
        v0.V_2 titleState = this.titleState;
        v0.V_2 valueState = this.valueState;
        switch (this.mode) {
            case 0:
                onSave.invoke(titleState.getValue(), valueState.getValue());
                return y5.p_2.a;
            case 1:
                onSave.invoke(kotlin.text.StringsKt.trim((String) titleState.getValue()).toString(), (String) valueState.getValue());
                return y5.p_2.a;
            case 2:
                // The title state becomes previous_title and the value state becomes
                // station_pickup_title, with no trimming. For example, " Old " is stored with its
                // spaces.
                com.google.gson.JsonObject json = s3.c_2.a("action", "station_pickup_title_save");
                json.addProperty("previous_title", (String) titleState.getValue());
                json.addProperty("station_pickup_title", (String) valueState.getValue());
                onSave.invoke(json, new FormStateUpdater(titleState, valueState, 10));
                return y5.p_2.a;
            case 3:
                com.google.gson.JsonObject json2 = s3.c_2.a("action", "station_sales_options");
                // The title state must hold a Long here, and it is added as a numeric property.
                json2.addProperty("occurrence_id", (Long) titleState.getValue());
                onSave.invoke(json2, new OccurrenceLogger(10, valueState));
                return y5.p_2.a;
            case 4:
                onSave.invoke(titleState.getValue(), valueState.getValue());
                return y5.p_2.a;
            case 5:
                int i = BookingScreenUtils.NO_FLAGS;
                onSave.invoke(kotlin.text.StringsKt.trim((String) titleState.getValue()).toString(), kotlin.text.StringsKt.trim((String) valueState.getValue()).toString());
                return y5.p_2.a;
            default:
                onSave.invoke(titleState.getValue(), valueState.getValue());
                return y5.p_2.a;
        }
    }
}
