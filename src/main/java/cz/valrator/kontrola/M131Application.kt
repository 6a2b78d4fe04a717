/*
 * Builds the app's shared objects lazily, on first use: one Gson, the session store, an OkHttp
 * client that adds the access token and answers auth challenges, the Retrofit API over it, the
 * Room database and a repository over API, DAO and session. The repository receives scheduleSync
 * as a callback, so it can ask for a one-off SyncWorker run. onCreate settles the server URL
 * before any of these are built, creates the notification channels and enqueues the periodic sync.
 * The show methods turn synced entities into notifications through one notify helper, keyed per
 * item. Small SharedPreferences stores keep pending id queues, the announcement cursor and cached
 * branding.
 */
package cz.valrator.kontrola

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.json.GsonConverterFactory
import app.ui2.AuthorizationInterceptor
import app.ui2.InternalMessageAnnouncement
import app.ui2.SessionAuthenticator
import app.ui3.InternalMessageAnnouncementStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.M131Api
import cz.valrator.kontrola.data.M131Database
import cz.valrator.kontrola.data.MemberNotificationEntity
import cz.valrator.kontrola.data.PublicCatalogQuery
import cz.valrator.kontrola.data.PublicEventAnnouncementDto
import cz.valrator.kontrola.data.PublicEventAnnouncementFeedDto
import cz.valrator.kontrola.data.Repository
import cz.valrator.kontrola.data.SessionStore
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the app's single instances once: the session, the HTTP client and API, the database and
 * the repository over them, plus the small stores the background sync reads. Screens reach the data
 * layer through the members below, several of which are other names for the same repository or
 * session.
 */
class M131Application : Application(), Configuration.Provider {
    /**
     * One instance feeds the authenticator, the Retrofit converter and the branding store.
     */
    val gson: Gson by lazy { Gson() }

    // Java callers and some Kotlin ones use getSession() / getRepository(), so the property
    // getters carry other JVM names and the functions below take those names.
    @get:JvmName("sessionStore")
    val session: SessionStore by lazy { SessionStore(this) }

    /**
     * The interceptor's lambda reads session.access on each request, so a refreshed token is used
     * at once. The authenticator gets okHttpClient through a lambda, not the value, because the
     * client is still being built here; the lambda only runs later, on a challenge, when the lazy
     * value exists. Connect timeout is 20 s, read timeout 60 s.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor { session.access })
            .authenticator(SessionAuthenticator(session::authenticationTokens, session, gson) { okHttpClient })
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * ServerSettings.apiBaseUrl() is read once, when the API is first used; a later change to the
     * server setting does not reach this instance.
     */
    val m131Api: M131Api by lazy {
        Retrofit.Builder()
            .baseUrl(ServerSettings.apiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory(gson))
            .build()
            .create(M131Api::class.java)
    }

    /**
     * Each migration moves one schema step, chained from 1 to 14. Room needs an unbroken chain
     * from the installed version, and no destructive fallback is set, so a new schema version
     * needs its migration added here or an older database fails to open.
     */
    val database: M131Database by lazy {
        Room.databaseBuilder(this, M131Database::class.java, "m131.db")
            .addMigrations(
                M131Database.MIGRATION_1_2, M131Database.MIGRATION_2_3, M131Database.MIGRATION_3_4,
                M131Database.MIGRATION_4_5, M131Database.MIGRATION_5_6, M131Database.MIGRATION_6_7,
                M131Database.MIGRATION_7_8, M131Database.MIGRATION_8_9, M131Database.MIGRATION_9_10,
                M131Database.MIGRATION_10_11, M131Database.MIGRATION_11_12, M131Database.MIGRATION_12_13,
                M131Database.MIGRATION_13_14,
            )
            .build()
    }

    /**
     * scheduleSync is passed as a lambda, so the repository can request a sync without holding the
     * application. serverBaseUrl is read once, here.
     */
    @get:JvmName("repositoryInstance")
    val repository: Repository by lazy {
        Repository(m131Api, database.dao(), session, { scheduleSync() }, ServerSettings.serverBaseUrl)
    }

