/*
 * Renders one of two composable bodies, chosen by index. Index 0 draws a pager row from a catalog
 * response held in pageState. Any other index draws five outlined text fields bound to the five
 * states. So pageState holds a PublicCatalogResponseDto in the pager case and a String in the form
 * case, and the casts throw ClassCastException if the caller stores the other type. Each text
 * field writes every keystroke straight back into its own state, so the caller owns the values and
 * reads them from those states.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import cz.valrator.kontrola.data.PublicCatalogResponseDto

/**
 * Obsah stránkované větve nebo obsah formuláře.
 */
class CatalogContentLambda(
    val index: Int,
    val pageState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: MutableState<Any?>,
    val fourthState: MutableState<Any?>,
    val fifthState: MutableState<Any?>,
) : @Composable (Any) -> Unit {
    /**
     * The scope argument is ignored; only index and the stored states decide what is drawn.
     */
    @Composable
    override fun invoke(
        scope: Any,
    ) {
        if (index == 0) {
            // Stránkování: předchozí stránka, číslo stránky, další stránka.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // remember without keys builds the click handler once for this position, so it
                // keeps the state objects passed on first composition. enabled is read again on
                // every recomposition and is false while the response has no previous page.
                Button(
                    onClick = remember { ActionButtonState(4, pageState, secondState, thirdState, fourthState, fifthState) },
                    enabled = (pageState.value as PublicCatalogResponseDto).previousPage != null,
                ) {
                    Text("Předchozí")
                }
                // A page below 1 is shown as 1, so page 0 with totalPages 5 reads "1 / 5";
                // totalPages is shown as given.
                val page = (pageState.value as PublicCatalogResponseDto).page
                Text("${if (page < 1) 1 else page} / ${(pageState.value as PublicCatalogResponseDto).totalPages}")
                // Follows the same pattern as the previous button with ActionButtonState code 5,
                // and is enabled only while nextPage is non-null.
                Button(
                    onClick = remember { ActionButtonState(5, pageState, secondState, thirdState, fourthState, fifthState) },
                    enabled = (pageState.value as PublicCatalogResponseDto).nextPage != null,
                ) {
                    Text("Další")
                }
            }
        } else {
            // The email and phone keyboard types only change the on-screen keyboard and do not
            // check the entered text.
            OutlinedTextField(
                value = pageState.value as String,
                onValueChange = { pageState.value = it },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = StudioFieldKeys.firstFieldLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            OutlinedTextField(
                value = secondState.value as String,
                onValueChange = { secondState.value = it },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = StudioFieldKeys.secondFieldLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // Unlike the other fields, this label comes from a StateLabel built with thirdState,
            // and the field shows at least two lines.
            OutlinedTextField(
                value = thirdState.value as String,
                onValueChange = { thirdState.value = it },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = StateLabel(28, thirdState),
                minLines = 2,
            )
            OutlinedTextField(
                value = fourthState.value as String,
                onValueChange = { fourthState.value = it },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = StudioFieldKeys.fourthFieldLabel,
            )
            OutlinedTextField(
                value = fifthState.value as String,
                onValueChange = { fifthState.value = it },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = StudioFieldKeys.fifthFieldLabel,
            )
        }
    }
}
