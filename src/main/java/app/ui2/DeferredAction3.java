/*
 * When a() runs, this builds a value from the stored list and string, passes it to the stored
 * one-argument callback, and returns Unit. The mode in $switch picks what is built; the
 * constructors only store their arguments.
 */
package app.ui2;

import app.ui.actions.LambdaAction;
import java.util.ArrayList;
import java.util.List;

public final class DeferredAction3 implements M5.a_2 {
    public final int $switch;
    public final String $searchTerm;
    public final List $token;
    public final M5.c_2 callback;

    /**
     * Fixes the mode at 0. Note the argument order (callback, list, string), which differs from
     * the other constructor's (mode, callback, string, list).
     */
    public DeferredAction3(M5.c_2 callback, List list, String str) {
        this.$switch = 0;
        this.callback = callback;
        this.$token = list;
        this.$searchTerm = str;
    }

    public DeferredAction3(int i, M5.c_2 callback, String str, List list) {
        this.$switch = i;
        this.$token = list;
        this.callback = callback;
        this.$searchTerm = str;
    }

    @Override
    public final Object a() {
        switch (this.$switch) {
            case 0:
                // Kotlin's minus returns a new list without the first element equal to the term.
                // For example, [a, b, a] minus a gives [b, a].
                List arrayList = kotlin.collections.CollectionsKt.minus(this.$token, this.$searchTerm);
                this.callback.invoke(arrayList);
                return y5.p_2.a;
            case 1:
                kotlin.Unit unit = y5.p_2.a;
                M5.c_2 function1 = this.callback;
                List list = this.$token;
                function1.invoke(new FormActionHandler(this.$searchTerm, new LambdaAction(23, list, list), 0));
                return unit;
            // Every mode other than 0 or 1 lands here. It differs from mode 1 only in giving
            // LambdaAction an empty list where mode 1 passes the stored list a second time.
            default:
                kotlin.Unit unit2 = y5.p_2.a;
                M5.c_2 function12 = this.callback;
                function12.invoke(new FormActionHandler(this.$searchTerm, new LambdaAction(23, this.$token, kotlin.collections.CollectionsKt.emptyList()), 0));
                return unit2;
        }
    }
}
