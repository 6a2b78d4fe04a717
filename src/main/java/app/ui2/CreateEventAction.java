/*
 * Bundles the form holders of an event wizard so that the parameterless call a() turns their
 * current contents into a create request, an image Uri and a crew request, and hands all three to
 * the launcher's e method. Nothing is read at construction. Each call reads the holders afresh, so
 * the request reflects whatever they hold at the moment a() runs, and repeated calls send repeated
 * requests.
 */
package app.ui2;

import android.net.Uri;

import cz.valrator.kontrola.data.EventWizardCrewRequest;
import cz.valrator.kontrola.data.ManagedEventCreateRequest;

public final class CreateEventAction implements M5.a_2 {
    /**
     * Receives the three built values through e; it is the only place where a() delivers its
     * result.
     */
    public final M5.f_2 $launcher;
    public final v0.V_2 $title;
    public final v0.V_2 $description;
    public final v0.V_2 $startDate;
    public final v0.V_2 $endDate;
    public final v0.V_2 $capacity;
    public final v0.V_2 $venue;
    public final v0.V_2 $location;
    public final v0.V_2 $organizer;
    public final v0.V_2 $tags;
    public final v0.V_2 $visibility;
    public final v0.V_2 $budget;
    public final v0.V_2 $notes;
    public final v0.V_2 $contact;
    public final v0.V_2 $status;
    public final v0.V_2 $coverImage;
    public final v0.V_2 $ticketPrice;
    public final v0.V_2 $sponsor;
    public final v0.V_2 $category;
    public final v0.V_2 $timezone;
    public final v0.V_2 $imageUri;
    /**
     * Seed handed to buildCrewRequest ahead of the nine crew holders; it is typed as
     * EventWizardDraftSeed rather than V_2.
     */
    public final EventWizardDraftSeed crew;
    public final v0.V_2 $crewName;
    public final v0.V_2 $crewEmail;
    public final v0.V_2 $crewPhone;
    public final v0.V_2 $crewNote;
    public final v0.V_2 $crewRoster;
    public final v0.V_2 $crewLimit;
    public final v0.V_2 $crewShift;
    public final v0.V_2 $crewArea;
    public final v0.V_2 $crewCount;

    /**
     * Arguments are positional. The first is the launcher, the next twenty are the event holders
     * in field order ending with the image Uri holder, the twenty-second is the crew seed and the
     * last nine are crew holders. Swapping two V_2 arguments still compiles but routes values into
     * the wrong request fields.
     */
    public CreateEventAction(M5.f_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, v0.V_2 mutableState16, v0.V_2 mutableState17, v0.V_2 mutableState18, v0.V_2 mutableState19, v0.V_2 mutableState20, v0.V_2 mutableState21, EventWizardDraftSeed mutableState22, v0.V_2 mutableState23, v0.V_2 mutableState24, v0.V_2 mutableState25, v0.V_2 mutableState26, v0.V_2 mutableState27, v0.V_2 mutableState28, v0.V_2 mutableState29, v0.V_2 mutableState30, v0.V_2 mutableState31) {
        this.$launcher = mutableState;
        this.$title = mutableState2;
        this.$description = mutableState3;
        this.$startDate = mutableState4;
        this.$endDate = mutableState5;
        this.$capacity = mutableState6;
        this.$venue = mutableState7;
        this.$location = mutableState8;
        this.$organizer = mutableState9;
        this.$tags = mutableState10;
        this.$visibility = mutableState11;
        this.$budget = mutableState12;
        this.$notes = mutableState13;
        this.$contact = mutableState14;
        this.$status = mutableState15;
        this.$coverImage = mutableState16;
        this.$ticketPrice = mutableState17;
        this.$sponsor = mutableState18;
        this.$category = mutableState19;
        this.$timezone = mutableState20;
        this.$imageUri = mutableState21;
        this.crew = mutableState22;
        this.$crewName = mutableState23;
        this.$crewEmail = mutableState24;
        this.$crewPhone = mutableState25;
        this.$crewNote = mutableState26;
        this.$crewRoster = mutableState27;
        this.$crewLimit = mutableState28;
        this.$crewShift = mutableState29;
        this.$crewArea = mutableState30;
        this.$crewCount = mutableState31;
    }

    @Override
    public final Object a() {
        // Passes the nineteen event holders in field order; $imageUri is left out here and read
        // separately below.
        ManagedEventCreateRequest tmp_0_0 = FareComposables.buildCreateRequest(this.$title, this.$description, this.$startDate, this.$endDate, this.$capacity, this.$venue, this.$location, this.$organizer, this.$tags, this.$visibility, this.$budget, this.$notes, this.$contact, this.$status, this.$coverImage, this.$ticketPrice, this.$sponsor, this.$category, this.$timezone);
        // The cast requires this holder to contain a Uri or null; any other type throws
        // ClassCastException.
        Uri imageUri = (Uri) this.$imageUri.getValue();
        // The seed goes first, then the nine crew holders in field order.
        EventWizardCrewRequest crewRequest = FareComposables.buildCrewRequest(this.crew, this.$crewName, this.$crewEmail, this.$crewPhone, this.$crewNote, this.$crewRoster, this.$crewLimit, this.$crewShift, this.$crewArea, this.$crewCount);
        this.$launcher.e(tmp_0_0, imageUri, crewRequest);
        // Returns y5.p_2.a, the same value SubmitAction keeps in its kotlin.Unit local.
        return y5.p_2.a;
    }
}
