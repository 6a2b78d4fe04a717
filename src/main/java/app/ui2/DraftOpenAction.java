/*
 * Turns a creation draft plus a kind into a deferred job and submits it to an EventViewModel
 * through approveEvent when a() is called. Kinds 0 to 4 build jobs from DraftSaveAction,
 * CreationDraftDeleterKt.deleteDraft, CreationDraftSaveJobKt.saveCreationDraft, DraftSave and
 * DraftIdValidator. Any other kind saves through DraftSaveJobKt.saveDraft.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreationDraftDto;
import M5.a_2;
import y5.p_2;

public final class DraftOpenAction implements a_2 {
    public final int kind;
    public final EventViewModel host;
    public final CreationDraftDto draft;

    /**
     * The EventViewModel argument, named apiClient here, is kept as host and receives every job.
     */
    public DraftOpenAction(EventViewModel apiClient, CreationDraftDto creationDraftDto, int i) {
        this.kind = i;
        this.host = apiClient;
        this.draft = creationDraftDto;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Each job is handed to host.approveEvent, which runs it on the creation view model.
                DraftSaveAction draftSaveAction = new DraftSaveAction(this.draft);
                this.host.approveEvent(draftSaveAction);
                return p_2.a;
            case 1:
                // Copying the draft into a local lets the lambda capture only the draft, which it
                // passes on with the model and continuation.
                CreationDraftDto deleted = this.draft;
                this.host.approveEvent((model, continuation) -> CreationDraftDeleterKt.deleteDraft(model, deleted, continuation));
                return p_2.a;
            case 2:
                CreationDraftDto saved = this.draft;
                this.host.approveEvent((model, continuation) -> CreationDraftSaveJobKt.saveCreationDraft(model, saved, continuation));
                return p_2.a;
            case 3:
                // Kinds 3 and 4 build their helper once per a() call. The lambda then only
                // forwards the model and continuation to it.
                DraftSave draftSave = new DraftSave(this.draft);
                this.host.approveEvent((model, continuation) -> draftSave.run(model, continuation));
                return p_2.a;
            case 4:
                DraftIdValidator draftIdValidator = new DraftIdValidator(this.draft);
                this.host.approveEvent((model, continuation) -> draftIdValidator.invoke(model, continuation));
                return p_2.a;
            default:
                // Any kind above 4 or below 0 lands here.
                CreationDraftDto draftToSave = this.draft;
                this.host.approveEvent((model, continuation) -> DraftSaveJobKt.saveDraft(model, draftToSave, continuation));
                return p_2.a;
        }
    }
}
