/*
 * Provides a one-argument setter that writes its argument into a single Compose state, with index
 * choosing how the value is cast or wrapped. Indexes 0 to 19 store a String or Boolean as given,
 * and 22 stores a nullable String. The other indexes from 20 to 28 turn fundraising DTOs into the
 * preview, contribution, draft, reward or selection value that the state holds. The index must
 * agree with both the state's type and the argument's runtime type.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto

@Suppress("UNCHECKED_CAST")
class StateSetter(
    val index: Int,
    val state: MutableState<*>,
) : (Any?) -> Unit {
    /**
     * The cast on value is checked, so an argument of the wrong type throws, as does null at any
     * index but 22. The cast on state is unchecked and does not verify the state's type.
     */
    override fun invoke(value: Any?) {
        // Any index outside 0 to 28, negative ones included, falls to the String branch.
        when (index) {
            0 -> (state as MutableState<String>).value = value as String
            1 -> (state as MutableState<String>).value = value as String
            2 -> (state as MutableState<String>).value = value as String
            3 -> (state as MutableState<String>).value = value as String
            4 -> (state as MutableState<String>).value = value as String
            5 -> (state as MutableState<String>).value = value as String
            6 -> (state as MutableState<String>).value = value as String
            7 -> (state as MutableState<String>).value = value as String
            8 -> (state as MutableState<String>).value = value as String
            9 -> (state as MutableState<String>).value = value as String
            10 -> (state as MutableState<String>).value = value as String

            11 -> (state as MutableState<Boolean>).value = value as Boolean
            12 -> (state as MutableState<String>).value = value as String
            13 -> (state as MutableState<String>).value = value as String
            14 -> (state as MutableState<Boolean>).value = value as Boolean
            15 -> (state as MutableState<Boolean>).value = value as Boolean
            16 -> (state as MutableState<Boolean>).value = value as Boolean
            17 -> (state as MutableState<String>).value = value as String
            18 -> (state as MutableState<String>).value = value as String
            19 -> (state as MutableState<String>).value = value as String
            // The support DTO is passed by name as eventSupport.
            20 -> (state as MutableState<ContributionTarget?>).value = ContributionTarget(eventSupport = value as FundraisingEventSupportDto)
            // Indexes 21 and 23 build the same preview target and differ only in its flag, which
            // is false here and true at 23.
            21 -> (state as MutableState<CampaignPreviewTarget?>).value = CampaignPreviewTarget(value as FundraisingCampaignDto, false)
            22 -> (state as MutableState<String?>).value = value as String?
            23 -> (state as MutableState<CampaignPreviewTarget?>).value = CampaignPreviewTarget(value as FundraisingCampaignDto, true)
            24 -> (state as MutableState<FundraisingCampaignDto?>).value = value as FundraisingCampaignDto
            25 -> (state as MutableState<FundraisingDraft?>).value = FundraisingDraft(value as FundraisingCampaignDto)
            26 -> (state as MutableState<FundraisingCampaignDto?>).value = value as FundraisingCampaignDto
            // Only the campaign's id is kept, with null as the second target argument.
            27 -> (state as MutableState<RewardEditorTarget?>).value = RewardEditorTarget((value as FundraisingCampaignDto).id, null)
            28 -> (state as MutableState<ManagedFundraisingPaymentDto?>).value = value as ManagedFundraisingPaymentDto
            else -> (state as MutableState<String>).value = value as String
        }
    }
}
