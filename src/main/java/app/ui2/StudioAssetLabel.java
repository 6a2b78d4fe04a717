/*
 * Shows one line of text for a studio asset through s0.H3_2.b: in mode 0 the original name after a
 * fixed prefix, in any other mode the normalized font family.
 */
package app.ui2;

import cz.valrator.kontrola.data.StudioAssetDto;
import cz.valrator.kontrola.data.StudioAssetNormalizedDto;

public final class StudioAssetLabel implements M5.e {
    public final int mode;
    public final StudioAssetDto asset;

    public StudioAssetLabel(StudioAssetDto studioAssetDto, int i) {
        this.mode = i;
        this.asset = studioAssetDto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerArg;
                // Drawing is skipped only when the low two bits of changed equal 2 and
                // composer.C() is true: changed 6 gives 6 & 3 = 2, while 7 gives 3 and always
                // draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(r.u_2.d("Podklad: ", this.asset.getOriginalName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    StudioAssetNormalizedDto normalized = this.asset.getNormalized();
                    String fontFamily;
                    // Falls back to the original name when there is no normalized data or it has
                    // no font family.
                    if (normalized == null || (fontFamily = normalized.getFontFamily()) == null) {
                        fontFamily = this.asset.getOriginalName();
                    }
                    s0.H3_2.b(fontFamily, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return y5.p_2.a;
        }
    }
}
