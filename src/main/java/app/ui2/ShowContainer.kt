package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Shows the content in the card container of the creation screens (the same card as CreationCard). */
@Composable
fun showContainer(content: @Composable ColumnScope.() -> Unit) = CreationCard(content)

/** The container called with an explicit composer and the content as a composable lambda object. */
fun showContainer(content: Any?, composer: Composer, changed: Int) = CreationCard(content, composer, changed)
