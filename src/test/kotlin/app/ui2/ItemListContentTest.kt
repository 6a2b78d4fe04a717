package app.ui2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The settings list's rows: material3 cards under the minified name s0.Q1.d, clicked by their label. */
@RunWith(AndroidJUnit4::class)
class ItemListContentTest {
    init {
        // The app's start hands the push token to the session store, which needs a key store.
        cz.valrator.kontrola.testing.TestAndroidKeyStore.install()
    }

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickingACardHandsItsItemToTheHandler() {
        val settings = OrganizationSettingsItem.entries
        val clicked = mutableListOf<Any?>()
        rule.setContent {
            LazyColumn {
                items(settings.size) { index ->
                    // As LazyContentBuilder does: mode 1 draws each entry as a clickable card.
                    ItemListContent(settings, { clicked += it }, 1).invoke(this, index, currentComposer, 0)
                }
            }
        }
        rule.onNodeWithText(OrganizationSettingsItem.MEMBERS.title).performClick()
        assertEquals(listOf(OrganizationSettingsItem.MEMBERS), clicked)
    }
}
