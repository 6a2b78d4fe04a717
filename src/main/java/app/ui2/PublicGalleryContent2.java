/*
 * Captures the inputs of GalleryComposablesKt.showSelectionPanel and replays that call when
 * invoked, with the first argument as its v0.n_2 parameter. Those inputs are the item list, the
 * selected organization, vehicle and consist each with its handler, two labels with handlers, an
 * editable flag, and a footer handler and text. It returns Unit after the call.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto;
import cz.valrator.kontrola.data.PublicGalleryVehicleDto;

import java.util.List;

import kotlin.Unit;

public final class PublicGalleryContent2 implements M5.e {
    public final PublicGalleryConsistDto $consist;
    public final M5.c_2 $consistHandler;
    public final boolean $editable;
    public final M5.c_2 $footerHandler;
    public final String $footerText;
    public final int $flags;
    public final List $items;
    public final String $nameLabel;
    public final M5.c_2 $nameHandler;
    public final PublicGalleryOrganizationDto $organization;
    public final M5.c_2 $organizationHandler;
    public final PublicGalleryVehicleDto $vehicle;
    public final M5.c_2 $vehicleHandler;
    public final String $vehicleLabel;
    public final M5.c_2 $vehicleHandler2;

    /**
     * Each handler is stored next to the value it belongs to, and invoke passes them in this same
     * order, so reordering parameters here must be mirrored in that call.
     */
    public PublicGalleryContent2(List items, PublicGalleryOrganizationDto organization, M5.c_2 organizationHandler, PublicGalleryVehicleDto vehicle, M5.c_2 vehicleHandler, PublicGalleryConsistDto consist, M5.c_2 consistHandler, String nameLabel, M5.c_2 nameHandler, String vehicleLabel, M5.c_2 vehicleHandler2, boolean editable, M5.c_2 footerHandler, String footerText, int changed, int flags) {
        this.$items = items;
        this.$organization = organization;
        this.$organizationHandler = organizationHandler;
        this.$vehicle = vehicle;
        this.$vehicleHandler = vehicleHandler;
        this.$consist = consist;
        this.$consistHandler = consistHandler;
        this.$nameLabel = nameLabel;
        this.$nameHandler = nameHandler;
        this.$vehicleLabel = vehicleLabel;
        this.$vehicleHandler2 = vehicleHandler2;
        this.$editable = editable;
        this.$footerHandler = footerHandler;
        this.$footerText = footerText;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first mask is the fixed constant 102261121 rather than a captured value, while the
        // second comes from flags. The second argument must be an Integer; it is cast and unboxed
        // but unread.
        GalleryComposablesKt.showSelectionPanel(this.$items, this.$organization, this.$organizationHandler, this.$vehicle, this.$vehicleHandler, this.$consist, this.$consistHandler, this.$nameLabel, this.$nameHandler, this.$vehicleLabel, this.$vehicleHandler2, this.$editable, this.$footerHandler, this.$footerText, (v0.n_2) obj, v0.b_2.D(102261121), v0.b_2.D(this.$flags));
        return Unit.INSTANCE;
    }
}
