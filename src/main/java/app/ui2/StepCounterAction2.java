/*
 * Moves one layer of the current design document by one step and records the result. The document
 * JSON is read from documentState. CreativeLayouts.moveLayer builds the changed document for the
 * item's id, with offset 1 for kind 0 and -1 for any other kind. AiSettingsScreens.updateSelection
 * then receives that result together with the document, selection and history states.
 */
package app.ui2;

import kotlin.Unit;
import functions.ActionCallback;
import com.google.gson.JsonObject;
import runtime.MutableState;
import studio.design.AssetItem;
import studio.design.CreativeLayouts;

public final class StepCounterAction2 implements ActionCallback {
    public final int kind;
    public final AssetItem item;
    public final MutableState documentState;
    public final MutableState selectionState;
    public final MutableState historyState;

    public StepCounterAction2(AssetItem assetItem, MutableState documentState, MutableState selectionState, MutableState historyState, int i) {
        this.kind = i;
        this.item = assetItem;
        this.documentState = documentState;
        this.selectionState = selectionState;
        this.historyState = historyState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.documentState;
                JsonObject jsonObject = (JsonObject) mutableState.getValue();
                // A missing document stops the action with IllegalArgumentException before any
                // state changes, so moveLayer never receives null.
                if (jsonObject == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AiSettingsScreens.updateSelection(mutableState, this.selectionState, this.historyState, CreativeLayouts.INSTANCE.moveLayer(jsonObject, this.item.getId(), 1));
                break;
            }
            default: {
                MutableState mutableState = this.documentState;
                JsonObject jsonObject = (JsonObject) mutableState.getValue();
                if (jsonObject == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Same path as kind 0, with the offset reversed.
                AiSettingsScreens.updateSelection(mutableState, this.selectionState, this.historyState, CreativeLayouts.INSTANCE.moveLayer(jsonObject, this.item.getId(), -1));
                break;
            }
        }
        return unit;
    }
}
