package app.ui2;

import cz.valrator.kontrola.data.CreationRouteFormDto;
import cz.valrator.kontrola.data.ManagedRailNetworkDto;
import cz.valrator.kontrola.data.ManagedRouteEditorDto;

/**
 * Holds one of two state transitions over a form; variant 0 also moves to the form step, any other
 * value only refreshes the form data and sets a status message.
 */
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
                X4.i formValues = dto.getValues();
                // Both value slots get their own copy, or a fresh empty object when the form has
                // none, so later edits to one slot cannot leak into the other.
                X4.i valuesCopy = formValues != null ? formValues.d() : new X4.i();
                X4.i formValues2 = dto.getValues();
                X4.i valuesCopy2 = formValues2 != null ? formValues2.d() : new X4.i();
                String formRevision = dto.getRevision();
                // A missing revision becomes an empty string so the state never holds null here.
                String revisionText = formRevision == null ? "" : formRevision;
                ManagedRouteEditorDto editor = dto.getEditor();
                ManagedRailNetworkDto network;
                String networkId;
                // Falls back to the current network when the editor names none.
                if (editor == null || (network = editor.getNetwork()) == null || (networkId = network.getId()) == null) {
                    networkId = it.networkId;
                }
                return CreationRouteState.copy$default(it, null, formStep, null, null, null, null, null, dto, networkId, valuesCopy, valuesCopy2, revisionText, null, null, 0, false, false, null, null, 852219);
            default:
                CreationRouteFormDto dto2 = this.form;
                X4.i values = dto2.getValues();
                X4.i jsonObject = values != null ? values.d() : new X4.i();
                X4.i values2 = dto2.getValues();
                X4.i jsonObject2 = values2 != null ? values2.d() : new X4.i();
                String revision = dto2.getRevision();
                if (revision == null) {
                    revision = "";
                }
                // Keeps the current step and network; only the form, its values, the revision and
                // the status text change.
                return CreationRouteState.copy$default(it, null, null, null, null, null, null, null, dto2, null, jsonObject, jsonObject2, revision, null, null, 0, false, false, null, dto2.getCompleted() ? "Trasa byla dokončena serverovým editorem." : "Rozpracovaná trasa je uložená; lze ji otevřít i na webu.", 492287);
        }
    }
    public RouteFormStateBuilder(CreationRouteFormDto creationRouteFormDto, int i) {
        this.variant = i;
        this.form = creationRouteFormDto;
    }
}
