/*
 * Runs one of two click actions for an organization screen, chosen by $switching_field, which the
 * constructor overload sets. Both actions write Compose MutableState holders shared with the
 * calling composable, so the changes trigger recomposition. Mode 0 clears two states and passes
 * the rest to RegularLineEditor.launchActivation. Mode 1 resets the loading state and, only when
 * an organization and a non-null string are present, updates three states and passes an
 * OrganizationRequestLambda with the scope to W5.x_2.w.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class OrganizationActionTask implements Function0 {
    public final /* synthetic */ MutableState $actionLoading$delegate;
    public final /* synthetic */ M131Application $application;
    public final /* synthetic */ MutableState $confirmAction$delegate;
    public final /* synthetic */ MutableState $deleteError$delegate;
    public final /* synthetic */ MutableState $message$delegate;
    public final /* synthetic */ OrganizationEntity $organization;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ MutableState $successMessage$delegate;
    public final /* synthetic */ MutableState $visible$delegate;
    public final /* synthetic */ MutableState $visiblePublicProfile$delegate;
    /**
     * Set only by the constructors to 0 or 1; any value other than 0 takes the default branch.
     */
    public final /* synthetic */ int $switching_field;

    /**
     * Chosen when the OrganizationEntity is the second argument; sets mode 1, and the fourth
     * argument becomes $visiblePublicProfile$delegate.
     */
    public OrganizationActionTask(MutableState mutableState, OrganizationEntity organizationEntity, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, M131Application m131Application, MutableState mutableState6, MutableState mutableState7) {
        this.$switching_field = 1;
        this.$actionLoading$delegate = mutableState;
        this.$organization = organizationEntity;
        this.$scope = coroutineScope;
        this.$visiblePublicProfile$delegate = mutableState2;
        this.$successMessage$delegate = mutableState3;
        this.$deleteError$delegate = mutableState4;
        this.$visible$delegate = mutableState5;
        this.$application = m131Application;
        this.$confirmAction$delegate = mutableState6;
        this.$message$delegate = mutableState7;
    }

    /**
     * Chosen when a second MutableState comes before the OrganizationEntity; that state becomes
     * $visiblePublicProfile$delegate. The two overloads differ only in parameter position, so
     * argument order alone picks the mode.
     */
    public OrganizationActionTask(MutableState mutableState, MutableState mutableState2, OrganizationEntity organizationEntity, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, M131Application m131Application, MutableState mutableState6, MutableState mutableState7) {
        this.$switching_field = 0;
        this.$actionLoading$delegate = mutableState;
        this.$visiblePublicProfile$delegate = mutableState2;
        this.$organization = organizationEntity;
        this.$scope = coroutineScope;
        this.$successMessage$delegate = mutableState3;
        this.$deleteError$delegate = mutableState4;
        this.$visible$delegate = mutableState5;
        this.$application = m131Application;
        this.$confirmAction$delegate = mutableState6;
        this.$message$delegate = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$visiblePublicProfile$delegate;
        MutableState mutableState2 = this.$actionLoading$delegate;
        switch (this.$switching_field) {
            case 0:
                // Clears both states, in this order, before the launch call.
                mutableState2.setValue(null);
                mutableState.setValue(null);
                OrganizationEntity organizationEntity = this.$organization;
                CoroutineScope coroutineScope = this.$scope;
                MutableState mutableState3 = this.$successMessage$delegate;
                MutableState mutableState4 = this.$deleteError$delegate;
                MutableState mutableState5 = this.$visible$delegate;
                // Passes the scope, application, organization and the five remaining states to
                // launchActivation.
                RegularLineEditor.launchActivation(coroutineScope, this.$application, organizationEntity, mutableState3, mutableState4, mutableState5, this.$confirmAction$delegate, this.$message$delegate);
                break;
            default:
                int iNoFlags = RouteDetailContent.noFlags;
                // In this branch the loading state gets Boolean.FALSE instead of null, and it is
                // set before the checks, so it resets even when no request is sent.
                mutableState2.setValue(Boolean.FALSE);
                OrganizationEntity organizationEntity2 = this.$organization;
                // Does nothing further when the organization is null or the
                // $visiblePublicProfile$delegate value is null; that state must hold a String, or
                // the cast throws ClassCastException.
                if (organizationEntity2 != null) {
                    String str = (String) mutableState.getValue();
                    if (str != null) {
                        MutableState mutableState6 = this.$successMessage$delegate;
                        // Updates the states before building the request: $successMessage$delegate
                        // becomes TRUE, and $deleteError$delegate and $visible$delegate become
                        // null.
                        mutableState6.setValue(Boolean.TRUE);
                        MutableState mutableState7 = this.$deleteError$delegate;
                        mutableState7.setValue(null);
                        MutableState mutableState8 = this.$visible$delegate;
                        mutableState8.setValue(null);
                        // Captures the string read above, so later changes to that state do not
                        // alter this request.
                        OrganizationRequestLambda request = new OrganizationRequestLambda(this.$application, organizationEntity2, str, this.$confirmAction$delegate, mutableState8, this.$message$delegate, mutableState7, mutableState6, null);
                        // Passes the scope and the request to W5.x_2.w along with two nulls and 3.
                        W5.x_2.w(this.$scope, null, null, request, 3);
                    }
                }
                break;
        }
        return unit;
    }
}
