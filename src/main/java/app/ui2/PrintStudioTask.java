/*
 * Holds one of three click actions on a studio print document. Each action may write shared
 * MutableState holders at once and then start a coroutine on the given scope. Variant 0 resets the
 * busy flag, sets the loading flag, clears the document state and launches
 * RestorePrintDocumentJob. Variant 1 launches PrintDocumentReview and any other variant launches
 * RejectPrintDocumentCoroutine, both only when the document's image has a pending proposal id.
 * Every branch hands its job the repository, the document and state holders, and returns Unit
 * without waiting for the job.
 */
package app.ui2;

import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.ActionCallback;
import app.state.MutableState;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;

public final class PrintStudioTask implements ActionCallback {
    public final int variant;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final MutableState loading;
    public final CreativeStudioRepository repository;
    public final StudioPrintDocumentDto document;
    public final MutableState documentState;
    public final MutableState drafts;
    public final MutableState tasks;
    public final MutableState pages;

    /**
     * Always builds variant 0. The MutableState parameters map to the same fields in both
     * constructors, but the scope, repository and document sit in different positions.
     */
    public PrintStudioTask(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CreativeStudioRepository creativeStudioRepository, StudioPrintDocumentDto studioPrintDocumentDto, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 0;
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.loading = mutableState2;
        this.documentState = mutableState3;
        this.repository = creativeStudioRepository;
        this.document = studioPrintDocumentDto;
        this.drafts = mutableState4;
        this.tasks = mutableState5;
        this.pages = mutableState6;
    }

    /**
     * The variant comes from the last argument: 0 gives the restore path, 1 gives review, and any
     * other value gives reject.
     */
    public PrintStudioTask(StudioPrintDocumentDto studioPrintDocumentDto, CoroutineScope coroutineScope, MutableState mutableState, CreativeStudioRepository creativeStudioRepository, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.variant = i;
        this.document = studioPrintDocumentDto;
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.repository = creativeStudioRepository;
        this.loading = mutableState2;
        this.documentState = mutableState3;
        this.drafts = mutableState4;
        this.tasks = mutableState5;
        this.pages = mutableState6;
    }

    @Override
    public final Object run() {
        kotlin.Unit unit = Unit.INSTANCE;
        CreativeStudioRepository creativeStudioRepository = this.repository;
        StudioPrintDocumentDto studioPrintDocumentDto = this.document;
        int i = this.variant;
        MutableState mutableState = this.pages;
        MutableState mutableState2 = this.tasks;
        MutableState mutableState3 = this.drafts;
        MutableState mutableState4 = this.loading;
        MutableState mutableState5 = this.busy;
        MutableState mutableState6 = this.documentState;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // The flags and the cleared document are written before the launch, so they
                // already hold these values when the job starts.
                mutableState5.setValue(Boolean.FALSE);
                BoardingValidator.setFlag(mutableState4, true);
                mutableState6.setValue(null);
                CoroutineLauncher.launch(coroutineScope, null, null, new RestorePrintDocumentJob(creativeStudioRepository, studioPrintDocumentDto, mutableState3, mutableState2, mutableState, mutableState6, mutableState4, null), 3);
                return unit;
            case 1:
                // The id is read once here and passed by value, so the job works with the id seen
                // when run was called. With no pending id, the click does nothing.
                String pendingProposalId = studioPrintDocumentDto.getImage().getPendingProposalId();
                if (pendingProposalId != null) {
                    BoardingValidator.setFlag(mutableState5, true);
                    CoroutineLauncher.launch(coroutineScope, null, null, new PrintDocumentReview(creativeStudioRepository, studioPrintDocumentDto, pendingProposalId, mutableState4, mutableState6, mutableState3, mutableState2, mutableState, mutableState5, null), 3);
                }
                return unit;
            default:
                String pendingProposalId2 = studioPrintDocumentDto.getImage().getPendingProposalId();
                if (pendingProposalId2 != null) {
                    // Reject mirrors review: the same guard, the same busy flag and the same state
                    // holders, with only the launched job different.
                    BoardingValidator.setFlag(mutableState5, true);
                    CoroutineLauncher.launch(coroutineScope, null, null, new RejectPrintDocumentCoroutine(creativeStudioRepository, studioPrintDocumentDto, pendingProposalId2, mutableState4, mutableState6, mutableState3, mutableState2, mutableState, mutableState5, null), 3);
                }
                return unit;
        }
    }
}
