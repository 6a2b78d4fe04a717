/*
 * Routes the Intent held by the activity's intentState to a screen destination, once per run.
 * AccessCheck.fromIntent turns the Intent into an AppDeepLinkDestination. If that destination
 * needs login while busyState is false, it is parked in intentResultState and flagState is raised.
 * Otherwise intentResultState is cleared, and MainScreenContent2.applyEntryState receives the
 * destination together with nearly all the captured holders, the scope and the application. create
 * copies every captured value into a new instance for a given continuation, and invoke builds that
 * copy and runs invokeSuspend on it directly, returning the Unit value.
 */
package app.ui2;

import android.content.Intent;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.MainActivity;

public final class IntentRouteCoroutine extends E5.j_2 implements M5.e {
    /**
     * Its intentState holder is read on each run, and this code leaves the Intent in it untouched.
     */
    public final MainActivity activity;
    /**
     * Must hold a non-null Boolean whenever the destination requires login, because it is cast and
     * unboxed in that case.
     */
    public final v0.V_2 busyState;
    /**
     * Raised when a destination is parked. It is also passed to applyEntryState as the 25th
     * argument.
     */
    public final v0.V_2 flagState;
    /**
     * Holds the parked destination, or null once a destination has been applied.
     */
    public final v0.V_2 intentResultState;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    /**
     * The ordinal in each ...EntryState name is that field's position in the applyEntryState call.
     * The other positions are taken by loadingState (1), errorState (2), contentState (4),
     * flagState (25), scope (27) and application (29), so the numbered names skip 25, 27 and 29.
     */
    public final v0.V_2 thirdEntryState;
    public final v0.V_2 contentState;
    public final v0.V_2 fifthEntryState;
    public final v0.V_2 sixthEntryState;
    public final v0.V_2 seventhEntryState;
    public final v0.V_2 eighthEntryState;
    public final v0.V_2 ninthEntryState;
    public final v0.V_2 tenthEntryState;
    public final v0.V_2 eleventhEntryState;
    public final v0.V_2 twelfthEntryState;
    public final v0.V_2 thirteenthEntryState;
    public final v0.V_2 fourteenthEntryState;
    public final v0.V_2 fifteenthEntryState;
    public final v0.V_2 sixteenthEntryState;
    public final v0.V_2 seventeenthEntryState;
    public final v0.V_2 eighteenthEntryState;
    public final v0.V_2 nineteenthEntryState;
    public final v0.V_2 twentiethEntryState;
    public final v0.V_2 twentyFirstEntryState;
    public final v0.V_2 twentySecondEntryState;
    public final v0.V_2 twentyThirdEntryState;
    public final v0.V_2 twentyFourthEntryState;
    public final v0.V_2 twentySixthEntryState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 twentyEighthEntryState;
    public final M131Application application;
    public final v0.V_2 thirtiethEntryState;
    public final v0.V_2 thirtyFirstEntryState;

