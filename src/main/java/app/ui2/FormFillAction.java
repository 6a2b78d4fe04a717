/*
 * Runs one of two form actions on invoke, chosen by which constructor built the object. The first
 * submits a FareWorkspace through startSubmit, handing it a ScheduleSyncContinuation built from
 * the two CoroutineFunction2 values, the workspace and the flag. The second copies fields of a
 * JsonObject into five MutableState holders. The fields are typed Object and shared by both
 * shapes, so each branch casts them back to what its constructor stored.
 */
package app.ui2;

import com.google.gson.JsonObject;
import androidx.compose.foundation.lazy.LazyListState;
import v0.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FormFillAction implements M5.ActionCallback {
    public final int variant;
    public final Object source;
    public final Object firstTarget;
    public final Object secondTarget;
    public final Object thirdTarget;
    public final boolean flag;
    public final Object fourthTarget;
    public final Object fifthTarget;

    /**
     * Variant 0 maps the callback into thirdTarget, the scope into fourthTarget, the list state
     * into fifthTarget and the workspace into source. Case 0 relies on this mapping.
     */
    public FormFillAction(kotlin.jvm.functions.Function1 function1, M5.CoroutineFunction2 coroutineFunction2, M5.CoroutineFunction2 coroutineFunction22, CoroutineScope coroutineScope, LazyListState errorSink, FareWorkspace categoryState, boolean z) {
        this.variant = 0;
        this.firstTarget = coroutineFunction2;
        this.source = categoryState;
        this.secondTarget = coroutineFunction22;
        this.flag = z;
        this.thirdTarget = function1;
        this.fourthTarget = coroutineScope;
        this.fifthTarget = errorSink;
    }

    /**
     * Variant 1: the five states receive, in order, visit_id, component_id, category_id, the flag
     * and capacity.
     */
    public FormFillAction(JsonObject jsonObject, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 1;
        this.source = jsonObject;
        this.flag = z;
        this.firstTarget = mutableState;
        this.secondTarget = mutableState2;
        this.thirdTarget = mutableState3;
        this.fourthTarget = mutableState4;
        this.fifthTarget = mutableState5;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AiSettingsScreens.startSubmit((FareWorkspace) this.source, (kotlin.jvm.functions.Function1) this.thirdTarget, (CoroutineScope) this.fourthTarget, (LazyListState) this.fifthTarget, new ScheduleSyncContinuation((M5.CoroutineFunction2) this.firstTarget, (FareWorkspace) this.source, (M5.CoroutineFunction2) this.secondTarget, this.flag, null));
                break;
            default:
                JsonObject jsonObject = (JsonObject) this.source;
                // Each key is read through getStringOrDefault with an empty default, so capacity
                // is stored as a String, not a number.
                String stringOrDefault = AiSettingsScreens.getStringOrDefault(jsonObject, "visit_id", "");
                MutableState mutableState = (MutableState) this.firstTarget;
                mutableState.setValue(stringOrDefault);
                String stringOrDefault2 = AiSettingsScreens.getStringOrDefault(jsonObject, "component_id", "");
                MutableState mutableState2 = (MutableState) this.secondTarget;
                mutableState2.setValue(stringOrDefault2);
                String stringOrDefault3 = AiSettingsScreens.getStringOrDefault(jsonObject, "category_id", "");
                MutableState mutableState3 = (MutableState) this.thirdTarget;
                mutableState3.setValue(stringOrDefault3);
                ((MutableState) this.fourthTarget).setValue(Boolean.valueOf(this.flag));
                ((MutableState) this.fifthTarget).setValue(AiSettingsScreens.getStringOrDefault(jsonObject, "capacity", ""));
                break;
        }
        return Unit.INSTANCE;
    }
}
