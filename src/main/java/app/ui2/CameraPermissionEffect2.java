package app.ui2;

/**
 * Effect that asks for the camera permission once the composable starts.
 */
public final class CameraPermissionEffect2 extends E5.j_2 implements M5.e {
    public final d.i launcher;
    public final v0.V_2 visible;

    public CameraPermissionEffect2(d.i launcher, v0.V_2 visible, C5.d_2 continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.visible = visible;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 continuation) {
        return new CameraPermissionEffect2(this.launcher, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CameraPermissionEffect2 effect = (CameraPermissionEffect2)this.create((W5.v_2)scope, (C5.d_2)continuation);
        y5.p_2 unit = y5.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D5.a_2 suspended = D5.a_2.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The request is made only while the visible flag is false, which keeps a shown dialog
        // from prompting again.
        if(!(Boolean)this.visible.getValue()) {
            this.launcher.a("android.permission.CAMERA");
        }

        return y5.p_2.a;
    }
}
