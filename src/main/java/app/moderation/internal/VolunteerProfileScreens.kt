@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerProfileDto

/**
 * The "my volunteering" tab under the name VolunteerProfileAction (kind 1) calls it by, with the
 * same values in the same order: hands on to [ProfileScreen].
 */
fun showProfileScreen(
    profile: VolunteerProfileDto?,
    coordination: List<*>,
    applications: List<*>,
    opportunityName: String,
    positionName: String,
    activeBan: VolunteerActiveBanDto?,
    busy: Boolean,
    onEditProfile: () -> Any?,
    onCancel: (Any?) -> Any?,
    onAccept: (Any?) -> Any?,
    onOpenConversation: (Any?) -> Any?,
    onOpenDocument: (Any?) -> Any?,
    onOpenLink: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = ProfileScreen(
    profile, coordination, applications, opportunityName, positionName, activeBan, busy,
    { onEditProfile() }, { onCancel(it) }, { onAccept(it) }, { onOpenConversation(it) }, { onOpenDocument(it) },
    { onOpenLink(it) }, composer, changed,
)
