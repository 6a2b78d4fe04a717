/*
 * Computes an enabled flag and a cached CapacityQueueActionCoroutine action, then passes both, a
 * modifier tagged "queue-action-submit" and label content from ButtonLabelContent to s0.Q1.b. The
 * action captures the queue name, entry, change and submit callbacks, scope, application, label
 * texts and the form, flag, busy and error states. It is stored through k0, read back from N() on
 * later calls, and rebuilt only when one of the checked inputs is reported changed or N() returns
 * v0.k_2.a.
 */
package app.ui2;

import androidx.compose.ui.platform.TestTagKt;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CapacityQueueEntry;

public final class QueueActionBar implements M5.e {
    public final boolean readOnly;
    public final String queueName;
    public final v0.V_2 queueIdState;
    public final v0.V_2 rowIdState;
    public final v0.V_2 hoursState;
    public final v0.V_2 bodyState;
    public final v0.V_2 noteState;
    public final CapacityQueueEntry entry;
    public final v0.V_2 skipValidationState;
    public final v0.V_2 firstFlagState;
    public final v0.V_2 secondFlagState;
    public final M5.c_2 onChange;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M131Application application;
    public final String labelText;
    public final String doneText;
    public final M5.a_2 onSubmit;
    public final v0.V_2 errorState;
    public final boolean enabled;
    public final v0.V_2 busyState;

    public QueueActionBar(boolean readOnly, boolean enabled, String queueName, v0.V_2 queueIdState,
            v0.V_2 rowIdState, v0.V_2 hoursState, v0.V_2 bodyState, v0.V_2 noteState, CapacityQueueEntry entry,
            v0.V_2 skipValidationState, v0.V_2 firstFlagState, v0.V_2 secondFlagState, M5.c_2 onChange,
            kotlinx.coroutines.CoroutineScope scope, M131Application application, String labelText, String doneText, v0.V_2 errorState,
            M5.a_2 onSubmit, v0.V_2 busyState) {
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.queueName = queueName;
        this.queueIdState = queueIdState;
        this.rowIdState = rowIdState;
        this.hoursState = hoursState;
        this.bodyState = bodyState;
        this.noteState = noteState;
        this.entry = entry;
        this.skipValidationState = skipValidationState;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
        this.onChange = onChange;
        this.scope = scope;
        this.application = application;
        this.labelText = labelText;
        this.doneText = doneText;
        this.onSubmit = onSubmit;
        this.errorState = errorState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // When the low two bits of the flags are 2 and composer.C() is true, only composer.T()
        // runs, so neither the busy nor the error state is read on that call; e.g. flags 6 give 6
        // & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            boolean busy = AiSettingsScreens.readBooleanValue(this.busyState);
            v0.V_2 currentError = this.errorState;
            boolean isEnabled = this.enabled;
            boolean buttonEnabled = false;
            // Examples: not busy, no error, readOnly false and enabled true give true; busy or any
            // non-null error gives false; readOnly true with enabled false still gives true when
            // not busy and no error.
            if (!busy && currentError.getValue() == null && (this.readOnly || isEnabled)) {
                buttonEnabled = true;
            }
            // Tests can locate this element through the fixed tag string.
            androidx.compose.ui.Modifier modifier = TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "queue-action-submit");
            composer.Z(-1224400529);
            boolean changed = composer.i(isEnabled) | composer.h(this.queueName) | composer.h(this.queueIdState)
                    | composer.h(this.rowIdState) | composer.h(this.hoursState) | composer.h(this.bodyState)
                    | composer.h(this.noteState) | composer.j(this.entry) | composer.h(this.skipValidationState)
                    | composer.h(this.firstFlagState) | composer.h(this.secondFlagState) | composer.h(this.onChange)
                    | composer.j(this.scope) | composer.j(this.application) | composer.h(this.labelText)
                    | composer.h(this.doneText);
            // Any single true result forces a rebuild; readOnly and busyState are not among the
            // checked values, so changing only those keeps the old action.
            boolean invalidated = composer.h(currentError) | changed | composer.h(this.onSubmit);
            Object rememberedValue = composer.N();
            if (invalidated || rememberedValue == v0.k_2.a) {
                // The coroutine gets enabled, not the computed flag, and the same error state
                // object read above.
                CapacityQueueActionCoroutine capacityQueueActionCoroutine = new CapacityQueueActionCoroutine(isEnabled,
                        this.queueName, this.entry, (kotlin.jvm.functions.Function1) this.onChange, this.scope, this.queueIdState, this.rowIdState,
                        this.hoursState, this.bodyState, this.noteState, this.skipValidationState, this.firstFlagState,
                        this.secondFlagState, this.busyState, this.application, this.labelText, this.doneText,
                        (kotlin.jvm.functions.Function0) this.onSubmit, currentError);
                composer.k0(capacityQueueActionCoroutine);
                rememberedValue = capacityQueueActionCoroutine;
            }
            M5.a_2 action = (M5.a_2) rememberedValue;
            composer.q(false);
            s0.Q1.b(action, modifier, buttonEnabled, null, null, null, null, null,
                    D0.o_2.d(-1666833661, new ButtonLabelContent(0, this.queueName, isEnabled), composer), composer,
                    805306416, 504);
        }
        return y5.p_2.a;
    }
}