    fun getRepository(): Repository = repository
    fun getSession(): SessionStore = session

    // Other names the screens use for the same repository.
    val html: Repository get() = repository
    val appRepository: Repository get() = repository
    val repositories: Repository get() = repository
    val appContainer: Repository get() = repository
    val oplAdminRepository: Repository get() = repository
    val systemErrorRepository: Repository get() = repository
    val volunteerRepository: Repository get() = repository
    /**
     * Container holds no copies; its getters read the repository each time.
     */
    val container: Container by lazy { Container() }
    fun container(): Container = container
    fun repo(): Repository = repository
    fun api(): Repository = repository
    fun createRepository(): Repository = repository

    // Other names the screens use for the session.
    val messaging: SessionStore get() = session
    fun currentUser(): SessionStore = session
    fun currentAccount(): SessionStore = session
    fun currentSession(): SessionStore = session
    fun c(): SessionStore = session

    val internalMessageAnnouncementStore: InternalMessageAnnouncementStore by lazy { InternalMessageAnnouncementStore(app = this) }
    /**
     * The two queues use separate preference files, so their id sets never mix.
     */
    val internalMessageDeliveryQueue: PendingIdQueue by lazy { PendingIdQueue(getSharedPreferences("vz-internal-message-deliveries", MODE_PRIVATE)) }
    val pushDeliveryAcknowledgementQueue: PendingIdQueue by lazy { PendingIdQueue(getSharedPreferences("vz-push-delivery-acknowledgements", MODE_PRIVATE)) }
    val publicEventAnnouncementStore: PublicEventAnnouncementStore by lazy {
        PublicEventAnnouncementStore(getSharedPreferences("vz-public-event-announcements", MODE_PRIVATE))
    }
    val appBrandingStore: AppBrandingStore by lazy { AppBrandingStore(getSharedPreferences("vz-app-branding", MODE_PRIVATE), gson) }
    val deviceInfo: DeviceInfo by lazy { DeviceInfo() }

