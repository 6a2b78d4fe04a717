/*
 * Reloads internal conversations each time the observed lifecycle reaches ON_RESUME, but only
 * while the Boolean in f$1 is true. Each qualifying resume launches a new coroutine in f$0 that
 * runs InternalConversationLoader for the application f$2. All other lifecycle events are ignored.
 */
package app.ui2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.M131Application;
import runtime.MutableState;

public final class ResumeRefreshObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final CoroutineScope f$0;
    public final MutableState f$1;
    public final M131Application f$2;

    public ResumeRefreshObserver(CoroutineScope coroutineScope, MutableState mutableState, M131Application m131Application) {
        this.f$0 = coroutineScope;
        this.f$1 = mutableState;
        this.f$2 = m131Application;
    }

    @Override // androidx.lifecycle.u_2
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // f$1 is read again at every resume, so changing it takes effect from the next resume. The
        // holder must contain a non-null Boolean, because the value is unboxed.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && ((Boolean) this.f$1.getValue()).booleanValue()) {
            CoroutineLauncher.launch(this.f$0, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new InternalConversationLoader(this.f$2).load((kotlin.coroutines.Continuation) continuation), 3);
        }
    }
}
