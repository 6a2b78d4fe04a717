/*
 * Moves a page counter by one: mode 0 passes counter.page() minus 1 to onChange, any other mode
 * passes page() plus 1.
 */
package app.ui2;

public final class StepCounterAction implements M5.a_2 {
    public final int mode;
    public final M5.c_2 onChange;
    public final SegmentPriceReview counter;

    public StepCounterAction(M5.c_2 onChange, SegmentPriceReview segmentPriceReview, int mode) {
        this.mode = mode;
        this.onChange = onChange;
        this.counter = segmentPriceReview;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                // No bounds are applied here, e.g. page 3 gives 2 in mode 0 and 4 otherwise, and
                // page 0 gives -1.
                Integer previousPage = this.counter.page() - 1;
                this.onChange.invoke(previousPage);
                return y5.p_2.a;
            }
            default: {
                Integer nextPage = this.counter.page() + 1;
                this.onChange.invoke(nextPage);
                return y5.p_2.a;
            }
        }
    }
}
