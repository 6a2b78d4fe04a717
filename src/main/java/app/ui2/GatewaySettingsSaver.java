/*
 * Gathers the current values of fifteen v0.V_2 states and passes them to the $onSave callback in
 * one of two shapes, chosen by the selector given at construction. Selector 0 builds a
 * studio.design.ShapeSpec and parses several text states as doubles. Any other selector builds a
 * Map from snake_case keys to the state values. Each state is read at the moment a() runs, and the
 * two cases read the same fields into different slots.
 */
package app.ui2;

import studio.design.ShapeSpec;

import java.util.Map;

public final class GatewaySettingsSaver implements M5.a_2 {
    public final v0.V_2 $channel$delegate;
    public final v0.V_2 $defaultPrefix$delegate;
    public final M5.c_2 $onSave;
    public final v0.V_2 $serverUrl$delegate;
    public final v0.V_2 $smsBatchLimit$delegate;
    public final v0.V_2 $smsDelayMinutes$delegate;
    public final v0.V_2 $smsResendDays$delegate;
    public final v0.V_2 $testNumber$delegate;
    public final v0.V_2 $token$delegate;
    public final v0.V_2 $useV3Api$delegate;
    public final v0.V_2 $v3AccessToken$delegate;
    public final v0.V_2 $v3BaseUrl$delegate;
    public final v0.V_2 $voiceEnabled$delegate;
    public final v0.V_2 $voiceId$delegate;
    public final v0.V_2 $voiceMaxSeconds$delegate;
    public final v0.V_2 $voiceRingSeconds$delegate;
    public final int switching_field;

