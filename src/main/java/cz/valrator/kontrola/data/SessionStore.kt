/*
 * Stores the signed-in session (tokens, device and installation ids, role and permission flags,
 * and public profile fields) in encrypted shared preferences, and reads or writes each value on
 * every property access. Token access, clearSession and replaceAuthenticationTokens lock on the
 * store itself, so a token swap can compare and write both tokens without another token call in
 * between. The other properties take no lock. The internal messaging flag and unread count are
 * also mirrored into a StateFlow, which is seeded from prefs at construction and updated by their
 * setters and by clearSession.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.flow.MutableStateFlow as H_2
import kotlinx.coroutines.flow.StateFlow as V_2
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

class SessionStore(context: Context) {
    /**
     * Must be declared before prefs, because property initializers run in declaration order and
     * prefs needs this key.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .apply { setKeyScheme(MasterKey.KeyScheme.AES256_GCM) }
        .build()
    /**
     * Key names are encrypted with the deterministic AES256_SIV so they can still be looked up by
     * name, and values use AES256_GCM. Changing the file name "secure_session" would start from an
     * empty store.
     */
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "secure_session",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Seeded from the already built prefs, so it must stay below them. A negative stored count is
     * shown as 0; for example, a stored -2 seeds unreadCount = 0.
     */
    private val mutableInternalMessagingState: H_2<InternalMessagingSessionState> = H_2(
        InternalMessagingSessionState(
            canUseInternalMessages = prefs.getBoolean(KEY_CAN_USE_INTERNAL_MESSAGES, false),
            unreadCount = prefs.getInt(KEY_INTERNAL_UNREAD_MESSAGE_COUNT, 0).coerceAtLeast(0)
        )
    )
    val internalMessagingState: V_2<InternalMessagingSessionState> = mutableInternalMessagingState.asStateFlow()

    /**
     * Reads both tokens under one lock so the pair matches what replaceAuthenticationTokens
     * compares. The nested locks in the access and refresh getters re-enter the same monitor.
     */
    internal fun authenticationTokens(): SessionTokenState = synchronized(this) {
        SessionTokenState(
            access = access,
            refresh = refresh
        )
    }

    /**
     * Removes the session, role and profile keys in one edit. The installation id and FCM token
     * are not in the list, so they survive sign-out. apply makes the change visible to readers at
     * once and writes it to disk in the background.
     */
    fun clearSession() = synchronized(this) {
        prefs.edit()
            .remove(KEY_ACCESS)
            .remove(KEY_REFRESH)
            .remove(KEY_DEVICE_ID)
            .remove(KEY_PUSH_SUBSCRIPTION_ID)
            .remove(KEY_IS_INSPECTOR)
            .remove(KEY_IS_DISPATCHER)
            .remove(KEY_IS_MANAGER)
            .remove(KEY_IS_DRIVER)
            .remove(KEY_IS_TREASURER)
            .remove(KEY_CAN_MANAGE_VOLUNTEERS)
            .remove(KEY_CAN_EDIT_PROFILE)
            .remove(KEY_HAS_ACTIVE_MEMBERSHIP)
            .remove(KEY_HAS_PUBLIC_ACCOUNT)
            .remove(KEY_MEMBER_NOTIFICATIONS_INITIALIZED)
            .remove(KEY_IS_SUPERUSER)
            .remove(KEY_CAN_MODERATE_GALLERY)
            .remove(KEY_CAN_USE_INTERNAL_MESSAGES)
            .remove(KEY_INTERNAL_UNREAD_MESSAGE_COUNT)
            .remove(KEY_IS_PUBLIC_CUSTOMER)
            .remove(KEY_PUBLIC_DISPLAY_NAME)
            .remove(KEY_PUBLIC_EMAIL)
            .apply()
        // Resets the flow to the state's default values so observers no longer see the cleared
        // session's messaging flag or count.
        mutableInternalMessagingState.value = InternalMessagingSessionState()
    }

    /**
     * Locked so a plain read or write cannot land between the compare and the write in
     * replaceAuthenticationTokens. Setting null removes the key, because SharedPreferences treats
     * a null putString that way.
     */
    var access: String?
        get() = synchronized(this) { prefs.getString(KEY_ACCESS, null) }
        set(value) {
            synchronized(this) {
                prefs.edit().putString(KEY_ACCESS, value).apply()
            }
        }
    var refresh: String?
        get() = synchronized(this) { prefs.getString(KEY_REFRESH, null) }
        set(value) {
            synchronized(this) {
                prefs.edit().putString(KEY_REFRESH, value).apply()
            }
        }
    /**
     * Unlike the token properties, this property takes no lock.
     */
    var deviceId: String?
        get() = prefs.getString(KEY_DEVICE_ID, null)
        set(value) {
            prefs.edit().putString(KEY_DEVICE_ID, value).apply()
        }
    /**
     * The first read generates a random UUID, saves it with apply and returns it. Later reads
     * return that stored value until rotateInstallationId or rememberRegisteredDevice replaces it.
     */
    val installationId: String
        get() = prefs.getString(KEY_INSTALLATION_ID, null) ?: UUID.randomUUID().toString().also { generated ->
            prefs.edit().putString(KEY_INSTALLATION_ID, generated).apply()
        }
    var pushSubscriptionId: String?
        get() = prefs.getString(KEY_PUSH_SUBSCRIPTION_ID, null)
        set(value) {
            prefs.edit().putString(KEY_PUSH_SUBSCRIPTION_ID, value).apply()
        }
    var fcmToken: String?
        get() = prefs.getString(KEY_FCM_TOKEN, null)
        set(value) {
            prefs.edit().putString(KEY_FCM_TOKEN, value).apply()
        }
    var isInspector: Boolean
        get() = prefs.getBoolean(KEY_IS_INSPECTOR, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_INSPECTOR, value).apply()
        }
    var isDispatcher: Boolean
        get() = prefs.getBoolean(KEY_IS_DISPATCHER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_DISPATCHER, value).apply()
        }
    var isManager: Boolean
        get() = prefs.getBoolean(KEY_IS_MANAGER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_MANAGER, value).apply()
        }
    var isDriver: Boolean
        get() = prefs.getBoolean(KEY_IS_DRIVER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_DRIVER, value).apply()
        }
    var isTreasurer: Boolean
        get() = prefs.getBoolean(KEY_IS_TREASURER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_TREASURER, value).apply()
        }
    var canManageVolunteers: Boolean
        get() = prefs.getBoolean(KEY_CAN_MANAGE_VOLUNTEERS, false)
        set(value) {
            prefs.edit().putBoolean(KEY_CAN_MANAGE_VOLUNTEERS, value).apply()
        }
    var canEditProfile: Boolean
        get() = prefs.getBoolean(KEY_CAN_EDIT_PROFILE, false)
        set(value) {
            prefs.edit().putBoolean(KEY_CAN_EDIT_PROFILE, value).apply()
        }
    var hasActiveMembership: Boolean
        get() = prefs.getBoolean(KEY_HAS_ACTIVE_MEMBERSHIP, false)
        set(value) {
            prefs.edit().putBoolean(KEY_HAS_ACTIVE_MEMBERSHIP, value).apply()
        }
    var hasPublicAccount: Boolean
        get() = prefs.getBoolean(KEY_HAS_PUBLIC_ACCOUNT, false)
        set(value) {
            prefs.edit().putBoolean(KEY_HAS_PUBLIC_ACCOUNT, value).apply()
        }
    var memberNotificationsInitialized: Boolean
        get() = prefs.getBoolean(KEY_MEMBER_NOTIFICATIONS_INITIALIZED, false)
        set(value) {
            prefs.edit().putBoolean(KEY_MEMBER_NOTIFICATIONS_INITIALIZED, value).apply()
        }
    var isSuperuser: Boolean
        get() = prefs.getBoolean(KEY_IS_SUPERUSER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_SUPERUSER, value).apply()
        }
    var canModerateGallery: Boolean
        get() = prefs.getBoolean(KEY_CAN_MODERATE_GALLERY, false)
        set(value) {
            prefs.edit().putBoolean(KEY_CAN_MODERATE_GALLERY, value).apply()
        }
    var canUseInternalMessages: Boolean
        get() = prefs.getBoolean(KEY_CAN_USE_INTERNAL_MESSAGES, false)
        set(value) {
            // Turning messaging off zeroes the stored count in the same edit, so the flag and the
            // count are written together.
            val editor = prefs.edit().putBoolean(KEY_CAN_USE_INTERNAL_MESSAGES, value)
            if (!value) {
                editor.putInt(KEY_INTERNAL_UNREAD_MESSAGE_COUNT, 0)
            }
            editor.apply()
            // Keep the observable messaging state in sync with the stored values.
            mutableInternalMessagingState.value = (
                mutableInternalMessagingState.value.copy(
                    canUseInternalMessages = value,
                    unreadCount = if (value) mutableInternalMessagingState.value.unreadCount else 0
                )
            )
        }
    /**
     * The getter returns the raw stored value, while the setter clamps it. A negative value can
     * therefore only come from data written outside this setter.
     */
    var internalUnreadMessageCount: Int
        get() = prefs.getInt(KEY_INTERNAL_UNREAD_MESSAGE_COUNT, 0)
        set(value) {
            // Clamps at zero; for example, setting -3 stores 0 and publishes unreadCount = 0.
            val normalized = value.coerceAtLeast(0)
            prefs.edit().putInt(KEY_INTERNAL_UNREAD_MESSAGE_COUNT, normalized).apply()
            mutableInternalMessagingState.value = (
                mutableInternalMessagingState.value.copy(unreadCount = normalized)
            )
        }
    var isPublicCustomer: Boolean
        get() = prefs.getBoolean(KEY_IS_PUBLIC_CUSTOMER, false)
        set(value) {
            prefs.edit().putBoolean(KEY_IS_PUBLIC_CUSTOMER, value).apply()
        }
    var publicDisplayName: String?
        get() = prefs.getString(KEY_PUBLIC_DISPLAY_NAME, null)
        set(value) {
            prefs.edit().putString(KEY_PUBLIC_DISPLAY_NAME, value).apply()
        }
    var publicEmail: String?
        get() = prefs.getString(KEY_PUBLIC_EMAIL, null)
        set(value) {
            prefs.edit().putString(KEY_PUBLIC_EMAIL, value).apply()
        }

    // The account repositories set the roles under these names; they keep the isX flags above (own JVM
    // setter names, since setInspector and the like already belong to those).
    @set:JvmName("setPublicCustomerRole")
    var publicCustomer: Boolean
        get() = isPublicCustomer
        set(value) { isPublicCustomer = value }
    @set:JvmName("setInspectorRole")
    var inspector: Boolean
        get() = isInspector
        set(value) { isInspector = value }
    @set:JvmName("setDispatcherRole")
    var dispatcher: Boolean
        get() = isDispatcher
        set(value) { isDispatcher = value }
    @set:JvmName("setManagerRole")
    var manager: Boolean
        get() = isManager
        set(value) { isManager = value }
    @set:JvmName("setDriverRole")
    var driver: Boolean
        get() = isDriver
        set(value) { isDriver = value }
    @set:JvmName("setTreasurerRole")
    var treasurer: Boolean
        get() = isTreasurer
        set(value) { isTreasurer = value }
    @set:JvmName("setSuperuserRole")
    var superuser: Boolean
        get() = isSuperuser
        set(value) { isSuperuser = value }

    /**
     * Writes both ids in one edit, and the given installation id replaces any generated one.
     */
    internal fun rememberRegisteredDevice(installationId: String, deviceId: String) {
        prefs.edit()
            .putString(KEY_INSTALLATION_ID, installationId)
            .putString(KEY_DEVICE_ID, deviceId)
            .apply()
    }

    /**
     * Compare-and-swap: the store checks both tokens against expected by data class equality and
     * writes replacement only if they match. For example, if another refresh already stored new
     * tokens, the caller's stale expected pair fails, false is returned and nothing is written.
     * The whole check and write holds the store's lock.
     */
    internal fun replaceAuthenticationTokens(
        expected: SessionTokenState,
        replacement: SessionTokenState
    ): Boolean = synchronized(this) {
        if (authenticationTokens() != expected) {
            false
        } else {
            prefs.edit()
                .putString(KEY_ACCESS, replacement.access)
                .putString(KEY_REFRESH, replacement.refresh)
                .apply()
            true
        }
    }

    /**
     * Uses commit, so unlike the apply calls elsewhere, the new id is written to disk before the
     * method returns. It takes no lock.
     */
    fun rotateInstallationId(): String {
        val generated = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALLATION_ID, generated).commit()
        return generated
    }

    /**
     * These strings are the entry names inside the encrypted file. Renaming one leaves the value
     * stored under the old name unreachable.
     */
    companion object {
        private const val KEY_ACCESS = "access"
        private const val KEY_REFRESH = "refresh"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_INSTALLATION_ID = "installation_id"
        private const val KEY_PUSH_SUBSCRIPTION_ID = "push_subscription_id"
        private const val KEY_FCM_TOKEN = "fcm_token"
        private const val KEY_IS_INSPECTOR = "is_inspector"
        private const val KEY_IS_DISPATCHER = "is_dispatcher"
        private const val KEY_IS_MANAGER = "is_manager"
        private const val KEY_IS_DRIVER = "is_driver"
        private const val KEY_IS_TREASURER = "is_treasurer"
        private const val KEY_CAN_MANAGE_VOLUNTEERS = "can_manage_volunteers"
        private const val KEY_CAN_EDIT_PROFILE = "can_edit_profile"
        private const val KEY_HAS_ACTIVE_MEMBERSHIP = "has_active_membership"
        private const val KEY_HAS_PUBLIC_ACCOUNT = "has_public_account"
        private const val KEY_MEMBER_NOTIFICATIONS_INITIALIZED = "member_notifications_initialized"
        private const val KEY_IS_SUPERUSER = "is_superuser"
        private const val KEY_CAN_MODERATE_GALLERY = "can_moderate_gallery"
        private const val KEY_CAN_USE_INTERNAL_MESSAGES = "can_use_internal_messages"
        private const val KEY_INTERNAL_UNREAD_MESSAGE_COUNT = "internal_unread_message_count"
        private const val KEY_IS_PUBLIC_CUSTOMER = "is_public_customer"
        private const val KEY_PUBLIC_DISPLAY_NAME = "public_display_name"
        private const val KEY_PUBLIC_EMAIL = "public_email"
    }
}
