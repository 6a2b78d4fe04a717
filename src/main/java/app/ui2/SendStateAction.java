/*
 * Handles three deferred submit actions, chosen by which constructor built the object. Kinds 0 and
 * 1 save a FareWorkspace through SaveDraftCoroutine and AiSettingsScreens.startSubmit, and kind 2
 * sends a MessageDraft through ReservationFormPartsKt.launchSendEmail. The generic fields hold
 * different types per kind, and invoke casts them back according to kind, so each constructor must
 * store the types its branch expects.
 */
package app.ui2;

import app.collections.ListFactory2;
import app.concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.ActionCallback;
import app.functions.Function2;
import app.functions.ValueCallback2;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import app.runtime.MutableState;

public final class SendStateAction implements ActionCallback {
    public final int kind;
    /**
     * stateHolder, flag, worker, scope and extra change meaning with kind. For example, worker is
     * a FareWorkspace for kinds 0 and 1 but a MessageDraft for kind 2.
     */
    public final Object stateHolder;
    public final Object flag;
    public final Function2 callback;
    public final Object worker;
    /**
     * For kinds 0 and 1 this flag is handed to SaveDraftCoroutine; for kind 2, a true value stops
     * any send.
     */
    public final boolean retry;
    public final kotlin.Function<?> scope;
    public final CoroutineScope coroutineScope;
    public final Object extra;

    public SendStateAction(ActionCallback onDone, ValueCallback2 onResult, Function2 saveCallback, CoroutineScope coroutineScope, LazyListState params, FareWorkspace workspace, MutableState mutableState, boolean z) {
        this.kind = 1;
        this.stateHolder = onDone;
        this.flag = mutableState;
        this.callback = saveCallback;
        this.worker = workspace;
        this.retry = z;
        this.scope = onResult;
        this.coroutineScope = coroutineScope;
        this.extra = params;
    }

    public SendStateAction(FareWorkspace workspace, ValueCallback2 onResult, CoroutineScope coroutineScope, LazyListState params, boolean z, Function2 saveCallback, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.worker = workspace;
        this.flag = mutableState;
        this.stateHolder = mutableState2;
        this.callback = saveCallback;
        this.retry = z;
        this.scope = onResult;
        this.coroutineScope = coroutineScope;
        this.extra = params;
    }

    public SendStateAction(MessageDraft draft, boolean z, CoroutineScope coroutineScope, RichTextEditorBridge editor, Function2 sendCallback, Function2 afterSend, ActionCallback onSuccess, ActionCallback onFailure) {
        this.kind = 2;
        this.worker = draft;
        this.retry = z;
        this.coroutineScope = coroutineScope;
        this.flag = editor;
        this.callback = sendCallback;
        this.stateHolder = afterSend;
        this.scope = onSuccess;
        this.extra = onFailure;
    }

    @Override
    public final Object invoke() {
        FareWorkspace workspace;
        switch (this.kind) {
            // Kind 0 first sets flag to false. A dirty workspace is saved, with a FlagResetAction
            // over the confirm state passed to SaveDraftCoroutine. A clean workspace skips saving
            // and sets the confirm state to true directly.
            case 0: {
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                workspace = (FareWorkspace) this.worker;
                boolean dirty = workspace.isDirty();
                MutableState confirmState = (MutableState) this.stateHolder;
                if (dirty) {
                    FlagResetAction resetAction = new FlagResetAction(4, confirmState);
                    SaveDraftCoroutine saveCoroutine = new SaveDraftCoroutine(this.callback, workspace, this.retry, resetAction, null);
                    AiSettingsScreens.startSubmit(workspace, (ValueCallback2) this.scope, this.coroutineScope, (LazyListState) this.extra, saveCoroutine);
                } else {
                    confirmState.setValue(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 saves whether or not the workspace is dirty, and passes the caller's
                // onDone callback to SaveDraftCoroutine.
                AiSettingsScreens.setBooleanState2((MutableState) this.flag, false);
                workspace = (FareWorkspace) this.worker;
                ActionCallback onDone = (ActionCallback) this.stateHolder;
                SaveDraftCoroutine saveCoroutine = new SaveDraftCoroutine(this.callback, workspace, this.retry, onDone, null);
                AiSettingsScreens.startSubmit(workspace, (ValueCallback2) this.scope, this.coroutineScope, (LazyListState) this.extra, saveCoroutine);
                return Unit.INSTANCE;
            }
            default: {
                MessageDraft draft = (MessageDraft) this.worker;
                // A send starts only from idle, retry, unknown or failed status, and only when
                // retry is false. A draft already marked sending fails the check, so a second call
                // during a send launches nothing.
                if (ListFactory2.listOf(new String[]{"idle", "retry", "unknown", "failed"}).contains(draft.getStatus()) && !this.retry) {
                    // isSubmitted is read before the status is overwritten, so launchSendEmail
                    // receives the value from before this call.
                    boolean submitted = draft.isSubmitted();
                    draft.setStatus("sending");
                    ActionCallback onSuccess = (ActionCallback) this.scope;
                    ActionCallback onFailure = (ActionCallback) this.extra;
                    RichTextEditorBridge editor = (RichTextEditorBridge) this.flag;
                    Function2 sendCallback = this.callback;
                    Function2 afterSend = (Function2) this.stateHolder;
                    ReservationFormPartsKt.launchSendEmail(this.coroutineScope, draft, editor, submitted, sendCallback, afterSend, onSuccess, onFailure);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
