/*
 * Adapts one of two screen functions to the two-argument invoke of M5.e. kind 0 passes a
 * SiteEditorBlock to SiteEditorScreens.siteEditorBlockContent, and kind 1 passes a
 * ManagedRouteDetailDto to RouteDetailScreens.routeDetailContent. Each constructor stores its
 * arguments in shared, loosely typed fields and sets kind, and invoke casts those fields back to
 * the types that constructor accepted. The composer is passed through, and a value from v0.b_2.D
 * becomes the last argument.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRouteDetailDto;

public final class RouteDetailLambda implements M5.e {
    public final int kind;
    /**
     * Holds the SiteEditorBlock for kind 0 or the ManagedRouteDetailDto for kind 1, and invoke
     * casts it to match.
     */
    public final Object subject;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final M5.a_2 actionA;
    public final M5.a_2 actionB;
    /**
     * Strings under kind 0 and M5.a_2 values under kind 1; the casts in invoke hold only because
     * kind always matches the constructor that filled these fields.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    /**
     * Receive M5.c_2 values under kind 0 and M5.a_2 values under kind 1.
     */
    public final y5.c_2 callbackA;
    public final y5.c_2 callbackB;
    public final y5.c_2 callbackC;

    public RouteDetailLambda(ManagedRouteDetailDto managedRouteDetailDto, boolean flagA, boolean flagB, boolean flagC, M5.a_2 actionA, M5.a_2 actionB, M5.a_2 slotA, M5.a_2 slotB, M5.a_2 slotC, M5.a_2 callbackA, M5.a_2 callbackB, M5.a_2 callbackC, int changedFlags) {
        this.kind = 1;
        this.subject = managedRouteDetailDto;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.actionA = actionA;
        this.actionB = actionB;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
    }

    /**
     * The parameter order differs from the field layout: strings come before flags, and callbacks
     * come before the actions.
     */
    public RouteDetailLambda(SiteEditorBlock siteEditorBlock, String slotA, String slotB, String slotC, boolean flagA, boolean flagB, boolean flagC, M5.c_2 callbackA, M5.c_2 callbackB, M5.c_2 callbackC, M5.a_2 actionA, M5.a_2 actionB, int changedFlags) {
        this.kind = 0;
        this.subject = siteEditorBlock;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.actionA = actionA;
        this.actionB = actionB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        switch (this.kind) {
            case 0: {
                ((Integer) obj2).intValue();
                // The second argument is only cast, and its value does not affect the call; the
                // constant given to v0.b_2.D is fixed per branch, 1 here and 805502977 for kind 1.
                int changed = v0.b_2.D(1);
                SiteEditorScreens.siteEditorBlockContent(
                    (SiteEditorBlock) this.subject,
                    (String) this.slotA,
                    (String) this.slotB,
                    (String) this.slotC,
                    this.flagA,
                    this.flagB,
                    this.flagC,
                    (M5.c_2) this.callbackA,
                    (M5.c_2) this.callbackB,
                    (M5.c_2) this.callbackC,
                    this.actionA,
                    this.actionB,
                    composer,
                    changed
                );
                return y5.p_2.a;
            }
            // Any kind other than 0 lands here, and only the first constructor sets kind to 1.
            default: {
                ((Integer) obj2).intValue();
                int changed = v0.b_2.D(805502977);
                RouteDetailScreens.routeDetailContent(
                    (ManagedRouteDetailDto) this.subject,
                    this.flagA,
                    this.flagB,
                    this.flagC,
                    this.actionA,
                    this.actionB,
                    (M5.a_2) this.slotA,
                    (M5.a_2) this.slotB,
                    (M5.a_2) this.slotC,
                    (M5.a_2) this.callbackA,
                    (M5.a_2) this.callbackB,
                    (M5.a_2) this.callbackC,
                    composer,
                    changed
                );
                return y5.p_2.a;
            }
        }
    }
}
