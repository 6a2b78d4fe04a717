/*
 * Routes two stored strings to one of eleven two-string composable helpers, chosen by kind. Each
 * branch passes the composer from the first argument and a flags value from v0.b_2.D. The second
 * invoke argument is never read. Kinds 0 to 9 each pick their own helper, and any other value
 * falls through to VolunteerLineEditor.outboundKeyRow. Each branch returns Unit once its helper
 * has been called.
 */
package app.ui2;

import app.widgets.VolunteerLineEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public final int kind;
    public final String firstArg;
    public final String secondArg;

    /**
     * The value stored as kind is the second parameter. Callers must put the selector there, not
     * in the first position.
     */
    public PreviewLambda(int kindSelector, int kind, String firstArg, String secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads firstArg and secondArg in that order, so the helper's first parameter
        // always gets firstArg.
        switch (kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                // Cases 0 to 4 and 7 to 9, and the default, call D with 1.
                int flags = v0.b_2.D(1);
                ManagedEventComposables.TitleSubtitle(str, str2, composer, flags);
                return Unit.INSTANCE;

            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                String str3 = this.firstArg;
                String str4 = this.secondArg;
                int flags2 = v0.b_2.D(1);
                ManagedEventComposables.StatusBadge(str3, str4, composer2, flags2);
                return Unit.INSTANCE;

            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                String str5 = this.firstArg;
                String str6 = this.secondArg;
                int flags3 = v0.b_2.D(1);
                RouteDetailContent.subtitleBlock(str5, str6, composer3, flags3);
                return Unit.INSTANCE;

            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                String str7 = this.firstArg;
                String str8 = this.secondArg;
                int flags4 = v0.b_2.D(1);
                ReservationManagementScreen.showTitleAndSubtitle(str7, str8, composer4, flags4);
                return Unit.INSTANCE;

            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                String str9 = this.firstArg;
                String str10 = this.secondArg;
                int flags5 = v0.b_2.D(1);
                TicketScreens.statusBadge(str9, str10, composer5, flags5);
                return Unit.INSTANCE;

            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                String str11 = this.firstArg;
                String str12 = this.secondArg;
                // Cases 5 and 6 call D with 7 instead of 1. A helper moved between groups would
                // also need its D argument changed.
                int flags6 = v0.b_2.D(7);
                PrintExportActions.infoRow(str11, str12, composer6, flags6);
                return Unit.INSTANCE;

            case 6:
                v0.n_2 composer7 = (v0.n_2) obj;
                String str13 = this.firstArg;
                String str14 = this.secondArg;
                int flags7 = v0.b_2.D(7);
                PreviewMapper.detailRow(str13, str14, composer7, flags7);
                return Unit.INSTANCE;

            case 7:
                v0.n_2 composer8 = (v0.n_2) obj;
                String str15 = this.firstArg;
                String str16 = this.secondArg;
                int flags8 = v0.b_2.D(1);
                FareLabels.subtitleBlock(str15, str16, composer8, flags8);
                return Unit.INSTANCE;

            case 8:
                v0.n_2 composer9 = (v0.n_2) obj;
                String str17 = this.firstArg;
                String str18 = this.secondArg;
                int flags9 = v0.b_2.D(1);
                RegularLineEditor.contactSection(str17, str18, composer9, flags9);
                return Unit.INSTANCE;

            case 9:
                v0.n_2 composer10 = (v0.n_2) obj;
                String str19 = this.firstArg;
                String str20 = this.secondArg;
                int flags10 = v0.b_2.D(1);
                CampaignRichBlockEditor.editBubble(str19, str20, composer10, flags10);
                return Unit.INSTANCE;

            // Kind 10, any larger kind and any negative kind all end up here.
            default:
                v0.n_2 composer11 = (v0.n_2) obj;
                String str21 = this.firstArg;
                String str22 = this.secondArg;
                int flags11 = v0.b_2.D(1);

                VolunteerLineEditor.outboundKeyRow(str21, str22, composer11, flags11);
                return Unit.INSTANCE;
        }
    }
}
