/*
 * A state transform that applies a route form received from the server to a CreationRouteState.
 * Both variants store the form along with two separate deep copies of its values. They fall back
 * to an empty JsonObject when values are missing and to an empty revision when the revision is
 * missing, and they clear the two fields after the revision. Variant 0 also moves to the FORM
 * page, resets the step to 0, clears denied and chooses the network from the editor. Any other
 * variant keeps page, step, denied and network, and sets a notice that depends on whether the form
 * is completed.
 */
package app.ui2;

import com.google.gson.JsonObject;
import cz.valrator.kontrola.data.CreationRouteFormDto;
import cz.valrator.kontrola.data.ManagedRailNetworkDto;
import cz.valrator.kontrola.data.ManagedRouteEditorDto;

public final class RouteFormStateBuilder implements M5.c_2 {
    public final int variant;
    public final CreationRouteFormDto form;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        CreationRouteState it = (CreationRouteState) obj;
        switch (i) {
            case 0:
                StationType formStep = StationType.FORM;
                CreationRouteFormDto dto = this.form;
                JsonObject formValues = dto.getValues();
                // Each slot gets its own deep copy, so a change to one JsonObject never shows up
                // in the other or in the form's values.
                JsonObject valuesCopy = formValues != null ? formValues.deepCopy() : new JsonObject();
                JsonObject formValues2 = dto.getValues();
                JsonObject valuesCopy2 = formValues2 != null ? formValues2.deepCopy() : new JsonObject();
                String formRevision = dto.getRevision();
                // A null revision becomes the empty string, so the state never holds a null
                // revision.
                String revisionText = formRevision == null ? "" : formRevision;
                ManagedRouteEditorDto editor = dto.getEditor();
                ManagedRailNetworkDto network;
                String networkId;
                // Falls back to the current network when the editor names none.
                if (editor == null || (network = editor.getNetwork()) == null || (networkId = network.getId()) == null) {
                    networkId = it.getNetworkId();
                }
                // Arguments follow copy's parameter order. The two nulls clear the fields after
                // the revision, 0 resets the step and false clears denied, while busy, error and
                // notice are carried over.
                return it.copy(it.getBundleId(), it.getNodeId(), formStep, it.getStationReturn(), it.getStation(), it.getQuery(), it.getSelected(), it.getReview(), dto, networkId, valuesCopy, valuesCopy2, revisionText, null, null, 0, it.getBusy(), false, it.getError(), it.getNotice());
            default:
                CreationRouteFormDto dto2 = this.form;
                JsonObject values = dto2.getValues();
                JsonObject jsonObject = values != null ? values.deepCopy() : new JsonObject();
                JsonObject values2 = dto2.getValues();
                JsonObject jsonObject2 = values2 != null ? values2.deepCopy() : new JsonObject();
                String revision = dto2.getRevision();
                if (revision == null) {
                    revision = "";
                }
                // A completed form gets the notice saying the server editor finished the route.
                // Otherwise the notice says the draft is saved and can also be opened on the web.
                // Busy and error are carried over.
                return it.copy(it.getBundleId(), it.getNodeId(), it.getPage(), it.getStationReturn(), it.getStation(), it.getQuery(), it.getSelected(), it.getReview(), dto2, it.getNetworkId(), jsonObject, jsonObject2, revision, null, null, it.getStep(), it.getBusy(), it.getDenied(), it.getError(), dto2.getCompleted() ? "Trasa byla dokončena serverovým editorem." : "Rozpracovaná trasa je uložená; lze ji otevřít i na webu.");
        }
    }
    public RouteFormStateBuilder(CreationRouteFormDto creationRouteFormDto, int i) {
        this.variant = i;
        this.form = creationRouteFormDto;
    }
}
