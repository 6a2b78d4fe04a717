/*
 * Packs the arguments of four different composables into one object with shared generic fields and
 * replays them when invoked with a v0.n_2. Each constructor fixes kind, and invoke casts first,
 * second, third and fourth back to the types that constructor stored, so both must change together
 * or the casts throw ClassCastException. Kind 0 calls FareComponent, 1 expandableSection, 2
 * showMapContent and 3 dropdownField.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

/** Composable lambda shared by four composables; {@code kind} selects the target and how the values are read. */
public final class MultiActionLambda implements M5.e {
    public final int kind;
    /**
     * Holds a different type per kind: a String for kinds 1 and 3, a FareWorkspace for 0 and a
     * NativeMapPayload for 2; second, third and fourth vary the same way.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final M5.c_2 onValueChange;
    public final Object fourth;
    /**
     * For kind 1 this holds the selected flag and for kind 2 the follow flag; each is passed on
     * from this field.
     */
    public final boolean enabled;
    public final int changedFlags;
    public final int level;

    public MultiActionLambda(String pushed, ArrayList items, String value,
                                   M5.c_2 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
                                   int changedFlags, int level) {
        this.kind = 3;
        this.first = pushed;
        this.second = items;
        this.third = value;
        this.onValueChange = onValueChange;
        this.fourth = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.level = level;
    }

    public MultiActionLambda(String pushed, boolean selected, String label,
                              Boolean modifier, M5.c_2 onClick, D0.i content,
                              int changedFlags, int level) {
        this.kind = 1;
        this.first = pushed;
        this.enabled = selected;
        this.second = label;
        this.third = modifier;
        this.onValueChange = onClick;
        this.fourth = content;
        this.changedFlags = changedFlags;
        this.level = level;
    }

    public MultiActionLambda(FareWorkspace category, com.google.gson.JsonObject state,
                               int changedFlags, int level, boolean enabled, M5.c_2 onValueChange,
                               M5.c_2 onItemClick, M5.a_2 callback, int flags) {
        this.kind = 0;
        this.first = category;
        this.second = state;
        this.changedFlags = changedFlags;
        this.level = level;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.third = onItemClick;
        this.fourth = callback;
    }

    public MultiActionLambda(NativeMapPayload payload, List markers, boolean follow,
                              androidx.compose.ui.Modifier modifier, String mapType, M5.c_2 onMarkerClick,
                              int changedFlags, int level) {
        this.kind = 2;
        this.first = payload;
        this.second = markers;
        this.enabled = follow;
        this.third = modifier;
        this.fourth = mapType;
        this.onValueChange = onMarkerClick;
        this.changedFlags = changedFlags;
        this.level = level;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                v0.n_2 it = (v0.n_2) o;
                ((Integer) o2).getClass();
                // Kind 0 passes changedFlags and level as ordinary arguments and uses a fixed
                // v0.b_2.D(1) as the changed value, unlike the other kinds, which use
                // v0.b_2.D(changedFlags | 1) and pass level last.
                int $changed = v0.b_2.D(1);
                FareWorkspace category = (FareWorkspace) first;
                com.google.gson.JsonObject state = (com.google.gson.JsonObject) second;
                M5.c_2 onItemClick = (M5.c_2) third;
                M5.a_2 callback = (M5.a_2) fourth;
                FareComposables.FareComponent(
                        category, state, changedFlags, level, enabled,
                        onValueChange, onItemClick, callback, it,
                        $changed
                );
                return y5.p_2.a;
            case 1:
                v0.n_2 it2 = (v0.n_2) o;
                ((Integer) o2).getClass();
                // OR with 1 sets the lowest bit and keeps the rest; changedFlags 6 gives 7, and 7
                // stays 7.
                int $changed2 = v0.b_2.D(changedFlags | 1);
                D0.i content = (D0.i) fourth;
                int level2 = this.level;
                FareComposables.expandableSection(
                        (String) first, enabled, (String) second, (Boolean) third, onValueChange,
                        content, it2, $changed2, level2
                );
                return y5.p_2.a;
            case 2:
                v0.n_2 it3 = (v0.n_2) o;
                ((Integer) o2).getClass();
                int $changed3 = v0.b_2.D(changedFlags | 1);
                // In kind 2 the onValueChange field carries the marker click callback.
                M5.c_2 onMarkerClick = onValueChange;
                int level3 = this.level;
                MapScreenKt.showMapContent(
                        (NativeMapPayload) first, (List) second, enabled,
                        (androidx.compose.ui.Modifier) third, (String) fourth, onMarkerClick, it3,
                        $changed3, level3
                );
                return y5.p_2.a;
            default:
                v0.n_2 it4 = (v0.n_2) o;
                ((Integer) o2).getClass();
                int $changed4 = v0.b_2.D(changedFlags | 1);
                String pushed = (String) first;
                ArrayList items = (ArrayList) second;
                boolean enabled = this.enabled;
                int level4 = this.level;
                TicketScreens.dropdownField(
                        pushed, items, (String) third, onValueChange,
                        (androidx.compose.ui.Modifier) fourth, enabled, it4, $changed4, level4
                );
                return y5.p_2.a;
        }
    }
}
