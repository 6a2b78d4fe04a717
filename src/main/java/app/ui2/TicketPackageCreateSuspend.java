/*
 * Builds a TicketPackageCreateRequest from the current contents of several state holders and
 * passes it to the onCreated callback, running straight through without suspending. invoke makes a
 * fresh instance with create and runs invokeSuspend on it. Nothing happens when countState holds
 * null or onCreated is null. Ticket counts come from ticketsSource. The other fields come from
 * sizeState, flagState, textState and the preparation values of the optional request given at
 * construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketPackageCreateRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TicketPackageCreateSuspend extends E5.j_2 implements M5.e {
    public final M5.c_2 onCreated;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap ticketsSource;
    public final TicketPackageCreateRequest request;
    public final v0.V_2 countState;
    public final v0.a0_2 sizeState;
    public final v0.V_2 flagState;
    public final v0.V_2 textState;

    public TicketPackageCreateSuspend(M5.c_2 function1, androidx.compose.runtime.snapshots.SnapshotStateMap mutableStateMap, TicketPackageCreateRequest ticketPackageCreateRequest, v0.V_2 mutableState, v0.a0_2 mutableIntState, v0.V_2 mutableState2, v0.V_2 mutableState3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onCreated = function1;
        this.ticketsSource = mutableStateMap;
        this.request = ticketPackageCreateRequest;
        this.countState = mutableState;
        this.sizeState = mutableIntState;
        this.flagState = mutableState2;
        this.textState = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        v0.V_2 mutableState = this.flagState;
        v0.V_2 mutableState2 = this.textState;
        return new TicketPackageCreateSuspend(this.onCreated, this.ticketsSource, this.request, this.countState, this.sizeState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketPackageCreateSuspend ticketPackageUnassignSuspend = (TicketPackageCreateSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        ticketPackageUnassignSuspend.invokeSuspend(unit);
        // invoke always returns Unit, whatever invokeSuspend produces.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        int defaultFlags = TicketScreens.defaultFlags;
        Number customerId = (Long) this.countState.getValue();
        if (customerId != null) {
            M5.c_2 function1 = this.onCreated;
            if (function1 != null) {
                Number numLong4 = (Long) this.countState.getValue();
                // countState is read a second time here. If it became null between the two reads,
                // this throws IllegalArgumentException instead of building a request.
                if (numLong4 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                long jLongValue = numLong4.longValue();
                // keep only the ticket types with a positive count
                Map linkedHashMap = new LinkedHashMap<Long, Integer>();
                for (Map.Entry next : (Iterable<Map.Entry>) this.ticketsSource.entrySet()) {
                    // With ticketsSource {5=2, 7=0, 9=1}, entries 5=2 and 9=1 are kept, in the
                    // map's iteration order.
                    if (((Number) next.getValue()).intValue() > 0) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                    }
                }
                Map linkedHashMap2 = new LinkedHashMap<String, Integer>(z5.z_2.c(linkedHashMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    // Keys become decimal strings through longValue, so the kept {5=2, 9=1} is
                    // sent as {"5"=2, "9"=1}.
                    linkedHashMap2.put(String.valueOf(((Number) entry.getKey()).longValue()), entry.getValue());
                }
                int iE = this.sizeState.e();
                // flagState must hold a Boolean; a null here throws NullPointerException on
                // unboxing.
                boolean zBooleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
                TicketPackageCreateRequest ticketPackageCreateRequest = this.request;
                // A null request at construction sends null for both preparation values. A
                // non-null one carries them over unchanged into the new request.
                Long creationPreparation = ticketPackageCreateRequest != null ? ticketPackageCreateRequest.getCreationPreparation() : null;
                String creationPreparationFingerprint = ticketPackageCreateRequest != null ? ticketPackageCreateRequest.getCreationPreparationFingerprint() : null;
                function1.invoke(new TicketPackageCreateRequest(
                        jLongValue,
                        linkedHashMap2,
                        iE,
                        zBooleanValue,
                        creationPreparation,
                        creationPreparationFingerprint,
                        (String) this.textState.getValue()
                ));
            }
        }
        return y5.p_2.a;
    }
}
