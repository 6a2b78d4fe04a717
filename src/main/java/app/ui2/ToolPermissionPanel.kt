/*
 * Lays out a scrollable, centered column of full-width action buttons below a header, and most of
 * those buttons appear only when their matching Boolean is true. Each button runs one of the
 * constructor lambdas; the lambdas named with Text are click handlers, not text. The class is
 * invoked like a composable with the screen's padding and rebuilds the layout from its constructor
 * values on every composition.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Nabidka nastroju; volitelna tlacitka se zobrazuji podle priznaku opravneni uctu.
 */
private class ToolPermissionPanel(
    val showHint: Boolean,
    val hintText: () -> Unit,
    val showReadOnly: Boolean,
    val readOnlyText: () -> Unit,
    val showAdmin: Boolean,
    val adminText: () -> Unit,
    val accessText: () -> Unit,
    val exportText: () -> Unit,
    val importText: () -> Unit,
    val showSettings: Boolean,
    val settingsText: () -> Unit,
    val showUsers: Boolean,
    val usersText: () -> Unit,
    val showRoles: Boolean,
    val rolesText: () -> Unit,
    val showAudit: Boolean,
    val auditText: () -> Unit,
    val showBilling: Boolean,
    val billingText: () -> Unit,
    val showSupport: Boolean,
    val supportText: () -> Unit,
    val showStats: Boolean,
    val statsText: () -> Unit,
    val showSync: Boolean,
    val syncText: () -> Unit,
    val showBackup: Boolean,
    val backupText: () -> Unit,
    val showLogs: Boolean,
    val logsText: () -> Unit,
    val showHelp: Boolean,
    val helpText: () -> Unit,
    val showAbout: Boolean,
    val aboutText: () -> Unit,
    val showLegal: Boolean,
    val legalText: () -> Unit,
    val showContact: Boolean,
    val contactText: () -> Unit,
    val showFeedback: Boolean,
    val feedbackText: () -> Unit,
    val showExit: Boolean,
    val exitText: () -> Unit,
    val footerText: () -> Unit,
    val titleResId: Int
) {
    /**
     * paddingValues is applied before fillMaxWidth and verticalScroll, so those insets stay
     * outside the scrolling area. The 22 dp padding after verticalScroll sits inside it and
     * scrolls with the content.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Children are spaced 18 dp apart and centered horizontally, while full-width buttons fill
        // the column anyway.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header group uses tighter 7 dp spacing between the graphic, the title and the
            // subtitle.
            Column(
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeaderGraphic()
                Text(text = "Vyberte činnost", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
                Text(text = "Zobrazené nástroje odpovídají rolím a oprávněním vašeho účtu.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // showHint adds a notice in the primaryContainer color above the buttons, and it also
            // flips the arrow on the support button.
            if (showHint) { Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.primaryContainer) { Text(text = "Režim náhledu", modifier = Modifier.padding(16.dp)) } }
            // This button is always shown and runs hintText, even when showHint is false.
            ActionButton(onClick = hintText, modifier = Modifier.fillMaxWidth(), content = { Text(text = "Skenovat QR kód", fontWeight = FontWeight.Bold) })
            // Rendered every time, between the first button and the flag-gated ones.
            BoardingValidator.Content(modifier = Modifier.fillMaxWidth())
            // showReadOnly gates two buttons, this one and the import button further down.
            if (showReadOnly) { ActionButton(onClick = readOnlyText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = 1) }) }
            // The flags are independent: any combination may be true, and each one toggles only
            // its own button.
            if (showAdmin) {
                ActionButton(onClick = adminText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph() })
            }
            // The accessText and exportText buttons have no flag and always appear.
            ActionButton(onClick = accessText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph() })
            ActionButton(onClick = exportText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph(reverse = true) })
            // The import button is gated by showReadOnly, since there is no separate import flag.
            if (showReadOnly) { ActionButton(onClick = importText, modifier = Modifier.fillMaxWidth(), content = { LimitedOccupancyGlyph() }) }
            // titleResId is passed directly to StopNumberBadge as its number.
            if (showSettings) { ActionButton(onClick = settingsText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = titleResId) }) }
            if (showUsers) {
                ActionButton(onClick = usersText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph() })
            }
            if (showRoles) {
                // The roles and logs buttons render the same PENSION, ONE_WAY pattern, so only
                // their handlers tell them apart.
                ActionButton(onClick = rolesText, modifier = Modifier.fillMaxWidth(), content = { RecurringPattern(segment = AccommodationSegment.PENSION, way = SegmentWay.ONE_WAY) })
            }
            if (showAudit) {
                ActionButton(onClick = auditText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph() })
            }
            if (showBilling) {
                // Fixed badge numbers: read-only 1, help 2, exit 3, billing 4 and footer 0, while
                // settings takes titleResId.
                ActionButton(onClick = billingText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = 4) })
            }
            if (showSupport) {
                // With showHint true this arrow gets reverse = true, matching the export and
                // feedback buttons; with it false it matches the plain arrows.
                ActionButton(onClick = supportText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph(reverse = showHint) })
            }
            if (showStats) {
                ActionButton(onClick = statsText, modifier = Modifier.fillMaxWidth(), content = { LimitedOccupancyGlyph() })
            }
            // The sync, backup and legal buttons share WalkingGlyph, so only the handler they run
            // differs.
            if (showSync) {
                ActionButton(onClick = syncText, modifier = Modifier.fillMaxWidth(), content = { WalkingGlyph() })
            }
            if (showBackup) {
                ActionButton(onClick = backupText, modifier = Modifier.fillMaxWidth(), content = { WalkingGlyph() })
            }
            if (showLogs) {
                ActionButton(onClick = logsText, modifier = Modifier.fillMaxWidth(), content = { RecurringPattern(segment = AccommodationSegment.PENSION, way = SegmentWay.ONE_WAY) })
            }
            if (showHelp) {
                ActionButton(onClick = helpText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = 2) })
            }
            if (showAbout) {
                ActionButton(onClick = aboutText, modifier = Modifier.fillMaxWidth(), content = { LimitedOccupancyGlyph() })
            }
            if (showLegal) {
                ActionButton(onClick = legalText, modifier = Modifier.fillMaxWidth(), content = { WalkingGlyph() })
            }
            if (showContact) {
                ActionButton(onClick = contactText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph() })
            }
            if (showFeedback) {
                ActionButton(onClick = feedbackText, modifier = Modifier.fillMaxWidth(), content = { DestinationArrowGlyph(reverse = true) })
            }
            if (showExit) {
                ActionButton(onClick = exitText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = 3) })
            }
            // The footer button has no flag and always comes last, after every optional button.
            ActionButton(onClick = footerText, modifier = Modifier.fillMaxWidth(), content = { StopNumberBadge(number = 0) })
        }
    }

}
