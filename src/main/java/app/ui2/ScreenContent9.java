/*
 * Builds a screen from one shared set of twelve v0.V_2 state holders, three texts, two flags, two
 * callbacks, a CoroutineScope and the application. Mode 0 wraps CampaignReportContent and
 * ManagedRecurringContent in lambdas made by D0.o_2.d and passes them to s0.V1_2.a. Any other mode
 * builds a new mode-0 instance of this class from the same fields and hands it, wrapped the same
 * way, to s0.f3_2.a with a full-size modifier. Both branches skip drawing when the low two bits of
 * o2 equal 2 and composer.C() is true.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import cz.valrator.kontrola.M131Application;

public final class ScreenContent9 implements M5.e {
    public final M131Application application;
    public final M5.a_2 onAction;
    public final kotlinx.coroutines.CoroutineScope viewModelRef;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean isExpanded;
    public final boolean isExpandedScreen;
    public final v0.V_2 stateOne;
    public final v0.V_2 stateTwo;
    public final v0.V_2 stateThree;
    public final v0.V_2 stateFour;
    public final v0.V_2 stateFive;
    public final v0.V_2 stateSix;
    public final v0.V_2 stateSeven;
    public final v0.V_2 stateEight;
    public final v0.V_2 stateNine;
    public final v0.V_2 stateTen;
    public final v0.V_2 stateEleven;
    public final M5.a_2 onDismiss;
    public final int mode;
    public final v0.V_2 stateTwelve;

    /**
     * mode is the last parameter. 0 selects the inner content and any other value selects the
     * full-size wrapper that nests a mode-0 copy.
     */
    public ScreenContent9(final boolean isExpanded, final String title, final v0.V_2 stateOne, final v0.V_2 stateTwo, final v0.V_2 stateThree, final v0.V_2 stateFour, final v0.V_2 stateFive, final v0.V_2 stateSix, final v0.V_2 stateSeven, final v0.V_2 stateEight, final M5.a_2 onAction, final v0.V_2 stateNine, final v0.V_2 stateTen, final kotlinx.coroutines.CoroutineScope viewModelRef, final M131Application application, final String subtitle, final String label, final v0.V_2 stateEleven, final boolean isExpandedScreen, final M5.a_2 onDismiss, final v0.V_2 stateTwelve, final int mode) {
        this.mode = mode;
        this.isExpanded = isExpanded;
        this.title = title;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
        this.stateSeven = stateSeven;
        this.stateEight = stateEight;
        this.onAction = onAction;
        this.stateNine = stateNine;
        this.stateTen = stateTen;
        this.viewModelRef = viewModelRef;
        this.application = application;
        this.subtitle = subtitle;
        this.label = label;
        this.stateEleven = stateEleven;
        this.isExpandedScreen = isExpandedScreen;
        this.onDismiss = onDismiss;
        this.stateTwelve = stateTwelve;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
            {
                final v0.n_2 composer = (v0.n_2) o;
                // Nothing changed and the composer may skip: leave the group as it is.
                if ((((Number) o2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                // CampaignReportContent receives 18 of the fields, without isExpandedScreen,
                // onDismiss and stateTwelve. The argument order follows that class's constructor,
                // not this one's, so reordering fields here can silently swap states.
                final D0.i function2 = D0.o_2.d(-316815354, new CampaignReportContent(isExpanded, title, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, stateSeven, stateEight, onAction, stateNine, stateTen, viewModelRef, application, subtitle, label, stateEleven), composer);
                // ManagedRecurringContent receives 19 values in its own order, without title and
                // onAction. The first lambda is the second argument of s0.V1_2.a, and this one is
                // the tenth.
                s0.V1_2.a(null, function2, null, null, null, 0, 0L, 0L, null, D0.o_2.d(315888603, new ManagedRecurringContent(isExpanded, isExpandedScreen, stateTwo, stateSeven, stateEight, stateOne, stateNine, viewModelRef, stateThree, application, subtitle, label, stateEleven, stateFour, stateSix, onDismiss, stateTwelve, stateFive, stateTen), composer), composer, 805306416, 509);
                return y5.p_2.a;
            }
            default:
            {
                final v0.n_2 composer = (v0.n_2) o;
                // The wrapper branch applies the same skip test before building anything.
                if ((((Number) o2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                // fillMaxSize with fraction 1.0F makes the wrapper take all the available width
                // and height. The nested ScreenContent9 gets every field in constructor order,
                // with mode 0.
                final Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                // Wraps the mode 0 content of this same class.
                s0.f3_2.a(modifier, null, 0L, 0L, 0.0f, 0.0f, null, D0.o_2.d(460293450, new ScreenContent9(isExpanded, title, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, stateSeven, stateEight, onAction, stateNine, stateTen, viewModelRef, application, subtitle, label, stateEleven, isExpandedScreen, onDismiss, stateTwelve, 0), composer), composer, 12582918, 126);
                return y5.p_2.a;
            }
        }
    }
}
