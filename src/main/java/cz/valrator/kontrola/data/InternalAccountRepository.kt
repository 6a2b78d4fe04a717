/*
 * Signs a member in against the internal API and loads the follow-up data their roles allow. Login
 * checks the server's API version and the app's minimum version first, then copies the tokens and
 * role flags into the shared session store. It then registers the device, refreshes organizations
 * and notifications, and refreshes rides. prepareOperationalSession later reads those same session
 * flags to repeat the registration and refreshes without logging in again.
 */
package cz.valrator.kontrola.data

import android.os.Build
import java.util.UUID

internal class InternalAccountRepository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
    private val refreshRides: suspend () -> Unit
) {
    suspend fun login(username: String, password: String) {
        val bootstrap = api.login(LoginRequest(username, password))
        // error throws before any session field is written, so a rejected server or app version
        // leaves the previous session values untouched.
        if (bootstrap.apiVersion != 2) error("Tato verze aplikace nepodporuje API serveru.")
        if (isVersionOlder("2.61.66", bootstrap.minimumAppVersion)) {
            error("Aplikaci je nutné aktualizovat alespoň na verzi ${bootstrap.minimumAppVersion}.")
        }
        // All session values are written before the follow-up calls below. If one of those calls
        // throws, the user stays signed in with these flags already stored.
        session.access = bootstrap.access
        session.refresh = bootstrap.refresh
        session.isInspector = bootstrap.user.isInspector
        session.isDispatcher = bootstrap.user.isDispatcher
        session.isManager = bootstrap.user.isManager
        session.isDriver = bootstrap.user.isDriver
        session.isTreasurer = bootstrap.user.isTreasurer
        session.canManageVolunteers = bootstrap.user.canManageVolunteers
        session.canEditProfile = bootstrap.user.canEditProfile
        session.hasActiveMembership = bootstrap.user.hasActiveMembership
        session.isSuperuser = bootstrap.user.isAdmin
        session.canModerateGallery = bootstrap.user.canModerateGallery
        session.canUseInternalMessages = bootstrap.user.canUseInternalMessages
        session.internalUnreadMessageCount = bootstrap.user.internalUnreadMessageCount
        session.publicCustomer = false
        session.hasPublicAccount = bootstrap.user.isPublicCustomer
        // Resetting this flag makes the first refreshMemberNotifications after login return an
        // empty list instead of treating every cached notification as new.
        session.memberNotificationsInitialized = false
        session.publicDisplayName = null
        session.publicEmail = null
        // The device is registered before refreshRides at the end of login.
        if (hasOperationalRole(bootstrap.user)) registerCurrentDevice()
        if (bootstrap.user.hasActiveMembership || bootstrap.user.isAdmin) {
            refreshOrganizations()
            refreshMemberNotifications()
        }
        if (hasOperationalRole(bootstrap.user)) refreshRides()
    }

    private fun hasOperationalRole(dto: UserDto): Boolean =
        dto.isInspector || dto.isDispatcher || dto.isManager || dto.isDriver

    suspend fun prepareOperationalSession() {
        val hasOperationalRole = session.isInspector || session.isDispatcher || session.isManager || session.isDriver
        // Unlike login, this registers only when no device id is stored yet, so repeated
        // preparation does not re-register an already known device.
        if (hasOperationalRole && session.deviceId == null) registerCurrentDevice()
        if (session.hasActiveMembership || session.isSuperuser) refreshOrganizations()
        if (hasOperationalRole) refreshRides()
    }

    suspend fun registerCurrentDevice() {
        val request = DeviceRequest(
            session.installationId,
            Build.MODEL,
            "2.61.66",
            dao.pending().size,
            dao.legacyPending().size
        )
        // The pending train-location work count is reduced to a flag and handed to
        // registerDeviceWithOwnershipRecovery together with the request.
        val hasPendingTrainWrites = dao.pendingTrainLocationWorkCount() > 0
        registerDeviceWithOwnershipRecovery(
            request,
            hasPendingTrainWrites,
            api::registerDevice,
            // Generates a fresh installation id when ownership has to be recovered
            { UUID.randomUUID().toString() },
            session::rememberRegisteredDevice
        )
    }

    suspend fun notificationPreference(action: String): NotificationPreferenceDto {
        return api.notificationPreference(action)
    }

    suspend fun updateNotificationPreference(
        action: String,
        push: Boolean,
        email: String
    ): NotificationPreferenceDto {
        return api.updateNotificationPreference(
            action,
            NotificationPreferenceUpdateRequest(push, email)
        )
    }

    suspend fun refreshMemberNotifications(): List<MemberNotificationEntity> {
        val notifications = api.memberNotifications().results
        // The empty case skips the DAO lookup entirely.
        val knownIds = if (notifications.isEmpty()) emptySet() else {
            // Known ids are read before putMemberNotifications below; after the insert every id
            // would already exist and nothing would count as new.
            dao.existingMemberNotificationIds(notifications.map { it.id }).toHashSet()
        }
        val entities = notifications.map { it.toEntity() }
        if (entities.isNotEmpty()) dao.putMemberNotifications(entities)
        val shouldPublish = session.memberNotificationsInitialized
        session.memberNotificationsInitialized = true
        // For example, the first call after login stores 3 notifications and returns none. A later
        // call receiving those 3 plus 1 more returns only the new one.
        return if (shouldPublish) entities.filterNot { it.id in knownIds } else emptyList()
    }

    suspend fun markMemberNotificationRead(id: String): MemberNotificationDto {
        // The server's returned copy, with its updated read state, replaces the cached entity.
        return api.markMemberNotificationRead(id).also { dao.putMemberNotifications(listOf(it.toEntity())) }
    }

    suspend fun refreshOrganizations() {
        // The DTO fields are passed to OrganizationEntity by position, so reordering the entity's
        // parameters would silently swap role flags.
        dao.putOrganizations(api.organizations().map { dto ->
            OrganizationEntity(
                dto.id, dto.name, dto.slug, dto.isManager,
                dto.isDispatcher, dto.isInspector,
                dto.isDriver,
                dto.isTreasurer, dto.canManageVolunteers,
                dto.canEditProfile,
                dto.hasActiveMembership
            )
        })
    }

}
