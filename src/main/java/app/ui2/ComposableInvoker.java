/*
 * A two-argument composable lambda that forwards four stored objects and a flags value to one of
 * nine composables chosen by variant. The objects sit in untyped fields and are cast to each
 * target's parameter types only when invoke runs. A constructor that stores the wrong kind of
 * object for a variant therefore fails with a ClassCastException at that point. Five constructors
 * fill the fields in different orders: two fix the variant (1 and 2), and three take it as their
 * last int.
 */
package app.ui2;

import android.net.Uri;

import app.moderation.internal.VolunteerScreensKt;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetEditorTargetDto;
import cz.valrator.kontrola.data.SegmentRideReportDto;
import cz.valrator.kontrola.data.VolunteerCoordinationDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ComposableInvoker implements M5.e {
    public final int variant;
    public final Object owner;
    public final Object source;
    public final Object name;
    public final Object payload;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changedFlags;
        Object payload = this.payload;
        Object name = this.name;
        Object source = this.source;
        Object owner = this.owner;
        switch (i) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // Variant 0 reads owner as a FareWorkspace, source as a list, name as a String and
                // payload as a Gson JsonObject.
                FarePricingSections.INSTANCE.SegmentPricesSection((FareWorkspace) owner, (List) source, (String) name, (com.google.gson.JsonObject) payload, composer, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, variant 1 passes v0.b_2.D(1) and then the raw flags
                // as a separate last argument, rather than ORing bit 0 into the flags.
                FleetScreens.fleetEditorScreen((M131Application) owner, (M5.a_2) source, (String) name, (FleetEditorTargetDto) payload, composer2, v0.b_2.D(1), i2);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // For variant 2, owner is the current value of the field and may be any object;
                // payload is the change callback.
                AdPreviewKt.SelectField((String) name, (List) source, owner, (M5.c_2) payload, composer3, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // Variant 3 needs owner to be a String and source an ArrayList.
                AdPreviewKt.ServerMediaList((String) name, (String) owner, (ArrayList) source, (M5.c_2) payload, composer4, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                ((Number) obj2).getClass();
                GalleryComposablesKt.showVideoDialog((String) name, (Uri) owner, (M5.a_2) source, (D0.i) payload, composer5, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // The payload callback is wrapped in a new lambda that calls it and returns the
                // Unit value, rather than being passed as it is.
                PrintExportActions.INSTANCE.organizationContactScreen((M131Application) owner, (String) name, (OrganizationContactIntent) source, () -> { ((M5.a_2) payload).invoke(); return y5.p_2.a; }, composer6, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 6:
                v0.n_2 c = (v0.n_2) obj;
                ((Number) obj2).getClass();
                // Variant 6 takes two callbacks from source and name, and a LinkedHashMap from
                // payload.
                PreviewMapper.segmentRideReportSection((SegmentRideReportDto) owner, (M5.c_2) source, (M5.c_2) name, (LinkedHashMap) payload, c, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            case 7:
                v0.n_2 composer7 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                PreviewMapper.productRuleScreen((M131Application) owner, (String) name, (ProductRuleChoice) source, (M5.a_2) payload, composer7, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
            // Every variant number not matched above, negative ones included, ends up in the
            // coordination detail branch.
            default:
                v0.n_2 c2 = (v0.n_2) obj;
                ((Number) obj2).getClass();
                VolunteerScreensKt.showCoordinationDetail((VolunteerOpportunityDto) owner, (VolunteerCoordinationDto) source, (M5.a_2) name, (M5.c_2) payload, c2, v0.b_2.D(i2 | 1));
                return y5.p_2.a;
        }
    }
    /**
     * Fixes variant 1. The last int is kept as the flags.
     */
    public ComposableInvoker(M131Application m131Application, M5.a_2 actionCallback, String str, FleetEditorTargetDto fleetEditorTargetDto, int i, int i2) {
        this.variant = 1;
        this.owner = m131Application;
        this.source = actionCallback;
        this.name = str;
        this.payload = fleetEditorTargetDto;
        this.changedFlags = i2;
    }

    /**
     * Stores the callback as payload and the Object as source, which matches the casts in variants
     * 5 and 7. The first int becomes the flags and the second the variant.
     */
    public ComposableInvoker(M131Application m131Application, String str, Object obj, M5.a_2 actionCallback, int i, int i2) {
        this.variant = i2;
        this.owner = m131Application;
        this.name = str;
        this.source = obj;
        this.payload = actionCallback;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 2, the select field, with the list as source and the current value as owner.
     */
    public ComposableInvoker(String str, List list, Object obj, M5.c_2 function1, int i) {
        this.variant = 2;
        this.name = str;
        this.source = list;
        this.owner = obj;
        this.payload = function1;
        this.changedFlags = i;
    }

    /**
     * The general form: the four objects go to owner, source, name and payload in that order.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.owner = obj;
        this.source = obj2;
        this.name = obj3;
        this.payload = obj4;
        this.changedFlags = i;
    }

    /**
     * Stores name first and the Comparable as owner; the last int is the variant.
     */
    public ComposableInvoker(String str, Comparable comparable, Object obj, y5.c_2 function, int i, int i2) {
        this.variant = i2;
        this.name = str;
        this.owner = comparable;
        this.source = obj;
        this.payload = function;
        this.changedFlags = i;
    }
}