    /**
     * A builder with no settings, so WorkManager runs with its defaults.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Order matters: the server URL before anything lazily reads it, channels before any
     * notification, then the token and the periodic sync.
     */
    override fun onCreate() {
        super.onCreate()
        // Only an unset value is filled, so a value set earlier is kept; the system property still
        // wins in ServerSettings' getter.
        if (ServerSettings.configuredServerBaseUrl == null) ServerSettings.configuredServerBaseUrl = getString(R.string.server_base_url)
        createNotificationChannels()
        // The push token is stored and, in a session, registered by the sync (androidx.room.a_2 kind 18).
        FirebaseMessaging.getInstance().token.addOnSuccessListener { androidx.room.a_2(18, this).invoke(it) }
        // Public event announcements reach logged-out users too, so the periodic sync runs from
        // the start and not only after a login.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            PERIODIC_SYNC_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SyncWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(networkConstraints())
                .build(),
        )
    }

    /** Runs SyncWorker once as soon as the network allows, replacing a sync still waiting. */
    fun scheduleSync() {
        // REPLACE drops a one-off sync still queued under SYNC_WORK. Many calls in a row end in
        // one run, not many.
        WorkManager.getInstance(this).enqueueUniqueWork(
            SYNC_WORK,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(networkConstraints())
                .build(),
        )
    }

    suspend fun loadPublicCatalog(catalogId: Int, query: PublicCatalogQuery) = repository.publicCatalog(query)

    /** The organisations of the catalogue's events that [query] finds, by name, each once: the filter's suggestions. */
    suspend fun loadPublicCompanies(catalogId: Int, query: PublicCatalogQuery): List<String> =
        repository.publicCatalog(query).results.map { it.organization.name }.distinct()

    /** Loads the signed-in account's profile: the public profile for a public customer, else the member profile. */
    suspend fun loadAuthProfile(authToken: String?) {
        // Without a token nothing is fetched. The session's publicCustomer flag picks which
        // profile call is made.
        if (authToken.isNullOrBlank()) return
        if (session.publicCustomer) repository.publicProfile() else repository.governance.memberProfile()
    }

    /**
     * One notification per interest, tagged "interest:<id>", so the same interest replaces its
     * earlier one. Blank parts are dropped before joining: name "Jan" and event title "" give
     * "Jan", not "Jan: ".
     */
    fun showInterestNotifications(interests: List<InterestEntity>) {
        interests.forEach { interest ->
            notify(
                CHANNEL_INTERESTS, "interest:${interest.id}", "Nový zájem o jízdu",
                listOf(interest.name, interest.eventTitle).filter { it.isNotBlank() }.joinToString(": "),
                launchIntent(null),
            )
        }
    }

    fun showMemberNotifications(notifications: List<MemberNotificationEntity>) {
        // Read notifications are skipped. A blank title falls back to the organization name.
        notifications.filterNot { it.isRead }.forEach { notification ->
            notify(
                CHANNEL_MEMBER_NOTIFICATIONS, "member:${notification.id}",
                notification.title.ifBlank { notification.organizationName }, notification.message,
                launchIntent(null),
            )
        }
    }

    fun showMessageNotifications(announcements: List<InternalMessageAnnouncement>) {
        // The text is fixed, not the message itself. One notification per messageId.
        announcements.forEach { announcement ->
            notify(
                CHANNEL_MESSAGES, "message:${announcement.messageId}", "Nová zpráva",
                "Máte novou interní zprávu.", launchIntent(null),
            )
        }
    }

    fun showPublicEventNotification(eventId: String, deepLink: String, title: String, body: String, imageUrl: String?) {
        // A blank deep link becomes null, so the intent only opens the main activity.
        notify(CHANNEL_PUBLIC_EVENTS, "event:$eventId", title, body, launchIntent(deepLink.ifBlank { null }))
    }

    // The activity is named rather than referenced, so the application class compiles without the
    // screens it starts.
    private fun launchIntent(deepLink: String?): Intent =
        Intent().setClassName(this, MAIN_ACTIVITY)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .apply { if (deepLink != null) setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink)) }

    /**
     * Channels come from createNotificationChannels. Calls for unknown channel ids have no channel
     * to post to.
     */
    private fun notify(channelId: String, key: String, title: String, text: String, intent: Intent) {
        // From Android 13 the user must grant the permission first; without it nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        // The key's hash is both the notification id and the PendingIntent request code. The same
        // key therefore reuses its PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest
        // intent.
        val id = key.hashCode()
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // The manager identifies a notification by tag and id together, so two keys with equal
        // hashes still stay apart, while the same key replaces its earlier notification.
        NotificationManagerCompat.from(this).notify(key, id, notification)
    }

    private fun createNotificationChannels() {
        // Without a NotificationManager no channels are created, and the method returns quietly.
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Creating a channel that already exists keeps the user's settings, so this is run on
        // every start.
        listOf(
            NotificationChannel(CHANNEL_PUBLIC_EVENTS, "Nové akce", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel(CHANNEL_INTERESTS, "Zájem o jízdy", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel(CHANNEL_MEMBER_NOTIFICATIONS, "Oznámení pro členy", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel(CHANNEL_MESSAGES, "Interní zprávy", NotificationManager.IMPORTANCE_HIGH),
        ).forEach(manager::createNotificationChannel)
    }

    /**
     * Any connected network is enough. Both the one-off and the periodic sync wait for it.
     */
    private fun networkConstraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** The members the screens reach through `application.container`. */
    inner class Container {
        val repository: Repository get() = this@M131Application.repository
        val regularLines get() = repository.regularLines
        val governance get() = repository.governance
        val creation get() = repository.creation
    }

    inner class DeviceInfo {
        /**
         * Read from the session on each access, never cached.
         */
        val deviceId: String? get() = session.deviceId
    }

    /** The cached branding JSON, read before the remote configuration arrives. */
    class AppBrandingStore(val preferences: SharedPreferences, val gson: Gson) {
        val M: SharedPreferences get() = preferences
        val N: Gson get() = gson
    }

    /** Ids waiting to be reported to the server, kept across restarts. */
    class PendingIdQueue(private val preferences: SharedPreferences) {
        @Synchronized
        fun add(ids: Collection<String>) {
            // An empty batch writes nothing.
            if (ids.isEmpty()) return
            // The set union drops duplicates. A new set is written, because the set returned by
            // getStringSet must not be modified.
            preferences.edit().putStringSet(KEY_IDS, pending() + ids).apply()
        }

        @Synchronized
        fun peek(limit: Int): List<String> = pending().sorted().take(limit)

        @Synchronized
        fun remove(ids: Collection<String>) {
            // Removing an id that is not queued changes nothing.
            preferences.edit().putStringSet(KEY_IDS, pending() - ids.toSet()).apply()
        }

        private fun pending(): Set<String> = preferences.getStringSet(KEY_IDS, emptySet()).orEmpty()

        private companion object {
            const val KEY_IDS = "pending_ids"
        }
    }

    /** The announcement feed cursor and the events already announced. */
    class PublicEventAnnouncementStore(private val preferences: SharedPreferences) {
        /**
         * Null means no cursor was ever stored, which keeps it apart from a stored 0.
         */
        fun storedCursor(): Long? =
            if (preferences.contains(KEY_CURSOR)) preferences.getLong(KEY_CURSOR, 0L) else null

        /** Stores the page's cursor and returns the announcements of events not announced before. */
        @Synchronized
        fun nextAnnouncements(page: PublicEventAnnouncementFeedDto): List<PublicEventAnnouncementDto> {
            val seen = preferences.getStringSet(KEY_SEEN_EVENT_IDS, emptySet()).orEmpty()
            // Duplicates within one page are announced only once.
            val fresh = page.results.filter { it.eventId !in seen }.distinctBy { it.eventId }
            // Fresh ids come first, so the cap of 500 drops old ones: 3 fresh and 499 seen keep
            // the 3 and 497 of the seen, in the set's iteration order.
            val kept = (fresh.map { it.eventId } + seen).take(MAX_SEEN_EVENT_IDS).toSet()
            // The cursor is stored even when nothing is fresh, so the next sync goes on from this
            // page.
            preferences.edit()
                .putLong(KEY_CURSOR, page.nextCursor)
                .putStringSet(KEY_SEEN_EVENT_IDS, kept)
                .apply()
            return fresh
        }

        private companion object {
            const val KEY_CURSOR = "cursor"
            const val KEY_SEEN_EVENT_IDS = "seen_event_ids"
            const val MAX_SEEN_EVENT_IDS = 500
        }
    }

    companion object {
        /** Read by Java callers only to force the class to load. */
        @JvmField
        val CLASS_INIT: Int = 0

        @JvmField
        val DEFAULT_FLAGS: Int = 0

        /**
         * Must be MainActivity's full class name. launchIntent names the class as text, so a
         * rename leaves this pointing at nothing.
         */
        private const val MAIN_ACTIVITY = "cz.valrator.kontrola.MainActivity"
        /**
         * The one-off and periodic syncs use different unique names, so REPLACE on the one-off
         * never cancels the periodic schedule.
         */
        private const val SYNC_WORK = "m131-sync"
        private const val PERIODIC_SYNC_WORK = "m131-periodic-sync"
        /**
         * Channel ids are what user settings attach to. Changing one makes a new channel with
         * default settings.
         */
        private const val CHANNEL_PUBLIC_EVENTS = "m131_public_events"
        private const val CHANNEL_INTERESTS = "m131_interests"
        private const val CHANNEL_MEMBER_NOTIFICATIONS = "m131_member_notifications"
        private const val CHANNEL_MESSAGES = "m131_messages"
    }
}
