/*
 * Holds the arguments of one of twelve composable screen sections and, when invoked with a
 * composer, casts them to that section's types and calls it. actionIndex picks the section: 0 to
 * 10 each have a case and every other value runs RegularFareSection. Three constructors accept the
 * values in different orders and types, but all store them in the same five fields, so what each
 * field holds depends on the section, not on the constructor used. invoke ignores its second
 * argument, and the last argument of each call comes from v0.b_2.D applied to a fixed number per
 * case.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.FleetOverviewDto;
import cz.valrator.kontrola.data.FundraisingEventSupportDto;
import cz.valrator.kontrola.data.GalleryPhotoDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicCatalogRideDto;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto;
import cz.valrator.kontrola.data.PublicGalleryVehicleDto;
import cz.valrator.kontrola.data.PublicRecurringServiceDto;
import cz.valrator.kontrola.data.SystemOrganizationDto;
import cz.valrator.kontrola.data.SystemPublicAccountListDto;
import cz.valrator.kontrola.data.SystemSuperuserListDto;

import java.util.List;
import java.util.Set;

public final class ScreenActionLambda2 implements M5.Function2 {
    /**
     * 0 to 10 choose a case in invoke; any other value, negatives included, falls through to
     * default.
     */
    public final int actionIndex;
    public final Object contextValue;
    public final Object secondValue;
    /**
     * thirdValue is a callback in most cases but a PublicGalleryConsistDto in case 10, where
     * fifthValue is a String; each case's casts define what the fields must hold, and a mismatch
     * throws ClassCastException when invoke runs, not at construction.
     */
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    /**
     * Arguments come in the order context, second, third, fourth, fifth; the sixth int is never
     * read.
     */
    public ScreenActionLambda2(Object contextValue, Object secondValue, M5.c_2 thirdValue, Object fourthValue, y5.c_2 fifthValue, int unused, int actionIndex) {
        this.actionIndex = actionIndex;
        this.contextValue = contextValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    /**
     * Here the third argument fills fourthValue and the fourth fills thirdValue, so the fields end
     * up in the same layout as with the first constructor.
     */
    public ScreenActionLambda2(Object contextValue, Object secondValue, Object fourthValue, M5.c_2 thirdValue, y5.c_2 fifthValue, int unused, int actionIndex) {
        this.actionIndex = actionIndex;
        this.contextValue = contextValue;
        this.secondValue = secondValue;
        this.fourthValue = fourthValue;
        this.thirdValue = thirdValue;
        this.fifthValue = fifthValue;
    }

    /**
     * All parameters are Object; the third argument goes to fourthValue, the fourth to fifthValue
     * and the fifth to thirdValue, and the sixth int is never read.
     */
    public ScreenActionLambda2(Object contextValue, Object secondValue, Object fourthValue, Object fifthValue, Object thirdValue, int unused, int actionIndex) {
        this.actionIndex = actionIndex;
        this.contextValue = contextValue;
        this.secondValue = secondValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object composer, Object v) {
        switch (actionIndex) {
            case 0: {
                v0.n_2 composerV1 = (v0.n_2) composer;
                // Each case passes v0.b_2.D of its own fixed number as the final argument; cases
                // 0, 2, 3, 8, 9 and 10 all use 1.
                int next = v0.b_2.D(1);
                FleetOverviewDto arg1 = (FleetOverviewDto) this.fourthValue;
                FleetConsistDto arg2 = (FleetConsistDto) this.fifthValue;
                M5.c_2 arg3 = (M5.c_2) this.thirdValue;
                AiSettingsScreens.vehicleCalculatorScreen(
                        (M131Application) this.contextValue,
                        (OrganizationEntity) this.secondValue,
                        arg1, arg2, arg3, composerV1, next
                );
                return y5.Unit.a;
            }
            case 1: {
                v0.n_2 composerV2 = (v0.n_2) composer;
                // This case alone casts contextValue and secondValue to String and passes D(55);
                // the List and the Set come from fourthValue and fifthValue.
                int next = v0.b_2.D(55);
                ManagedEventComposables.PersonList(
                        (String) this.contextValue,
                        (String) this.secondValue,
                        (List) this.fourthValue,
                        (Set) this.fifthValue,
                        (M5.c_2) this.thirdValue,
                        composerV2, next
                );
                return y5.Unit.a;
            }
            case 2: {
                v0.n_2 composerV3 = (v0.n_2) composer;
                int next = v0.b_2.D(1);
                // thirdValue must be an M5.a_2 here, while the first two constructors declare it
                // as M5.c_2, so a value given through them fits only if the object implements
                // both.
                M5.a_2 callback = (M5.a_2) this.thirdValue;
                String arg5 = (String) this.fifthValue;
                FareComposables.PromotionPreviewScreen(
                        (M131Application) this.contextValue,
                        (String) this.secondValue,
                        (String) this.fourthValue,
                        arg5,
                        callback,
                        composerV3,
                        next
                );
                return y5.Unit.a;
            }
            case 3: {
                v0.n_2 composerV4 = (v0.n_2) composer;
                int next = v0.b_2.D(1);
                FareWorkspace workspaceA = (FareWorkspace) this.contextValue;
                FareWorkspace workspaceB = (FareWorkspace) this.secondValue;
                // Both FareWorkspace arguments come from contextValue and secondValue; the Gson
                // JsonObject sits in fourthValue and the String in fifthValue.
                com.google.gson.JsonObject something = (com.google.gson.JsonObject) this.fourthValue;
                String something2 = (String) this.fifthValue;
                M5.c_2 callback2 = (M5.c_2) this.thirdValue;
                FareComposables.MileageSourceSection(
                        workspaceA, workspaceB, something, something2, callback2,
                        composerV4, next
                );
                return y5.Unit.a;
            }
            case 4: {
                v0.n_2 c = (v0.n_2) composer;
                int next = v0.b_2.D(24961);
                List p0 = (List) this.contextValue;
                FundraisingEventSupportDto p1 = (FundraisingEventSupportDto) this.secondValue;

                // The three M5.c_2 callbacks are handed on as kotlin Function1 in the order third,
                // fourth, fifth, so each object must implement both types.
                M5.c_2 callback5 = (M5.c_2) this.thirdValue;
                M5.c_2 callback4 = (M5.c_2) this.fourthValue;
                M5.c_2 callback3 = (M5.c_2) this.fifthValue;
                FundraisingScreensKtKt.renderEventSupport(p0, p1, (kotlin.jvm.functions.Function1) callback5, (kotlin.jvm.functions.Function1) callback4, (kotlin.jvm.functions.Function1) callback3, c, next);
                return y5.Unit.a;
            }
            case 5: {
                v0.n_2 composerV6 = (v0.n_2) composer;
                int changedFlags = v0.b_2.D(24577);
                M131Application application = (M131Application) this.contextValue;
                GalleryPhotoDto photo = (GalleryPhotoDto) this.secondValue;

                List list = (List) this.fifthValue;
                M5.c_2 callback = (M5.c_2) this.thirdValue;
                FareComposables.PhotoItem(application, photo, (List) this.fourthValue, list, callback, composerV6, changedFlags);
                return y5.Unit.a;
            }
            case 6: {
                v0.n_2 composerV7 = (v0.n_2) composer;
                int i = v0.b_2.D(3073);
                List list = (List) this.secondValue;
                List list2 = (List) this.fourthValue;
                M5.a_2 actionCallback = (M5.a_2) this.fifthValue;
                M5.Function2 function2 = (M5.Function2) this.thirdValue;
                AdPreviewKt.organizationForm(
                        (SystemOrganizationDto) this.contextValue,
                        list,
                        list2,
                        actionCallback,
                        function2,
                        composerV7,
                        i
                );
                return y5.Unit.a;
            }
            case 7: {
                v0.n_2 composer2 = (v0.n_2) composer;
                int i = v0.b_2.D(27649);
                SystemPublicAccountListDto accountList =
                        (SystemPublicAccountListDto) this.contextValue;
                SystemSuperuserListDto superuserList =
                        (SystemSuperuserListDto) this.secondValue;
                // Callback roles differ from other cases: fourthValue is the M5.Function2,
                // thirdValue the M5.c_2 and fifthValue the M5.a_2, and they reach
                // PublicAccountsSection in that order.
                M5.Function2 actionCallback =
                        (M5.Function2) this.fourthValue;
                M5.c_2 statusCallback =
                        (M5.c_2) this.thirdValue;
                M5.a_2 toggleCallback =
                        (M5.a_2) this.fifthValue;
                AdPreviewKt.PublicAccountsSection(
                        accountList,
                        superuserList,
                        actionCallback,
                        statusCallback,
                        toggleCallback,
                        composer2,
                        i
                );
                return y5.Unit.a;
            }
            case 8: {
                v0.n_2 composerV9 = (v0.n_2) composer;
                int next = v0.b_2.D(1);
                M131Application p1 = (M131Application) this.contextValue;
                PublicCatalogEventDto p2 = (PublicCatalogEventDto) this.secondValue;
                PublicRecurringServiceDto p3 = (PublicRecurringServiceDto) this.fourthValue;
                // Both callbacks are M5.c_2, taken from thirdValue and then fifthValue.
                M5.c_2 p4 = (M5.c_2) this.thirdValue;
                M5.c_2 p5 = (M5.c_2) this.fifthValue;
                BookingScreenUtils.RecurringServiceCard(p1, p2, p3, p4, p5, composerV9, next);
                return y5.Unit.a;
            }
            case 9: {
                v0.n_2 composerV10 = (v0.n_2) composer;
                int next = v0.b_2.D(1);
                PublicCatalogRideDto p0 = (PublicCatalogRideDto) this.contextValue;
                M5.a_2 p1 = (M5.a_2) this.secondValue;
                M5.c_2 p2 = (M5.c_2) this.thirdValue;
                Set p3 = (Set) this.fourthValue;
                M5.Function2 p4 = (M5.Function2) this.fifthValue;
                // secondValue, thirdValue and fifthValue are each cast twice, to the M5 type and
                // to the matching kotlin function type, so each object must implement both.
                BookingScreenUtils.RideBookingPanel(p0, (kotlin.jvm.functions.Function0) p1, (kotlin.jvm.functions.Function1) p2, p3, (kotlin.jvm.functions.Function2) p4, composerV10, next);
                return y5.Unit.a;
            }
            case 10: {
                v0.n_2 composer2 = (v0.n_2) composer;
                int i = v0.b_2.D(1);
                String vehicleReg = (String) this.fifthValue;
                // thirdValue holds data rather than a callback here: the PublicGalleryConsistDto,
                // passed after the vehicle registration String from fifthValue.
                PublicGalleryConsistDto consist = (PublicGalleryConsistDto) this.thirdValue;
                GalleryComposablesKt.showHeader(
                        (PublicGalleryOrganizationDto) this.contextValue, (PublicGalleryVehicleDto) this.secondValue, (String) this.fourthValue,
                        vehicleReg, consist, composer2, i
                );
                return y5.Unit.a;
            }
            default: {
                v0.n_2 composerV12 = (v0.n_2) composer;
                int next = v0.b_2.D(3073);
                // Reached for actionIndex 11 and any other value without a case; the three M5.a_2
                // callbacks come from fourthValue, fifthValue and thirdValue, in that order.
                M5.a_2 p4 = (M5.a_2) this.fifthValue;
                M5.a_2 p3 = (M5.a_2) this.thirdValue;
                BoardingValidator.RegularFareSection(
                        (RegularFareState) this.contextValue,
                        (RegularFareStore) this.secondValue,
                        (M5.a_2) this.fourthValue,
                        p4, p3,
                        composerV12, next
                );
                return y5.Unit.a;
            }
        }
    }
}
