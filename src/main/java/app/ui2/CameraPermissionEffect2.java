/*
 * A one-shot coroutine effect that asks for the camera permission through an activity result
 * launcher, unless the captured boolean state already reads true. create copies the launcher and
 * the state into a new instance bound to the given continuation. invoke builds that instance and
 * runs its body once. The body has no suspension point, so the check and the launch both finish
 * before invoke returns Unit.
 */
package app.ui2;

public final class CameraPermissionEffect2 extends E5.j_2 implements M5.e {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final v0.V_2 visible;

    public CameraPermissionEffect2(androidx.activity.result.ActivityResultLauncher launcher, v0.V_2 visible, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.visible = visible;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CameraPermissionEffect2(this.launcher, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value returned by invokeSuspend is ignored and Unit is always returned, which
        // matches a body that never returns the suspended marker.
        CameraPermissionEffect2 effect = (CameraPermissionEffect2)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
        kotlin.Unit unit = y5.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The state's value is unboxed directly, so a null value throws here instead of launching;
        // a false value is the only case that starts the request.
        if(!(Boolean)this.visible.getValue()) {
            this.launcher.launch("android.permission.CAMERA");
        }

        return y5.p_2.a;
    }
}
