package app.ui2;

import cz.valrator.kontrola.data.CreationDraftDto;
import M5.a_2;
import y5.p_2;

/**
 * Starts one draft job through host, chosen by kind; any kind other than 0 to 4 starts a
 * DraftSaveJob.
 */
public final class DraftOpenAction implements a_2 {
    public final int kind;
    public final EventViewModel host;
    public final CreationDraftDto draft;

    public DraftOpenAction(EventViewModel apiClient, CreationDraftDto creationDraftDto, int i) {
        this.kind = i;
        this.host = apiClient;
        this.draft = creationDraftDto;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Each job is created with a null continuation and handed to host.launch, which is
                // responsible for running it.
                DraftSaveAction draftSaveAction = new DraftSaveAction(this.draft, null);
                this.host.launch(draftSaveAction);
                return p_2.a;
            case 1:
                CreationDraftDeleter creationDraftDeleter = new CreationDraftDeleter(this.draft, null);
                this.host.launch(creationDraftDeleter);
                return p_2.a;
            case 2:
                CreationDraftSaveJob creationDraftSaveJob = new CreationDraftSaveJob(this.draft, null);
                this.host.launch(creationDraftSaveJob);
                return p_2.a;
            case 3:
                DraftSave draftSave = new DraftSave(this.draft, null);
                this.host.launch(draftSave);
                return p_2.a;
            case 4:
                DraftIdValidator draftIdValidator = new DraftIdValidator(this.draft, null);
                this.host.launch(draftIdValidator);
                return p_2.a;
            default:
                DraftSaveJob draftSaveJob = new DraftSaveJob(this.draft, null);
                this.host.launch(draftSaveJob);
                return p_2.a;
        }
    }
}
