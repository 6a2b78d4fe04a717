/*
 * Returns one starting value from a public profile, picked by fieldIndex and handed to v0.b_2.w,
 * with an empty string wherever the profile or the field is missing.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicProfileDto;

public final class PublicProfileFieldProvider implements M5.a_2 {
    /**
     * Indexes repeat in pairs: 0 and 3 give the display name, 1 and 4 the email, and 2 and 5 the
     * phone, with 5 reaching that field through default.
     */
    public final int fieldIndex;
    public final PublicProfileDto profileDto;

    public PublicProfileFieldProvider(PublicProfileDto profileDto, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.profileDto = profileDto;
    }

    @Override
    public final Object a() {
        switch (fieldIndex) {
            case 0: {
                PublicProfileDto dto = profileDto;
                String displayName = dto != null ? dto.getDisplayName() : null;
                // A null profile and a null field both end up as "", so v0.b_2.w never receives
                // null from any index.
                if (displayName == null) {
                    displayName = "";
                }
                return v0.b_2.w(displayName);
            }
            case 1: {
                PublicProfileDto dto = profileDto;
                String email = dto != null ? dto.getEmail() : null;
                if (email == null) {
                    email = "";
                }
                return v0.b_2.w(email);
            }
            case 2: {
                PublicProfileDto dto = profileDto;
                String phone = dto != null ? dto.getPhone() : null;
                if (phone == null) {
                    phone = "";
                }
                return v0.b_2.w(phone);
            }
            case 3: {
                PublicProfileDto dto = profileDto;
                String displayName = dto != null ? dto.getDisplayName() : null;
                if (displayName == null) {
                    displayName = "";
                }
                return v0.b_2.w(displayName);
            }
            case 4: {
                PublicProfileDto dto = profileDto;
                String email = dto != null ? dto.getEmail() : null;
                if (email == null) {
                    email = "";
                }
                return v0.b_2.w(email);
            }
            // default also covers negative indexes and those above 5, so any such int yields the
            // phone.
            default: {
                PublicProfileDto dto = profileDto;
                String phone = dto != null ? dto.getPhone() : null;
                if (phone == null) {
                    phone = "";
                }
                return v0.b_2.w(phone);
            }
        }
    }
}
