/*
 * Composable content for two organization actions, chosen by variant. On each run it either takes
 * the short composer.T() path, or it builds or reuses a click handler keyed on its inputs and
 * passes that handler to an s0.Q1 function. Variant 0 uses an OrganizationActionConfirmHandler and
 * passes the negation of busyState as the third argument. Variant 1 uses an OrganizationActionTask
 * and passes the negation of pendingState instead. The handlers receive the MutableState objects
 * themselves, not their current values.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrganizationScreenLambda implements Function2 {
    public final int variant;
    public final OrganizationEntity organization;
    public final CoroutineScope scope;
    public final M131Application application;
    public final MutableState busyState;
    public final MutableState firstState;
    public final MutableState pendingState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    /**
     * Both constructors fill the same fields. They differ only in where busyState sits in the
     * parameter list (after application here, right after organization in the other), which lets
     * Java tell them apart and fixes the variant.
     */
    public OrganizationScreenLambda(OrganizationEntity organizationEntity, CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 0;
        this.organization = organizationEntity;
        this.scope = coroutineScope;
        this.application = m131Application;
        this.busyState = mutableState;
        this.firstState = mutableState2;
        this.pendingState = mutableState3;
        this.secondState = mutableState4;
        this.thirdState = mutableState5;
        this.fourthState = mutableState6;
        this.fifthState = mutableState7;
    }

    public OrganizationScreenLambda(OrganizationEntity organizationEntity, MutableState mutableState, CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 1;
        this.organization = organizationEntity;
        this.busyState = mutableState;
        this.scope = coroutineScope;
        this.application = m131Application;
        this.firstState = mutableState2;
        this.pendingState = mutableState3;
        this.secondState = mutableState4;
        this.thirdState = mutableState5;
        this.fourthState = mutableState6;
        this.fifthState = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // The branch reduces to composer.T() only when the low two bits of the flags equal
                // 2 and composer.C() is true. Flags of 2 or 6 can take this path, while 0 or 3
                // always run the full body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // busyState is read on every run and is not one of the handler checks, so this
                    // value stays current even when the cached handler is reused.
                    boolean z = !((Boolean) this.busyState.getValue()).booleanValue();
                    composer.Z(-1224400529);
                    // A single | instead of || makes all three checks run every time.
                    // Short-circuiting would skip the later calls once one returned true.
                    boolean zChangedInstance = composer.h(this.organization) | composer.j(this.scope) | composer.j(this.application);
                    Object objRememberedValue = composer.N();
                    // A new handler is stored through composer.k0 when any check reports true or
                    // the stored value equals v0.k_2.a. Otherwise the handler stored earlier is
                    // reused.
                    if (zChangedInstance || objRememberedValue == v0.k_2.a) {
                        OrganizationActionConfirmHandler managedRouteActionHandler = new OrganizationActionConfirmHandler(this.scope, this.application, this.organization, this.firstState, this.pendingState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
                        composer.k0(managedRouteActionHandler);
                        objRememberedValue = managedRouteActionHandler;
                    }
                    composer.q(false);
                    s0.Q1.l((Function0) objRememberedValue, null, z, null, null, null, StudioFieldKeys.studioKey10, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    composer2.Z(-1224400529);
                    boolean zChangedOrganization = composer2.h(this.organization);
                    MutableState busy = this.busyState;
                    // Unlike variant 0, busyState itself is one of the checks here, so a different
                    // busy state object also leads to a new OrganizationActionTask.
                    boolean zChangedInstance2 = zChangedOrganization | composer2.h(busy) | composer2.j(this.scope) | composer2.j(this.application);
                    Object objRememberedValue2 = composer2.N();
                    MutableState pending = this.pendingState;
                    if (zChangedInstance2 || objRememberedValue2 == v0.k_2.a) {
                        OrganizationActionTask organizationActionTask = new OrganizationActionTask(this.firstState, this.organization, this.scope, busy, pending, this.secondState, this.thirdState, this.application, this.fourthState, this.fifthState);
                        composer2.k0(organizationActionTask);
                        objRememberedValue2 = organizationActionTask;
                    }
                    composer2.q(false);
                    // The third argument here follows pendingState rather than busyState.
                    s0.Q1.b((Function0) objRememberedValue2, null, !((Boolean) pending.getValue()).booleanValue(), null, null, null, null, null, PropertyDescriptors.descriptor05, composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
        }
    }
}
