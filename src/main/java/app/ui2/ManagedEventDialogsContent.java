/*
 * Builds the managed event screen for one composition pass: a top bar and body from
 * ManagedEventTopBar and ManagedEventBody, then up to two dialogs driven by showSendDialog and
 * showErrorState. The same view model, scope, list state and callbacks are passed into the child
 * lambdas, so the screen and dialogs act on shared objects, and each dismiss action is handed the
 * state that shows its dialog.
 */
package app.ui2;

public final class ManagedEventDialogsContent implements M5.e {

    public final boolean isEnabled;

    public final FareWorkspace viewModel;

    public final M5.a_2 onDismissAction;

    public final v0.V_2 showSendDialog;

    public final v0.V_2 showCancelDialog;

    public final M5.c_2 onSendAction;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final androidx.compose.foundation.lazy.LazyListState resources;

    public final M5.e onConfirmAction;

    public final v0.V_2 showDraftState;

    public final M5.e onRetryAction;

    public final M5.e onCloseAction;

    public final v0.V_2 showErrorState;

    public ManagedEventDialogsContent(boolean isEnabled, FareWorkspace viewModel, M5.a_2 onDismissAction,
            v0.V_2 showSendDialog, v0.V_2 showCancelDialog, M5.c_2 onSendAction, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState resources,
            M5.e onConfirmAction, v0.V_2 showDraftState, M5.e onRetryAction, M5.e onCloseAction,
            v0.V_2 showErrorState) {
        this.isEnabled = isEnabled;
        this.viewModel = viewModel;
        this.onDismissAction = onDismissAction;
        this.showSendDialog = showSendDialog;
        this.showCancelDialog = showCancelDialog;
        this.onSendAction = onSendAction;
        this.scope = scope;
        this.resources = resources;
        this.onConfirmAction = onConfirmAction;
        this.showDraftState = showDraftState;
        this.onRetryAction = onRetryAction;
        this.onCloseAction = onCloseAction;
        this.showErrorState = showErrorState;
    }

    @Override
    public final Object invoke(Object object, Object obj1) {
        v0.n_2 composer = (v0.n_2) object;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj1).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            D0.i topBar = D0.o_2.d(-683267169, new ManagedEventTopBar(isEnabled, viewModel, onDismissAction,
                    showSendDialog, showCancelDialog, onSendAction, scope, resources, onConfirmAction, showDraftState),
                    composer);
            s0.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                    D0.o_2.d(1603662068, new ManagedEventBody(onSendAction, onRetryAction, onCloseAction,
                            onConfirmAction, scope, resources, viewModel, showErrorState, isEnabled), composer),
                    composer, 805306416, 509);
            // Z(583708360) here is matched by the q(false) right after the send dialog block,
            // whether or not the dialog is shown; each inner Z(5004770) is matched inside its own
            // if.
            composer.Z(583708360);
            v0.V_2 sendDialogState = showSendDialog;
            // The state is unboxed, so it must hold a non-null Boolean; the send dialog is added
            // only while it is true, and both dialogs can appear in the same pass.
            boolean booleanValue = (Boolean) sendDialogState.getValue();
            Object emptyMarker = v0.k_2.a;
            if (booleanValue) {
                composer.Z(5004770);
                // The dismiss action is created only when N returns emptyMarker and is then handed
                // to k0; otherwise the object N returns is cast and used as is.
                Object rememberedValue = composer.N();
                if (rememberedValue == emptyMarker) {
                    // Kind 0 with the send dialog state; the error dialog uses kind 1 with its own
                    // state, so the two are cached separately.
                    rememberedValue = new DismissDialogAction(0, sendDialogState);
                    composer.k0(rememberedValue);
                }
                M5.a_2 onDismissRequest = (M5.a_2) rememberedValue;
                composer.q(false);
                D0.i confirmButton = D0.o_2.d(-646111376, new SendDialogConfirmButton(onDismissAction, onSendAction,
                        onConfirmAction, scope, resources, viewModel, showSendDialog, isEnabled), composer);
                // The send dialog's dismiss slot is a DialogButtonLambda of kind 11 given
                // onDismissAction, and two further slots take ComposableSingletons2.lambda12 and
                // lambda13.
                s0.Q1.a(onDismissRequest, confirmButton, null,
                        D0.o_2.d(-2013802638, new DialogButtonLambda(onDismissAction, sendDialogState, 11), composer),
                        null, ComposableSingletons2.lambda12, ComposableSingletons2.lambda13, null,
                        0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
            }
            composer.q(false);
            v0.V_2 errorDialogState = showErrorState;
            if ((Boolean) errorDialogState.getValue()) {
                composer.Z(5004770);
                Object rememberedValue = composer.N();
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new DismissDialogAction(1, errorDialogState);
                    composer.k0(rememberedValue);
                }
                M5.a_2 onDismissRequest = (M5.a_2) rememberedValue;
                composer.q(false);
                D0.i confirmButton = D0.o_2.d(-1388806375, new ErrorDialogConfirmButton(onSendAction,
                        onConfirmAction, scope, resources, viewModel, showErrorState, isEnabled), composer);
                // The error dialog's dismiss slot uses StateButtonLambda kind 18 on the error
                // state, and its text comes from DialogTextLambda kind 0 with the view model.
                D0.i dismissButton = D0.o_2.d(-1480116581, new StateButtonLambda(18, errorDialogState), composer);
                s0.Q1.a(onDismissRequest, confirmButton, null, dismissButton, null, ComposableSingletons2.lambda16,
                        D0.o_2.d(530401758, new DialogTextLambda(isEnabled, viewModel, 0), composer), null,
                        0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
            }
        }
        return y5.p_2.a;
    }
}
