/*
 * Draws FareComposables.EventBrandingColors for a stored event id, zoom level, branding DTO,
 * dark-mode flag and click handler, passing o as v0.n_2 and v0.b_2.D(1). Mode 0 and every other
 * mode make the identical call with the same arguments.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventMapBrandingDto;

public final class EventMapBrandingContent implements M5.e {
    public final EventMapBrandingDto branding;
    public final boolean isDark;
    public final String eventId;
    public final int zoom;
    public final M5.c_2 onClick;
    public final int mode;

    /**
     * Only the mode and the five display values are stored in fields.
     */
    public EventMapBrandingContent(final String eventId, final int zoom, final EventMapBrandingDto branding, final boolean isDark, final M5.c_2 onClick, final int changed, final int mode) {
        this.mode = mode;
        this.eventId = eventId;
        this.zoom = zoom;
        this.branding = branding;
        this.isDark = isDark;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
            final int from = v0.b_2.D(1);
            FareComposables.EventBrandingColors(this.eventId, this.zoom, this.branding, this.isDark, this.onClick, (v0.n_2)o, from);
            return y5.p_2.a;
        }
        final int from2 = v0.b_2.D(1);
        FareComposables.EventBrandingColors(this.eventId, this.zoom, this.branding, this.isDark, this.onClick, (v0.n_2)o, from2);
        return y5.p_2.a;
    }
}
