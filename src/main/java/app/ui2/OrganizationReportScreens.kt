package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

// Organisation screens that ReportActionHandler composes and that exist nowhere else: plain
// screens showing what they are passed (the labels are guesses).

@Composable
fun organizationDetailScreen(application: M131Application, organization: OrganizationEntity, modifier: Modifier) =
    OrganizationPlainScreen("Detail organizace", organization, modifier)

@Composable
fun organizationSettingsScreen(application: M131Application, organization: OrganizationEntity, modifier: Modifier) =
    OrganizationPlainScreen("Nastavení organizace", organization, modifier)

@Composable
fun showOrganizationPurchase(application: M131Application, organization: OrganizationEntity, modifier: Modifier) =
    OrganizationPlainScreen("Nákupy organizace", organization, modifier)

@Composable
private fun OrganizationPlainScreen(title: String, organization: OrganizationEntity, modifier: Modifier) {
    Column(modifier) {
        Text(title)
        Text(organization.name)
    }
}
