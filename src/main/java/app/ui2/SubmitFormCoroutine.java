/*
 * Bundles sixteen screen actions into one callback object: each constructor stores its arguments
 * in the shared fields and fixes a distinct variant number (0 to 15), and invoke() switches on
 * that number to run the matching action. Most actions follow the same path: check the current
 * form or selection state, set a loading flag, clear an error state, then launch a suspend routine
 * in the captured coroutine scope, handing it the states it will update. Variant 6 builds a
 * settings map and passes it to a save function, variant 12 unwinds open dialogs and drafts one
 * step per call, and variant 15 loads a seat layout without starting a coroutine. What a field
 * holds depends on which constructor built the object, so invoke() casts each field according to
 * the variant.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.EventCollaborationDashboardDto;
import cz.valrator.kontrola.data.IntegrationClientDto;
import cz.valrator.kontrola.data.InternalMessageDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PartnerEventPublicationDto;
import cz.valrator.kontrola.data.PublicCapacityOffer;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicOrganizationContactModelsKt;
import cz.valrator.kontrola.data.PublicRecurringServiceDto;
import cz.valrator.kontrola.data.RoutePlanningRepository;
import cz.valrator.kontrola.data.SegmentManagementRemote;
import cz.valrator.kontrola.data.TicketInventoryItemDto;
import cz.valrator.kontrola.data.TicketWorkshopEventDto;
import cz.valrator.kontrola.data.VehicleSeatLayoutDto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Bundles several screen callbacks in one class; {@code variant} selects which one {@link #invoke()} runs.
 */
public final class SubmitFormCoroutine implements functions.ActionCallback {
    /**
     * Picks the branch of invoke(). Each constructor sets a different constant, so the value never
     * changes after construction, and the default branch is reached only by variant 15.
     */
    public final int variant;
    /**
     * The fields below are untyped slots reused across variants; the constructor that ran decides
     * their meaning. For example, scope holds a CoroutineScope in most variants, the save function
     * in variant 6, and a MutableState in variants 12 and 15.
     */
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;
    public final Object scope;
    public final state.MutableState firstState;
    public final state.MutableState secondState;
    public final Object source;
    public final Object payload;
    public final Object extra;
    public final Object lastCapture;
    public final state.MutableState thirdState;
    public final state.MutableState fourthState;

    /**
     * Variant 10: the three Integers go into fifthCapture through seventhCapture, and a null in
     * any of them makes invoke() return without touching state. The loading flag is firstState,
     * the error is secondState, and the two strings and the finish callback are passed on to the
     * expiry update.
     */
    public SubmitFormCoroutine(functions.ActionCallback onFinished, kotlinx.coroutines.CoroutineScope scope, M131Application application,
            Integer firstNumber, Integer secondNumber, Integer thirdNumber, String text, String secondText,
            state.MutableState loadingState, state.MutableState errorState, state.MutableState firstResultState,
            state.MutableState secondResultState) {
        this.variant = 10;
        this.fifthCapture = firstNumber;
        this.sixthCapture = secondNumber;
        this.seventhCapture = thirdNumber;
        this.scope = scope;
        this.firstState = loadingState;
        this.secondState = errorState;
        this.source = application;
        this.payload = text;
        this.extra = secondText;
        this.lastCapture = onFinished;
        this.thirdState = firstResultState;
        this.fourthState = secondResultState;
    }

    /**
     * Variant 0: firstState through thirdState hold the raw text of three numeric inputs,
     * fourthState is the error message, and fifthCapture is the saving flag. The two result states
     * sit in sixthCapture and seventhCapture, and lastCapture is the completion callback passed to
     * the capacity policy save.
     */
    public SubmitFormCoroutine(functions.ActionCallback onFinished, kotlinx.coroutines.CoroutineScope scope, M131Application application,
            String text, String secondText, state.MutableState firstInputState, state.MutableState secondInputState,
            state.MutableState thirdInputState, state.MutableState errorState, state.MutableState savingState,
            state.MutableState firstResultState, state.MutableState secondResultState) {
        this.variant = 0;
        this.scope = scope;
        this.firstState = firstInputState;
        this.secondState = secondInputState;
        this.thirdState = thirdInputState;
        this.fourthState = errorState;
        this.fifthCapture = savingState;
        this.source = application;
        this.payload = text;
        this.extra = secondText;
        this.lastCapture = onFinished;
        this.sixthCapture = firstResultState;
        this.seventhCapture = secondResultState;
    }

