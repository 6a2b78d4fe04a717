/*
 * Approves the event or the poster of a creation through the view model. Kind 0 takes the event
 * node id and wraps it in PriceActionCoroutine. Any other kind takes the poster node id and wraps
 * it in PresenterNamedLambda. Both are passed with null as the second argument to
 * EventViewModel.approveEvent.
 */
package app.ui2;

import kotlin.Unit;
import functions.ActionCallback;

public final class TextSubmitAction implements ActionCallback {
    public final int kind;
    public final CreationState state;
    public final EventViewModel viewModel;

    public TextSubmitAction(CreationState creationState, EventViewModel eventViewModel, int i) {
        this.kind = i;
        this.state = creationState;
        this.viewModel = eventViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CreationState creationState = this.state;
        EventViewModel eventViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                String eventNodeId = creationState.getEventNodeId();
                // Without an event node id nothing happens and approveEvent is not called.
                if (eventNodeId != null) {
                    eventViewModel.approveEvent(new PriceActionCoroutine(eventNodeId, null));
                }
                break;
            default:
                String posterNodeId = creationState.getPosterNodeId();
                // The same rule applies to the poster: a null poster node id leaves the view model
                // untouched.
                if (posterNodeId != null) {
                    eventViewModel.approveEvent(new PresenterNamedLambda(posterNodeId, null));
                }
                break;
        }
        return unit;
    }
}
