/*
 * Implements M5.e so that invoke renders one part of a system error detail through
 * SystemErrorScreen with v0.b_2.D(1). Mode 0 renders the detail content and any other mode the
 * metadata.
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemErrorDetailDto;

public final class SystemErrorPage implements M5.e {
    public final int mode;
    public final SystemErrorDetailDto errorDetail;

    public SystemErrorPage(SystemErrorDetailDto systemErrorDetailDto, int changedFlags, int mode) {
        this.mode = mode;
        this.errorDetail = systemErrorDetailDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                SystemErrorScreen.errorDetailContent(this.errorDetail, composer, v0.b_2.D(1));
                return y5.p_2.a;
            default:
                SystemErrorScreen.detailMetadata(this.errorDetail, composer, v0.b_2.D(1));
                return y5.p_2.a;
        }
    }
}
