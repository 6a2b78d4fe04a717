package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.OrganizationEntity

// The organization screen's overview and sections, called by ScreenContentLambda17 (kind 4) with
// its composer. The sections load their records through the repository and list them; the
// trailing changed and default masks are the caller's and are not needed here.

/** The overview and the sections that are not tied to one kind of record. */
object OrganizationScreens {
    /**
     * Syncs the member's organisations with the server (Repository.refreshOrganizations), as
     * OrganizationSyncCoroutine runs it: [busy] is set while it runs, [error] takes the failure's
     * text, [synced] the organisation it was started for once it is done (guess: the states' roles).
     */
    @JvmStatic
    fun syncOrganization(
        scope: kotlinx.coroutines.CoroutineScope, application: M131Application, organization: OrganizationEntity,
        busy: androidx.compose.runtime.MutableState<Any?>, error: androidx.compose.runtime.MutableState<Any?>, synced: androidx.compose.runtime.MutableState<Any?>,
    ) {
        scope.launch {
            busy.value = true
            error.value = null
            try {
                application.repository.refreshOrganizations()
                synced.value = organization
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = getErrorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }

    /**
     * The overview of [entity]: [topBar] above the sections the member may open ([onSection], all
     * of them for a [superuser]), the member's tools there ([onEntity], with the tool) and the
     * member's organizations ([list]), one of which [onOpen] opens.
     */
    fun OrganizationOverview(
        modifier: Modifier,
        list: ArrayList<*>,
        entity: OrganizationEntity,
        superuser: Boolean,
        topBar: Function2<Composer, Int, Any?>,
        onOpen: Function1<Any?, Unit>,
        onSection: Function1<Any?, Unit>,
        onEntity: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        val sections = OrganizationSection.entries.filter { superuser || memberMayOpenSection(entity, it) }
        val tools = governanceTools(entity)
        Scaffold(modifier = modifier, topBar = { topBar(currentComposer, 0) }) { padding ->
            LazyColumn(modifier = Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                item { OverviewHeading("Sekce") }
                items(sections) { section -> OverviewRow(section.title) { onSection(section) } }
                if (tools.isNotEmpty()) {
                    item { OverviewHeading("Nástroje") }
                    items(tools) { tool -> OverviewRow(tool.title) { onEntity(tool) } }
                }
                if (list.isNotEmpty()) {
                    item { OverviewHeading("Spolky") }
                    items(list.toList()) { item ->
                        val organization = item as OrganizationEntity
                        OverviewRow(organization.name, organization.id == entity.id) { onOpen(organization) }
                    }
                }
            }
        }
    }

    /** The public directory of organizations; [onOpen], when given, opens the one clicked. */
    fun OrganizationDirectory(
        application: M131Application,
        modifier: Modifier?,
        onOpen: Function1<Any?, Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        OrganizationRecordList(modifier, OrganizationSection.DIRECTORY.title, Unit, "Žádné spolky.", onOpen?.let { { item: Any? -> it(item) } }) {
            application.repository.publicOrganizations().results
        }
    }

    /** The members of [entity] with their contacts. */
    fun OrganizationMembers(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.MEMBERS.title, entity.id, "Žádní členové.") {
                application.repository.governance.contacts(entity.id).results
            }
        }

    /** The events [entity] manages. */
    fun OrganizationEvents(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.EVENTS.title, entity.id, "Žádné akce.") {
                application.repository.managedEvents(entity.id, "active", "all", null).events
            }
        }
}

/** The sections of the organization's transport: routes, fares and trains. */
object OrganizationPanels {
    /** The routes [entity] manages. */
    fun OrganizationRoutes(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.ROUTES.title, entity.id, "Žádné trasy.") {
                application.repository.managedRoutes(entity.id, null).routes
            }
        }

    /** The ticket products of [entity] with their fares. */
    fun OrganizationFares(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.FARES.title, entity.id, "Žádné tarify.") {
                application.repository.ticketProducts(entity.id).products
            }
        }

    /** The regular train lines of [entity]. */
    fun OrganizationTrains(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.TRAINS.title, entity.id, "Žádné vlaky.") {
                application.repositories.regularLines.list(entity.id).results
            }
        }
}

/** The sections of the organization's supporters: volunteers and fundraising. */
object OrganizationPages {
    /** The volunteer opportunities [entity] manages. */
    fun OrganizationVolunteers(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.VOLUNTEERS.title, entity.id, "Žádné příležitosti.") {
                application.repository.managedVolunteerOpportunities(entity.id).results
            }
        }

    /** The fundraising campaigns of [entity]. */
    fun OrganizationFundraising(application: M131Application, entity: OrganizationEntity, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            OrganizationRecordList(modifier, OrganizationSection.FUNDRAISING.title, entity.id, "Žádné sbírky.") {
                application.repository.organizationFundraising(entity.id).campaigns
            }
        }
}

/** Whether a member of [organization] may open [section], by the member's roles there. */
private fun memberMayOpenSection(organization: OrganizationEntity, section: OrganizationSection): Boolean {
    val tools = governanceTools(organization)
    return when (section) {
        OrganizationSection.PROFILE -> organization.isManager || organization.canEditProfile
        OrganizationSection.DIRECTORY -> true
        OrganizationSection.MEMBERS -> organization.hasActiveMembership
        OrganizationSection.EVENTS -> GovernanceTool.EVENTS in tools
        OrganizationSection.ROUTES, OrganizationSection.TRAINS -> GovernanceTool.ROUTES in tools
        OrganizationSection.FARES -> GovernanceTool.FARES in tools
        OrganizationSection.VOLUNTEERS -> GovernanceTool.VOLUNTEERS in tools
        OrganizationSection.FUNDRAISING -> GovernanceTool.FUNDRAISING in tools
    }
}

/** A section: its title and the records [load] gives, one row each. */
@Composable
private fun OrganizationRecordList(
    modifier: Modifier?,
    title: String,
    key: Any?,
    emptyText: String,
    onItem: ((Any?) -> Unit)? = null,
    load: suspend () -> List<Any?>,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        LoadedList(rememberLoaded(key, load), emptyText, onItem)
    }
}

@Composable
private fun OverviewHeading(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))
}

@Composable
private fun OverviewRow(text: String, selected: Boolean = false, onClick: () -> Unit) {
    Text(
        text,
        fontWeight = if (selected) FontWeight.Bold else null,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
    HorizontalDivider()
}