    /**
     * Parameters map in order, from mutableState to $serverUrl$delegate through mutableState15 to
     * $voiceMaxSeconds$delegate. Each field feeds both a ShapeSpec argument and a map key, so a
     * reordered call site changes both outputs.
     */
    public GatewaySettingsSaver(M5.c_2 function1, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, int n) {
        this.switching_field = n;
        this.$onSave = function1;
        this.$serverUrl$delegate = mutableState;
        this.$token$delegate = mutableState2;
        this.$smsBatchLimit$delegate = mutableState3;
        this.$defaultPrefix$delegate = mutableState4;
        this.$testNumber$delegate = mutableState5;
        this.$useV3Api$delegate = mutableState6;
        this.$v3BaseUrl$delegate = mutableState7;
        this.$v3AccessToken$delegate = mutableState8;
        this.$voiceId$delegate = mutableState9;
        this.$voiceEnabled$delegate = mutableState10;
        this.$channel$delegate = mutableState11;
        this.$smsResendDays$delegate = mutableState12;
        this.$smsDelayMinutes$delegate = mutableState13;
        this.$voiceRingSeconds$delegate = mutableState14;
        this.$voiceMaxSeconds$delegate = mutableState15;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0:
                {
                    // Numbers that fail to parse fall back to their defaults.
                    Double value;
                    Double value2;
                    Double value3;
                    Double value4;
                    Double value5;
                    Double value6;
                    Double value7;
                    // Parsed fields fall back as follows: $serverUrl$delegate 0.0, $token$delegate
                    // 0.0, $smsBatchLimit$delegate 100.0, $defaultPrefix$delegate 100.0,
                    // $testNumber$delegate 0.0, $useV3Api$delegate 1.0 and $channel$delegate 48.0.
                    // For example, the text "abc" in $smsBatchLimit$delegate becomes 100.0, while
                    // "12.5" becomes 12.5. In this case $v3BaseUrl$delegate and
                    // $v3AccessToken$delegate must hold Booleans and $voiceRingSeconds$delegate a
                    // Number, or the casts throw ClassCastException.
                    ShapeSpec shapeSpec = new ShapeSpec(
                            (value = kotlin.text.StringsKt.toDoubleOrNull((String) this.$serverUrl$delegate.getValue())) != null ? value.doubleValue() : 0.0,
                            (value2 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$token$delegate.getValue())) != null ? value2.doubleValue() : 0.0,
                            (value3 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$smsBatchLimit$delegate.getValue())) != null ? value3.doubleValue() : 100.0,
                            (value4 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$defaultPrefix$delegate.getValue())) != null ? value4.doubleValue() : 100.0,
                            (value5 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$testNumber$delegate.getValue())) != null ? value5.doubleValue() : 0.0,
                            (value6 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$useV3Api$delegate.getValue())) != null ? value6.doubleValue() : 1.0,
                            (Boolean) this.$v3BaseUrl$delegate.getValue(), (Boolean) this.$v3AccessToken$delegate.getValue(),
                            (String) this.$voiceId$delegate.getValue(), (String) this.$voiceEnabled$delegate.getValue(),
                            (value7 = kotlin.text.StringsKt.toDoubleOrNull((String) this.$channel$delegate.getValue())) != null ? value7.doubleValue() : 48.0,
                            (String) this.$smsResendDays$delegate.getValue(), (String) this.$smsDelayMinutes$delegate.getValue(),
                            ((Number) this.$voiceRingSeconds$delegate.getValue()).intValue(),
                            (String) this.$voiceMaxSeconds$delegate.getValue());
                    // The callback is called directly before a() returns y5.p_2.a, so any
                    // exception it throws reaches the caller of a().
                    this.$onSave.invoke(shapeSpec);
                    return y5.p_2.a;
                }
            default:
                {
                    kotlin.Pair gatewayUrl = new kotlin.Pair("gateway_url", (String) this.$serverUrl$delegate.getValue());
                    kotlin.Pair username = new kotlin.Pair("username", (String) this.$token$delegate.getValue());
                    kotlin.Pair password = new kotlin.Pair("password", (String) this.$smsBatchLimit$delegate.getValue());
                    kotlin.Pair defaultPrefix = new kotlin.Pair("default_prefix", (String) this.$defaultPrefix$delegate.getValue());
                    kotlin.Pair testNumber = new kotlin.Pair("test_number", (String) this.$testNumber$delegate.getValue());
                    // The Boolean state is stored as text: true stores "v3" and false stores
                    // "legacy".
                    kotlin.Pair apiMode = new kotlin.Pair("api_mode", ((Boolean) this.$useV3Api$delegate.getValue()).booleanValue() ? "v3" : "legacy");
                    kotlin.Pair v3Url = new kotlin.Pair("v3_url", (String) this.$v3BaseUrl$delegate.getValue());
                    kotlin.Pair messagingKey = new kotlin.Pair("messaging_key", (String) this.$v3AccessToken$delegate.getValue());
                    kotlin.Pair voiceKey = new kotlin.Pair("voice_key", (String) this.$voiceId$delegate.getValue());
                    // Unlike the mode flag, these two flags are stored as Boolean objects, so the
                    // map mixes String, Boolean and Integer values, and it may also hold null.
                    Boolean whatsappEnabled = (Boolean) this.$voiceEnabled$delegate.getValue();
                    kotlin.Pair whatsappEnabledPair = new kotlin.Pair("whatsapp_enabled", whatsappEnabled);
                    Boolean voiceEnabled = (Boolean) this.$channel$delegate.getValue();
                    kotlin.Pair voiceEnabledPair = new kotlin.Pair("voice_enabled", voiceEnabled);
                    kotlin.Pair defaultChannel = new kotlin.Pair("default_channel", (String) this.$smsResendDays$delegate.getValue());
                    kotlin.Pair voiceName = new kotlin.Pair("voice_name", (String) this.$smsDelayMinutes$delegate.getValue());
                    // Both timing fields go through toIntOrNull before storage, unlike the other
                    // entries, which are stored as the raw text.
                    kotlin.Pair voiceRingSeconds = new kotlin.Pair("voice_ring_seconds", kotlin.text.StringsKt.toIntOrNull((String) this.$voiceRingSeconds$delegate.getValue()));
                    // Text that is blank or not a whole number yields null, so either timing key
                    // can map to null: "30" stores 30, while "30s" and "2.5" store null.
                    kotlin.Pair voiceMaxSeconds = new kotlin.Pair("voice_max_seconds", kotlin.text.StringsKt.toIntOrNull((String) this.$voiceMaxSeconds$delegate.getValue()));
                    // mapOf keeps the pairs in the order listed, and all fifteen keys are
                    // distinct, so no entry overwrites another.
                    Map settings = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{gatewayUrl, username, password, defaultPrefix, testNumber, apiMode, v3Url, messagingKey, voiceKey, whatsappEnabledPair, voiceEnabledPair, defaultChannel, voiceName, voiceRingSeconds, voiceMaxSeconds});
                    this.$onSave.invoke(settings);
                    return y5.p_2.a;
                }
        }
    }
}
