/*
 * Coroutine body that makes a single MembershipScreens.launchSaveProfile call with the captured
 * scope, the application and nine v0.V_2 holders. invoke builds a copy through create and runs
 * invokeSuspend on it directly. That body has no suspension point, so the launch call finishes
 * before invoke returns the unit value. All captured values are fixed at construction and copied
 * into each new instance.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ScreenEffectSuspend extends E5.j_2 implements M5.e {
    public final v0.V_2 $closePage;
    public final kotlinx.coroutines.CoroutineScope $coroutineScope;
    public final v0.V_2 $favorites;
    public final v0.V_2 $hash;
    public final M131Application $application;
    public final v0.V_2 $layoutManagerProvider;
    public final v0.V_2 $savedState;
    public final v0.V_2 $adapter;
    public final v0.V_2 $poolBackedScrap;
    public final v0.V_2 $detail;
    public final v0.V_2 $workshop;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The argument order differs from the constructor's: savedState comes before application
        // here, while the constructor takes application before savedState.
        MembershipScreens.launchSaveProfile(this.$coroutineScope, this.$layoutManagerProvider, this.$closePage, this.$savedState, this.$application, this.$adapter, this.$poolBackedScrap, this.$detail, this.$workshop, this.$favorites, this.$hash);
        return y5.p_2.a;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // The new instance copies every captured field; only the continuation comes from the
        // caller.
        ScreenEffectSuspend screenEffectSuspend = (ScreenEffectSuspend) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg);
        kotlin.Unit unit = y5.p_2.a;
        screenEffectSuspend.invokeSuspend(unit);
        return unit;
    }

    /**
     * Most parameters share the type v0.V_2, so swapping two of them at a call site still compiles
     * and silently changes which holder launchSaveProfile receives.
     */
    public ScreenEffectSuspend(kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 layoutManagerProvider, v0.V_2 closePage, M131Application application, v0.V_2 savedState, v0.V_2 adapter, v0.V_2 poolBackedScrap, v0.V_2 detail, v0.V_2 workshop, v0.V_2 favorites, v0.V_2 hash, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$layoutManagerProvider = layoutManagerProvider;
        this.$closePage = closePage;
        this.$application = application;
        this.$savedState = savedState;
        this.$adapter = adapter;
        this.$poolBackedScrap = poolBackedScrap;
        this.$detail = detail;
        this.$workshop = workshop;
        this.$favorites = favorites;
        this.$hash = hash;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Passes the fields in constructor order, not in the order launchSaveProfile expects. This
        // line must track the constructor's parameter list.
        return new ScreenEffectSuspend(this.$coroutineScope, this.$layoutManagerProvider, this.$closePage, this.$application, this.$savedState, this.$adapter, this.$poolBackedScrap, this.$detail, this.$workshop, this.$favorites, this.$hash, continuation);
    }
}
