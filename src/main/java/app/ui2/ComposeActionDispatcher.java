/*
 * Stores the arguments for one of five content calls and replays them later through the
 * two-argument invoke. Each constructor fixes variant to a code from 0 to 4 and spreads its
 * arguments over shared fields. Because the fields are reused, what a field holds depends on
 * variant. invoke switches on that code, casts the fields back to the types that constructor
 * stored, and forwards them to one rendering method together with the first invoke argument and a
 * computed flags value. The second invoke argument is never read, and no constructor stores its
 * trailing flags parameter.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRouteListDto;
import cz.valrator.kontrola.data.OplAdminDetailDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.RegularLineListDto;
import cz.valrator.kontrola.data.TicketProductDto;

import java.util.ArrayList;
import java.util.List;

public final class ComposeActionDispatcher implements M5.e {
    /**
     * Set once by each constructor and never changed, it picks the branch of invoke: 0 admin
     * detail, 1 exceptions section, 2 line list, 3 route list, 4 ticket product.
     */
    public final int variant;
    /**
     * Holds an OplAdminDetailDto in variant 0, a List in 1, an ArrayList in 2 and 3, and a
     * TicketProductDto in 4.
     */
    public final Object primaryData;
    public final boolean firstFlag;
    /**
     * Holds a String in variants 0 and 2, a RecurringExceptionEditor in 1, an OrganizationEntity
     * in 3 and an M5.e in 4, so its cast in invoke must match variant.
     */
    public final Object secondaryData;
    public final boolean secondFlag;
    /**
     * firstCallback and secondCallback hold an M5.c_2 in every variant, so invoke passes them on
     * without a cast.
     */
    public final M5.c_2 firstCallback;
    public final M5.c_2 secondCallback;
    /**
     * Declared as y5.c_2, but it holds an M5.a_2 in variants 0, 2, 3 and 4 and an M5.c_2 in
     * variant 1, and invoke casts it to whichever applies.
     */
    public final y5.c_2 thirdCallback;
    /**
     * Holds an M5.a_2 in variants 0 and 4, an M5.c_2 in 1, a RegularLineListDto in 2 and a
     * ManagedRouteListDto in 3.
     */
    public final Object tertiaryData;

    /**
     * Variant 0 keeps its two M5.a_2 callbacks in thirdCallback and tertiaryData, and invoke hands
     * them back in constructor order.
     */
    public ComposeActionDispatcher(OplAdminDetailDto oplAdminDetailDto, boolean z, String str, boolean z2,
            M5.c_2 function1, M5.c_2 function12, M5.a_2 actionCallback, M5.a_2 actionCallback2, int flags) {
        this.variant = 0;
        this.primaryData = oplAdminDetailDto;
        this.firstFlag = z;
        this.secondaryData = str;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = actionCallback;
        this.tertiaryData = actionCallback2;
    }

    /**
     * Fields are filled in a different order from the parameters: actionCallback goes to
     * thirdCallback and composable to secondaryData. The default branch restores the parameter
     * order for PreviewMapper.ticketProductContent.
     */
    public ComposeActionDispatcher(TicketProductDto ticketProductDto, boolean z, boolean z2, M5.a_2 actionCallback,
            M5.c_2 function1, M5.c_2 function12, M5.a_2 actionCallback2, M5.e composable, int flags) {
        this.variant = 4;
        this.primaryData = ticketProductDto;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdCallback = actionCallback;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.tertiaryData = actionCallback2;
        this.secondaryData = composable;
    }

    public ComposeActionDispatcher(ArrayList arrayList, OrganizationEntity organizationEntity,
            ManagedRouteListDto managedRouteListDto, boolean z, boolean z2, M5.c_2 function1, M5.c_2 function12,
            M5.a_2 actionCallback, int flags) {
        this.variant = 3;
        this.primaryData = arrayList;
        this.secondaryData = organizationEntity;
        this.tertiaryData = managedRouteListDto;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = actionCallback;
    }

    /**
     * The M5.a_2 lands in thirdCallback and the second M5.c_2 in secondCallback, so invoke can
     * pass them to lineListContent in the same order this constructor received them.
     */
    public ComposeActionDispatcher(ArrayList arrayList, String str, RegularLineListDto regularLineListDto, boolean z,
            boolean z2, M5.c_2 function1, M5.a_2 actionCallback, M5.c_2 function12, int flags) {
        this.variant = 2;
        this.primaryData = arrayList;
        this.secondaryData = str;
        this.tertiaryData = regularLineListDto;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.thirdCallback = actionCallback;
        this.secondCallback = function12;
    }

    /**
     * All four callbacks here are M5.c_2, and the last two are kept in thirdCallback and
     * tertiaryData.
     */
    public ComposeActionDispatcher(List list, RecurringExceptionEditor recurringExceptionEditor, boolean z, boolean z2,
            M5.c_2 function1, M5.c_2 function12, M5.c_2 function13, M5.c_2 function14, int flags) {
        this.variant = 1;
        this.primaryData = list;
        this.secondaryData = recurringExceptionEditor;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.tertiaryData = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // Each branch casts the first invoke argument to v0.n_2 and gets its flags
                    // value from v0.b_2.D with its own constant: 12804097 here, 1 in variants 1 to
                    // 3 and 24577 in the default branch.
                    v0.n_2 composer = (v0.n_2) obj;
                    int changedFlags = v0.b_2.D(12804097);
                    OplAdminDetailDto oplAdminDetailDto = (OplAdminDetailDto) primaryData;
                    M5.a_2 actionCallback = (M5.a_2) thirdCallback;
                    M5.a_2 actionCallback2 = (M5.a_2) tertiaryData;
                    OplAdminUi.showDetailContent(oplAdminDetailDto, firstFlag, (String) secondaryData, secondFlag,
                            firstCallback, secondCallback, actionCallback, actionCallback2, composer, changedFlags);
                    return y5.p_2.a;
                }
            case 1:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changedFlags = v0.b_2.D(1);
                    M5.c_2 function13 = (M5.c_2) thirdCallback;
                    M5.c_2 function14 = (M5.c_2) tertiaryData;
                    RecurringScheduleComponents.ExceptionsSection((List) primaryData,
                            (RecurringExceptionEditor) secondaryData, firstFlag, secondFlag, firstCallback,
                            secondCallback, function13, function14, composer, changedFlags);
                    return y5.p_2.a;
                }
            case 2:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changedFlags = v0.b_2.D(1);
                    ArrayList arrayList = (ArrayList) primaryData;
                    M5.a_2 actionCallback = (M5.a_2) thirdCallback;
                    M5.c_2 function12 = secondCallback;
                    RegularLineEditor.lineListContent(arrayList, (String) secondaryData,
                            (RegularLineListDto) tertiaryData, firstFlag, secondFlag, firstCallback, actionCallback,
                            function12, composer, changedFlags);
                    return y5.p_2.a;
                }
            case 3:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changedFlags = v0.b_2.D(1);
                    ArrayList arrayList = (ArrayList) primaryData;
                    M5.c_2 function12 = secondCallback;
                    M5.a_2 actionCallback = (M5.a_2) thirdCallback;
                    RouteDetailContent.routeListContent(arrayList, (OrganizationEntity) secondaryData,
                            (ManagedRouteListDto) tertiaryData, firstFlag, secondFlag, firstCallback, function12,
                            actionCallback, composer, changedFlags);
                    return y5.p_2.a;
                }
            // Only variant 4 reaches this branch, because no constructor sets a value above 4.
            default:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changedFlags = v0.b_2.D(24577);
                    M5.a_2 actionCallback2 = (M5.a_2) tertiaryData;
                    M5.e composable = (M5.e) secondaryData;
                    PreviewMapper.ticketProductContent((TicketProductDto) primaryData, firstFlag, secondFlag,
                            (M5.a_2) thirdCallback, firstCallback, secondCallback, actionCallback2, composable,
                            composer, changedFlags);
                    return y5.p_2.a;
                }
        }
    }
}
