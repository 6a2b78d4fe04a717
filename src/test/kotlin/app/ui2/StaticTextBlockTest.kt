package app.ui2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The code's explicit-composer lambda StaticTextBlock, run in a real composition. */
@RunWith(AndroidJUnit4::class)
class StaticTextBlockTest {
    init {
        // The app's start hands the push token to the session store, which needs a key store.
        cz.valrator.kontrola.testing.TestAndroidKeyStore.install()
    }

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsItsLabelAndRecomposesWhenTheCodeSetsTheLabelState() {
        val label = v0.b_2.w<Any?>("complete")
        rule.setContent {
            // As the code does: a remembered composable lambda around the block, invoked with the
            // composer that real Compose passes in.
            D0.o_2.d(-1001, StaticTextBlock(label.value as String, 0), currentComposer).invoke(currentComposer, 0)
        }
        rule.onNodeWithText("complete").assertIsDisplayed()

        // The code's own setter writes "station" into the state.
        StateUpdater2(1, label).a()
        rule.onNodeWithText("station").assertIsDisplayed()
        rule.onNodeWithText("complete").assertDoesNotExist()
    }
}
