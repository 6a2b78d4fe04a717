/*
 * Holds every argument of one BookingScreenUtils.SeatPlanSheet call and replays them in
 * constructor order when invoked with a composer and an Integer.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicProfileDto;

import java.util.Map;

public final class PublicProfileContent implements M5.e {
    /**
     * Holds the PublicReservationTarget given first to the constructor, which is passed as
     * SeatPlanSheet's first argument.
     */
    public final PublicReservationTarget flow;

    public final PublicProfileDto profile;
    public final boolean showHeader;
    public final boolean showFooter;
    public final String title;
    public final M5.e headerContent;
    public final M5.e bodyContent;
    public final M5.a_2 onClick;
    public final Map values;
    public final M5.j_2 content;
    public final int flags;

    public PublicProfileContent(PublicReservationTarget target, PublicProfileDto profileDto, boolean z, boolean z2, String str, M5.e headerContent, M5.e bodyContent, M5.a_2 onClick, Map map, M5.j_2 content, int i) {
        this.flow = target;
        this.profile = profileDto;
        this.showHeader = z;
        this.showFooter = z2;
        this.title = str;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.onClick = onClick;
        this.values = map;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // flags gets bit 0 set before v0.b_2.D, so a stored 0 becomes 1. Unlike the other wrappers
        // here, no second mask is passed.
        int i = v0.b_2.D(flags | 1);
        PublicReservationTarget target = this.flow;
        Map map = this.values;
        M5.j_2 selectionCallback = this.content;
        BookingScreenUtils.SeatPlanSheet(target, this.profile, this.showHeader, this.showFooter, this.title, this.headerContent, this.bodyContent, this.onClick, map, selectionCallback, composer, i);
        return y5.p_2.a;
    }
}
