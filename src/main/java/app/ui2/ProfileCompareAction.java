/*
 * Runs either a profile comparison or a newsletter subscribe from one set of captured holders,
 * chosen by the mode each constructor fixes. In mode 0, a() reads the organization id, both
 * profiles and the prompt as strings into a request map. It passes that map to
 * AiSettingsScreens.launchProfileLoad with the result, error, loading and done holders and a
 * completion message. In mode 1, it raises the first holder's flag, clears two message holders and
 * launches NewsletterSubscriber.subscribe in the captured scope.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import java.util.Map;

/**
 * One class with two behaviours picked by mode: the first constructor sets 0 and sends a profile
 * compare request, the second sets 1 and starts NewsletterSubscriber's subscribe.
 */
public final class ProfileCompareAction implements M5.a_2 {

    public final v0.V_2 organizationIdState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 profileAState;
    public final v0.V_2 profileBState;
    public final v0.V_2 promptState;
    public final M131Application application;
    public final v0.V_2 resultState;
    public final v0.V_2 errorState;
    public final v0.V_2 loadingState;
    public final v0.V_2 doneState;
    public final int mode;

    public ProfileCompareAction(final v0.V_2 organizationIdState, final v0.V_2 profileAState, final v0.V_2 profileBState,
                         final v0.V_2 promptState, final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final v0.V_2 resultState, final v0.V_2 errorState, final v0.V_2 loadingState, final v0.V_2 doneState) {
        this.mode = 0;
        this.organizationIdState = organizationIdState;
        this.profileAState = profileAState;
        this.profileBState = profileBState;
        this.promptState = promptState;
        this.scope = scope;
        this.application = application;
        this.resultState = resultState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.doneState = doneState;
    }

    /**
     * This constructor takes the scope first and the application fifth, then fills the remaining
     * fields in field order. In mode 1 the field names therefore no longer describe what the
     * holders contain.
     */
    public ProfileCompareAction(kotlinx.coroutines.CoroutineScope dps, v0.V_2 organizationState, v0.V_2 ms, v0.V_2 ms2, M131Application occ, v0.V_2 ms3, v0.V_2 ms4, v0.V_2 ms5, v0.V_2 ms6, v0.V_2 ms7) {
        this.mode = 1;
        this.scope = dps;
        this.organizationIdState = organizationState;
        this.profileAState = ms;
        this.profileBState = ms2;
        this.application = occ;
        this.promptState = ms3;
        this.resultState = ms4;
        this.errorState = ms5;
        this.loadingState = ms6;
        this.doneState = ms7;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                // Each value is cast to String, so each of these four holders must hold a String
                // or null; anything else makes the cast throw ClassCastException.
                kotlin.Pair[] pairs = new kotlin.Pair[5];
                pairs[0] = new kotlin.Pair("action", "profile-compare");
                pairs[1] = new kotlin.Pair("organization_id", (String)this.organizationIdState.getValue());
                pairs[2] = new kotlin.Pair("profile_a", (String)this.profileAState.getValue());
                pairs[3] = new kotlin.Pair("profile_b", (String)this.profileBState.getValue());
                pairs[4] = new kotlin.Pair("prompt", (String)this.promptState.getValue());
                final Map h = kotlin.collections.MapsKt.mapOf(pairs);
                AiSettingsScreens.launchProfileLoad(this.scope, this.application, this.resultState, this.errorState, this.loadingState, this.doneState, "Porovnání bylo dokončeno.", h);
                return y5.p_2.a;
            default:

                // Raising the loading flag and clearing message and error before the launch means
                // the form shows progress at once, with no stale text left from an earlier
                // attempt.
                PrintExportActions.setFlag(this.organizationIdState, true);
                this.profileAState.setValue(null);
                this.profileBState.setValue(null);
                // The newsletter form's subscribe: the organization state is its loading flag, the two
                // profile states its message and error.
                NewsletterSubscriber subscriber = new NewsletterSubscriber(this.application, this.promptState, this.resultState, this.errorState, this.loadingState, this.doneState, this.profileBState, this.profileAState, this.organizationIdState);
                W5.x_2.w(this.scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> subscriber.subscribe((kotlin.coroutines.Continuation) continuation), 3);
                return y5.p_2.a;
        }
    }
}
