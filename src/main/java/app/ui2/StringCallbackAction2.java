/*
 * When invoked, calls onSelect with the value returned by the stored ModerationFilter's getValue
 * and returns Unit. Both variants make exactly this call, so the variant number does not change
 * the result. The filter's getValue is called at invocation time, not at construction.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction2 implements Function0 {
    public final ModerationFilter filter;

    public final Function1 onSelect;

    public final int variant;

    public StringCallbackAction2(Function1 function1, ModerationFilter moderationFilter, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.filter = moderationFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = this.filter.getValue();
                this.onSelect.invoke(str);
                break;
            default:
                String str2 = this.filter.getValue();
                this.onSelect.invoke(str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
