/*
 * Starts a studio export in the background when invoked. The variant fixes the output format (png,
 * pdf or docx) and the boolean passed to StudioExportCoroutine. invoke resets two of the held UI
 * states and then launches that coroutine in the held scope, returning at once. Each constructor
 * decides which caller-supplied state lands in which field, and invoke forwards those fields by
 * position, so the coroutine sees each state by argument slot rather than by field name. Every
 * call returns Unit.INSTANCE, and the launched Job is not kept, so cancellation goes only through
 * the scope.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.CreativeStudioRepository;

import v0.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class CreativeExportAction implements M5.ActionCallback {
    /**
     * Selects the branch in invoke: 0 is png, 1 is pdf and 2 is docx. Any other value takes the
     * docx path with true as the second argument and a reordered argument list.
     */
    public final int variant;
    public final MutableState busyState;
    public final Context context;
    public final MutableState docState;
    public final MutableState finalState;
    public final String label;
    public final MutableState nameState;
    public final MutableState ownerState;
    public final MutableState resultState;
    public final CreativeStudioRepository repository;
    public final CoroutineScope scope;
    public final MutableState sizeState;
    public final MutableState sourceState;
    public final MutableState typeState;
    public final MutableState urlState;
    public final MutableState dateState;

    /**
     * General constructor in which the caller picks the variant. The state parameters map to
     * fields in exactly this order, and invoke relies on that mapping.
     */
    public CreativeExportAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, CreativeStudioRepository creativeStudioRepository, Context context, MutableState mutableState3, String str, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.nameState = mutableState;
        this.busyState = mutableState2;
        this.repository = creativeStudioRepository;
        this.context = context;
        this.resultState = mutableState3;
        this.label = str;
        this.sizeState = mutableState4;
        this.typeState = mutableState5;
        this.sourceState = mutableState6;
        this.dateState = mutableState7;
        this.urlState = mutableState8;
        this.docState = mutableState9;
        this.ownerState = mutableState10;
        this.finalState = mutableState11;
    }

    /**
     * Builds the variant-3 action, which reaches the default branch. Its parameter order differs
     * from the other constructor: here the first three states become nameState, busyState and
     * resultState. The other constructor places the repository and context before resultState.
     */
    public CreativeExportAction(CoroutineScope coroutineScope, Context context, CreativeStudioRepository creativeStudioRepository, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.variant = 3;
        this.nameState = mutableState;
        this.scope = coroutineScope;
        this.busyState = mutableState2;
        this.resultState = mutableState3;
        this.repository = creativeStudioRepository;
        this.context = context;
        this.sizeState = mutableState4;
        this.label = str;
        this.typeState = mutableState5;
        this.sourceState = mutableState6;
        this.dateState = mutableState7;
        this.urlState = mutableState8;
        this.docState = mutableState9;
        this.ownerState = mutableState10;
        this.finalState = mutableState11;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        Unit unit;
        Unit unit2;
        Unit unit3;
        Unit unit4;
        // In every branch, the state set to null and the state passed to writeBooleanState become
        // the last two arguments of StudioExportCoroutine, with the null one first. Both resets
        // happen before launch, so they are done before the coroutine can start.
        switch (this.variant) {
            case 0:
                AiSettingsScreens.writeBooleanState(this.nameState, true);
                this.busyState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StudioExportCoroutine("png", false, this.repository, this.context, this.resultState, this.label, this.sizeState, this.typeState, this.sourceState, this.dateState, this.urlState, this.docState, this.ownerState, this.finalState, this.busyState, this.nameState));
                unit = Unit.INSTANCE;
                break;
            case 1:
                AiSettingsScreens.writeBooleanState(this.nameState, true);
                this.busyState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StudioExportCoroutine("pdf", false, this.repository, this.context, this.resultState, this.label, this.sizeState, this.typeState, this.sourceState, this.dateState, this.urlState, this.docState, this.ownerState, this.finalState, this.busyState, this.nameState));
                unit2 = Unit.INSTANCE;
                unit = unit2;
                break;
            case 2:
                AiSettingsScreens.writeBooleanState(this.nameState, true);
                this.busyState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StudioExportCoroutine("docx", false, this.repository, this.context, this.resultState, this.label, this.sizeState, this.typeState, this.sourceState, this.dateState, this.urlState, this.docState, this.ownerState, this.finalState, this.busyState, this.nameState));
                unit3 = Unit.INSTANCE;
                unit = unit3;
                break;
            default:
                // On the default path, nameState and resultState are cleared and busyState is
                // passed to writeBooleanState. sizeState then goes where the other branches pass
                // resultState, and nameState moves to just after docState.
                this.nameState.setValue(null);
                AiSettingsScreens.writeBooleanState(this.busyState, true);
                this.resultState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StudioExportCoroutine("docx", true, this.repository, this.context, this.sizeState, this.label, this.typeState, this.sourceState, this.dateState, this.urlState, this.docState, this.nameState, this.ownerState, this.finalState, this.resultState, this.busyState));
                unit4 = Unit.INSTANCE;
                unit3 = unit4;
                unit = unit3;
                break;
        }
        return unit;
    }
}
