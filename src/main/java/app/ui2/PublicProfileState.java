/*
 * Builds the editable state of a public profile from an optional PublicProfileDto. Each field is
 * its own v0.b_2.w holder, so fields can be read or replaced one by one.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicProfileDto;

public final class PublicProfileState {
    public final v0.d0_2 avatarUrl;
    public final v0.d0_2 bio;
    public final v0.d0_2 contactVisibility;
    public final v0.d0_2 displayName;
    public final v0.d0_2 displayNameVisibility;
    public final v0.d0_2 email;
    public final v0.d0_2 notifyEmail;
    public final v0.d0_2 notifyPush;
    public final v0.d0_2 notifySms;
    public final v0.d0_2 phone;
    public final v0.d0_2 phoneVisibility;

    public PublicProfileState(PublicProfileDto publicProfileDto) {
        String str;
        // The two visibility maps start empty. phoneVisibility starts from a different empty
        // collection, emptyList().
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        this.displayNameVisibility = v0.b_2.w(emptyMap);
        this.contactVisibility = v0.b_2.w(emptyMap);
        this.phoneVisibility = v0.b_2.w(kotlin.collections.CollectionsKt.emptyList());
        // A null DTO and a null value both give an empty string. The same local str is reused for
        // the display name, email and phone.
        v0.d0_2 stateOf = v0.b_2.w((publicProfileDto == null || (str = publicProfileDto.getDisplayName()) == null) ? "" : str);
        this.displayName = stateOf;
        this.email = v0.b_2.w((publicProfileDto == null || (str = publicProfileDto.getEmail()) == null) ? "" : str);
        this.phone = v0.b_2.w((publicProfileDto == null || (str = publicProfileDto.getPhone()) == null) ? "" : str);
        // The bio, the three notify flags and avatarUrl never read the DTO, so a profile always
        // starts with an empty bio, all flags false and no avatar.
        this.bio = v0.b_2.w("");
        Boolean bool = Boolean.FALSE;
        this.notifyEmail = v0.b_2.w(bool);
        this.notifySms = v0.b_2.w(bool);
        this.notifyPush = v0.b_2.w(bool);
        this.avatarUrl = v0.b_2.w(null);
    }
}