    /**
     * The parameter order here (busyState, intentResultState, flagState) differs from the field
     * order. create passes its arguments in this constructor order, so each holder still lands in
     * its own field.
     */
    public IntentRouteCoroutine(MainActivity activity, v0.V_2 busyState, v0.V_2 intentResultState,
            v0.V_2 flagState, v0.V_2 loadingState, v0.V_2 errorState, v0.V_2 thirdEntryState,
            v0.V_2 contentState, v0.V_2 fifthEntryState, v0.V_2 sixthEntryState, v0.V_2 seventhEntryState,
            v0.V_2 eighthEntryState, v0.V_2 ninthEntryState, v0.V_2 tenthEntryState, v0.V_2 eleventhEntryState,
            v0.V_2 twelfthEntryState, v0.V_2 thirteenthEntryState, v0.V_2 fourteenthEntryState,
            v0.V_2 fifteenthEntryState, v0.V_2 sixteenthEntryState, v0.V_2 seventeenthEntryState,
            v0.V_2 eighteenthEntryState, v0.V_2 nineteenthEntryState, v0.V_2 twentiethEntryState,
            v0.V_2 twentyFirstEntryState, v0.V_2 twentySecondEntryState, v0.V_2 twentyThirdEntryState,
            v0.V_2 twentyFourthEntryState, v0.V_2 twentySixthEntryState, kotlinx.coroutines.CoroutineScope scope,
            v0.V_2 twentyEighthEntryState, M131Application application, v0.V_2 thirtiethEntryState,
            v0.V_2 thirtyFirstEntryState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.busyState = busyState;
        this.intentResultState = intentResultState;
        this.flagState = flagState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.thirdEntryState = thirdEntryState;
        this.contentState = contentState;
        this.fifthEntryState = fifthEntryState;
        this.sixthEntryState = sixthEntryState;
        this.seventhEntryState = seventhEntryState;
        this.eighthEntryState = eighthEntryState;
        this.ninthEntryState = ninthEntryState;
        this.tenthEntryState = tenthEntryState;
        this.eleventhEntryState = eleventhEntryState;
        this.twelfthEntryState = twelfthEntryState;
        this.thirteenthEntryState = thirteenthEntryState;
        this.fourteenthEntryState = fourteenthEntryState;
        this.fifteenthEntryState = fifteenthEntryState;
        this.sixteenthEntryState = sixteenthEntryState;
        this.seventeenthEntryState = seventeenthEntryState;
        this.eighteenthEntryState = eighteenthEntryState;
        this.nineteenthEntryState = nineteenthEntryState;
        this.twentiethEntryState = twentiethEntryState;
        this.twentyFirstEntryState = twentyFirstEntryState;
        this.twentySecondEntryState = twentySecondEntryState;
        this.twentyThirdEntryState = twentyThirdEntryState;
        this.twentyFourthEntryState = twentyFourthEntryState;
        this.twentySixthEntryState = twentySixthEntryState;
        this.scope = scope;
        this.twentyEighthEntryState = twentyEighthEntryState;
        this.application = application;
        this.thirtiethEntryState = thirtiethEntryState;
        this.thirtyFirstEntryState = thirtyFirstEntryState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored and only the continuation is new. Every holder reference
        // is shared with this instance rather than duplicated.
        IntentRouteCoroutine coroutine = new IntentRouteCoroutine(this.activity,
                this.busyState, this.intentResultState, this.flagState, this.loadingState,
                this.errorState, this.thirdEntryState, this.contentState, this.fifthEntryState,
                this.sixthEntryState, this.seventhEntryState, this.eighthEntryState, this.ninthEntryState,
                this.tenthEntryState, this.eleventhEntryState, this.twelfthEntryState, this.thirteenthEntryState,
                this.fourteenthEntryState, this.fifteenthEntryState, this.sixteenthEntryState,
                this.seventeenthEntryState, this.eighteenthEntryState, this.nineteenthEntryState,
                this.twentiethEntryState, this.twentyFirstEntryState, this.twentySecondEntryState,
                this.twentyThirdEntryState, this.twentyFourthEntryState, this.twentySixthEntryState,
                this.scope, this.twentyEighthEntryState, this.application, this.thirtiethEntryState,
                this.thirtyFirstEntryState, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        IntentRouteCoroutine coroutine = (IntentRouteCoroutine) create((kotlinx.coroutines.CoroutineScope) value,
                (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // A null Intent skips everything and leaves the holders as they are.
        Intent intent = (Intent) this.activity.intentState.getValue();
        kotlin.Unit unit = y5.p_2.a;
        if (intent != null) {
            AppDeepLinkDestination fromIntent = AccessCheck.fromIntent(intent);
            // An Intent that yields no destination likewise changes nothing.
            if (fromIntent == null) {
                return unit;
            }
            // A destination that needs login is kept back while busyState is false
            if (AccessCheck.requiresLogin(fromIntent)
                    && !((Boolean) this.busyState.getValue())) {
                this.intentResultState.setValue(fromIntent);
                MainScreenContent2.setBooleanState(this.flagState, true);
                return unit;
            }
            // The parked slot is cleared before the destination is applied, so a destination
            // routed here never stays in intentResultState.
            this.intentResultState.setValue(null);
            MainScreenContent2.applyEntryState(this.loadingState, this.errorState, this.thirdEntryState,
                    this.contentState, this.fifthEntryState, this.sixthEntryState, this.seventhEntryState,
                    this.eighthEntryState, this.ninthEntryState, this.tenthEntryState, this.eleventhEntryState,
                    this.twelfthEntryState, this.thirteenthEntryState, this.fourteenthEntryState,
                    this.fifteenthEntryState, this.sixteenthEntryState, this.seventeenthEntryState,
                    this.eighteenthEntryState, this.nineteenthEntryState, this.twentiethEntryState,
                    this.twentyFirstEntryState, this.twentySecondEntryState, this.twentyThirdEntryState,
                    this.twentyFourthEntryState, this.flagState, this.twentySixthEntryState, this.scope,
                    this.twentyEighthEntryState, this.application, this.thirtiethEntryState,
                    this.thirtyFirstEntryState, fromIntent);
        }
        return unit;
    }
}
