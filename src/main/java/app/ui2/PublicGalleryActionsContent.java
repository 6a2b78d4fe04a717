/*
 * Draws a full-width row, arranged toward the end and centred vertically. Its content is a
 * CreationSectionsContent built from the callbacks, flags, label, mode, scope and state holders
 * stored here. That content object is kept through the composer and rebuilt only when one of the
 * compared inputs differs, so repeated calls with equal compared values reuse one instance. If the
 * low two bits of the second argument equal 2 and composer.C() returns true, the body is replaced
 * by a call to composer.T().
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class PublicGalleryActionsContent implements M5.e {
    public final int iconRes;
    public final boolean loading;
    public final String label;
    public final M5.a_2 onEdit;
    public final M5.a_2 onRetry;
    public final M5.a_2 onPrimary;
    public final boolean enabled;
    public final M5.a_2 onDismiss;
    public final M5.a_2 onQuaternary;
    public final M5.a_2 onTertiary;
    public final M5.a_2 onSecondary;
    public final M131Application application;
    public final ThemeConfig mode;
    public final M5.e content;
    public final v0.V_2 textState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 dialogState;
    public final v0.V_2 sheetState;
    public final v0.V_2 listState;
    public final v0.V_2 errorState;
    public final v0.V_2 pageState;
    public final v0.V_2 selectionState;
    public final v0.V_2 filterState;
    public final v0.V_2 statusState;
    public final v0.V_2 titleState;

    /**
     * Arguments are stored under shifted names: the second parameter lands in onPrimary, the third
     * in onSecondary, the fourth in onTertiary, the fifth in onQuaternary, the sixth in onDismiss
     * and the eighth in onRetry. Trace a callback by its field, not by its parameter name.
     */
    public PublicGalleryActionsContent(int iconRes, M5.a_2 onSecondary, M5.a_2 onDismiss, M5.a_2 onQuaternary, M5.a_2 onRetry, M5.a_2 onSheet, M5.a_2 onEdit, M5.a_2 onDialog, M5.e content, kotlinx.coroutines.CoroutineScope scope, M131Application application, String label, ThemeConfig mode, v0.V_2 titleState, v0.V_2 statusState, v0.V_2 textState, v0.V_2 dialogState, v0.V_2 sheetState, v0.V_2 listState, v0.V_2 errorState, v0.V_2 pageState, v0.V_2 selectionState, v0.V_2 filterState, boolean enabled, boolean loading) {
        this.content = content;
        this.onPrimary = onSecondary;
        this.enabled = enabled;
        this.onSecondary = onDismiss;
        this.label = label;
        this.iconRes = iconRes;
        this.onTertiary = onQuaternary;
        this.onQuaternary = onRetry;
        this.loading = loading;
        this.statusState = statusState;
        this.onDismiss = onSheet;
        this.textState = textState;
        this.scope = scope;
        this.application = application;
        this.mode = mode;
        this.onEdit = onEdit;
        this.onRetry = onDialog;
        this.titleState = titleState;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.listState = listState;
        this.errorState = errorState;
        this.pageState = pageState;
        this.selectionState = selectionState;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        // Masking with 3 keeps the two lowest bits of the changed value; for example 6 & 3 is 2,
        // so with composer.C() true the else branch runs composer.T() instead of the layout.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.foundation.layout.PaddingValues localPadding = androidx.compose.foundation.layout.a_2.a(8, 0.0F, 2);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();
            androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composer.Z(-1224400529);
            // All seven callbacks, the content, label, icon id, both flags, titleState,
            // statusState, the scope, the application and the mode ordinal feed this comparison.
            // The other eight state holders are passed to the new object, but a change in them
            // alone leaves the cached object in place.
            boolean changed = composer.h(this.content) | composer.h(this.onPrimary) | composer.i(this.enabled) | composer.h(this.onSecondary) | composer.h(this.label) | composer.f(this.iconRes) | composer.h(this.onTertiary) | composer.h(this.onQuaternary) | composer.i(this.loading);
            boolean changed2 = changed | composer.h(this.titleState) | composer.h(this.onDismiss) | composer.h(this.statusState) | composer.j(this.scope);
            boolean changed3 = changed2 | composer.j(this.application);
            boolean changed4 = changed3 | composer.f(this.mode.ordinal()) | composer.h(this.onEdit) | composer.h(this.onRetry);
            Object remembered = composer.N();
            // A new CreationSectionsContent is built and passed to composer.k0 when any compared
            // input changed or composer.N() returned v0.k_2.a; otherwise the object from
            // composer.N() becomes the row content.
            if (changed4 || remembered == v0.k_2.a) {
                // The argument order here differs from this class's constructor: the callbacks go
                // in as onPrimary, onTertiary, onQuaternary, onDismiss, onSecondary, onEdit,
                // onRetry, and textState comes before titleState and statusState.
                CreationSectionsContent sectionsContent = new CreationSectionsContent(this.iconRes, (kotlin.jvm.functions.Function0) this.onPrimary, (kotlin.jvm.functions.Function0) this.onTertiary, (kotlin.jvm.functions.Function0) this.onQuaternary, (kotlin.jvm.functions.Function0) this.onDismiss, (kotlin.jvm.functions.Function0) this.onSecondary, (kotlin.jvm.functions.Function0) this.onEdit, (kotlin.jvm.functions.Function0) this.onRetry, (kotlin.jvm.functions.Function2) this.content, this.scope, this.application, this.label, this.mode, this.textState, this.titleState, this.statusState, this.dialogState, this.sheetState, this.listState, this.errorState, this.pageState, this.selectionState, this.filterState, this.enabled, this.loading);
                composer.k0(sectionsContent);
                remembered = sectionsContent;
            }
            Object rowContent = remembered;
            composer.q(false);
            // The row receives the full-width modifier, the padding, the end arrangement, vertical
            // centring and the cached content object.
            Y3.v7.b(modifier, null, localPadding, arrangement, alignment, null, false, null, rowContent, composer, 221574, 458);
        } else {
            composer.T();
        }
        return y5.p_2.a;
    }
}
