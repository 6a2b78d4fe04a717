/*
 * Defers a call to one of two section-list composables, with the title, subtitle, items, enabled
 * flag and onDraft callback captured at construction. When it is invoked with a Composer, classId
 * 0 goes to ConversationUi.SectionList and any other value goes to PreviewMapper.sectionList. Both
 * paths return Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ComposeItemLambda implements Function2 {
    public final int classId;
    public final String title;
    public final String subtitle;
    public final ArrayList items;
    public final boolean enabled;
    public final Function1 onDraft;
    public final int changed;

    /**
     * The argument order differs from the field order: i holds the changed flags, and the last
     * argument i2 selects the target composable.
     */
    public ComposeItemLambda(String str, String str2, ArrayList list, boolean z, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.enabled = z;
        this.onDraft = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // Sets the lowest bit of the stored flags and passes them through Compose's
                // updateChangedFlags before handing them on as the final argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.title;
                ArrayList list = this.items;
                boolean z = this.enabled;
                Function1 function1 = this.onDraft;
                Composer composer2 = composer;
                ConversationUi.SectionList(str, this.subtitle, list, z, function1, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Every classId other than 0, including negative values, takes this branch.
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArrayList list2 = this.items;
                boolean z2 = this.enabled;
                Function1 onDraft = this.onDraft;
                PreviewMapper.sectionList(this.title, this.subtitle, list2, z2, onDraft, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
