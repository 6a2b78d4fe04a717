/*
 * Applies the content of one state holder to a FareWorkspace and then resets that holder. Which of
 * the two behaviours runs is set by the constructor that was used. Kind 0 enables the category
 * named by the held String and resets the holder to an empty string. Kind 1 reads a Pair, sets the
 * mileage source from its two Strings when present, and resets the holder to null.
 */
package app.ui2;

import java.util.List;

public final class SearchInputAction implements M5.a_2 {
public final int kind;

public final FareWorkspace searchHost;

public final v0.V_2 inputState;


public SearchInputAction(FareWorkspace searchHost, v0.V_2 inputState) {
    this.kind = 0;
    this.searchHost = searchHost;
    this.inputState = inputState;
}

public SearchInputAction(v0.V_2 inputState, FareWorkspace searchHost) {
    this.kind = 1;
    this.inputState = inputState;
    this.searchHost = searchHost;
}

@Override
public final Object a() {
    kotlin.Unit unit = y5.p_2.a;
    FareWorkspace workspace = this.searchHost;
    v0.V_2 state = this.inputState;
    switch (this.kind) {
        case 0:
            // There is no check here: whatever String the holder has, empty included, is passed
            // with true.
            workspace.setCategoryEnabled((String) state.getValue(), true);
            // The holder is reset to an empty string rather than null, so it stays non-null
            // between calls.
            state.setValue("");
            break;
        default:
                List drawerItems = java.util.Collections.emptyList();
                kotlin.Pair pair = (kotlin.Pair) state.getValue();
                if (pair != null) {
                    workspace.setMileageSource((String) pair.getFirst(), (String) pair.getSecond());
                }
                // The holder is cleared even when the pair was null, so a second call in a row
                // changes nothing.
                state.setValue(null);
            break;
    }
    return unit;
}
}
