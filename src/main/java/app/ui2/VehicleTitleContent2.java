/*
 * Renders a vehicle's title as a single text element, choosing the format by the kind given at
 * construction. Kinds 0 and 1 produce the same text: the registration number, " · " and the name
 * passed to concatThree. Any other kind shows the registration number, or the name when the
 * registration number is blank.
 */
package app.ui2;

import app.core.Unit;
import app.functions.CoroutineFunction2;
import app.material.TextKt;
import app.runtime.Composer;
import app.text.StringUtils;
import app.util.StringHelpers;
import cz.valrator.kontrola.data.PublicGalleryVehicleDto;

public final class VehicleTitleContent2 implements CoroutineFunction2 {
    /**
     * kind is fixed per instance and checked on every invoke; every value other than 0 and 1 takes
     * the default branch.
     */
    public final int kind;
    public final PublicGalleryVehicleDto dto;

    public VehicleTitleContent2(PublicGalleryVehicleDto publicGalleryVehicleDto, int i) {
        this.kind = i;
        this.dto = publicGalleryVehicleDto;
    }

    @Override // CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Nothing changed and the composer may skip: jump over this group
        switch (this.kind) {
            case 0:
                // Flags 6 give 6 & 3 = 2, so the group is skipped if the composer is skipping;
                // flags 7 give 3, and the text is rendered whatever getSkipping returns.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    PublicGalleryVehicleDto publicGalleryVehicleDto = this.dto;
                    // dto is dereferenced only when rendering, so a null dto throws
                    // NullPointerException here rather than at construction.
                    TextKt.text(StringHelpers.INSTANCE.concatThree(publicGalleryVehicleDto.getRegistrationNumber(), " · ", publicGalleryVehicleDto.getName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    PublicGalleryVehicleDto publicGalleryVehicleDto2 = this.dto;
                    TextKt.text(StringHelpers.INSTANCE.concatThree(publicGalleryVehicleDto2.getRegistrationNumber(), " · ", publicGalleryVehicleDto2.getName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    PublicGalleryVehicleDto publicGalleryVehicleDto3 = this.dto;
                    String registrationNumber = publicGalleryVehicleDto3.getRegistrationNumber();
                    // Only this branch checks for a blank registration number; kinds 0 and 1 pass
                    // it to concatThree unchanged.
                    if (StringUtils.isBlank(registrationNumber)) {
                        registrationNumber = publicGalleryVehicleDto3.getName();
                    }
                    TextKt.text(registrationNumber, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
