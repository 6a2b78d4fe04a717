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
 * Staff sign-in through InternalAccountRepository (what Repository.loginUnified falls back to)
 * against the server stand-in. The API is built as M131Application builds it, with the app's
 * AuthorizationInterceptor and the server address setting pointed at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InternalLoginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val servers = mutableListOf<M131Server>()
    private lateinit var database: M131Database
    private lateinit var session: SessionStore

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        session = SessionStore(context)
        session.clearSession()
        database = Room.inMemoryDatabaseBuilder(context, M131Database::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        database.close()
        servers.forEach { it.stop() }
        ServerSettings.configuredServerBaseUrl = null
    }

    private fun repository(dataFile: File = M131Server.defaultDataFile()): InternalAccountRepository {
        val server = M131Server(dataFile).also { servers += it }
        ServerSettings.serverBaseUrl = server.start()
        val client = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor { session.access }).build()
        val api = Retrofit.Builder()
            .baseUrl(ServerSettings.apiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory(Gson()))
            .build()
            .create(M131Api::class.java)
        return InternalAccountRepository(api, database.dao(), session, refreshRides = {})
    }

    @Test
    fun staffLoginStoresTokensAndRoles() = runBlocking {
        repository().login("vedouci", "Vedouci-2026")
        assertNotNull(session.access)
        assertNotNull(session.refresh)
        assertTrue(session.isInspector)
        assertTrue(session.isDispatcher)
        assertTrue(session.isManager)
        assertFalse(session.publicCustomer)
    }

    @Test
    fun wrongPasswordIsRefusedAndLeavesNoSession() = runBlocking {
        try {
            repository().login("vedouci", "wrong-password")
            fail("login with a wrong password succeeded")
        } catch (error: HttpException) {
            assertTrue(error.code() in 400..401)
        }
        assertNull(session.access)
        assertFalse(session.isInspector)
    }

    @Test
    fun serverRequiringNewerAppIsRefused() = runBlocking {
        val data = File.createTempFile("m131-data", ".json").apply { deleteOnExit() }
        data.writeText(
            M131Server.defaultDataFile().readText()
                .replaceFirst(Regex("\"minimum_app_version\"\\s*:\\s*\"[^\"]*\""), "\"minimum_app_version\": \"99.0.0\""),
        )
        try {
            repository(data).login("vedouci", "Vedouci-2026")
            fail("login against a server requiring a newer app succeeded")
        } catch (error: IllegalStateException) {
            assertEquals("Aplikaci je nutné aktualizovat alespoň na verzi 99.0.0.", error.message)
        }
        assertNull(session.access)
    }
}