    /**
     * Variant 12: the field order matches the order in which invoke() closes things on a back
     * press. The first seven states are dialogs or drafts, scope and the last three slots are
     * editing and field states cleared together, and lastCapture is the fallback back action.
     */
    public SubmitFormCoroutine(functions.ActionCallback onBack, state.MutableState firstDialogState,
            state.MutableState deleteTargetState, state.MutableState secondDialogState,
            state.MutableState reverseDraftState, state.MutableState copyDraftState,
            state.MutableState thirdDialogState, state.MutableState selectionState, state.MutableState editingState,
            state.MutableState firstFieldState, state.MutableState secondFieldState,
            state.MutableState thirdFieldState) {
        this.variant = 12;
        this.lastCapture = onBack;
        this.firstState = firstDialogState;
        this.secondState = deleteTargetState;
        this.thirdState = secondDialogState;
        this.fourthState = reverseDraftState;
        this.fifthCapture = copyDraftState;
        this.sixthCapture = thirdDialogState;
        this.seventhCapture = selectionState;
        this.scope = editingState;
        this.source = firstFieldState;
        this.payload = secondFieldState;
        this.extra = thirdFieldState;
    }

    /**
     * Variant 6: scope holds the save function and source the existing settings map. The other ten
     * states are the SMTP and IMAP form fields, read in this order when the merged map is built.
     */
    public SubmitFormCoroutine(functions.Function1 onSave, androidx.compose.runtime.snapshots.SnapshotStateMap settings, state.MutableState enabledState,
            state.MutableState portState, state.MutableState timeoutState, state.MutableState passwordState,
            state.MutableState imapEnabledState, state.MutableState imapPortState,
            state.MutableState imapPasswordState, state.MutableState imapUseSmtpCredentialsState,
            state.MutableState deliveryReceiptsState, state.MutableState readReceiptsState) {
        this.variant = 6;
        this.scope = onSave;
        this.source = settings;
        this.firstState = enabledState;
        this.secondState = portState;
        this.thirdState = timeoutState;
        this.fourthState = passwordState;
        this.fifthCapture = imapEnabledState;
        this.sixthCapture = imapPortState;
        this.seventhCapture = imapPasswordState;
        this.payload = imapUseSmtpCredentialsState;
        this.extra = deliveryReceiptsState;
        this.lastCapture = readReceiptsState;
    }

    /**
     * Variant 8: firstState is the offer and secondState the selected value, and both must be
     * non-null for invoke() to do anything. thirdState is the loading flag, fourthState the error,
     * fifthCapture the results map, and payload the callback run on acceptance.
     */
    public SubmitFormCoroutine(functions.Function1 onAccepted, kotlinx.coroutines.CoroutineScope scope, M131Application application,
            state.MutableState offerState, state.MutableState selectionState, state.MutableState loadingState,
            state.MutableState errorState, state.MutableState resultsState, state.MutableState firstOutputState,
            state.MutableState secondOutputState, state.MutableState thirdOutputState,
            state.MutableState fourthOutputState) {
        this.variant = 8;
        this.scope = scope;
        this.firstState = offerState;
        this.secondState = selectionState;
        this.thirdState = loadingState;
        this.fourthState = errorState;
        this.fifthCapture = resultsState;
        this.payload = onAccepted;
        this.source = application;
        this.sixthCapture = firstOutputState;
        this.seventhCapture = secondOutputState;
        this.extra = thirdOutputState;
        this.lastCapture = fourthOutputState;
    }

    /**
     * Variant 3: the ten states are forwarded to UpdateMemberProfileAction in a fixed order around
     * the application. Reordering arguments here changes which state that action reads or writes,
     * because nothing checks them by type beyond MutableState.
     */
    public SubmitFormCoroutine(kotlinx.coroutines.CoroutineScope scope, M131Application application, state.MutableState firstState,
            state.MutableState secondState, state.MutableState thirdState, state.MutableState fourthState,
            state.MutableState fifthState, state.MutableState sixthState, state.MutableState seventhState,
            state.MutableState eighthState, state.MutableState ninthState, state.MutableState tenthState) {
        this.variant = 3;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.source = application;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
        this.payload = eighthState;
        this.extra = ninthState;
        this.lastCapture = tenthState;
    }

