/*
 * Asks the repository to delete one account. Only when the response reports it deleted does it
 * drop that account from the held list and lower the count by one. A null list stays null.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemPublicAccountDto
import cz.valrator.kontrola.data.SystemPublicAccountListDto

class DeleteSystemPublicAccountAction(
    private val application: cz.valrator.kontrola.M131Application,
    private val account: SystemPublicAccountDto,
    private val accountListState: MutableState<SystemPublicAccountListDto?>,
) {
    suspend operator fun invoke() {
                    val response = application.repository.updateSystemPublicAccount(account.id, "delete")
                    if (response.deleted) {
                        accountListState.value = accountListState.value?.let { current ->
                            val nextCount = ((accountListState.value?.count ?: 1) - 1).coerceAtLeast(0)
                            current.copy(count = nextCount, results = accountListState.value?.results.orEmpty().filterNot { it.id == account.id })
                        }
                    }
    }
}
