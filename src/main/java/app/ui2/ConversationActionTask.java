/*
 * Runs one of three conversation actions when a() is called, chosen by which constructor built the
 * object. Kind 0 asks for the next page of messages of the detail held in firstState. Kind 1
 * raises a flag, clears a holder and builds an AccountDeletionRequest. Kind 2 reopens the detail
 * held in fourthState through ConversationUi.openDetail. Kinds 0 and 1 hand their work, with the
 * stored scope, to W5.x_2.w, and every branch returns the Unit value.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.InternalConversationDetailDto;

import java.time.format.DateTimeFormatter;

public final class ConversationActionTask implements M5.a_2 {
    /**
     * Takes the value 0, 1 or 2, fixed by the constructor. a() switches on it, and any value other
     * than 0 or 1 falls into the openDetail branch.
     */
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 firstState;
    public final v0.V_2 secondState;
    public final M131Application application;
    public final v0.V_2 thirdState;
    public final v0.V_2 fourthState;
    public final v0.V_2 fifthState;

    /**
     * Kind 1 overload: scope first and application fourth. Java tells the three overloads apart
     * only by where the scope and the application sit among the holders.
     */
    public ConversationActionTask(kotlinx.coroutines.CoroutineScope scope, v0.V_2 firstState, v0.V_2 secondState,
            M131Application application, v0.V_2 thirdState, v0.V_2 fourthState, v0.V_2 fifthState) {
        this.kind = 1;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.application = application;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    /**
     * Kind 2 overload: scope first and application fifth.
     */
    public ConversationActionTask(kotlinx.coroutines.CoroutineScope scope, v0.V_2 firstState, v0.V_2 secondState, v0.V_2 thirdState,
            M131Application application, v0.V_2 fourthState, v0.V_2 fifthState) {
        this.kind = 2;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.application = application;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    /**
     * Kind 0 overload: a holder first, scope second and application sixth.
     */
    public ConversationActionTask(v0.V_2 firstState, kotlinx.coroutines.CoroutineScope scope, v0.V_2 secondState, v0.V_2 thirdState,
            v0.V_2 fourthState, M131Application application, v0.V_2 fifthState) {
        this.kind = 0;
        this.firstState = firstState;
        this.scope = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.application = application;
        this.fifthState = fifthState;
    }

    @Override
    public final Object a() {
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        kotlin.Unit unit = y5.p_2.a;
        switch (this.kind) {
            case 0: {
                DateTimeFormatter dateTimeFormatter = ConversationUi.dateTimeFormatter;
                v0.V_2 detailState = this.firstState;
                InternalConversationDetailDto detail = (InternalConversationDetailDto) detailState.getValue();
                // Loads the next page of messages when there is one
                if (detail != null && detail.getMessages().getPage() < detail.getMessages().getPages()) {
                    String conversationId = detail.getConversation().getId();
                    // Example: on page 2 of 5 this asks for page 3. On page 5 of 5 the check above
                    // fails and nothing changes.
                    int nextPage = detail.getMessages().getPage() + 1;
                    v0.V_2 loadingKindState = this.secondState;
                    M131Application application = this.application;
                    // The loading kind, the loading flag and the cleared error are all written
                    // before the hand-off below. The same error and loading holders are also
                    // passed into the loader.
                    loadingKindState.setValue(LoadingKind.DETAIL);
                    v0.V_2 loadingState = this.thirdState;
                    ConversationUi.setFlag(loadingState, true);
                    v0.V_2 errorState = this.fourthState;
                    errorState.setValue(null);
                    v0.V_2 resultState = this.fifthState;
                    ConversationLoader2 loader = new ConversationLoader2(application, conversationId, nextPage,
                            detailState, resultState, errorState, loadingState);
                    W5.x_2.w(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation), 3);
                }
                return unit;
            }
            case 1: {
                v0.V_2 flagState = this.firstState;
                // The flag is raised and secondState is cleared before the request is built. The
                // request then receives those same two holders, placed last, after the other
                // three.
                BookingScreenUtils.writeFlag(flagState, true);
                v0.V_2 clearedState = this.secondState;
                clearedState.setValue(null);
                M131Application application = this.application;
                v0.V_2 fourthState = this.fourthState;
                v0.V_2 fifthState = this.fifthState;
                v0.V_2 thirdState = this.thirdState;
                // The first argument is null. The holders go in the order third, fourth, fifth,
                // cleared, flag, which is not field order.
                W5.x_2.w(coroutineScope, null, null, new AccountDeletionRequest(null, application, thirdState,
                        fourthState, fifthState, clearedState, flagState), 3);
                return unit;
            }
            default: {
                v0.V_2 firstState = this.firstState;
                M131Application application = this.application;
                // ConversationUi.openDetail takes the states in this order (pane, progress, error,
                // detail, list); the slot between the application and the fourth state is the
                // conversation id. Guess: with none given, the one shown is reloaded.
                InternalConversationDetailDto shown = (InternalConversationDetailDto) this.fourthState.getValue();
                // When fourthState holds no detail, this branch does nothing.
                if (shown != null) {
                    ConversationUi.openDetail(firstState, this.scope, this.secondState, this.thirdState, application,
                            shown.getConversation().getId(), this.fourthState, this.fifthState);
                }
                return unit;
            }
        }
    }
}
