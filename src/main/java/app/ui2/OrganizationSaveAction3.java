/*
 * Click handler for an organization form. It captures a coroutine scope, the application, the
 * organization entity and its media, plus thirty form states. On each call it builds an
 * OrganizationMediaDeleter from all of them and hands it, with the scope, to W5.x_2.w. It keeps no
 * state of its own between calls, so every call builds a new deleter from the captured references.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationMediaDto;

public final class OrganizationSaveAction3 implements M5.a_2 {
    /**
     * The same scope is used twice per call: as the first argument to W5.x_2.w and as an argument
     * of the deleter itself.
     */
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final M131Application $app;
    public final v0.V_2 $category;
    public final v0.V_2 $city;
    public final v0.V_2 $country;
    public final v0.V_2 $cover;
    public final v0.V_2 $description;
    public final OrganizationEntity $detail;
    public final v0.V_2 $draft;
    public final v0.V_2 $email;
    public final v0.V_2 $error;
    public final v0.V_2 $extra;
    public final v0.V_2 $gallery;
    public final v0.V_2 $hours;
    public final v0.V_2 $loading;
    public final v0.V_2 $logo;
    public final OrganizationMediaDto $media;
    public final v0.V_2 $name;
    public final v0.V_2 $note;
    public final v0.V_2 $phone;
    public final v0.V_2 $review;
    public final v0.V_2 $saved;
    public final v0.V_2 $sort;
    public final v0.V_2 $status;
    public final v0.V_2 $street;
    public final v0.V_2 $tags;
    public final v0.V_2 $token;
    public final v0.V_2 $total;
    public final v0.V_2 $visibility;
    public final v0.V_2 $zip;
    public final v0.V_2 $social;
    public final v0.V_2 $page;
    public final v0.V_2 $filter;
    public final v0.V_2 $website;

    /**
     * The thirty states are positional and all share one type, so the compiler cannot catch a
     * swap. They map in order to name, phone, email, website, street, city, zip, country,
     * description, hours, category, tags, social, logo, cover, gallery, status, visibility, sort,
     * filter, page, total, error, loading, saved, draft, review, note, token and extra.
     */
    public OrganizationSaveAction3(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity, OrganizationMediaDto organizationMediaDto, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, v0.V_2 mutableState16, v0.V_2 mutableState17, v0.V_2 mutableState18, v0.V_2 mutableState19, v0.V_2 mutableState20, v0.V_2 mutableState21, v0.V_2 mutableState22, v0.V_2 mutableState23, v0.V_2 mutableState24, v0.V_2 mutableState25, v0.V_2 mutableState26, v0.V_2 mutableState27, v0.V_2 mutableState28, v0.V_2 mutableState29, v0.V_2 mutableState30) {
        this.$scope = coroutineScope;
        this.$app = m131Application;
        this.$detail = organizationEntity;
        this.$media = organizationMediaDto;
        this.$name = mutableState;
        this.$phone = mutableState2;
        this.$email = mutableState3;
        this.$website = mutableState4;
        this.$street = mutableState5;
        this.$city = mutableState6;
        this.$zip = mutableState7;
        this.$country = mutableState8;
        this.$description = mutableState9;
        this.$hours = mutableState10;
        this.$category = mutableState11;
        this.$tags = mutableState12;
        this.$social = mutableState13;
        this.$logo = mutableState14;
        this.$cover = mutableState15;
        this.$gallery = mutableState16;
        this.$status = mutableState17;
        this.$visibility = mutableState18;
        this.$sort = mutableState19;
        this.$filter = mutableState20;
        this.$page = mutableState21;
        this.$total = mutableState22;
        this.$error = mutableState23;
        this.$loading = mutableState24;
        this.$saved = mutableState25;
        this.$draft = mutableState26;
        this.$review = mutableState27;
        this.$note = mutableState28;
        this.$token = mutableState29;
        this.$extra = mutableState30;
    }

    @Override
    public final Object a() {
        // The deleter takes the states in the constructor's order, except that the scope sits
        // right after name; keep both argument lists in step when adding or removing a field. The
        // deleter's last argument is passed as null on every call.
        W5.x_2.w(this.$scope, null, null, new OrganizationMediaDeleter(this.$app, this.$detail, this.$media, this.$name, this.$scope, this.$phone, this.$email, this.$website, this.$street, this.$city, this.$zip, this.$country, this.$description, this.$hours, this.$category, this.$tags, this.$social, this.$logo, this.$cover, this.$gallery, this.$status, this.$visibility, this.$sort, this.$filter, this.$page, this.$total, this.$error, this.$loading, this.$saved, this.$draft, this.$review, this.$note, this.$token, this.$extra, null), 3);
        return y5.p_2.a;
    }
}
