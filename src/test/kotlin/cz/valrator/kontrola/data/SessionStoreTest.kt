/*
 * Checks that SessionStore keeps tokens and the inspector flag across new instances on the same
 * context, and that clearSession wipes them but leaves installationId as it was. The test keystore
 * is installed before each test.
 */
package cz.valrator.kontrola.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import cz.valrator.kontrola.testing.TestAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @Test
    fun keepsTokensAndClearsThemOnLogout() {
        val store = SessionStore(context)
        store.access = "access-1"
        store.refresh = "refresh-1"
        store.inspector = true
        val installationId = store.installationId

        // A second instance can only see these values if the first one persisted them.
        val reopened = SessionStore(context)
        assertEquals(SessionTokenState(access = "access-1", refresh = "refresh-1"), reopened.authenticationTokens())
        assertTrue(reopened.isInspector)

        reopened.clearSession()
        assertNull(reopened.access)
        assertNull(reopened.refresh)
        assertFalse(reopened.inspector)
        // A fresh store after clearSession still returns the installation id read before it.
        assertEquals(installationId, SessionStore(context).installationId)
    }
}