    /**
     * Variant 1: keeps the repository and identifier for StudioRevisionSaver along with nine
     * states forwarded to it in constructor order.
     */
    public SubmitFormCoroutine(kotlinx.coroutines.CoroutineScope scope, CreativeStudioRepository repository, String identifier,
            state.MutableState firstState, state.MutableState secondState, state.MutableState thirdState,
            state.MutableState fourthState, state.MutableState fifthState, state.MutableState sixthState,
            state.MutableState seventhState, state.MutableState eighthState, state.MutableState ninthState) {
        this.variant = 1;
        this.scope = scope;
        this.source = repository;
        this.payload = identifier;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
        this.extra = eighthState;
        this.lastCapture = ninthState;
    }

    /**
     * Variant 4: the organization and client are stored in payload and extra. firstState is passed
     * last to the key issuer, after the scope and the other states.
     */
    public SubmitFormCoroutine(kotlinx.coroutines.CoroutineScope scope, state.MutableState firstState, M131Application application,
            OrganizationEntity organization, IntegrationClientDto client, state.MutableState secondState,
            state.MutableState thirdState, state.MutableState fourthState, state.MutableState fifthState,
            state.MutableState sixthState, state.MutableState seventhState, state.MutableState eighthState) {
        this.variant = 4;
        this.scope = scope;
        this.firstState = firstState;
        this.source = application;
        this.payload = organization;
        this.extra = client;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
        this.lastCapture = eighthState;
    }

    /**
     * Variant 5: firstState is the loading flag and secondState the error, both set by invoke()
     * before the block call starts and passed to it last. The message being acted on is stored in
     * payload.
     */
    public SubmitFormCoroutine(kotlinx.coroutines.CoroutineScope scope, state.MutableState loadingState, state.MutableState errorState,
            M131Application application, InternalMessageDto message, state.MutableState firstState,
            state.MutableState secondState, state.MutableState thirdState, state.MutableState fourthState,
            state.MutableState fifthState, state.MutableState sixthState, state.MutableState seventhState) {
        this.variant = 5;
        this.scope = scope;
        this.firstState = loadingState;
        this.secondState = errorState;
        this.source = application;
        this.payload = message;
        this.thirdState = firstState;
        this.fourthState = secondState;
        this.fifthCapture = thirdState;
        this.sixthCapture = fourthState;
        this.seventhCapture = fifthState;
        this.extra = sixthState;
        this.lastCapture = seventhState;
    }

    /**
     * Variant 11: the route repository, identifier and item list feed the fee calculation;
     * firstState is the loading flag and secondState the error.
     */
    public SubmitFormCoroutine(kotlinx.coroutines.CoroutineScope scope, state.MutableState loadingState, state.MutableState errorState,
            RoutePlanningRepository repository, String identifier, ArrayList items, state.MutableState firstState,
            state.MutableState secondState, state.MutableState thirdState, state.MutableState fourthState,
            state.MutableState fifthState, state.MutableState sixthState) {
        this.variant = 11;
        this.scope = scope;
        this.firstState = loadingState;
        this.secondState = errorState;
        this.source = repository;
        this.payload = identifier;
        this.extra = items;
        this.thirdState = firstState;
        this.fourthState = secondState;
        this.fifthCapture = thirdState;
        this.sixthCapture = fourthState;
        this.seventhCapture = fifthState;
        this.lastCapture = sixthState;
    }

    /**
     * Variant 2: firstState is given to the publish step itself, while secondState through
     * seventhCapture go to the submit launcher together with the scope.
     */
    public SubmitFormCoroutine(M131Application application, String identifier, PartnerEventPublicationDto publication,
            EventCollaborationDashboardDto dashboard, state.MutableState firstState, kotlinx.coroutines.CoroutineScope scope,
            state.MutableState secondState, state.MutableState thirdState, state.MutableState fourthState,
            state.MutableState fifthState, state.MutableState sixthState, state.MutableState seventhState) {
        this.variant = 2;
        this.source = application;
        this.payload = identifier;
        this.extra = publication;
        this.lastCapture = dashboard;
        this.firstState = firstState;
        this.scope = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
    }

