/*
 * Starts work on an internal message when a() is called. It sets loadingState to true, clears
 * errorState, then hands a new MessageReporter to W5.x_2.w with the scope. The reporter receives
 * both flags, the application, the message, the four form-state holders and the same error and
 * loading holders, so it shares them with the screen.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.InternalMessageDto;

public final class InternalMessageAction implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    public final boolean firstFlag;
    public final M131Application application;
    public final InternalMessageDto message;
    public final boolean secondFlag;
    public final v0.V_2 firstFormState;
    public final v0.V_2 secondFormState;
    public final v0.V_2 thirdFormState;
    public final v0.V_2 fourthFormState;

    /**
     * All arguments are stored unchanged. The two booleans are only forwarded, by position, to
     * MessageReporter.
     */
    public InternalMessageAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loadingState, v0.V_2 errorState, boolean firstFlag, M131Application application, InternalMessageDto message, boolean secondFlag, v0.V_2 firstFormState, v0.V_2 secondFormState, v0.V_2 thirdFormState, v0.V_2 fourthFormState) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.firstFlag = firstFlag;
        this.application = application;
        this.message = message;
        this.secondFlag = secondFlag;
        this.firstFormState = firstFormState;
        this.secondFormState = secondFormState;
        this.thirdFormState = thirdFormState;
        this.fourthFormState = fourthFormState;
    }

    @Override
    public final Object a() {
        // Both holders are updated before the reporter is created and handed over, and this
        // happens on every call.
        this.loadingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        W5.x_2.w(this.scope, null, null, new MessageReporter(this.firstFlag, this.application, this.message, this.secondFlag, this.firstFormState, this.secondFormState, this.thirdFormState, this.fourthFormState, this.errorState, this.loadingState, null), 3);
        return y5.p_2.a;
    }
}
