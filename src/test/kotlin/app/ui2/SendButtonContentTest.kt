package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The send button's row content (icon, 8-unit spacer, label), composed in a real Row. */
@RunWith(AndroidJUnit4::class)
class SendButtonContentTest {
    init {
        // The app's start hands the push token to the session store, which needs a key store.
        cz.valrator.kontrola.testing.TestAndroidKeyStore.install()
    }

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun putsTheLabelAfterTheIconAndTheSpacer() {
        rule.setContent {
            Row {
                // As the code does: a remembered composable lambda around the content, invoked with
                // the row scope and the composer that real Compose passes in.
                D0.o_2.d(-1002, SendButtonContent(false, true), currentComposer).invoke(this, currentComposer, 0)
            }
        }
        val label = rule.onNodeWithText("Přidat interně")
        label.assertIsDisplayed()
        // A 24 dp icon, then the 8 dp spacer: the label starts 32 dp into the row.
        assertEquals(32.dp.value, label.getUnclippedBoundsInRoot().left.value, 0.5f)
        rule.onNodeWithText("Odeslat zadavateli").assertDoesNotExist()
    }
}
