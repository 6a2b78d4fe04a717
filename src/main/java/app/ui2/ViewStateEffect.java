/*
 * Coroutine body that reads the current Audience from a v0.V_2 holder and, by its ordinal, runs a
 * submit launch, a cancel launch, or nothing. invoke builds a copy through create and runs
 * invokeSuspend at once, so the chosen launch call is made before invoke returns. Every other
 * captured value is fixed at construction; only the Audience is read at run time.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ViewStateEffect extends E5.j_2 implements M5.e {
    public final v0.V_2 $closeScreen;
    public final v0.V_2 $error;
    public final String $form;
    public final v0.V_2 $loading;
    public final String $message;
    public final M131Application $application;
    public final v0.V_2 $audience;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final v0.V_2 $closePage;
    public final String $subtitle;
    public final v0.V_2 $subtitleVisible;
    public final v0.V_2 $focusGained;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        int initMarker = FundraisingScreensKt.ZERO;
        // Ordinal 0 does nothing, 1 calls launchSubmit and 2 calls launchCancel. Any other ordinal
        // throws kotlin.NoWhenBranchMatchedException, so a new Audience constant needs its own
        // case here. $audience must hold an Audience, or the cast throws ClassCastException.
        switch (((Audience) this.$audience.getValue()).ordinal()) {
            case 0:
                break;
            case 1:
                // The strings form, message and subtitle are used only on this path, together with
                // closeScreen, closePage and subtitleVisible. launchCancel takes focusGained
                // instead and none of the strings.
                FundraisingScreensKtKt.launchSubmit(this.$form, this.$scope, this.$loading, this.$error, this.$application, this.$message, this.$closeScreen, this.$closePage, this.$subtitle, this.$subtitleVisible);
                break;
            case 2:
                FundraisingScreensKtKt.launchCancel(this.$scope, this.$application, this.$loading, this.$error, this.$focusGained);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return y5.p_2.a;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        ViewStateEffect viewStateEffect = (ViewStateEffect) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg);
        kotlin.Unit unit = y5.p_2.a;
        viewStateEffect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Several parameters share the types v0.V_2 or String, so a swapped argument at a call site
     * compiles and passes the wrong holder or text to the launch calls.
     */
    public ViewStateEffect(v0.V_2 audience, String form, kotlinx.coroutines.CoroutineScope scope, v0.V_2 loading, v0.V_2 error, M131Application application, String message, v0.V_2 closeScreen, v0.V_2 closePage, String subtitle, v0.V_2 subtitleVisible, v0.V_2 focusGained, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$audience = audience;
        this.$form = form;
        this.$scope = scope;
        this.$loading = loading;
        this.$error = error;
        this.$application = application;
        this.$message = message;
        this.$closeScreen = closeScreen;
        this.$closePage = closePage;
        this.$subtitle = subtitle;
        this.$subtitleVisible = subtitleVisible;
        this.$focusGained = focusGained;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies every captured field in constructor order, so it must change together with the
        // constructor's parameter list.
        return new ViewStateEffect(this.$audience, this.$form, this.$scope, this.$loading, this.$error, this.$application, this.$message, this.$closeScreen, this.$closePage, this.$subtitle, this.$subtitleVisible, this.$focusGained, continuation);
    }
}
