/*
 * Starts saving a print document when invoked as a no-argument action. It first sets receiverState
 * through PrintExportActions.setFlag and clears errorState. It then builds a SavePrintDocumentJob
 * from the document, the repository and the captured states and launches it on the captured scope
 * with W5.x_2.w. The action returns without waiting. errorState and receiverState are also handed
 * to the job, so it can update them.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;

public final class StudioPrintSaveAction implements M5.a_2 {
    public final v0.V_2 stateA;

    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 receiverState;
    public final v0.V_2 errorState;
    public final StudioPrintDocumentDto document;
    public final v0.V_2 imageState;
    public final v0.V_2 cropState;
    public final v0.V_2 rotationState;
    public final v0.V_2 scaleState;
    public final v0.V_2 offsetState;
    public final v0.V_2 borderState;
    public final v0.V_2 colorState;
    public final v0.V_2 kindState;
    public final CreativeStudioRepository repository;
    public final v0.V_2 onSaved;
    public final v0.V_2 documentState;
    public final v0.V_2 messageState;
    public final v0.V_2 sidesState;
    public final v0.V_2 formatState;
    public final v0.V_2 programItemsState;

    public StudioPrintSaveAction(v0.V_2 stateA, kotlinx.coroutines.CoroutineScope scope, v0.V_2 receiverState, v0.V_2 errorState, StudioPrintDocumentDto document, v0.V_2 sidesState, v0.V_2 formatState, v0.V_2 programItemsState, v0.V_2 imageState, v0.V_2 cropState, v0.V_2 rotationState, v0.V_2 scaleState, v0.V_2 offsetState, v0.V_2 borderState, v0.V_2 colorState, v0.V_2 kindState, CreativeStudioRepository repository, v0.V_2 onSaved, v0.V_2 documentState, v0.V_2 messageState) {
        this.stateA = stateA;
        this.scope = scope;
        this.receiverState = receiverState;
        this.errorState = errorState;
        this.document = document;
        this.sidesState = sidesState;
        this.formatState = formatState;
        this.programItemsState = programItemsState;
        this.imageState = imageState;
        this.cropState = cropState;
        this.rotationState = rotationState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.borderState = borderState;
        this.colorState = colorState;
        this.kindState = kindState;
        this.repository = repository;
        this.onSaved = onSaved;
        this.documentState = documentState;
        this.messageState = messageState;
    }

    @Override
    public final Object a() {
        v0.V_2 mutableState = this.stateA;
        // StateCallback wraps stateA with tag 1 and goes to the job as its own argument, while
        // stateA is also passed directly.
        StateCallback callback = new StateCallback(1, mutableState);
        // The flag is set and the error cleared before the launch, so both states reflect the new
        // attempt even before the job starts.
        PrintExportActions.setFlag(this.receiverState, true);
        this.errorState.setValue(null);
        StudioPrintDocumentDto studioPrintDocumentDto = this.document;
        // The job takes arguments in a different order from this constructor. It starts with the
        // document and stateA, then sides, format and program items, then the image settings,
        // repository, onSaved, the callback, the document and message states, and ends with
        // errorState and receiverState.
        SavePrintDocumentJob job = new SavePrintDocumentJob(studioPrintDocumentDto, mutableState, this.sidesState, this.formatState, this.programItemsState, this.imageState, this.cropState, this.rotationState, this.scaleState, this.offsetState, this.borderState, this.colorState, this.kindState, this.repository, this.onSaved, callback, this.documentState, this.messageState, this.errorState, this.receiverState);
        W5.x_2.w(this.scope, null, null, job, 3);
        return y5.p_2.a;
    }
}
