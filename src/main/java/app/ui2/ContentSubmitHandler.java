/*
 * Forwards its five captured values and the composer to PersonSelectionList when mode is 0, and to
 * SelectionList for any other mode. Both calls end with D(7). The integer second argument is
 * unboxed but its value is not used.
 */
package app.ui2;

import java.util.List;

public final class ContentSubmitHandler implements M5.e {
    public final int mode;
    public final String text;
    public final List items;
    public final List extras;
    public final boolean flag;
    public final M5.c_2 onResult;

    /**
     * The int parameter before mode is accepted but not stored.
     */
    public ContentSubmitHandler(String text, List items, List extras, boolean flag, M5.c_2 onResult, int ignored, int mode) {
        this.mode = mode;
        this.text = text;
        this.items = items;
        this.extras = extras;
        this.flag = flag;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                int intValue = v0.b_2.D(7);
                v0.n_2 companion = composer;
                RecurringScheduleComponents.PersonSelectionList(this.text, this.items, this.extras, this.flag, this.onResult, companion, intValue);
                break;
            default:
                int intValue2 = v0.b_2.D(7);
                v0.n_2 companion2 = composer;
                PreviewMapper.SelectionList(this.text, this.items, this.extras, this.flag, this.onResult, companion2, intValue2);
                break;
        }
        return y5.p_2.a;
    }
}
