/*
 * Acts as the next/submit action of a multi-step event form whose fields live in Compose
 * MutableState objects held by the caller. Each call validates the current step and stores the
 * result in errorState. It then either advances stepState by one or, on the last step or in skip
 * mode, builds a ManagedEventUpdateRequest from all fields and hands it to onSubmit. The states
 * are read at call time, so the request reflects what the form holds when the action fires.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.ManagedEventUpdateRequest;
import java.time.ZonedDateTime;
import kotlin.Unit;

public final class EventUpdateAction implements M5.a_2 {
    /**
     * Receives the finished request; it is called at most once per a() call and only when no
     * validation error was found.
     */
    public final M5.c_2 onSubmit;
    /**
     * When checked, validation runs as for step 3 and an errorless call submits at once, whatever
     * stepState holds.
     */
    public final MutableState skipStepsState;
    /**
     * Holds the step number, counting up from 0; this action stops advancing it at 3.
     */
    public final MutableState stepState;
    public final MutableState nameState;
    public final MutableState startState;
    public final MutableState endState;
    /**
     * Holds the current validation message or null; every call overwrites it.
     */
    public final MutableState errorState;
    public final MutableState descriptionState;
    public final MutableState typeState;
    public final MutableState categoryState;
    public final MutableState locationState;
    public final MutableState organizerState;
    public final MutableState publishedState;
    public final MutableState featuredState;
    public final MutableState registrationState;
    public final MutableState paidState;
    public final MutableState familyState;
    public final MutableState outdoorState;
    public final MutableState accessibleState;
    public final MutableState webState;
    public final MutableState noteState;
    public final MutableState imageState;
    public final MutableState reminderState;
    public final MutableState ticketsState;

    public EventUpdateAction(M5.c_2 onSubmit, MutableState skipStepsState, MutableState stepState, MutableState nameState, MutableState startState, MutableState endState, MutableState errorState, MutableState descriptionState, MutableState typeState, MutableState categoryState, MutableState locationState, MutableState organizerState, MutableState publishedState, MutableState featuredState, MutableState registrationState, MutableState paidState, MutableState familyState, MutableState outdoorState, MutableState accessibleState, MutableState webState, MutableState noteState, MutableState imageState, MutableState reminderState, MutableState ticketsState) {
        this.onSubmit = onSubmit;
        this.skipStepsState = skipStepsState;
        this.stepState = stepState;
        this.nameState = nameState;
        this.startState = startState;
        this.endState = endState;
        this.errorState = errorState;
        this.descriptionState = descriptionState;
        this.typeState = typeState;
        this.categoryState = categoryState;
        this.locationState = locationState;
        this.organizerState = organizerState;
        this.publishedState = publishedState;
        this.featuredState = featuredState;
        this.registrationState = registrationState;
        this.paidState = paidState;
        this.familyState = familyState;
        this.outdoorState = outdoorState;
        this.accessibleState = accessibleState;
        this.webState = webState;
        this.noteState = noteState;
        this.imageState = imageState;
        this.reminderState = reminderState;
        this.ticketsState = ticketsState;
    }

    @Override
    public final Object a() {
        int step;
        if (ManagedEventComposables.readChecked(this.skipStepsState)) {
            step = 3;
        } else {
            step = ManagedEventComposables.readCount(this.stepState);
        }
        String validationError = null;
        // Step 0 only needs a non-blank name, step 1 has no check, and steps 2 and 3 run
        // validatePublishing on name, start and end. Example: on step 1 the error stays null, so
        // the step moves to 2.
        if (step != 0) {
            if (step != 2) {
                if (step == 3) {
                    validationError = DateUtils.validatePublishing((String) this.nameState.getValue(), (ZonedDateTime) this.startState.getValue(), (ZonedDateTime) this.endState.getValue());
                }
            } else {
                validationError = DateUtils.validatePublishing((String) this.nameState.getValue(), (ZonedDateTime) this.startState.getValue(), (ZonedDateTime) this.endState.getValue());
            }
        } else if (kotlin.text.StringsKt.isBlank((String) this.nameState.getValue())) {
            // A name made only of whitespace also counts as blank here, since isBlank ignores
            // whitespace.
            validationError = "Zadejte n\u00e1zev akce.";
        }
        // Writing null clears an error left from an earlier call.
        this.errorState.setValue(validationError);
        // Without an error, move to the next step until the last one, then submit the request.
        if (this.errorState.getValue() == null && !((Boolean) this.skipStepsState.getValue()).booleanValue() && ManagedEventComposables.readCount(this.stepState) < 3) {
            // Example: a valid call on step 2 sets the step to 3; the next valid call on step 3
            // fails the count check and falls through to submission.
            this.stepState.setValue(Integer.valueOf(((Number) this.stepState.getValue()).intValue() + 1));
        } else if (this.errorState.getValue() == null) {
            M5.c_2 callback = this.onSubmit;
            // Name, description, web and note are trimmed before the request is
            // built; start and end are formatted with DateUtils.formatIso.
            ManagedEventUpdateRequest managedEventUpdateRequest = new ManagedEventUpdateRequest(kotlin.text.StringsKt.trim((String) this.nameState.getValue()).toString(), kotlin.text.StringsKt.trim((String) this.descriptionState.getValue()).toString(), (String) this.typeState.getValue(), (String) this.categoryState.getValue(), (String) this.locationState.getValue(), (String) this.organizerState.getValue(), (Boolean) this.publishedState.getValue(), (Boolean) this.featuredState.getValue(), (Boolean) this.registrationState.getValue(), (Boolean) this.paidState.getValue(), (Boolean) this.familyState.getValue(), (Boolean) this.outdoorState.getValue(), (Boolean) this.accessibleState.getValue(), kotlin.text.StringsKt.trim((String) this.webState.getValue()).toString(), kotlin.text.StringsKt.trim((String) this.noteState.getValue()).toString(), (String) this.imageState.getValue(), DateUtils.formatIso((ZonedDateTime) this.startState.getValue()), DateUtils.formatIso((ZonedDateTime) this.endState.getValue()), (Boolean) this.reminderState.getValue(), (Boolean) this.ticketsState.getValue());
            // The step is not reset after submitting, so a later call on the last step validates
            // and submits again.
            callback.invoke(managedEventUpdateRequest);
        }
        return Unit.INSTANCE;
    }
}
