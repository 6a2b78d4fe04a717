/*
 * Turns a stored callback and MutableState into a no-argument action whose effect depends on
 * variant. Variants 0 to 4 clear the state and send a fixed value, and 5 to 8 wrap the selection
 * in HTML tags via FareComposables.insertTextAtSelection. Several variants pass on the state's
 * String, Map or Set. Variants 16 to 18, 21 and 24 send null or an empty string and then set the
 * state to false, while 19, 20 and the default send trimmed text. Every branch returns Unit, and
 * the casts throw ClassCastException if the state holds another type.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.data.SegmentMoneyProof;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValueUpdateCallback implements Function0 {

    public final Function1<Object, Unit> callback;

    public final MutableState<Object> state;

    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public ValueUpdateCallback(Function1<Object, Unit> callback, MutableState<Object> mutableState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState<Object> state = this.state;
        Function1<Object, Unit> callback = this.callback;
        switch (this.variant) {
            case 0: {
                int flag = SelectionDialogs.screenFlag;
                // The state is cleared before the callback runs, so the callback already sees it
                // as null.
                state.setValue(null);
                callback.invoke(false);
                return unit;
            }
            case 1: {
                int flag = SelectionDialogs.screenFlag;
                state.setValue(null);
                callback.invoke(true);
                return unit;
            }
            case 2: {
                int flag = SelectionDialogs.screenFlag;
                state.setValue(null);
                callback.invoke("issue");
                return unit;
            }
            case 3: {
                int flag = SelectionDialogs.screenFlag;
                state.setValue(null);
                callback.invoke("types");
                return unit;
            }
            case 4: {
                int flag = SelectionDialogs.screenFlag;
                state.setValue(null);
                callback.invoke("templates");
                return unit;
            }
            case 5:
                // Each of variants 5 to 8 gives insertTextAtSelection an opening tag, a closing
                // tag and Czech placeholder text; here the tags are <strong> and </strong>.
                FareComposables.insertTextAtSelection(callback, state, "<strong>", "</strong>", "tučně");
                return unit;
            case 6:
                FareComposables.insertTextAtSelection(callback, state, "<em>", "</em>", "kurzíva");
                return unit;
            case 7:
                FareComposables.insertTextAtSelection(callback, state, "<h3>", "</h3>", "Nadpis");
                return unit;
            case 8:
                FareComposables.insertTextAtSelection(callback, state, "<ul><li>", "</li></ul>", "Položka");
                return unit;
            case 9:
                callback.invoke((String) state.getValue());
                return unit;
            case 10:
                LinkedHashMap linkedHashMap = DispatcherScreens.sectionLabels;
                callback.invoke((String) state.getValue());
                return unit;
            case 11:
                callback.invoke((Map) state.getValue());
                return unit;
            case 12:
                callback.invoke((Map) state.getValue());
                return unit;
            case 13:
                callback.invoke((String) state.getValue());
                return unit;
            case 14: {
                int flag = FundraisingScreensKt.screenFlag;
                callback.invoke((String) state.getValue());
                return unit;
            }
            case 15: {
                int flag = FundraisingScreensKt.screenFlag;
                // toMutableList copies the Set into a new list, so changes the callback makes to
                // it do not reach the stored set.
                callback.invoke(kotlin.collections.CollectionsKt.toMutableList((Iterable) (Set) state.getValue()));
                return unit;
            }
            case 16:
                // Here the callback runs before the state is reset to false, the reverse of
                // variants 0 to 4.
                callback.invoke(null);
                state.setValue(false);
                return unit;
            case 17:
                callback.invoke(null);
                List<?> list = OplAdminUi.INSTANCE.getStatusFilterOptions();
                state.setValue(false);
                return unit;
            case 18:
                // Sends an empty string rather than null before resetting the state.
                callback.invoke("");
                List<?> list2 = OplAdminUi.INSTANCE.getStatusFilterOptions();
                state.setValue(false);
                return unit;
            case 19:
                // Example: "  abc " sends "abc" and empties the state. "   " trims to empty, so
                // nothing is sent and the state keeps its spaces.
                String string = StringsKt.trim((String) state.getValue()).toString();
                if (string.length() > 0) {
                    callback.invoke(string);
                    state.setValue("");
                }
                return unit;
            case 20:
                // Unlike variant 19, the trimmed text is sent even when it is empty, and the state
                // is left as it is.
                callback.invoke(StringsKt.trim((String) state.getValue()).toString());
                return unit;
            case 21:
                callback.invoke(null);
                int galleryFlag = GalleryComposablesKt.defaultFlag;
                state.setValue(false);
                return unit;
            case 22:
                // The callback receives a new StateUpdater4 bound to state with the fixed first
                // argument 29, not a value. Variant 23 does the same with
                // RegularLineTrainFieldUpdater and 19.
                callback.invoke(new StateUpdater4(29, state));
                return unit;
            case 23:
                callback.invoke(new RegularLineTrainFieldUpdater(19, state));
                return unit;
            case 24:
                callback.invoke(null);
                state.setValue(false);
                return unit;
            case 25:
                callback.invoke((String) state.getValue());
                return unit;
            case 26:
                SegmentMoneyProof segmentMoneyProof = (SegmentMoneyProof) state.getValue();
                // A null proof throws IllegalArgumentException, so the callback never receives
                // null.
                if (segmentMoneyProof == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                callback.invoke(segmentMoneyProof);
                return unit;
            case 27:
                callback.invoke((String) state.getValue());
                return unit;
            default:
                int defaultIndex = TicketWorkshopComponents.DefaultIndex;
                // Any unlisted variant sends the trimmed String and fails if the state is null.
                callback.invoke(StringsKt.trim((String) state.getValue()).toString());
                return unit;
        }
    }
}
