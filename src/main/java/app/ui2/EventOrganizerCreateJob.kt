/*
 * Creates an event organizer from the form fields through the application's repository, then
 * stores the returned host access link and clears some fields.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventOrganizerCreateRequest

suspend fun eventOrganizerCreateJob(
    application: M131Application,
    eventId: String,
    dash: EventCollaborationDashboardDto,
    roleMut: v0.V_2<String>,
    nameMut: v0.V_2<String>,
    phoneMut: v0.V_2<String>,
    emailMut: v0.V_2<String>,
    addressMut: v0.V_2<String>,
    webMut: v0.V_2<String>,
    noteMut: v0.V_2<String>,
    linkMut: v0.V_2<String>,

) {
    val repo = application.repository

    // Phone, email, address, web and note are trimmed, role and name are sent as typed, and the
    // color is fixed. If this call throws, no field below changes.
    val response = repo.createEventOrganizer(
        eventId,

        EventOrganizerCreateRequest(
            dash.event.collaborationVersion,
            roleMut.value,
            nameMut.value,
            phoneMut.value.trim(),
            emailMut.value.trim(),
            addressMut.value.trim(),
            color = "#667085",
            webMut.value.trim(),
            noteMut.value.trim()
        )
    )
    // The note is always cleared, while phone, email, address and web are cleared only when the
    // role is exactly "guest".
    linkMut.value = response.hostAccessUrl
    noteMut.value = ""
    if ((roleMut.value)=="guest"){
        phoneMut.value = ""
        emailMut.value = ""
        addressMut.value = ""
        webMut.value = ""
    }



}
