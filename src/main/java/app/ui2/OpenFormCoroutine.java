/*
 * A coroutine body that starts loading notification preferences for an organization screen. When
 * run it returns at once unless forceRefresh is set or an organization is present; otherwise it
 * marks loading, clears the error and hands a NotificationPreferenceLoader, built from the
 * application, the two inputs and all four state holders, to W5.x_2.w on the stored scope. create
 * copies every field into a fresh instance for a new completion.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

import java.time.format.DateTimeFormatter;

public final class OpenFormCoroutine extends E5.j_2 implements M5.e {
    public final boolean forceRefresh;
    public final OrganizationEntity organization;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 isLoading;
    public final v0.V_2 errorState;
    public final M131Application app;
    public final v0.V_2 dataState;
    public final v0.V_2 formState;
    public final v0.V_2 dataFlag;

    public OpenFormCoroutine(boolean forceRefresh, OrganizationEntity organization, kotlinx.coroutines.CoroutineScope scope, v0.V_2 isLoading, v0.V_2 errorState, M131Application app, v0.V_2 dataState, v0.V_2 formState, v0.V_2 dataFlag, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.forceRefresh = forceRefresh;
        this.organization = organization;
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.app = app;
        this.dataState = dataState;
        this.formState = formState;
        this.dataFlag = dataFlag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        v0.V_2 form = this.formState;
        v0.V_2 flag = this.dataFlag;
        return new OpenFormCoroutine(this.forceRefresh, this.organization, this.scope, this.isLoading, this.errorState, this.app, this.dataState, form, flag, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        // invoke always runs a fresh copy made by create rather than this instance, then returns
        // the Unit value.
        OpenFormCoroutine coroutine = (OpenFormCoroutine) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(outcome);
        // Example: forceRefresh false with a null organization returns here and leaves loading and
        // error untouched; forceRefresh true with a null organization still proceeds and passes
        // null to the loader.
        if (!this.forceRefresh && this.organization == null) {
            return y5.p_2.a;
        }
        DateTimeFormatter dateTimeFormatter = NotificationScreens.dateTimeFormatter;
        M131Application application = this.app;
        boolean refresh = this.forceRefresh;
        OrganizationEntity organizationEntity = this.organization;
        v0.V_2 data = this.dataState;
        v0.V_2 form = this.formState;
        v0.V_2 flag = this.dataFlag;
        v0.V_2 errors = this.errorState;
        v0.V_2 loading = this.isLoading;
        if (this.forceRefresh || organizationEntity != null) {
            // Loading is set and the previous error cleared before the loader is handed on, and
            // both holders are also passed to the loader itself.
            loading.setValue(Boolean.TRUE);
            errors.setValue(null);
            NotificationPreferenceLoader loader = new NotificationPreferenceLoader(application, refresh, organizationEntity, data, form, flag, errors, loading, null);
            W5.x_2.w(this.scope, null, null, loader, 3);
        }
        return y5.p_2.a;
    }
}
