package app.ui2;

import cz.valrator.kontrola.data.CreationFormActionDto;
import v0.MutableState;

/**
 * The constructor that is used decides the behaviour: argument order dto first gives id 0, the
 * submit-or-ask path, and apiClient first gives id 1, the confirmed path.
 */
public final class CreationFormAction implements M5.a_2 {
    public final int id;
    public final CreationFormActionDto dto;
    public final EventViewModel eventChannel;
    public final MutableState confirmationState;

    public CreationFormAction(CreationFormActionDto creationFormActionDto, EventViewModel apiClient, MutableState mutableState) {
        this.id = 0;
        this.dto = creationFormActionDto;
        this.eventChannel = apiClient;
        this.confirmationState = mutableState;
    }

    public CreationFormAction(EventViewModel apiClient, CreationFormActionDto creationFormActionDto, MutableState mutableState) {
        this.id = 1;
        this.eventChannel = apiClient;
        this.dto = creationFormActionDto;
        this.confirmationState = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                CreationFormActionDto action = this.dto;
                // Actions that need confirmation are parked in the state until the user confirms.
                if (action.getConfirmation()) {
                    this.confirmationState.setValue(action);
                } else {
                    CreationFormSubmitCoroutine x = new CreationFormSubmitCoroutine(action, null);
                    this.eventChannel.launch(x);
                }
                return y5.Unit.a;
            default:
                PerformCreationActionJob job = new PerformCreationActionJob(this.dto, null);
                this.eventChannel.launch(job);
                // The parked action is cleared only after the job is launched, which closes the
                // confirmation and stops the same action from being sent twice.
                this.confirmationState.setValue(null);
                return y5.Unit.a;
        }
    }
}
