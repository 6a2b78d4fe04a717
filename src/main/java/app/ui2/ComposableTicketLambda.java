/*
 * Builds the content for one of two variants. Each variant creates an ActionCallback from a
 * coroutine scope, the application, an organization and five shared MutableState holders, and
 * passes it as the Function0 first argument of s0.Q1.b. The callback is cached through the
 * composer. It is rebuilt only when the scope, application or organization reports a change, or
 * when the read-back value is v0.k_2.a. Otherwise the earlier instance is reused. Variant 1 also
 * passes, as the third argument, a flag computed from textState, and it uses different content and
 * a different last argument.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableTicketLambda implements Function2 {
    public final CoroutineScope scope;

    public final M131Application application;

    public final int variant;

    public final MutableState busyState;

    public final MutableState doneState;

    public final MutableState messageState;

    public final MutableState textState;

    public final MutableState itemsState;

    public final OrganizationEntity organization;

    public ComposableTicketLambda(int i, CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = i;
        this.scope = coroutineScope;
        this.application = m131Application;
        this.organization = organizationEntity;
        this.textState = mutableState;
        this.busyState = mutableState2;
        this.messageState = mutableState3;
        this.doneState = mutableState4;
        this.itemsState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // When the low two bits of the second argument equal 2 and composer.C() returns
                // true, only composer.T() runs and the rest of the block is skipped. For example,
                // 6 (binary 110) gives 6 & 3 = 2, while 5 gives 1 and takes the else branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    boolean zChanged = composer.j(this.scope);
                    M131Application m131Application = this.application;
                    // The checks are combined with the non-short-circuit | operator, so composer.j
                    // and composer.h are each called on every pass, even after an earlier check
                    // has already reported a change.
                    boolean zChanged2 = zChanged | composer.j(m131Application) | composer.h(this.organization);
                    Object rememberedValue = composer.N();
                    // The callback is rebuilt if any of the three checks reported a change, or if
                    // the read-back value is v0.k_2.a. Otherwise the instance read back from
                    // composer.N() is reused unchanged.
                    if (zChanged2 || rememberedValue == v0.k_2.a) {
                        MutableState mutableState = this.busyState;
                        CoroutineScope coroutineScope = this.scope;
                        OrganizationEntity organizationEntity = this.organization;
                        MutableState mutableState2 = this.textState;
                        MutableState mutableState3 = this.doneState;
                        MutableState mutableState4 = this.itemsState;
                        // This constructor takes the states in a different order than the one in
                        // the other variant, so each ordering selects a different
                        // ActionCallback form.
                        rememberedValue = new ActionCallback(coroutineScope, m131Application, mutableState2, mutableState, this.messageState, organizationEntity, mutableState3, mutableState4);
                        // The fresh callback is handed to composer.k0 before being used, so it is
                        // the object associated with this position when a later pass reads it back
                        // through N.
                        composer.k0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.q(false);
                    s0.Q1.b(onClick, null, false, null, null, null, null, null, ComposableSingletons6.lambda27, composer, 805306368, 510);
                }
                break;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    // True when textState holds at least one non-whitespace character. For
                    // example, "   " gives false and "a1" gives true. The value is re-read on
                    // every pass, so the flag follows the current text.
                    boolean zIsBlank = !kotlin.text.StringsKt.isBlank((String) this.textState.getValue());
                    composer2.Z(-1224400529);
                    boolean zChanged3 = composer2.j(this.scope);
                    M131Application m131Application2 = this.application;
                    boolean zChanged4 = zChanged3 | composer2.j(m131Application2) | composer2.h(this.organization);
                    Object rememberedValue2 = composer2.N();
                    if (zChanged4 || rememberedValue2 == v0.k_2.a) {
                        MutableState mutableState5 = this.doneState;
                        MutableState mutableState6 = this.messageState;
                        CoroutineScope coroutineScope2 = this.scope;
                        OrganizationEntity organizationEntity2 = this.organization;
                        MutableState mutableState7 = this.busyState;
                        MutableState mutableState8 = this.textState;
                        MutableState mutableState9 = this.itemsState;
                        ActionCallback submitAction = new ActionCallback(coroutineScope2, m131Application2, organizationEntity2, mutableState7, mutableState8, mutableState6, mutableState5, mutableState9);
                        composer2.k0(submitAction);
                        rememberedValue2 = submitAction;
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer2.q(false);
                    // Unlike variant 0, this call passes the text-derived flag in the third
                    // position instead of false, uses CacheKeys.key28 as content, and ends with
                    // 506 instead of 510.
                    s0.Q1.b(onClick2, null, zIsBlank, null, null, null, null, null, CacheKeys.key28, composer2, 805306368, 506);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
