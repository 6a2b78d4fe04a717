/*
 * Captures every argument of a ManagedEventUi.ManagedEventPanel call so the panel can be invoked
 * again later through a two-argument function. invoke takes the composer as its first argument and
 * passes all twenty-two stored values in their original order, together with that composer and a
 * flags value computed from the constant 1.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventDto;

public final class ManagedEventScreen implements M5.e {
    public final ManagedEventDto event;
    public final boolean isEditable;
    public final boolean isReadOnly;
    public final M5.a_2 onBackAction;
    public final M5.a_2 onSaveAction;
    public final M5.a_2 onDeleteAction;
    public final M5.a_2 onDiscardAction;
    public final M5.a_2 onEditAction;
    public final M5.a_2 onRefreshAction;
    public final M5.c_2 titleContent;
    public final M5.c_2 bodyContent;
    public final boolean hasAttachment;
    public final M5.a_2 onAttachAction;
    public final M5.a_2 onRemoveAction;
    public final M5.c_2 headerContent;
    public final M5.c_2 footerContent;
    public final M5.a_2 onClickAction;
    public final boolean isSaved;
    public final M5.a_2 onOpenAction;
    public final M5.a_2 onCopyAction;
    public final M5.a_2 onBottomAction;
    public final M5.a_2 onExtraAction;

    public ManagedEventScreen(ManagedEventDto event, boolean isEditable, boolean isReadOnly, M5.a_2 onBackAction,
            M5.a_2 onSaveAction, M5.a_2 onDeleteAction, M5.a_2 onDiscardAction, M5.a_2 onEditAction,
            M5.a_2 onRefreshAction, M5.c_2 titleContent, M5.c_2 bodyContent, boolean hasAttachment,
            M5.a_2 onAttachAction, M5.a_2 onRemoveAction, M5.c_2 headerContent, M5.c_2 footerContent,
            M5.a_2 onClickAction, boolean isSaved, M5.a_2 onOpenAction, M5.a_2 onCopyAction, M5.a_2 onBottomAction,
            M5.a_2 onExtraAction, int changed) {
        // The fields are final and assigned only here, so each invoke replays exactly the values
        // captured at construction.
        this.event = event;
        this.isEditable = isEditable;
        this.isReadOnly = isReadOnly;
        this.onBackAction = onBackAction;
        this.onSaveAction = onSaveAction;
        this.onDeleteAction = onDeleteAction;
        this.onDiscardAction = onDiscardAction;
        this.onEditAction = onEditAction;
        this.onRefreshAction = onRefreshAction;
        this.titleContent = titleContent;
        this.bodyContent = bodyContent;
        this.hasAttachment = hasAttachment;
        this.onAttachAction = onAttachAction;
        this.onRemoveAction = onRemoveAction;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.onClickAction = onClickAction;
        this.isSaved = isSaved;
        this.onOpenAction = onOpenAction;
        this.onCopyAction = onCopyAction;
        this.onBottomAction = onBottomAction;
        this.onExtraAction = onExtraAction;
    }

    @Override
    public final Object invoke(Object findColumnIndex, Object value) {
        // The first argument must be the composer; any other type fails the cast with
        // ClassCastException.
        v0.n_2 columnIndex2 = (v0.n_2) findColumnIndex;
        ((Integer) value).intValue();
        // Re-runs the screen with the recomposition flags it was started with.
        int $changed = v0.b_2.D(1);
        // Argument order must match the panel's parameter list exactly; several neighbours share a
        // type (M5.a_2, M5.c_2, boolean), so swapping two of them would still compile and wire the
        // wrong callback or flag.
        ManagedEventUi.ManagedEventPanel(event, isEditable, isReadOnly, onBackAction, onSaveAction, onDeleteAction,
                onDiscardAction, onEditAction, onRefreshAction, titleContent, bodyContent, hasAttachment,
                onAttachAction, onRemoveAction, headerContent, footerContent, onClickAction, isSaved, onOpenAction,
                onCopyAction, onBottomAction, onExtraAction, columnIndex2, $changed);
        return y5.p_2.a;
    }
}