    /**
     * Variant 14: payload holds a possibly null organization and firstState the selected event;
     * invoke() needs both to be present before it revokes the ticket item held in extra.
     */
    public SubmitFormCoroutine(OrganizationEntity organization, kotlinx.coroutines.CoroutineScope scope, state.MutableState eventState,
            state.MutableState loadingState, state.MutableState errorState, M131Application application,
            TicketInventoryItemDto item, state.MutableState firstState, state.MutableState secondState,
            state.MutableState thirdState, state.MutableState fourthState, state.MutableState fifthState) {
        this.variant = 14;
        this.payload = organization;
        this.scope = scope;
        this.firstState = eventState;
        this.secondState = loadingState;
        this.thirdState = errorState;
        this.source = application;
        this.extra = item;
        this.fourthState = firstState;
        this.fifthCapture = secondState;
        this.sixthCapture = thirdState;
        this.seventhCapture = fourthState;
        this.lastCapture = fifthState;
    }

    /**
     * Variant 13: the remote and two identifiers build the report loader, firstState through
     * thirdState are that loader's own states, and the rest plus the Function2 callback go to the
     * segment action launcher.
     */
    public SubmitFormCoroutine(SegmentManagementRemote remote, String identifier, String secondIdentifier,
            state.MutableState firstState, state.MutableState secondState, state.MutableState thirdState,
            kotlinx.coroutines.CoroutineScope scope, state.MutableState fourthState, state.MutableState fifthState,
            state.MutableState sixthState, kotlin.jvm.functions.Function2 callback, state.MutableState seventhState) {
        this.variant = 13;
        this.source = remote;
        this.payload = identifier;
        this.extra = secondIdentifier;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.scope = scope;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.lastCapture = callback;
        this.seventhCapture = seventhState;
    }

    /**
     * Variant 9: extra holds the contact intent whose kind decides the validation; firstState
     * through fourthState are the four text fields, fifthCapture a boolean field, sixthCapture the
     * error and seventhCapture a state handed to the send routine.
     */
    public SubmitFormCoroutine(OrganizationContactIntent intent, kotlinx.coroutines.CoroutineScope scope, state.MutableState firstState,
            state.MutableState secondState, state.MutableState thirdState, state.MutableState fourthState,
            state.MutableState fifthState, state.MutableState sixthState, state.MutableState seventhState,
            M131Application application, String identifier, state.MutableState eighthState) {
        this.variant = 9;
        this.extra = intent;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
        this.source = application;
        this.payload = identifier;
        this.lastCapture = eighthState;
    }

    /**
     * Variant 7: firstState is the expanded flag and secondState the list of loaded occurrences.
     * The event, service and date range used to fetch occurrences are stored in seventhCapture,
     * payload, extra and lastCapture.
     */
    public SubmitFormCoroutine(state.MutableState expandedState, state.MutableState itemsState, kotlinx.coroutines.CoroutineScope scope,
            state.MutableState loadingState, state.MutableState errorState, M131Application application,
            PublicCatalogEventDto event, PublicRecurringServiceDto service, LocalDate startDate, LocalDate endDate,
            state.MutableState firstState, state.MutableState secondState) {
        this.variant = 7;
        this.firstState = expandedState;
        this.secondState = itemsState;
        this.scope = scope;
        this.thirdState = loadingState;
        this.fourthState = errorState;
        this.source = application;
        this.seventhCapture = event;
        this.payload = service;
        this.extra = startDate;
        this.lastCapture = endDate;
        this.fifthCapture = firstState;
        this.sixthCapture = secondState;
    }

