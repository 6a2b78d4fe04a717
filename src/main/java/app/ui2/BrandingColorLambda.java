package app.ui2;

import cz.valrator.kontrola.data.EventMapBrandingDto;

/** Kind 0 wraps whether the branding has a color; otherwise wraps the color or a default one. */
public final class BrandingColorLambda implements M5.a_2 {
    public final int kind;
    public final EventMapBrandingDto branding;

    public BrandingColorLambda(EventMapBrandingDto branding, int kind) {
        this.kind = kind;
        this.branding = branding;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // A string for which isBlank returns true counts as no color. Kind 0 wraps the
                // negation of that test.
                return v0.b_2.w(!kotlin.text.StringsKt.isBlank(branding.getColor()));
            default:
                String color = branding.getColor();
                // If D rejects the color, the fixed fallback is used, so the wrapped value always
                // comes from a color string.
                if (kotlin.text.StringsKt.isBlank(color)) {
                    color = "#8F201C";
                }
                return v0.b_2.w(color);
        }
    }
}
