package cz.valrator.kontrola.testing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.ServerSettings
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import server.M131Server

/** The tests that start MainActivity: the server stand-in on a free port of 127.0.0.1, the app pointed at it. */
abstract class AppStartTest {
    companion object {
        /** The running stand-in, for the links it would have mailed. */
        var server: M131Server? = null
            private set

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty(ServerSettings.SERVER_BASE_URL_PROPERTY, M131Server().also { server = it }.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            System.clearProperty(ServerSettings.SERVER_BASE_URL_PROPERTY)
        }
    }

    init {
        TestAndroidKeyStore.install()
        SnapshotChangesAfterFirstCompositions.install()
        ComposeMainDispatcherRevival.revive()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>().apply { resumeCompositionCoroutinesOnMainThread() }

    /** FileProvider keeps each authority's roots in a static cache, which would still point at the previous test's data directory. */
    @Before
    fun forgetFileProviderRoots() {
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Each test starts from the data file's state, whatever the test before it changed. */
    @After
    fun resetServer() {
        SnapshotChangesAfterFirstCompositions.uninstall()
        server?.reset()
    }
}
