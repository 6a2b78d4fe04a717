/*
 * Reports a recurring-exception edit to a callback. Variant 0 sends a copy whose third field is
 * "exclude", and variant 1 a copy with "include". Any other variant sends the editor itself.
 */
package app.ui2;

import kotlin.Unit;

public final class FilterInvokeAction implements M5.ActionCallback {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final RecurringExceptionEditor editor;

    public FilterInvokeAction(kotlin.jvm.functions.Function1 function1, RecurringExceptionEditor recurringExceptionEditor, int i) {
        this.variant = i;
        this.callback = function1;
        this.editor = recurringExceptionEditor;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        Unit unit;
        Unit unit2;
        switch (this.variant) {
            case 0:
                // copy receives every other field from the editor's own getters. The id, service
                // date, reason and DST fold therefore carry over, and only the mode string
                // changes.
                this.callback.invoke(this.editor.copy(this.editor.getId(), this.editor.getServiceDate(), "exclude", this.editor.getReason(), this.editor.getDstFold()));
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.callback.invoke(this.editor.copy(this.editor.getId(), this.editor.getServiceDate(), "include", this.editor.getReason(), this.editor.getDstFold()));
                unit2 = Unit.INSTANCE;
                unit = unit2;
                break;
            default:
                this.callback.invoke(this.editor);
                unit2 = Unit.INSTANCE;
                unit = unit2;
                break;
        }
        return unit;
    }
}
