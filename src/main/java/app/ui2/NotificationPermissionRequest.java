/*
 * Coroutine body that asks for the notification permission when the device needs a runtime grant
 * and the app lacks it. It only starts the request through the launcher; the user's answer arrives
 * in the launcher's own callback, not here.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;

public final class NotificationPermissionRequest extends E5.j_2 implements M5.e {
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public NotificationPermissionRequest(Context context, androidx.activity.result.ActivityResultLauncher launcher, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NotificationPermissionRequest(this.context, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotificationPermissionRequest) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // POST_NOTIFICATIONS is a runtime permission from API 33; the version test runs first, so
        // older devices skip both the check and the request. Any result other than 0,
        // PERMISSION_GRANTED, such as a denial, triggers the launch.
        if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.launcher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return y5.p_2.a;
    }
}
