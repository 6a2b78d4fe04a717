/*
 * Captures the twenty-two values needed by RecurringScheduleComponents.ServiceEditor so the editor
 * can run later as a two-argument composable body. The constructor copies them into final fields
 * in parameter order, and invoke forwards them in that same order. It adds the Composer it is
 * given and a changed mask it builds itself from Updater.updateChangedFlags(1), instead of reading
 * changedArg. No field changes after construction, so each invoke redraws the editor with the
 * values captured at creation.
 */
package app.ui2;

import app.functions.ActionCallback;
import app.functions.Function2;
import app.functions.ValueCallback2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import app.runtime.Updater;

import cz.valrator.kontrola.data.ManagedRecurringChoicesDto;
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto;
import cz.valrator.kontrola.data.ManagedRecurringServiceDto;
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest;

import java.util.List;

public final class ManagedRecurringServiceContent implements Function2 {
    /**
     * Holds the Modifier given first to the constructor, which is forwarded as ServiceEditor's
     * first argument.
     */
    public final Modifier submitKey;
    public final ManagedRecurringServiceDto service;
    public final ManagedRecurringServiceWriteRequest writeRequest;
    public final ManagedRecurringChoicesDto choices;
    public final List items;
    public final RecurringExceptionEditor formState;
    public final ManagedRecurringPreviewDto preview;
    /**
     * The two booleans are passed to ServiceEditor as its eighth and ninth arguments, in this
     * order.
     */
    public final boolean isEditable;
    public final boolean isSaving;
    public final String title;
    public final String subtitle;
    /**
     * ValueCallback2 and ActionCallback fields are interleaved. Two callbacks of the same type can
     * be swapped in the constructor or in the forwarding call without a compile error, so keep
     * both orders aligned with ServiceEditor's parameters.
     */
    public final ValueCallback2 onSave;
    public final ActionCallback onCancel;
    public final ValueCallback2 onDelete;
    public final ActionCallback onEdit;
    public final ActionCallback onConfirm;
    public final ActionCallback onDismiss;
    public final ActionCallback onRetry;
    public final ValueCallback2 onSelectA;
    public final ValueCallback2 onSelectB;
    public final ValueCallback2 onSelectC;
    public final ValueCallback2 onSelectD;

    /**
     * Parameter order decides which field each value lands in, and the ServiceEditor call in
     * invoke relies on the same order.
     */
    public ManagedRecurringServiceContent(
            Modifier modifier2, ManagedRecurringServiceDto managedRecurringServiceDto,
            ManagedRecurringServiceWriteRequest managedRecurringServiceWriteRequest,
            ManagedRecurringChoicesDto managedRecurringChoicesDto, List list,
            RecurringExceptionEditor recurringExceptionEditor,
            ManagedRecurringPreviewDto managedRecurringPreviewDto, boolean z, boolean z2,
            String str, String str2,
            ValueCallback2 onSave,
            ActionCallback onCancel,
            ValueCallback2 onDelete,
            ActionCallback onEdit,
            ActionCallback onConfirm,
            ActionCallback onDismiss,
            ActionCallback onRetry,
            ValueCallback2 onSelectA,
            ValueCallback2 onSelectB,
            ValueCallback2 onSelectC,
            ValueCallback2 onSelectD,
            int i) {
        this.submitKey = modifier2;
        this.service = managedRecurringServiceDto;
        this.writeRequest = managedRecurringServiceWriteRequest;
        this.choices = managedRecurringChoicesDto;
        this.items = list;
        this.formState = recurringExceptionEditor;
        this.preview = managedRecurringPreviewDto;
        this.isEditable = z;
        this.isSaving = z2;
        this.title = str;
        this.subtitle = str2;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelectA = onSelectA;
        this.onSelectB = onSelectB;
        this.onSelectC = onSelectC;
        this.onSelectD = onSelectD;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        int changed = Updater.updateChangedFlags(1);
        RecurringScheduleComponents.ServiceEditor(this.submitKey, this.service, this.writeRequest, this.choices, this.items, this.formState, this.preview, this.isEditable, this.isSaving, this.title, this.subtitle, this.onSave, this.onCancel, this.onDelete, this.onEdit, this.onConfirm, this.onDismiss, this.onRetry, this.onSelectA, this.onSelectB, this.onSelectC, this.onSelectD, composer, changed);
        return Unit.INSTANCE;
    }
}
