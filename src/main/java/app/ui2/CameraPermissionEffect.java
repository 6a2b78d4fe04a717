/*
 * Runs as a coroutine body that requests the camera permission when the shared state says it is
 * not yet granted. create copies the launcher and the state into a fresh instance bound to the new
 * continuation. invoke builds that instance and runs invokeSuspend straight away, and
 * invokeSuspend finishes in one pass without suspending.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.result.ActivityResultLauncher field_permissionLauncher;
    /**
     * Must hold a Boolean, because a null or non-Boolean value makes the unboxing in invokeSuspend
     * throw.
     */
    public final MutableState field_cameraGranted;

    public CameraPermissionEffect(androidx.activity.result.ActivityResultLauncher activityLauncher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.field_permissionLauncher = activityLauncher;
        this.field_cameraGranted = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPermissionEffect(this.field_permissionLauncher, this.field_cameraGranted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraPermissionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c($result);
        // Ask for the camera permission only while it is not granted
        if (!((Boolean) this.field_cameraGranted.getValue()).booleanValue()) {
            // For example, a state of false leads to one launch call with the camera permission
            // string, while true returns Unit without any request.
            this.field_permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
