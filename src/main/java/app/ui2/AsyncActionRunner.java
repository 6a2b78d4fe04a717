/*
 * Starts one of five coroutine jobs when run as a callback, chosen by the variant fixed at
 * construction: opening a fundraising report, sharing a reservation's tickets, syncing a ride, or
 * building a job from an SEO target or from an SEO finding's target id. Each constructor stores
 * the coroutine scope, application, two mutable states and two variant-specific objects. run()
 * casts those objects to the types its branch expects, updates states synchronously where the
 * branch needs it and then launches the work in the scope. run() returns Unit on every path
 * without waiting for the launched coroutine.
 */
package app.ui2;

import android.content.Context;

import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.ActionCallback;
import app.functions.ValueCallback2;
import app.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingReportDocumentDto;
import cz.valrator.kontrola.data.PublicReservationDto;
import cz.valrator.kontrola.data.RideEntity;
import cz.valrator.kontrola.data.SeoFindingDto;
import cz.valrator.kontrola.data.SeoTargetDto;

public final class AsyncActionRunner implements ActionCallback {
    /**
     * Selects the branch in run(): 0 fundraising report, 1 reservation share, 2 ride sync, 3
     * SeoTargetDto job, any other value the SeoFindingDto job. The typed constructors fix it at 3,
     * 1 or 4, so only the general constructor can produce 0 or 2.
     */
    public final int variant;

    /**
     * Its type depends on the variant (FundraisingReportDocumentDto, PublicReservationDto,
     * RideEntity, SeoTargetDto, SeoFindingDto); if it does not match, run() fails with
     * ClassCastException.
     */
    public final Object target;
    public final CoroutineScope scope;

    public final M131Application application;

    /**
     * Also typed by variant: a Context for 0 and 1, a ValueCallback2 for 2, and a MutableState for
     * 3 and the rest.
     */
    public final Object extra;

    /**
     * Holds true for variant 0, the reservation id for 1 and the ride id (a Long) for 2; it is
     * also handed to each launched job.
     */
    public final MutableState primaryState;

    public final MutableState secondaryState;

    /**
     * Variant 3; the extra MutableState becomes the third state passed to SeoTargetLoader.
     */
    public AsyncActionRunner(CoroutineScope scope, M131Application mainApplication, SeoTargetDto seoTargetDto, MutableState primaryState, MutableState secondaryState, MutableState extraState) {
        this.variant = 3;
        this.scope = scope;
        this.application = mainApplication;
        this.target = seoTargetDto;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extra = extraState;
    }

    @Override
    public final Object run() {
        kotlin.Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        switch (this.variant) {
            case 0:
                FundraisingReportDocumentDto fundraisingReportDocumentDto = (FundraisingReportDocumentDto) targetValue;
                String strUrl = fundraisingReportDocumentDto.getUrl();
                String strLabel = fundraisingReportDocumentDto.getLabel();
                // Set to true synchronously, before the coroutine is scheduled; the same state is
                // also the last state handed to openFundraisingReport.
                this.primaryState.setValue(Boolean.TRUE);
                // FundraisingReportOpener is openFundraisingReport (OpenFundraisingReport.kt), whose report id is the document's URL.
                M131Application application = this.application;
                MutableState errorState = this.secondaryState;
                MutableState savingState = this.primaryState;
                CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) ->
                        OpenFundraisingReportKt.openFundraisingReport(application, strUrl, (Context) extraValue, strLabel, errorState, savingState, (kotlin.coroutines.Continuation) continuation), 3);
                break;
            case 1:
                int stateValue = BookingScreenUtils.stateValue;
                PublicReservationDto publicReservationDto = (PublicReservationDto) targetValue;
                String id = publicReservationDto.getId();
                MutableState reservationIdState = this.primaryState;
                // The reservation id is stored and secondaryState cleared to null before
                // launching, so ShareTicketsJob starts with no value left from an earlier run.
                reservationIdState.setValue(id);
                this.secondaryState.setValue(null);
                ShareTicketsJob shareJob = new ShareTicketsJob(this.application, publicReservationDto, (Context) extraValue, this.secondaryState, reservationIdState);
                CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> shareJob.run((kotlin.coroutines.Continuation) continuation), 3);
                break;
            case 2:
                MutableState rideIdState = this.primaryState;
                // While primaryState already holds a ride id, run() launches nothing and leaves
                // both states as they are, so a second sync cannot start until that state is reset
                // to null. A non-Long value there fails the cast.
                if (((Long) rideIdState.getValue()) == null) {
                    rideIdState.setValue(((RideEntity) targetValue).getId());
                    // The extra object is cast to ValueCallback2 and then to Kotlin's Function1
                    // before being handed to the sync.
                    RideOfflineSyncCoroutine sync = new RideOfflineSyncCoroutine(this.application, (RideEntity) targetValue, (kotlin.jvm.functions.Function1) (ValueCallback2) extraValue, this.secondaryState, rideIdState);
                    CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> sync.invoke((kotlin.coroutines.Continuation) continuation), 3);
                    break;
                }
                break;
            case 3:
                // Unlike variants 1 and 2, no state is changed before this launch; SeoTargetLoader
                // gets all three states.
                SeoTargetLoader loader = new SeoTargetLoader(this.application, (SeoTargetDto) targetValue, this.primaryState, this.secondaryState, (MutableState) extraValue);
                CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> loader.invoke((kotlin.coroutines.Continuation) continuation), 3);
                break;
            default:
                // Reached for variant 4 and for any value not matched above. A null target id
                // means nothing is launched and no state is touched.
                String targetId = ((SeoFindingDto) targetValue).getTargetId();
                if (targetId != null) {
                    LoadSeoTargetCoroutine load = new LoadSeoTargetCoroutine(this.application, targetId, this.primaryState, this.secondaryState, (MutableState) extraValue);
                    CoroutineLauncher.launch(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> load.invoke((kotlin.coroutines.Continuation) continuation), 3);
                    break;
                }
                break;
        }
        return unit;
    }

    /**
     * Variant 1; the Context is stored as the extra object and later handed to ShareTicketsJob.
     */
    public AsyncActionRunner(PublicReservationDto publicReservationDto, CoroutineScope coroutineScope, MutableState primaryState, MutableState secondaryState, M131Application mainApplication, Context context) {
        this.variant = 1;
        this.target = publicReservationDto;
        this.scope = coroutineScope;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.application = mainApplication;
        this.extra = context;
    }

    /**
     * The only constructor that takes the variant directly, and the only way to build variants 0
     * and 2; the caller must pass target and extra objects of the types that branch casts to.
     */
    public AsyncActionRunner(Object targetValue, CoroutineScope coroutineScope, MutableState primaryState, M131Application mainApplication, Object extraValue, MutableState secondaryState, int variant) {
        this.variant = variant;
        this.target = targetValue;
        this.scope = coroutineScope;
        this.primaryState = primaryState;
        this.application = mainApplication;
        this.extra = extraValue;
        this.secondaryState = secondaryState;
    }

    /**
     * Variant 4; the finding's target id is read only when run() executes, not here.
     */
    public AsyncActionRunner(SeoFindingDto seoFindingDto, CoroutineScope coroutineScope, M131Application mainApplication, MutableState primaryState, MutableState secondaryState, MutableState extraState) {
        this.variant = 4;
        this.target = seoFindingDto;
        this.scope = coroutineScope;
        this.application = mainApplication;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extra = extraState;
    }
}
