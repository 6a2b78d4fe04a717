/*
 * Runs when the user taps, and reads the account type from the application's session. For a public
 * customer, profileState becomes "profile" and routeState is cleared to null. For anyone else,
 * only routeState is set to "account" and profileState keeps its value. Both MutableState objects
 * belong to the caller, so these writes are what change its UI, whatever caseIndex holds.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountRouteSelector implements Function0 {

    public final int caseIndex;

    public final M131Application application;

    public final MutableState profileState;

    public final MutableState routeState;

    public AccountRouteSelector(M131Application m131Application, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.application = m131Application;
        this.profileState = mutableState;
        this.routeState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The session is queried when the tap happens, not at construction, so a change of
                // customer type in between is respected.
                if (this.application.getSession().isPublicCustomer()) {
                    this.profileState.setValue("profile");
                    this.routeState.setValue(null);
                } else {
                    this.routeState.setValue("account");
                }
                return Unit.INSTANCE;
            default:
                if (this.application.getSession().isPublicCustomer()) {
                    this.profileState.setValue("profile");
                    this.routeState.setValue(null);
                } else {
                    this.routeState.setValue("account");
                }
                return Unit.INSTANCE;
        }
    }
}
