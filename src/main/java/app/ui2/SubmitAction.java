/*
 * Packs twelve different tap handlers into one type. Each constructor stores a stage number from 0
 * to 11 and spreads its arguments over the same thirteen fields, and a() switches on that stage to
 * cast the fields back and act. Field names do not describe content: for example, repository holds
 * a studio repository in stage 0, a dashboard in stage 1 and a plain string in stage 2. Most
 * stages set busy and error holders and then launch a job object through W5.x_2.w on the stored
 * coroutine scope, or hand the holders to a screen helper.
 */
package app.ui2;

import android.net.Uri;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.EventCollaborationDashboardDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.StudioIdentityDto;
import cz.valrator.kontrola.data.SystemOrganizationWriteRequest;
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto;
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SubmitAction implements M5.a_2 {
    /**
     * Holds the done callback in stages 0, 4 and 7, the application in 10, a template in 9, a
     * string in 8, a map in 2, and a holder in 1, 3, 5, 6 and 11.
     */
    public final Object callback;
    /**
     * Holds the organization entity in stages 8 to 11, the application in 1, 3 and 4, the studio
     * identity in 0, the gallery target in 7, a string in 2, and a holder in 5 and 6.
     */
    public final Object context;
    public final v0.V_2 draft;
    public final v0.V_2 error;
    public final v0.V_2 extra;
    /**
     * A V_2 holder in every stage except 2, where it keeps the application.
     */
    public final Object holder;
    /**
     * A string in stages 0, 1, 2 and 8 to 11, and a holder in stages 3 to 7.
     */
    public final Object label;
    /**
     * Serves as the busy flag in most stages. In stages 1 and 2 it carries the text to submit, in
     * stage 6 a string field, and in stage 8 the line detail, so each branch reads it by its own
     * cast.
     */
    public final v0.V_2 loading;
    public final v0.V_2 options;
    public final v0.V_2 pending;
    /**
     * Holds the application in stages 7, 8, 9 and 11, a ticket type target in 10, the studio
     * repository in 0, the dashboard in 1, a string in 2, and a holder in stages 3 to 6.
     */
    public final Object repository;
    public final v0.V_2 selection;
    /**
     * Set once by the constructor. Each value from 0 to 11 belongs to exactly one constructor, and
     * 11 is served by the default branch of a().
     */
    public final int stage;
    /**
     * The coroutine scope in every stage except 6, where it keeps the save callback invoked at the
     * end, and 5, where it is a holder.
     */
    public final Object scope;

    /**
     * Stage 7, gallery media save. onDone is later cast to Function0 and passed to the job, so it
     * must implement that interface as well as M5.a_2.
     */
    public SubmitAction(M5.a_2 onDone, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application application, PublicGalleryOwnerTarget target,
            v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending, v0.V_2 options, v0.V_2 selection,
            v0.V_2 extra, v0.V_2 holder, v0.V_2 label) {
        this.stage = 7;
        this.scope = coroutineScope;
        this.loading = loading;
        this.error = error;
        this.context = target;
        this.repository = application;
        this.callback = onDone;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.label = label;
    }

    /**
     * Stage 4. Here repository is a holder, and loading is only tested through
     * FormSubmitScreen.isBusy and never handed on.
     */
    public SubmitAction(M5.a_2 onDone, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application application, v0.V_2 loading,
            v0.V_2 error, v0.V_2 draft, v0.V_2 pending, v0.V_2 options, v0.V_2 selection, v0.V_2 extra,
            v0.V_2 holder, v0.V_2 repository, v0.V_2 label) {
        this.stage = 4;
        this.loading = loading;
        this.callback = onDone;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.scope = coroutineScope;
        this.selection = selection;
        this.extra = extra;
        this.context = application;
        this.holder = holder;
        this.repository = repository;
        this.label = label;
    }

    /**
     * Stage 0, studio lock release. The identity travels in context, the studio id in label and
     * the studio repository in repository.
     */
    public SubmitAction(M5.a_2 onDone, kotlinx.coroutines.CoroutineScope coroutineScope, CreativeStudioRepository studioRepository,
            StudioIdentityDto identity, String studioId, v0.V_2 loading, v0.V_2 error, v0.V_2 draft,
            v0.V_2 pending, v0.V_2 options, v0.V_2 selection, v0.V_2 extra, v0.V_2 holder) {
        this.stage = 0;
        this.scope = coroutineScope;
        this.loading = loading;
        this.context = identity;
        this.error = error;
        this.repository = studioRepository;
        this.label = studioId;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.callback = onDone;
    }

    /**
     * Stage 6. Every field except scope is a holder, and scope keeps onSave, which receives the
     * assembled write request and the Uri.
     */
    public SubmitAction(M5.e onSave, v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending, v0.V_2 options,
            v0.V_2 selection, v0.V_2 extra, v0.V_2 holder, v0.V_2 context, v0.V_2 repository, v0.V_2 label,
            v0.V_2 callback) {
        this.stage = 6;
        this.scope = onSave;
        this.loading = loading;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.context = context;
        this.repository = repository;
        this.label = label;
        this.callback = callback;
    }

    /**
     * Stage 10, ticket type deactivation. The application sits in callback and the editor target
     * in repository.
     */
    public SubmitAction(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application application, OrganizationEntity entity, String labelText,
            TicketTypeEditorTarget target, v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending,
            v0.V_2 options, v0.V_2 selection, v0.V_2 extra, v0.V_2 holder) {
        this.stage = 10;
        this.context = entity;
        this.repository = target;
        this.scope = coroutineScope;
        this.loading = loading;
        this.callback = application;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.label = labelText;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Stage 11, handled by the default branch. It resets holders and reopens the templates tab,
     * and callback is a holder here.
     */
    public SubmitAction(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application application, OrganizationEntity entity, String labelText,
            v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending, v0.V_2 options, v0.V_2 selection,
            v0.V_2 extra, v0.V_2 holder, v0.V_2 callback) {
        this.stage = 11;
        this.loading = loading;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.context = entity;
        this.scope = coroutineScope;
        this.options = options;
        this.selection = selection;
        this.repository = application;
        this.label = labelText;
        this.extra = extra;
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * Stage 3, profile photo delete. Apart from scope and application, every argument is a holder.
     */
    public SubmitAction(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application application, v0.V_2 loading, v0.V_2 error,
            v0.V_2 draft, v0.V_2 pending, v0.V_2 options, v0.V_2 selection, v0.V_2 extra, v0.V_2 holder,
            v0.V_2 repository, v0.V_2 label, v0.V_2 callback) {
        this.stage = 3;
        this.scope = coroutineScope;
        this.loading = loading;
        this.context = application;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.repository = repository;
        this.label = label;
        this.callback = callback;
    }

    /**
     * Stage 2, AI draft. The three strings go to label, context and repository, the field map to
     * callback, and the application to holder.
     */
    public SubmitAction(kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending,
            M131Application application, String labelText, String contextText, String repositoryText, Map fields,
            v0.V_2 options, v0.V_2 selection, v0.V_2 extra) {
        this.stage = 2;
        this.scope = coroutineScope;
        this.loading = loading;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.holder = application;
        this.label = labelText;
        this.context = contextText;
        this.repository = repositoryText;
        this.callback = fields;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
    }

    /**
     * Stage 9, template deactivation. The application is stored in repository and the template in
     * callback.
     */
    public SubmitAction(OrganizationEntity entity, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 loading, M131Application application,
            TicketWorkshopTemplateDto template, v0.V_2 error, v0.V_2 draft, v0.V_2 pending, String labelText,
            v0.V_2 options, v0.V_2 selection, v0.V_2 extra, v0.V_2 holder) {
        this.stage = 9;
        this.context = entity;
        this.scope = coroutineScope;
        this.loading = loading;
        this.repository = application;
        this.callback = template;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.label = labelText;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Stage 1, change proposal. Here loading holds the proposal text rather than a flag, and
     * repository holds the dashboard.
     */
    public SubmitAction(v0.V_2 loading, M131Application application, String eventId, EventCollaborationDashboardDto dashboard,
            v0.V_2 error, v0.V_2 draft, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 pending, v0.V_2 options, v0.V_2 selection,
            v0.V_2 extra, v0.V_2 holder, v0.V_2 callback) {
        this.stage = 1;
        this.loading = loading;
        this.context = application;
        this.label = eventId;
        this.repository = dashboard;
        this.error = error;
        this.draft = draft;
        this.scope = coroutineScope;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * Stage 8, regular line save. Here loading holds the line detail that decides whether a save
     * starts at all.
     */
    public SubmitAction(v0.V_2 loading, OrganizationEntity entity, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 error, v0.V_2 draft,
            M131Application application, String labelText, String callbackText, v0.V_2 pending, v0.V_2 options,
            v0.V_2 selection, v0.V_2 extra, v0.V_2 holder) {
        this.stage = 8;
        this.loading = loading;
        this.context = entity;
        this.scope = coroutineScope;
        this.error = error;
        this.draft = draft;
        this.repository = application;
        this.label = labelText;
        this.callback = callbackText;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Stage 5, a reset. All thirteen arguments are holders, including those stored in scope,
     * context, repository, label and callback.
     */
    public SubmitAction(v0.V_2 loading, v0.V_2 error, v0.V_2 draft, v0.V_2 pending, v0.V_2 options, v0.V_2 selection,
            v0.V_2 extra, v0.V_2 holder, v0.V_2 scope, v0.V_2 context, v0.V_2 repository, v0.V_2 label,
            v0.V_2 callback) {
        this.stage = 5;
        this.loading = loading;
        this.error = error;
        this.draft = draft;
        this.pending = pending;
        this.options = options;
        this.selection = selection;
        this.extra = extra;
        this.holder = holder;
        this.scope = scope;
        this.context = context;
        this.repository = repository;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        // The locals refer to the same objects as the fields, and the branches cast them to
        // whatever their stage stored.
        v0.V_2 draftRef = draft;
        v0.V_2 errorRef = error;
        v0.V_2 loadingRef = loading;
        Object callbackRef = callback;
        // Every branch returns this Unit value, whether or not it acted.
        kotlin.Unit unit = y5.p_2.a;
        Object labelRef = label;
        Object repositoryRef = repository;
        Object scopeRef = scope;
        Object contextRef = context;
        Object holderRef = holder;
        // stage tells which constructor built this action and so what the stored values mean
        switch (stage) {
            case 0:
                {
                    StudioIdentityDto identity = (StudioIdentityDto) contextRef;
                    String studioId = (String) labelRef;
                    v0.V_2 draftState = draft;
                    v0.V_2 pendingState = pending;
                    v0.V_2 optionsState = options;
                    v0.V_2 busyState = loading;
                    // Does nothing when isBusy reports the busy holder set. Otherwise the holder
                    // is set to TRUE before the task is built and launched, and the same holder is
                    // handed to the task as its last holder argument.
                    if (!AiSettingsScreens.isBusy(busyState)) {
                        busyState.setValue(Boolean.TRUE);
                        v0.V_2 errorState = error;
                        // The repository cast succeeds only for the stage 0 constructor;
                        // repository means something else in every other stage.
                        CreativeStudioRepository studioRepository = (CreativeStudioRepository) repositoryRef;
                        v0.V_2 selectionState = selection;
                        v0.V_2 extraState = extra;
                        v0.V_2 holderState = (v0.V_2) holderRef;
                        M5.a_2 onDone = (M5.a_2) callbackRef;
                        ReleaseStudioLockTask releaseStudioLockTask = new ReleaseStudioLockTask(identity, errorState,
                                studioRepository, studioId, draftState, pendingState, optionsState, selectionState,
                                extraState, holderState, onDone, busyState, null);
                        // Launches the task on the stored scope; a() reads no result from this
                        // call and returns unit straight away.
                        W5.x_2.w((kotlinx.coroutines.CoroutineScope) scopeRef, null, null, releaseStudioLockTask, 3);
                    }
                    return unit;
                }
            case 1:
                {
                    v0.V_2 textState = loading;
                    // For example, "  idea " becomes "idea". The trimmed copy goes into the
                    // proposal, while the holder itself is passed along too.
                    String text = kotlin.text.StringsKt.trim((String) textState.getValue()).toString();
                    EventCollaborationDashboardDto dashboard = (EventCollaborationDashboardDto) repositoryRef;
                    v0.V_2 errorState = error;
                    v0.V_2 draftState = draft;
                    M131Application application = (M131Application) contextRef;
                    String eventId = (String) labelRef;
                    EventChangeProposalSubmit proposalSubmit = new EventChangeProposalSubmit(application, eventId,
                            dashboard, text, errorState, draftState, textState);
                    v0.V_2 holderState = (v0.V_2) holderRef;
                    v0.V_2 callbackState = (v0.V_2) callbackRef;
                    // Each call builds a fresh proposal from the current text and passes it to
                    // submitProposal with the scope, the application, the event id and the
                    // remaining holders.
                    EventCollaborationScreen.submitProposal(proposalSubmit, (kotlinx.coroutines.CoroutineScope) scopeRef, application, eventId,
                            pending, options, selection, extra, holderState, callbackState);
                    return unit;
                }
            case 2:
                {
                    Map promptCache = AiTextStore.INSTANCE.getCache();
                    // The trimmed prompt is taken from loading, and the holder keeps the untrimmed
                    // text.
                    String text = kotlin.text.StringsKt.trim((String) loadingRef.getValue()).toString();
                    v0.V_2 errorState = error;
                    // In this stage the error holder carries the current text, which the job
                    // receives next to the trimmed prompt.
                    String currentText = (String) errorState.getValue();
                    Boolean busy = Boolean.TRUE;
                    v0.V_2 draftState = draft;
                    // Marks the draft as in progress and sets the progress message "AI připravuje
                    // text…" (AI is preparing text) before the job is built. Both holders are also
                    // passed to the job.
                    draftState.setValue(busy);
                    v0.V_2 pendingState = pending;
                    pendingState.setValue("AI p\u0159ipravuje text\u2026");
                    String contextText = (String) contextRef;
                    Object fields = callback;
                    v0.V_2 selectionState = selection;
                    v0.V_2 extraState = extra;
                    M131Application application = (M131Application) holderRef;
                    String labelText = (String) labelRef;
                    String repositoryText = (String) repositoryRef;
                    v0.V_2 optionsState = options;
                    AiDraftJob noteEditorSheet = new AiDraftJob(application, labelText, contextText, text,
                            currentText, repositoryText, (Map) fields, optionsState, pendingState, errorState,
                            selectionState, extraState, draftState);
                    // The job is launched only after the holders above are set.
                    W5.x_2.w((kotlinx.coroutines.CoroutineScope) scopeRef, null, null, noteEditorSheet, 3);
                    return unit;
                }
            case 3:
                {
                    v0.V_2 loadingState = loading;
                    M131Application application = (M131Application) contextRef;
                    v0.V_2 errorState = error;
                    v0.V_2 draftState = draft;
                    v0.V_2 pendingState = pending;
                    v0.V_2 optionsState = options;
                    v0.V_2 labelState = (v0.V_2) labelRef;
                    v0.V_2 callbackState = (v0.V_2) callbackRef;
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeRef;
                    v0.V_2 selectionState = selection;
                    v0.V_2 extraState = extra;
                    v0.V_2 holderState = (v0.V_2) holderRef;
                    v0.V_2 repositoryState = (v0.V_2) repositoryRef;
                    // The scope serves both as the launch scope and as an argument of
                    // ProfilePhotoDeleteAction. No holder is changed before the launch.
                    W5.x_2.w(coroutineScope, null, null,
                            new ProfilePhotoDeleteAction(loadingState, application, errorState, coroutineScope, draftState,
                            pendingState, optionsState, selectionState, extraState, holderState, repositoryState,
                            labelState, callbackState),
                            3);
                    return unit;
                }
            case 4:
                // Starts the submit only when FormSubmitScreen.isBusy reports loading as not busy.
                // The call receives the callback, the application and the other holders, but not
                // loading.
                if (!FormSubmitScreen.isBusy(loadingRef)) {
                    FormSubmitScreen.startSubmit((M5.a_2) callbackRef, error, draft, pending, options, (kotlinx.coroutines.CoroutineScope) scopeRef,
                            selection, extra, (M131Application) contextRef, (v0.V_2) holderRef,
                            (v0.V_2) repositoryRef, (v0.V_2) labelRef);
                }
                return unit;
            case 5:
                {
                    // Clears loading and error, sets draft false and clears the seven navigation
                    // holders.
                    loadingRef.setValue(null);
                    errorRef.setValue(null);
                    MainScreenContent2.setBooleanValue(draftRef, false);
                    v0.V_2 scopeState = (v0.V_2) scopeRef;
                    v0.V_2 contextState = (v0.V_2) contextRef;
                    MainScreenContent2.clearNavigationState(pending, options, selection, extra, (v0.V_2) holderRef,
                            scopeState, contextState);
                    v0.V_2 repositoryState = (v0.V_2) repositoryRef;
                    // The repository text is copied into label before repository is cleared, so
                    // the value survives the reset. Reversing these steps would copy null.
                    String repositoryText = (String) repositoryState.getValue();
                    ((v0.V_2) labelRef).setValue(repositoryText);
                    repositoryState.setValue(null);
                    ((v0.V_2) callbackRef).setValue(null);
                    return unit;
                }
            case 6:
                {
                    // Reads by cast seven strings, then a Long, two Booleans and a Set; a holder
                    // of another type throws ClassCastException.
                    String loadingText = (String) loadingRef.getValue();
                    String errorText = (String) errorRef.getValue();
                    String draftText = (String) draftRef.getValue();
                    String pendingText = (String) pending.getValue();
                    String optionsText = (String) options.getValue();
                    String selectionText = (String) selection.getValue();
                    String extraText = (String) extra.getValue();
                    Long holderNumber = (Long) ((v0.V_2) holderRef).getValue();
                    // Unboxed to boolean, so a null in the context or repository holder throws
                    // NullPointerException.
                    boolean contextFlag = (Boolean) ((v0.V_2) contextRef).getValue();
                    boolean repositoryFlag = (Boolean) ((v0.V_2) repositoryRef).getValue();
                    // The set becomes a list in the set's iteration order.
                    List labelItems = kotlin.collections.CollectionsKt.toList((Iterable) (Set) ((v0.V_2) labelRef).getValue());
                    SystemOrganizationWriteRequest request = new SystemOrganizationWriteRequest(loadingText, errorText,
                            draftText, pendingText, optionsText, selectionText, extraText, holderNumber, contextFlag,
                            repositoryFlag, labelItems);
                    // The Uri is read from the callback holder, and then both values go to the
                    // stored save callback in scope. No holder is changed.
                    Uri callbackUri = (Uri) ((v0.V_2) callbackRef).getValue();
                    ((M5.e) scopeRef).invoke(request, callbackUri);
                    return unit;
                }
            case 7:
                {
                    Boolean busy = Boolean.TRUE;
                    v0.V_2 loadingState = loading;
                    // Sets busy and clears the earlier error, then builds the save job with the
                    // same holders and launches it on the stored scope.
                    loadingState.setValue(busy);
                    v0.V_2 errorState = error;
                    errorState.setValue(null);
                    PublicGalleryOwnerTarget target = (PublicGalleryOwnerTarget) contextRef;
                    M131Application application = (M131Application) repositoryRef;
                    v0.V_2 holderState = (v0.V_2) holderRef;
                    v0.V_2 labelState = (v0.V_2) labelRef;
                    M5.a_2 onDone = (M5.a_2) callbackRef;
                    v0.V_2 draftState = draft;
                    v0.V_2 pendingState = pending;
                    v0.V_2 optionsState = options;
                    v0.V_2 selectionState = selection;
                    v0.V_2 extraState = extra;
                    // onDone is cast to Function0 here, so an M5.a_2 that does not also implement
                    // it fails with ClassCastException.
                    SaveGalleryMediaJob saveGalleryMediaJob = new SaveGalleryMediaJob(target, application, (kotlin.jvm.functions.Function0) onDone,
                            draftState, pendingState, optionsState, selectionState, extraState, holderState,
                            labelState, errorState, loadingState);
                    W5.x_2.w((kotlinx.coroutines.CoroutineScope) scopeRef, null, null, saveGalleryMediaJob, 3);
                    return unit;
                }
            case 8:
                {
                    v0.V_2 detailState = loading;
                    // A null detail starts the save through RegularLineEditor.startSave, with the
                    // detail holder among its arguments. A non-null detail only sets holder to
                    // TRUE and starts nothing.
                    if ((RegularLineDetailDto) detailState.getValue() == null) {
                        v0.V_2 selectionState = selection;
                        v0.V_2 extraState = extra;
                        RegularLineEditor.startSave((OrganizationEntity) contextRef, (kotlinx.coroutines.CoroutineScope) scopeRef, error, draft,
                                (M131Application) repositoryRef, (String) labelRef, (String) callbackRef, pending,
                                options, selectionState, detailState, extraState);
                    } else {
                        Boolean shown = Boolean.TRUE;
                        ((v0.V_2) holderRef).setValue(shown);
                    }
                    return unit;
                }
            case 9:
                {
                    OrganizationEntity entity = (OrganizationEntity) contextRef;
                    // With no entity nothing happens. Otherwise loading is set to TRUE and a
                    // TemplateDeactivator is launched, receiving the entity in two argument
                    // positions.
                    if (entity != null) {
                        v0.V_2 loadingState = loading;
                        loadingState.setValue(Boolean.TRUE);
                        TicketWorkshopTemplateDto template = (TicketWorkshopTemplateDto) callbackRef;
                        v0.V_2 errorState = error;
                        v0.V_2 optionsState = options;
                        v0.V_2 selectionState = selection;
                        v0.V_2 extraState = extra;
                        v0.V_2 holderState = (v0.V_2) holderRef;
                        M131Application application = (M131Application) repositoryRef;
                        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeRef;
                        v0.V_2 draftState = draft;
                        v0.V_2 pendingState = pending;
                        String labelText = (String) labelRef;
                        W5.x_2.w(coroutineScope, null, null,
                                new TemplateDeactivator(application, entity, template, errorState, entity,
                                coroutineScope, draftState, pendingState, labelText, optionsState, selectionState,
                                extraState, holderState, loadingState), 3);
                    }
                    return unit;
                }
            case 10:
                {
                    OrganizationEntity entity = (OrganizationEntity) contextRef;
                    // Both an entity and a ticket type from the target are required. If either is
                    // null, the call returns without touching loading.
                    if (entity != null) {
                        // In this stage the editor target is stored in repository and the
                        // application in callback.
                        TicketTypeEditorTarget target = (TicketTypeEditorTarget) repositoryRef;
                        TicketWorkshopTicketTypeDto ticketType = target.getTicketType();
                        if (ticketType != null) {
                            v0.V_2 loadingState = loading;
                            loadingState.setValue(Boolean.TRUE);
                            v0.V_2 errorState = error;
                            v0.V_2 optionsState = options;
                            v0.V_2 selectionState = selection;
                            v0.V_2 extraState = extra;
                            v0.V_2 holderState = (v0.V_2) holderRef;
                            M131Application application = (M131Application) callbackRef;
                            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeRef;
                            v0.V_2 draftState = draft;
                            v0.V_2 pendingState = pending;
                            String labelText = (String) labelRef;
                            W5.x_2.w(coroutineScope, null, null,
                                    new TicketTypeDeactivateTask(application, entity, target, ticketType, errorState,
                                    entity, coroutineScope, draftState, pendingState, labelText, optionsState,
                                    selectionState, extraState, holderState, loadingState, null), 3);
                        }
                    }
                    return unit;
                }
            // Reached only from stage 11. It clears loading and draft, sets the error flag false
            // and switches pending to the templates tab.
            default:
                {
                    loadingRef.setValue(null);
                    TicketWorkshopScreen.setFlag(errorRef, false);
                    draftRef.setValue(null);
                    TicketTab tab = TicketTab.TEMPLATES;
                    v0.V_2 pendingState = pending;
                    pendingState.setValue(tab);
                    v0.V_2 extraState = extra;
                    v0.V_2 holderState = (v0.V_2) holderRef;
                    // Pending is set to TEMPLATES before loadTemplates is called, and it is passed
                    // to loadTemplates along with the other holders and the entity.
                    TicketWorkshopScreen.loadTemplates((OrganizationEntity) contextRef, (kotlinx.coroutines.CoroutineScope) scopeRef, options,
                            selection, (M131Application) repositoryRef, (String) labelRef, extraState, holderState,
                            (v0.V_2) callbackRef, pendingState, null);
                    return unit;
                }
        }
    }
}
