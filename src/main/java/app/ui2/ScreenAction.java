/*
 * Implements M5.a_2 with a single a() that runs one of seven actions chosen by kind. Cases 0, 3
 * and 5 build a block object and launch it through W5.x_2.w on the stored scope. Case 1 clears the
 * first non-empty state in a fixed order or else calls a callback. Case 2 builds a request and
 * dispatches it, case 4 delegates to updateRecurringService, and the default either stores a seat
 * layout or loads it. Each constructor fixes its kind and spreads its arguments over the shared
 * fields in its own layout, so a branch only works on objects built by the matching constructor.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.ManagedEventDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicCatalogRideDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.StudioPublishedEventDto;
import cz.valrator.kontrola.data.VehicleSeatLayoutDto;

public final class ScreenAction implements M5.a_2 {
    /**
     * Selects the branch in a(). The constructors set 0, 2, 3, 4 and 5, and the last constructor
     * takes the value from its caller.
     */
    public final int kind;
    /**
     * Holds the coroutine scope for kinds 0, 3, 4 and 5, the JsonObject for kind 2, the fallback
     * callback for kind 1 and the seat layout for the default branch.
     */
    public final Object arg0;
    public final v0.V_2 arg1;
    public final v0.V_2 arg2;
    public final v0.V_2 arg3;
    public final v0.V_2 arg4;
    /**
     * argA through argD and arg9 are typed Object because some constructors store states there and
     * others store the application, strings, entities or callbacks. a() casts them back according
     * to kind.
     */
    public final Object argA;
    public final Object argD;
    public final Object argB;
    public final Object argC;
    public final v0.V_2 arg5;
    public final v0.V_2 arg6;
    public final v0.V_2 arg7;
    public final v0.V_2 arg8;
    public final Object arg9;

    /**
     * Builds kind 4. a() casts actionCallback, held in argC, to Function0, so the object passed
     * must implement that interface as well as M5.a_2.
     */
    public ScreenAction(M5.a_2 actionCallback, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, String str, String str2, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9) {
        this.kind = 4;
        this.arg0 = coroutineScope;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.arg3 = mutableState3;
        this.arg4 = mutableState4;
        this.argA = m131Application;
        this.argD = str;
        this.argB = str2;
        this.argC = actionCallback;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
        this.arg9 = mutableState9;
    }

    /**
     * Builds kind 3. function1 goes to arg9, the reservation target to argB and the ride to argC,
     * and a() reads mutableState as the booking result.
     */
    public ScreenAction(M5.c_2 function1, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, PublicCatalogRideDto publicCatalogRideDto, String str, PublicReservationTarget publicReservationTarget, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8) {
        this.kind = 3;
        this.arg0 = coroutineScope;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.arg3 = mutableState3;
        this.arg9 = function1;
        this.argA = m131Application;
        this.argB = publicReservationTarget;
        this.argC = publicCatalogRideDto;
        this.argD = str;
        this.arg4 = mutableState4;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
    }

    /**
     * Builds kind 5. organizationEntity may be null, in which case a() does nothing.
     */
    public ScreenAction(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity, String str, String str2, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9) {
        this.kind = 5;
        this.argA = organizationEntity;
        this.arg0 = coroutineScope;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.arg3 = mutableState3;
        this.argB = m131Application;
        this.arg4 = mutableState4;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.argD = str;
        this.argC = str2;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
        this.arg9 = mutableState9;
    }

    /**
     * Builds kind 0, keeping the repository in argB, the event in argC and the tenth state in
     * argA.
     */
    public ScreenAction(kotlinx.coroutines.CoroutineScope coroutineScope, CreativeStudioRepository creativeStudioRepository, StudioPublishedEventDto studioPublishedEventDto, String str, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10) {
        this.kind = 0;
        this.arg0 = coroutineScope;
        this.arg1 = mutableState;
        this.argB = creativeStudioRepository;
        this.argC = studioPublishedEventDto;
        this.arg2 = mutableState2;
        this.argD = str;
        this.arg3 = mutableState3;
        this.arg4 = mutableState4;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
        this.arg9 = mutableState9;
        this.argA = mutableState10;
    }

    /**
     * Builds kind 2. mutableState9 must hold the Long occurrence id, and coroutineFunction2, held
     * in argC, receives the finished request.
     */
    public ScreenAction(com.google.gson.JsonObject jsonObject, String str, String str2, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, M5.e coroutineFunction2, v0.V_2 mutableState9, v0.V_2 mutableState10) {
        this.kind = 2;
        this.arg0 = jsonObject;
        this.argD = str;
        this.argB = str2;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.arg3 = mutableState3;
        this.arg4 = mutableState4;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
        this.argC = coroutineFunction2;
        this.arg9 = mutableState9;
        this.argA = mutableState10;
    }

    /**
     * Takes kind from the caller, stores obj in arg0 and stores the thirteen states in order. Only
     * case 1, where obj is an M5.a_2, and the default branch, where obj is a VehicleSeatLayoutDto,
     * read the fields in this layout.
     */
    public ScreenAction(Object obj, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, int kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.arg3 = mutableState3;
        this.arg4 = mutableState4;
        this.arg5 = mutableState5;
        this.arg6 = mutableState6;
        this.arg7 = mutableState7;
        this.arg8 = mutableState8;
        this.arg9 = mutableState9;
        this.argA = mutableState10;
        this.argB = mutableState11;
        this.argC = mutableState12;
        this.argD = mutableState13;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.kind) {
            case 0:
                // arg1 is set to true before the block is created, and the same state is passed to
                // the block as its last state argument.
                AiSettingsScreens.writeBooleanState(this.arg1, true);
                PosterHandoffBlock posterHandoffBlock = new PosterHandoffBlock((CreativeStudioRepository) this.argB, (StudioPublishedEventDto) this.argC, this.arg2, (String) this.argD, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, (v0.V_2) this.arg9, (v0.V_2) this.argA, this.arg1, null);
                // The block is launched on the scope kept in arg0. Every launching branch makes
                // this call with two nulls and the constant 3.
                W5.x_2.w((kotlinx.coroutines.CoroutineScope) this.arg0, null, null, posterHandoffBlock, 3);
                return unit;
            // Closes one layer per call. The first of arg1 through argC holding a non-null value
            // is set to null and the method returns. If none is set and argD is true, argD is
            // reset to false, and only when all are empty does the callback in arg0 run. For
            // example, with arg3 and arg6 set, the first call clears arg3, the second clears arg6,
            // and the third, with argD false, calls arg0.
            case 1:
                if (((ManagedEventDto) this.arg1.getValue()) != null) {
                    this.arg1.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) this.arg2.getValue()) != null) {
                    this.arg2.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) this.arg3.getValue()) != null) {
                    this.arg3.setValue(null);
                    return unit;
                }
                if (((CollaborationTarget) this.arg4.getValue()) != null) {
                    this.arg4.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) this.arg5.getValue()) != null) {
                    this.arg5.setValue(null);
                    return unit;
                }
                if (((RideEditorTarget) this.arg6.getValue()) != null) {
                    this.arg6.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) this.arg7.getValue()) != null) {
                    this.arg7.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) this.arg8.getValue()) != null) {
                    this.arg8.setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) ((v0.V_2) this.arg9).getValue()) != null) {
                    ((v0.V_2) this.arg9).setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) ((v0.V_2) this.argA).getValue()) != null) {
                    ((v0.V_2) this.argA).setValue(null);
                    return unit;
                }
                if (((RideEditorTarget) ((v0.V_2) this.argB).getValue()) != null) {
                    ((v0.V_2) this.argB).setValue(null);
                    return unit;
                }
                if (((ManagedEventDto) ((v0.V_2) this.argC).getValue()) != null) {
                    ((v0.V_2) this.argC).setValue(null);
                    return unit;
                }
                // argD must hold a non-null Boolean, since unboxing null throws
                // NullPointerException.
                if ((Boolean) ((v0.V_2) this.argD).getValue()) {
                    ((v0.V_2) this.argD).setValue(Boolean.FALSE);
                    return unit;
                }
                ((M5.a_2) this.arg0).a();
                return unit;
            case 2:
                // The handler is built from the JSON object, both strings and eight states. It is
                // then invoked with the request before argC receives it.
                ActionHandler3 actionHandler3 = new ActionHandler3((com.google.gson.JsonObject) this.arg0, (String) this.argD, (String) this.argB, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8);
                v0.O0_2 occurrenceState = (v0.V_2) this.arg9;
                // The request starts with action set to station_sales_save, and the occurrence id
                // is then added from the Long in arg9.
                com.google.gson.JsonObject request = s3.c_2.a("action", "station_sales_save");
                // If arg9 holds null, Gson records occurrence_id as a JSON null rather than
                // leaving it out.
                request.addProperty("occurrence_id", (Long) occurrenceState.getValue());
                actionHandler3.invoke(request);
                ((M5.e) this.argC).invoke(request, new OccurrenceLogger(10, (v0.V_2) this.argA));
                return unit;
            case 3:
                // Without a booking result in arg1, the branch returns without touching any state.
                NativeRideBookingResult nativeRideBookingResult = (NativeRideBookingResult) this.arg1.getValue();
                if (nativeRideBookingResult != null) {
                    // arg2 is set to true and arg3 is cleared before launch, and both are passed
                    // to the continuation as its last two states.
                    this.arg2.setValue(Boolean.TRUE);
                    this.arg3.setValue(null);
                    JoinQueueContinuation joinQueueContinuation = new JoinQueueContinuation((M5.c_2) this.arg9, (M131Application) this.argA, (PublicReservationTarget) this.argB, (PublicCatalogRideDto) this.argC, (String) this.argD, nativeRideBookingResult, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg3, this.arg2, null);
                    W5.x_2.w((kotlinx.coroutines.CoroutineScope) this.arg0, null, null, joinQueueContinuation, 3);
                    return unit;
                }
                return unit;
            case 4:
                // Delegates the whole action to updateRecurringService. It passes the scope, the
                // nine states, the application, both strings and the callback, followed by false.
                RecurringServiceSyncKt.updateRecurringService((kotlinx.coroutines.CoroutineScope) this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, (M131Application) this.argA, (String) this.argD, (String) this.argB, (kotlin.jvm.functions.Function0) this.argC, this.arg5, this.arg6, this.arg7, this.arg8, (v0.V_2) this.arg9, false);
                return unit;
            case 5:
                // Two guards apply: a null organization or a null regular line in arg1 ends the
                // branch with no state change.
                OrganizationEntity organizationEntity = (OrganizationEntity) this.argA;
                if (organizationEntity != null) {
                    int defaultIndex = RegularLineEditor.DEFAULT_INDEX;
                    RegularLineDetailDto regularLineDetailDto = (RegularLineDetailDto) this.arg1.getValue();
                    if (regularLineDetailDto != null) {
                        this.arg2.setValue(Boolean.TRUE);
                        this.arg3.setValue(null);
                        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.arg0;
                        // The block receives organizationEntity twice, plus the scope it is
                        // launched on. arg2 and arg3, changed just above, are among its states.
                        DeleteRegularLineCoroutine deleteRegularLineCoroutine = new DeleteRegularLineCoroutine((M131Application) this.argB, organizationEntity, regularLineDetailDto, this.arg4, this.arg1, this.arg5, organizationEntity, coroutineScope, this.arg6, this.arg3, (String) this.argD, (String) this.argC, this.arg7, this.arg8, (v0.V_2) this.arg9, this.arg2, null);
                        W5.x_2.w(coroutineScope, null, null, deleteRegularLineCoroutine, 3);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            default:
                // arg1 is set to false first, on both paths below.
                this.arg1.setValue(Boolean.FALSE);
                boolean booleanValue = (Boolean) this.arg2.getValue();
                VehicleSeatLayoutDto vehicleSeatLayoutDto = (VehicleSeatLayoutDto) this.arg0;
                // When arg2 is true, the layout is stored in arg3 and arg4 is set to true.
                // Otherwise loadLayoutState receives nine states, arg2 and the layout. arg2 must
                // hold a non-null Boolean.
                if (booleanValue) {
                    this.arg3.setValue(vehicleSeatLayoutDto);
                    this.arg4.setValue(Boolean.TRUE);
                } else {
                    VehicleSeatLayoutsKt.loadLayoutState(this.arg5, this.arg6, this.arg7, this.arg8, (v0.V_2) this.arg9, (v0.V_2) this.argA, (v0.V_2) this.argB, (v0.V_2) this.argC, (v0.V_2) this.argD, this.arg2, vehicleSeatLayoutDto);
                }
                return unit;
        }
    }
}