    /**
     * Variant 15: all twelve slots hold states. firstState is a flag cleared on invoke,
     * secondState holds the chosen layout, and the other ten are passed to loadLayoutState in this
     * order.
     */
    public SubmitFormCoroutine(state.MutableState firstState, state.MutableState secondState, state.MutableState thirdState,
            state.MutableState fourthState, state.MutableState fifthState, state.MutableState sixthState,
            state.MutableState seventhState, state.MutableState eighthState, state.MutableState ninthState,
            state.MutableState tenthState, state.MutableState eleventhState, state.MutableState twelfthState) {
        this.variant = 15;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthCapture = fifthState;
        this.sixthCapture = sixthState;
        this.seventhCapture = seventhState;
        this.scope = eighthState;
        this.source = ninthState;
        this.payload = tenthState;
        this.extra = eleventhState;
        this.lastCapture = twelfthState;
    }

    /**
     * Runs the action chosen by variant and always returns Unit. Launched work runs later in the
     * scope, so only the state changes made before the launch are visible when this returns.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Fields one and two are optional: blank text becomes null and is accepted.
                // Non-blank text must parse, and toIntOrNull does not trim, so " 5" counts as
                // invalid.
                String firstText = (String) this.firstState.getValue();
                if (kotlin.text.StringsKt.isBlank(firstText)) {
                    firstText = null;
                }
                Integer firstNumber = firstText != null ? kotlin.text.StringsKt.toIntOrNull(firstText) : null;
                String secondText = (String) this.secondState.getValue();
                if (kotlin.text.StringsKt.isBlank(secondText)) {
                    secondText = null;
                }
                Integer secondNumber = secondText != null ? kotlin.text.StringsKt.toIntOrNull(secondText) : null;
                // The third field is required: its raw text is parsed with no blank check, so
                // blank or non-numeric text gives null and fails validation.
                Integer thirdNumber = kotlin.text.StringsKt.toIntOrNull((String) this.thirdState.getValue());
                boolean firstBlank = kotlin.text.StringsKt.isBlank((String) this.firstState.getValue());
                // Worked cases: inputs "", "5", "30" pass and save with (null, 5, 30). Inputs
                // "abc", "5", "30" fail on the first field, and "", "", "" fails because the third
                // value is null.
                if (!firstBlank && firstNumber == null
                        || !kotlin.text.StringsKt.isBlank((String) this.secondState.getValue()) && secondNumber == null
                        || thirdNumber == null) {
                    this.fourthState.setValue("Zadejte cel\u00e9 \u010d\u00edslo.");
                } else {
                    // The saving flag is raised and the old error cleared before the launch, so
                    // the screen shows progress as soon as the tap is handled. Both states are
                    // also handed to the save routine.
                    state.MutableState savingState = (state.MutableState) this.fifthCapture;
                    AiSettingsScreens.setBooleanState3(savingState, true);
                    this.fourthState.setValue(null);
                    coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> CapacityPolicySaveCoroutineKt.capacityPolicySave((M131Application) this.source, (String) this.payload, (String) this.extra, firstNumber, secondNumber, thirdNumber, (kotlin.jvm.functions.Function0) this.lastCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, this.fourthState, savingState, (kotlin.coroutines.Continuation) c), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                // Starts the revision save in the scope, with the repository, identifier and nine
                // states passed to StudioRevisionSaver in constructor order.
                coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new StudioRevisionSaver((CreativeStudioRepository) this.source, (String) this.payload, this.firstState, this.secondState, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.extra, (state.MutableState) this.lastCapture).save((kotlin.coroutines.Continuation) c), 3);
                return kotlin.Unit.INSTANCE;
            case 2: {
                M131Application application = (M131Application) this.source;
                String identifier = (String) this.payload;
                // The publish step is only built here. launchSubmit receives it as a suspend
                // function and decides when to run it, together with the scope and the six status
                // states.
                PartnerEventPublishCoroutine publish = new PartnerEventPublishCoroutine(application, identifier, (PartnerEventPublicationDto) this.extra, (EventCollaborationDashboardDto) this.lastCapture, this.firstState);
                EventComposables.launchSubmit((kotlin.jvm.functions.Function1) c -> publish.invoke((kotlin.coroutines.Continuation) c), (kotlinx.coroutines.CoroutineScope) this.scope, application, identifier, this.secondState, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new UpdateMemberProfileAction(this.firstState, this.secondState, (M131Application) this.source, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.payload, (state.MutableState) this.extra, (state.MutableState) this.lastCapture).invoke((kotlin.coroutines.Continuation) c), 3);
                return kotlin.Unit.INSTANCE;
            case 4: {
                // The same scope that starts the coroutine is also handed to the key issuer as an
                // argument.
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                coroutines.CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> IntegrationKeyIssuerKt.IntegrationKeyIssuer((M131Application) this.source, (OrganizationEntity) this.payload, (IntegrationClientDto) this.extra, this.secondState, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, coroutineScope, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.lastCapture, this.firstState, (kotlin.coroutines.Continuation) c), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // The loading flag is set and the error cleared before launching. The same two
                // states go to blockInternalUser as its last state arguments, so it works with the
                // values set here.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
                coroutines.CoroutineLauncher.launch(coroutineScope2, null, null, (kotlin.jvm.functions.Function2) (s, c) -> BlockInternalUserKt.blockInternalUser((M131Application) this.source, (InternalMessageDto) this.payload, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, coroutineScope2, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.extra, (state.MutableState) this.lastCapture, this.secondState, this.firstState, (kotlin.coroutines.Continuation) c), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // Builds ten overriding entries and merges them onto the existing settings. Keys
                // already in the base map are replaced, and other keys keep their values.
                java.util.Map config = (java.util.Map) this.source;
                kotlin.Pair[] pairArr = new kotlin.Pair[10];
                Boolean bool = (Boolean) this.firstState.getValue();
                // The boolean value is passed twice to the helper, once as the value to test and
                // once as the value to store.
                pairArr[0] = TextBuilderUtils.createNullableBooleanPair("enabled", bool, bool);
                // A port or timeout that is not a number is stored as a null entry rather than
                // left out. For example, "abc" gives ("port", null) and "587" gives ("port", 587).
                pairArr[1] = new kotlin.Pair("port", kotlin.text.StringsKt.toIntOrNull((String) this.secondState.getValue()));
                pairArr[2] = new kotlin.Pair("timeout", kotlin.text.StringsKt.toIntOrNull((String) this.thirdState.getValue()));
                pairArr[3] = new kotlin.Pair("password", (String) this.fourthState.getValue());
                Boolean bool2 = (Boolean) ((state.MutableState) this.fifthCapture).getValue();
                pairArr[4] = TextBuilderUtils.createNullableBooleanPair("imap_enabled", bool2, bool2);
                pairArr[5] = new kotlin.Pair("imap_port", kotlin.text.StringsKt.toIntOrNull((String) ((state.MutableState) this.sixthCapture).getValue()));
                pairArr[6] = new kotlin.Pair("imap_password", (String) ((state.MutableState) this.seventhCapture).getValue());
                Boolean bool3 = (Boolean) ((state.MutableState) this.payload).getValue();
                pairArr[7] = TextBuilderUtils.createNullableBooleanPair("imap_use_smtp_credentials", bool3, bool3);
                Boolean bool4 = (Boolean) ((state.MutableState) this.extra).getValue();
                pairArr[8] = TextBuilderUtils.createNullableBooleanPair("request_delivery_receipts", bool4, bool4);
                Boolean bool5 = (Boolean) ((state.MutableState) this.lastCapture).getValue();
                pairArr[9] = TextBuilderUtils.createNullableBooleanPair("request_read_receipts", bool5, bool5);
                // Kotlin's Map.plus returns a LinkedHashMap, so the cast holds, and keys from the
                // base map keep their order ahead of any new ones. For variant 6 the scope field
                // holds the save function, which receives the merged map.
                LinkedHashMap settings = (LinkedHashMap) kotlin.collections.MapsKt.plus(config, kotlin.collections.MapsKt.mapOf(pairArr));
                ((functions.Function1) this.scope).invoke(settings);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // The toggle happens first, so the check below sees the new expanded value.
                int flags = BookingScreenUtils.NO_FLAGS;
                this.firstState.setValue(!(Boolean) this.firstState.getValue());
                // Occurrences are fetched only when the section has just been expanded and nothing
                // is loaded yet. Collapsing never fetches, and expanding again with items already
                // in the list reuses them.
                if ((Boolean) this.firstState.getValue() && ((List) this.secondState.getValue()).isEmpty()) {
                    this.thirdState.setValue(Boolean.TRUE);
                    this.fourthState.setValue(null);
                    // Loading is set and the error cleared before the loader starts. The loader
                    // gets the item list, two more states, the error and the loading flag so it
                    // can fill them.
                    coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new PublicRecurringOccurrencesLoader((M131Application) this.source, (PublicCatalogEventDto) this.seventhCapture, (PublicRecurringServiceDto) this.payload, (LocalDate) this.extra, (LocalDate) this.lastCapture, 1, this.secondState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, this.fourthState, this.thirdState, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // The offer and the selected value are read once and checked for null together. If
                // either is missing, the branch does nothing and the old error and results stay as
                // they are.
                PublicCapacityOffer publicCapacityOffer = (PublicCapacityOffer) this.firstState.getValue();
                String str;
                if (publicCapacityOffer != null && (str = (String) this.secondState.getValue()) != null) {
                    BoardingValidator.setFlag(this.thirdState, true);
                    this.fourthState.setValue(null);
                    state.MutableState resultsState = (state.MutableState) this.fifthCapture;
                    // Old results are replaced with an empty map before the new request, so
                    // results from a previous attempt do not show while it runs.
                    resultsState.setValue(kotlin.collections.MapsKt.emptyMap());
                    coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> CapacityOfferAcceptKt.CapacityOfferAccept2((kotlin.jvm.functions.Function1) this.payload, (M131Application) this.source, str, publicCapacityOffer, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.extra, (state.MutableState) this.lastCapture, resultsState, this.fourthState, this.thirdState, (kotlin.coroutines.Continuation) c), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                OrganizationContactIntent organizationContactIntent = (OrganizationContactIntent) this.extra;
                String kind = organizationContactIntent.getKind();
                state.MutableState flagState = (state.MutableState) this.fifthCapture;
                // The validation error depends on the intent's kind, the four text fields and the
                // flag. A null result means the form is valid.
                String publicOrganizationContactError = PublicOrganizationContactModelsKt.publicOrganizationContactError(kind, (String) this.firstState.getValue(), (String) this.secondState.getValue(), (String) this.thirdState.getValue(), (String) this.fourthState.getValue(), (Boolean) flagState.getValue());
                state.MutableState errorState = (state.MutableState) this.sixthCapture;
                errorState.setValue(publicOrganizationContactError);
                // The error state is read back after being set, and only a null value starts the
                // send. A failed check leaves the message in place for the screen to show.
                if (((String) errorState.getValue()) == null) {
                    coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> SendOrganizationContactCoroutineKt.sendOrganizationContact((kotlinx.coroutines.CoroutineScope) s, (state.MutableState) this.seventhCapture, (M131Application) this.source, (String) this.payload, organizationContactIntent, this.firstState, this.secondState, this.thirdState, this.fourthState, flagState, (state.MutableState) this.lastCapture, errorState, (kotlin.coroutines.Continuation) c), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                // Each captured number is checked in turn, and the first null returns before any
                // state is changed. All three are fixed at construction time, so a null here means
                // the object can never submit.
                Integer num = (Integer) this.fifthCapture;
                if (num == null) {
                    return kotlin.Unit.INSTANCE;
                }
                Integer num2 = (Integer) this.sixthCapture;
                if (num2 == null) {
                    return kotlin.Unit.INSTANCE;
                }
                Integer num3 = (Integer) this.seventhCapture;
                if (num3 == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // Loading is set and the error cleared before launch. Both states are also passed
                // last to UpdateReservationExpiryAction, which runs with the launched coroutine's
                // own scope.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new UpdateReservationExpiryAction((kotlin.jvm.functions.Function0) this.lastCapture, (M131Application) this.source, num, num2, num3, (String) this.payload, (String) this.extra, this.thirdState, this.fourthState, this.secondState, this.firstState).invoke((kotlinx.coroutines.CoroutineScope) s, (kotlin.coroutines.Continuation) c), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 11:
                // Same loading and error order as the other branches, done through
                // PreviewMapper.setFlag for the loading flag before the fee calculation starts.
                PreviewMapper.setFlag(this.firstState, true);
                this.secondState.setValue(null);
                coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new KapoFeeCalculation((RoutePlanningRepository) this.source, (String) this.payload, (ArrayList) this.extra, this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.lastCapture, this.secondState, this.firstState, null), 3);
                return kotlin.Unit.INSTANCE;
            case 12:
                // Back handling closes only one layer per call, checking from top priority down.
                // For example, with a delete target and a reverse draft both set, the first press
                // clears the target and the second clears the draft.
                if ((Boolean) this.firstState.getValue()) {
                    this.firstState.setValue(Boolean.FALSE);
                } else if (((RouteDeleteTarget) this.secondState.getValue()) != null) {
                    this.secondState.setValue(null);
                } else if ((Boolean) this.thirdState.getValue()) {
                    this.thirdState.setValue(Boolean.FALSE);
                } else if (((RouteReverseDraft) this.fourthState.getValue()) != null) {
                    this.fourthState.setValue(null);
                } else if (((RouteCopyDraft) ((state.MutableState) this.fifthCapture).getValue()) != null) {
                    ((state.MutableState) this.fifthCapture).setValue(null);
                } else if ((Boolean) ((state.MutableState) this.sixthCapture).getValue()) {
                    ((state.MutableState) this.sixthCapture).setValue(Boolean.FALSE);
                } else if (((String) ((state.MutableState) this.seventhCapture).getValue()) != null) {
                    ((state.MutableState) this.seventhCapture).setValue(null);
                    ((state.MutableState) this.scope).setValue(Boolean.FALSE);
                    ((state.MutableState) this.source).setValue(null);
                    ((state.MutableState) this.payload).setValue(null);
                    ((state.MutableState) this.extra).setValue(null);
                } else {
                    ((functions.ActionCallback) this.lastCapture).invoke();
                }
                // When a selected item is open, clearing it also resets the editing flag and the
                // three field states so the next selection starts empty. Only when nothing is open
                // does the stored back action run.
                return kotlin.Unit.INSTANCE;
            case 13: {
                // The loader is built with its own three states and handed to launchSegmentAction
                // as a suspend function. That launcher gets the scope, the remaining states and
                // the callback, and decides when to run it.
                SegmentEventReportLoader segmentEventReportLoader = new SegmentEventReportLoader((SegmentManagementRemote) this.source, (String) this.payload, (String) this.extra, this.firstState, this.secondState, this.thirdState);
                PreviewMapper.launchSegmentAction((kotlinx.coroutines.CoroutineScope) this.scope, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (kotlin.jvm.functions.Function2) this.lastCapture, (state.MutableState) this.seventhCapture, (kotlin.jvm.functions.Function1) c -> segmentEventReportLoader.load((kotlin.coroutines.Continuation) c));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                // A null organization or a null selected event makes this a no-op. Only when both
                // are present are loading set, the error cleared and the revoke started.
                OrganizationEntity organizationEntity = (OrganizationEntity) this.payload;
                if (organizationEntity != null) {
                    TicketWorkshopEventDto ticketWorkshopEventDto = (TicketWorkshopEventDto) this.firstState.getValue();
                    if (ticketWorkshopEventDto == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    this.secondState.setValue(Boolean.TRUE);
                    this.thirdState.setValue(null);
                    coroutines.CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> RevokeTicketKt.revokeTicket((M131Application) this.source, organizationEntity, ticketWorkshopEventDto, (TicketInventoryItemDto) this.extra, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.lastCapture, this.thirdState, this.secondState, (kotlin.coroutines.Continuation) c), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Reached only by variant 15. The flag in firstState is cleared first, then the
                // current layout, possibly null, is passed with the other ten states to
                // loadLayoutState, which runs immediately with no coroutine.
                this.firstState.setValue(Boolean.FALSE);
                VehicleSeatLayoutDto vehicleSeatLayoutDto = (VehicleSeatLayoutDto) this.secondState.getValue();
                VehicleSeatLayoutsKt.loadLayoutState(this.thirdState, this.fourthState, (state.MutableState) this.fifthCapture, (state.MutableState) this.sixthCapture, (state.MutableState) this.seventhCapture, (state.MutableState) this.scope, (state.MutableState) this.source, (state.MutableState) this.payload, (state.MutableState) this.extra, (state.MutableState) this.lastCapture, vehicleSeatLayoutDto);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
