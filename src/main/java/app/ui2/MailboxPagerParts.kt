package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// The names ConversationListLambda (the system mailbox's conversation pager and its Meta news-ads
// row) uses, written from its calls.

/** The flags its buttons read: busy while loading, and a refresh running. */
object RecoveryComposables {
    fun isLoading(state: State<*>): Boolean = state.value as Boolean

    fun isRefreshing(state: State<*>): Boolean = state.value as Boolean
}

/** The Meta news-ads row's button, which counts its reload counter up (IntStateAction 11). Guess: the word. */
object NewsAdsContent {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Obnovit") }
}

/** The pager's buttons (IntStateAction 20 a page back, 21 a page on). */
object PagingLayoutConstants {
    val previousPageContent: @Composable RowScope.() -> Unit = { Text("Předchozí") }

    val nextPageContent: @Composable RowScope.() -> Unit = { Text("Další") }
}
