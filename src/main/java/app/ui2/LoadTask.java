/*
 * Zero-argument action that starts one of two background loads in scope. The launched task shares
 * the loading, error and result holders with this action. kind 0 sets loading and clears the error
 * before launching FareWorkshopLoader. Any other kind launches LoadRouteEditorTask without
 * touching that state first.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class LoadTask implements M5.a_2 {

    public final int kind;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 loading;

    public final v0.V_2 error;

    public final M131Application application;

    public final String id;

    public final v0.V_2 result;

    public LoadTask(int kind, kotlinx.coroutines.CoroutineScope scope, M131Application application, String id, v0.V_2 loading, v0.V_2 error, v0.V_2 result) {
        this.kind = kind;
        this.scope = scope;
        this.application = application;
        this.id = id;
        this.loading = loading;
        this.error = error;
        this.result = result;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Both updates run before the launch call, so loading reads true and the error
                // reads empty as soon as a() returns.
                FareComposables.setBooleanValue(this.loading, true);
                this.error.setValue(null);
                W5.x_2.w(this.scope, null, null, new FareWorkshopLoader(null, this.application, this.id, this.result, this.error, this.loading), 3);
                break;
            default:
                // The holders go to this task as loading, error, result, whereas kind 0 passes
                // them as result, error, loading.
                W5.x_2.w(this.scope, null, null, new LoadRouteEditorTask(null, this.application, this.id, this.loading, this.error, this.result), 3);
                break;
        }
        return y5.p_2.a;
    }
}
