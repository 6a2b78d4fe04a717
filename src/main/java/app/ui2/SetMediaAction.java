/*
 * Writes the captured TicketLayoutMediaDto into the given v0.V_2 state when a() runs. Mode 0 and
 * any other mode perform the same write, and a() returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketLayoutMediaDto;

public final class SetMediaAction implements M5.a_2 {
    public final TicketLayoutMediaDto media;
    public final v0.V_2 mediaState;
    public final int mode;

    public SetMediaAction(final TicketLayoutMediaDto media, final v0.V_2 mediaState, final int mode) {
        this.mode = mode;
        this.media = media;
        this.mediaState = mediaState;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
            this.mediaState.setValue(this.media);
            break;
            default:
            this.mediaState.setValue(this.media);
            break;
        }
        return y5.p_2.a;
    }
}
