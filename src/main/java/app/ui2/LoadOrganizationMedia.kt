/*
 * Starts a reload of an organization's profile screen and returns the launched Job, so a caller
 * can cancel or wait for it. Raising the loading flag and clearing the error happen at once, on
 * the calling thread. Only the profile loading itself runs inside the coroutine. Every state
 * arrives star-projected and is re-typed by the private extension before LoadOrganizationProfile
 * gets it.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The cast changes only the static type, so the star-projected states can be handed to a loader
 * that writes them as MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.anyState(): MutableState<Any?> = this as MutableState<Any?>

/**
 * Reloads the organization profile screen (profile fields, media library and reservation right)
 * in a coroutine on [scope]. Loading is raised and the old error cleared before the launch;
 * LoadOrganizationProfile clears the flag again when it ends.
 */
internal fun loadOrganizationMedia(
    scope: CoroutineScope,
    application: M131Application,
    entity: OrganizationEntity,
    profile: MutableState<*>,
    shortDescription: MutableState<*>,
    foundedYear: MutableState<*>,
    contactEmail: MutableState<*>,
    contactPhone: MutableState<*>,
    supportUrl: MutableState<*>,
    volunteerEmail: MutableState<*>,
    privateRideEmail: MutableState<*>,
    xUrl: MutableState<*>,
    facebookUrl: MutableState<*>,
    facebookGroupUrl: MutableState<*>,
    instagramUrl: MutableState<*>,
    tiktokUrl: MutableState<*>,
    youtubeUrl: MutableState<*>,
    reservationSystem: MutableState<*>,
    externalReservationUrl: MutableState<*>,
    externalTicketUrl: MutableState<*>,
    primaryColor: MutableState<*>,
    accentColor: MutableState<*>,
    backgroundColor: MutableState<*>,
    surfaceColor: MutableState<*>,
    textColor: MutableState<*>,
    content: MutableState<*>,
    visibleSections: MutableState<*>,
    isPublished: MutableState<*>,
    media: MutableState<*>,
    canManageReservation: MutableState<*>,
    loading: MutableState<*>,
    error: MutableState<*>,
): Job {
    // The flag is already up when launch returns, before the coroutine has run a single step.
    loading.anyState().value = true
    // Clearing the old error now keeps a previous failure text from staying on screen while the
    // new load runs.
    error.anyState().value = null
    return scope.launch {
        // The arguments are positional, and their order differs from this function's own parameter
        // list: error comes before loading here, the reverse of that list. Because invoke runs
        // inside the launched coroutine, cancelling the returned Job also cancels the load.
        LoadOrganizationProfile(
            application, entity, profile.anyState(), shortDescription.anyState(), foundedYear.anyState(),
            contactEmail.anyState(), contactPhone.anyState(), supportUrl.anyState(), volunteerEmail.anyState(),
            privateRideEmail.anyState(), xUrl.anyState(), facebookUrl.anyState(), facebookGroupUrl.anyState(),
            instagramUrl.anyState(), tiktokUrl.anyState(), youtubeUrl.anyState(), reservationSystem.anyState(),
            externalReservationUrl.anyState(), externalTicketUrl.anyState(), primaryColor.anyState(),
            accentColor.anyState(), backgroundColor.anyState(), surfaceColor.anyState(), textColor.anyState(),
            content.anyState(), visibleSections.anyState(), isPublished.anyState(), media.anyState(),
            canManageReservation.anyState(), error.anyState(), loading.anyState(),
        ).invoke(this)
    }
}
