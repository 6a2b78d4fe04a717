/*
 * Supplies initial values by index, building a new value on every call. Most indexes return a
 * Compose mutable state that starts as a fixed string, false or null. Index 25, and any index
 * outside 0 to 28, returns a new random UUID string that is not wrapped in a state. Two calls with
 * the same index give two independent objects, so the caller decides how long a value lives.
 */
package app.ui2;

import compose.RuntimeHelpers;
import kotlin.jvm.functions.Function0;

import java.util.UUID;

public final class DefaultValueProvider2 implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same kind of value.
     */
    public final int index;

    public DefaultValueProvider2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1, 2 and 5 start as "{}". Indexes 8, 23, 26 and 28 start as false, and 9, 10,
        // 22 and 27 start as null. Index 24 starts as "1", and the remaining indexes up to 28
        // start as other fixed text.
        switch (this.index) {
            case 0:
                return RuntimeHelpers.mutableStateOf("{}");
            case 1:
                return RuntimeHelpers.mutableStateOf("{}");
            case 2:
                return RuntimeHelpers.mutableStateOf("{}");
            case 3:
                return RuntimeHelpers.mutableStateOf("");
            case 4:
                return RuntimeHelpers.mutableStateOf("");
            case 5:
                return RuntimeHelpers.mutableStateOf("{}");
            case 6:
                return RuntimeHelpers.mutableStateOf("");
            case 7:
                return RuntimeHelpers.mutableStateOf("");
            case 8:
                return RuntimeHelpers.mutableStateOf(Boolean.FALSE);
            case 9:
                return RuntimeHelpers.mutableStateOf(null);
            case 10:
                return RuntimeHelpers.mutableStateOf(null);
            case 11:
                return RuntimeHelpers.mutableStateOf("railtrips.example");
            case 12:
                return RuntimeHelpers.mutableStateOf("");
            case 13:
                return RuntimeHelpers.mutableStateOf("");
            case 14:
                return RuntimeHelpers.mutableStateOf("");
            case 15:
                return RuntimeHelpers.mutableStateOf("");
            case 16:
                return RuntimeHelpers.mutableStateOf("");
            case 17:
                return RuntimeHelpers.mutableStateOf("page");
            case 18:
                return RuntimeHelpers.mutableStateOf("");
            case 19:
                return RuntimeHelpers.mutableStateOf("railtrips.example");
            case 20:
                return RuntimeHelpers.mutableStateOf("");
            case 21:
                return RuntimeHelpers.mutableStateOf("");
            case 22:
                return RuntimeHelpers.mutableStateOf(null);
            case 23:
                return RuntimeHelpers.mutableStateOf(Boolean.FALSE);
            case 24:
                return RuntimeHelpers.mutableStateOf("1");
            case 25:
                // Unlike its neighbours, this case returns the bare String rather than a state
                // holder, and each call draws a new random version 4 UUID.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 26:
                return RuntimeHelpers.mutableStateOf(Boolean.FALSE);
            case 27:
                return RuntimeHelpers.mutableStateOf(null);
            case 28:
                return RuntimeHelpers.mutableStateOf(Boolean.FALSE);
            default:
                // Any index other than 0 to 28, such as 29 or -1, lands here and also gets a new
                // random id string.
                String uuid2 = UUID.randomUUID().toString();
                return uuid2;
        }
    }
}
