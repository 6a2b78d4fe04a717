/*
 * Draws one text label for a segment category with s0.H3_2.b. A.e.i builds the text from the
 * category name and a fixed Czech suffix chosen by kind. If the low two bits of the second
 * argument are 2 and composer.C() returns true, composer.T() is called and no text is drawn.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentCategoryDto;

public final class SegmentCategoryRow implements M5.e {
    public final int kind;   // 0 = minimum fare, otherwise rate per km
    public final SegmentCategoryDto segmentCategory;

    public SegmentCategoryRow(SegmentCategoryDto segmentCategoryDto, int kind_) {
        this.kind = kind_;
        this.segmentCategory = segmentCategoryDto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
            int rowKind = this.kind;
            SegmentCategoryDto segmentCategoryDto = this.segmentCategory;
            switch (rowKind) {
                case 0:
                    s0.H3_2.b(A.e.i(segmentCategoryDto.getName(), ": minimální jízdné Kč"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                // Every kind other than 0 takes this branch, so 2 or -1 also produce the per-km
                // label.
                default:
                    s0.H3_2.b(A.e.i(segmentCategoryDto.getName(), ": sazba Kč/km"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
            }
        } else {
            composer.T();
        }
        return y5.p_2.a;
    }
}
