/*
 * Applies one fixed update to a single MutableState when invoked as a no-argument callback, chosen
 * by variant. Most variants set the state to null, false or true. Variants 1 and 14 flip a
 * Boolean. Variant 11 sets a scheme prefix string. Variants 25 and 26 set fresh blank
 * CategoryDraft and ServiceDraft values. Any variant below 0 or above 28 falls through to setting
 * true. The state's expected type therefore depends on the variant, and it must match what the
 * reading screen expects.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class StateResetAction3 implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateResetAction3(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
                // Toggle: reads the current value as a Boolean and stores its negation, so false
                // becomes true and true becomes false. The state must already hold a non-null
                // Boolean, or the unboxing throws a NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                this.state.setValue(null);
                break;
            case 9: {
                // Reading the static SettingsRegistry.entries field makes the JVM initialise
                // SettingsRegistry if that has not happened yet; the value itself is not used.
                LinkedHashMap entries = SettingsRegistry.entries;
                this.state.setValue(null);
                break;
            }
            case 10: {
                LinkedHashMap entries = SettingsRegistry.entries;
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 11: {
                LinkedHashMap entries = SettingsRegistry.entries;
                this.state.setValue("https://");
                break;
            }
            case 12:
                this.state.setValue(null);
                break;
            case 13:
                this.state.setValue(null);
                break;
            case 14:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 15:
                this.state.setValue(null);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(null);
                break;
            case 19:
                this.state.setValue(null);
                break;
            case 20:
                this.state.setValue(Boolean.TRUE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(null);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                // Each call creates a new draft, with null first, two empty strings, "0" and true,
                // so successive resets never share one instance.
                this.state.setValue(new CategoryDraft(null, "", "", "0", true));
                break;
            case 26:
                // Same pattern for a ServiceDraft: null, an empty string, "0", "1" and true, built
                // fresh on every call.
                this.state.setValue(new ServiceDraft(null, "", "0", "1", true));
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(null);
                break;
            // Catches every variant not listed above, including negative ones; for example, both
            // 29 and -1 set true.
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return unit;
    }
}
