/*
 * Each test builds its Repository through repository(), which starts an M131Server on a data file
 * and points ServerSettings at it. The interceptor gets a lambda that reads session.access, so a
 * token stored by a sign-in can be sent on later calls. setUp clears the session and opens an
 * empty database. tearDown closes the database, stops the server if one was started and clears the
 * configured base URL. The tests check what loginUnified and logout leave in SessionStore.
 */
package cz.valrator.kontrola.data

import android.content.Context
import androidx.room.Room
import app.json.GsonConverterFactory
import app.ui2.AuthorizationInterceptor
import com.google.gson.Gson
import cz.valrator.kontrola.ServerSettings
import cz.valrator.kontrola.testing.TestAndroidKeyStore
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import server.M131Server

/**
 * Sign-in and logout through Repository against the server stand-in, with the API client built as
 * M131Application builds it (the app's AuthorizationInterceptor and Gson converter, Room, SessionStore).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Stays null until repository() starts a server, so tearDown stops one only when a test
     * started it.
     */
    private var server: M131Server? = null
    private lateinit var database: M131Database
    private lateinit var session: SessionStore

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        session = SessionStore(context)
        // Stored session values outlive the SessionStore instance, so tokens from an earlier test
        // are cleared first.
        session.clearSession()
        // Lets Room run queries on the thread that runBlocking uses in these tests.
        database = Room.inMemoryDatabaseBuilder(context, M131Database::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        database.close()
        server?.stop()
        ServerSettings.configuredServerBaseUrl = null
    }

    private fun repository(dataFile: File = M131Server.defaultDataFile()): Repository {
        // start() returns the server's base URL; the server is kept in the field so tearDown can
        // stop it.
        ServerSettings.serverBaseUrl = M131Server(dataFile).also { server = it }.start()
        val client = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor { session.access }).build()
        val api = Retrofit.Builder()
            .baseUrl(ServerSettings.apiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory(Gson()))
            .build()
            .create(M131Api::class.java)
        return Repository(api, database.dao(), session, {}, ServerSettings.serverBaseUrl)
    }

    @Test
    fun staffSignInStoresTokensAndRoles() = runBlocking {
        // The login is passed with spaces around it and must still sign in, as the assertions
        // below require.
        repository().loginUnified(" vedouci ", "Vedouci-2026")
        assertNotNull(session.access)
        assertNotNull(session.refresh)
        assertTrue(session.isInspector && session.isDispatcher && session.isManager)
        assertFalse(session.publicCustomer)
        assertNotNull(session.deviceId)
    }

    @Test
    fun publicSignInMakesAPublicCustomerSession() = runBlocking {
        repository().loginUnified("jana.svobodova@example.org", "Jizdenka-2026")
        assertNotNull(session.access)
        assertTrue(session.publicCustomer)
        assertFalse(session.isInspector)
    }

    @Test
    fun wrongPasswordFallsBackToInternalLoginAndIsRefused() = runBlocking {
        try {
            repository().loginUnified("jana.svobodova@example.org", "wrong-password")
            fail("sign-in with a wrong password succeeded")
        } catch (error: HttpException) {
            assertEquals(401, error.code())
            // The request behind the 401 went to the internal login endpoint, which shows that
            // this attempt ended there.
            assertTrue(error.response()!!.raw().request.url.encodedPath.endsWith("/api/v2/auth/login/"))
        }
        // A refused sign-in leaves no token and no public-customer flag.
        assertNull(session.access)
        assertFalse(session.publicCustomer)
    }

    @Test
    fun serverRequiringNewerAppIsRefused() = runBlocking {
        // The temporary copy is deleted when the JVM exits.
        val data = File.createTempFile("m131-data", ".json").apply { deleteOnExit() }
        data.writeText(
            M131Server.defaultDataFile().readText()
                .replaceFirst(Regex("\"minimum_app_version\"\\s*:\\s*\"[^\"]*\""), "\"minimum_app_version\": \"99.0.0\""),
        )
        try {
            repository(data).loginUnified("vedouci", "Vedouci-2026")
            fail("sign-in against a server requiring a newer app succeeded")
        } catch (error: IllegalStateException) {
            // The message carries the version taken from the data file.
            assertEquals("Aplikaci je nutné aktualizovat alespoň na verzi 99.0.0.", error.message)
        }
        assertNull(session.access)
    }

    @Test
    fun logoutClearsTheSession() = runBlocking {
        val repository = repository()
        repository.loginUnified("vedouci", "Vedouci-2026")
        val installationId = session.installationId
        repository.logout()
        assertNull(session.access)
        assertNull(session.refresh)
        assertFalse(session.isInspector)
        // Logout keeps the installation id, just as clearSession does.
        assertEquals(installationId, session.installationId)
    }
}
