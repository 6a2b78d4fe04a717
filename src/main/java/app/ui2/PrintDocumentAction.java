/*
 * Starts one of three print tasks from a() and returns the Unit value. The task is picked by
 * stage, which each constructor fixes through its parameter order. Each branch that starts a task
 * first sets one holder to true through PrintExportActions.setBooleanState. It then builds a task
 * from the repository, the document, and the result, error and busy holders, and passes that task
 * with scope to W5.x_2.w. The holder set to true is the one passed as the task's last argument:
 * flagState in stage 0, and inputState in stages 1 and 2.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;

public final class PrintDocumentAction implements M5.a_2 {

public final kotlinx.coroutines.CoroutineScope scope;

public final v0.V_2 inputState;
public final CreativeStudioRepository studioRepository;

public final StudioPrintDocumentDto document;

public final v0.V_2 flagState;

public final v0.V_2 resultState;

public final v0.V_2 errorState;

public final v0.V_2 busyState;
public final int stage;


/**
 * With the document first, the constructor fixes stage 1. The three constructors store the same
 * eight values and differ only in parameter order and stage.
 */
public PrintDocumentAction(StudioPrintDocumentDto document, kotlinx.coroutines.CoroutineScope scope,
                                           v0.V_2 inputState, CreativeStudioRepository studioRepository,
                                           v0.V_2 flagState, v0.V_2 resultState,
                                           v0.V_2 errorState, v0.V_2 busyState) {
    this.stage = 1;
    this.document = document;
    this.scope = scope;
    this.inputState = inputState;
    this.studioRepository = studioRepository;
    this.flagState = flagState;
    this.resultState = resultState;
    this.errorState = errorState;
    this.busyState = busyState;
}

/**
 * With scope, input, repository and then document, the constructor fixes stage 2.
 */
public PrintDocumentAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 inputState, CreativeStudioRepository studioRepository,
                            StudioPrintDocumentDto document, v0.V_2 flagState, v0.V_2 resultState,
                            v0.V_2 errorState, v0.V_2 busyState) {
    this.stage = 2;
    this.scope = scope;
    this.inputState = inputState;
    this.studioRepository = studioRepository;
    this.document = document;
    this.flagState = flagState;
    this.resultState = resultState;
    this.errorState = errorState;
    this.busyState = busyState;
}

/**
 * With scope, input and then flag, the constructor fixes stage 0, where inputState supplies the
 * text to submit.
 */
public PrintDocumentAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 inputState, v0.V_2 flagState,
                            CreativeStudioRepository studioRepository, StudioPrintDocumentDto document,
                            v0.V_2 resultState, v0.V_2 errorState, v0.V_2 busyState) {
    this.stage = 0;
    this.scope = scope;
    this.inputState = inputState;
    this.flagState = flagState;
    this.studioRepository = studioRepository;
    this.document = document;
    this.resultState = resultState;
    this.errorState = errorState;
    this.busyState = busyState;
}

@Override
public final Object a() {
    kotlin.Unit unit = y5.p_2.a;
    switch (this.stage) {
        case 0: {
            // The cast means that in stage 0 inputState must hold a String or null; any other type
            // throws ClassCastException.
            String value = (String) this.inputState.getValue();
            // A null value does nothing, so no flag is raised and no task is built.
            if (value != null) {
                PrintExportActions.setBooleanState(this.flagState, true);
                // The String read above is captured now, so later edits to inputState do not reach
                // this task.
                PrintProposalSubmitTask task = new PrintProposalSubmitTask(this.studioRepository, this.document, value, this.resultState, this.errorState, this.busyState, this.flagState, null);
                W5.x_2.w(this.scope, null, null, task, 3);
            }
            return unit;
        }
        case 1: {
            // only starts when the image has a proposal waiting
            if (this.document.getImage().getPendingProposalId() != null) {
                // Here inputState, not flagState, is the holder set to true, and it goes last into
                // the task.
                PrintExportActions.setBooleanState(this.inputState, true);
                PendingProposalTask task = new PendingProposalTask(this.studioRepository, this.document, this.flagState, this.resultState, this.errorState, this.busyState, this.inputState, null);
                W5.x_2.w(this.scope, null, null, task, 3);
            }
            return unit;
        }
        // Stage 2 has no precondition, unlike stages 0 and 1.
        default: {
            PrintExportActions.setBooleanState(this.inputState, true);
            PrintDocumentTask task = new PrintDocumentTask(this.studioRepository, this.document, this.flagState, this.resultState, this.errorState, this.busyState, this.inputState, null);
            W5.x_2.w(this.scope, null, null, task, 3);
            return unit;
        }
    }
}
}
