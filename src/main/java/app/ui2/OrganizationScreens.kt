/*
 * Three Compose screens that let an organization's administrators manage its public presence: a
 * partner promotion view with copyable referral link and banner HTML, a list of the organization's
 * websites with a create dialog and an editor, and a full profile editor with image uploads and a
 * media library. Each screen keeps its data in remembered `MutableState` holders and fetches it
 * from `application.container.governance` or from the helper task objects, keyed on
 * `organization.id` through `LaunchedEffect`. Writes run in the composition's coroutine scope and
 * then refill or reload the state, so the UI recomposes from the server's answer. Errors are
 * caught per operation and shown as text rather than thrown.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.OrganizationProfileDto
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.PartnerPromotionDto
import kotlinx.coroutines.launch

/**
 * Pairs of section key and Czech label; the keys are what `selectedSections` stores and what the
 * profile save sends as `profileVisibleSections`, and the list order is the order the checkboxes
 * appear in.
 */
val sections = listOf("rides" to "Jízdy", "story" to "Příběh", "fleet" to "Vozidla", "gallery" to "Galerie", "people" to "Lidé")

@Composable
fun PartnerPromotionSection(application: M131Application, organization: OrganizationEntity, modifier: Modifier) {
    // Each state below is kept both as a holder and as a delegated property, so the holder itself
    // can be handed to the load helpers while the composable reads the plain value; both see the
    // same `MutableState`, so a write from a helper recomposes this section.
    val scope = rememberCoroutineScope(); val context = LocalContext.current
    val promotionState = remember { mutableStateOf<PartnerPromotionDto?>(null) }
    val promotion by promotionState
    val loadingState = remember { mutableStateOf(true) }
    val loading by loadingState
    val errorState = remember { mutableStateOf<String?>(null) }
    val error by errorState
    var message by remember { mutableStateOf<String?>(null) }

    // Reloads whenever the organization id changes (the OrganizationUpdateTask); the
    // refresh button starts OrganizationSaveJob, the same load, so repeated taps can load in parallel.
    LaunchedEffect(organization.id) { OrganizationUpdateTask(scope, loadingState, application, organization, promotionState, errorState, null).invoke(this, null) }
    // Passes the same loading, promotion and error holders that the `LaunchedEffect` uses, so a
    // refresh writes into the state this section already reads; the nulls and the trailing 3 are
    // passed through as they stand.
    fun loadOrganizationProfile() {
        W5.x_2.w(scope, null, null, OrganizationSaveJob(scope, v0.V_2.of<Any?>(loadingState), application, organization, v0.V_2.of<Any?>(promotionState), v0.V_2.of<Any?>(errorState), null), 3)
    }

    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Výměnná propagace", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = ::loadOrganizationProfile) { Icon(Icons.Default.Refresh, contentDescription = "Obnovit") }
        }
        // `loading` starts as true, so the spinner shows on the first frame before any load has
        // finished, and the rest of the column still renders underneath it.
        if (loading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Only the two copy buttons set `message`, and nothing here clears it, so the last
        // confirmation stays until the other button replaces it.
        message?.let { Text(it, color = Lime) }
        // Copied to a local because a delegated property cannot be smart-cast; after the null
        // check `current` stays non-null for the whole block, even if `promotion` changes during
        // the click handlers.
        val current = promotion
        if (current != null) {
            AsyncImage(current.banner1xUrl, "Banner Kolejové toulky", Modifier.fillMaxWidth())
            Text(current.placement.statusLabel, color = Lime, fontWeight = FontWeight.SemiBold)
            Text("Doporučený rozměr ${current.placement.recommendedWidth} × ${current.placement.recommendedHeight} px")
            // Read-only with an empty change callback, so the user can select the text but the
            // field always shows `referralUrl` from the current promotion.
            TextField(current.referralUrl, {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text("Odkaz pro partnery") })
            Button(onClick = {
                context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("referral", current.referralUrl))
                message = "Odkaz zkopírován"
            }) { Text("Kopírovat odkaz") }
            TextField(current.embedHtml, {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text("HTML kód banneru") }, minLines = 6)
            OutlinedButton(onClick = {
                context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("embed", current.embedHtml))
                message = "HTML kód zkopírován"
            }) { Text("Kopírovat HTML") }
            Text("Výsledky za posledních 31 dní", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // The metrics object is shown as raw Gson JSON text, so whatever fields it has appear
            // without any formatting or labels.
            Text(Gson().toJson(current.metrics))
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows the organization's websites as tappable cards and switches to `OrganizationSiteEditor`
 * when one is selected; the list, the selection and the create dialog share the remembered state
 * below.
 */
@Composable
fun OrganizationPresentationSection(application: M131Application, organization: OrganizationEntity, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    var sites by remember { mutableStateOf<List<OrganizationSiteDto>?>(null) }
    var selectedSite by remember { mutableStateOf<OrganizationSiteDto?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    var showCreateDialog by remember { mutableStateOf(false) }
    var newSiteType by remember { mutableStateOf("trains") }
    var newSiteName by remember { mutableStateOf("") }

    // Runs again whenever `organization.id` changes; `finally` clears `loading` whether the fetch
    // succeeds or fails, and a failure leaves `sites` at its previous value (null on the first
    // run, which renders as an empty list).
    LaunchedEffect(organization.id) {
        try {
            sites = application.container.governance.sites(organization.id).results
            error = null
        } catch (e: Exception) {
            error = e.message
        } finally {
            loading = false
        }
    }

    // An opened site replaces the list with its editor
    if (selectedSite != null) {
        // The first lambda, when the editor invokes it, clears the selection to return to the list
        // and refetches sites with the same try/catch/finally as the initial load; the second
        // forwards editor messages into this screen's `message`.
        OrganizationSiteEditor(application, organization, selectedSite!!, modifier, {
            selectedSite = null
            loading = true
            scope.launch {
                try {
                    sites = application.container.governance.sites(organization.id).results
                    error = null
                } catch (e: Exception) {
                    error = e.message
                } finally {
                    loading = false
                }
            }
        }, { message = it })
        // Returning here skips composing both the list and the create dialog, so the dialog does
        // not show while an editor is open even if `showCreateDialog` is still true.
        return
    }

    LazyColumn(modifier.fillMaxSize().padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Weby spolku", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = { showCreateDialog = true }) { Text("Nový web") }
            }
        }
        if (loading) item { CircularProgressIndicator() }
        // Error and message each become their own lazy item only when non-null, so the list has no
        // empty slots for them.
        error?.let { text -> item { Text(text, color = MaterialTheme.colorScheme.error) } }
        message?.let { text -> item { Text(text, color = Lime) } }
        // `orEmpty()` turns the null before the first successful load into zero cards.
        items(sites.orEmpty()) { site ->
            Card(Modifier.fillMaxWidth().clickable { selectedSite = site }) { Text(site.hostname, Modifier.padding(12.dp)) }
        }
    }
    if (showCreateDialog) {
        // The confirm handler closes the dialog only after `createSite` returns. It then opens the
        // new site in the editor, so the list is not refetched until the editor's back callback
        // runs. On failure the dialog stays open and the error is written into the list behind it.
        AlertDialog(
            onDismissRequest = { showCreateDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        try {
                            // `newSiteType` is free text that defaults to "trains" and is sent as
                            // typed; `newSiteName` starts empty.
                            val site = application.container.governance.createSite(organization.id, newSiteType, newSiteName)
                            showCreateDialog = false
                            selectedSite = site
                        } catch (e: Exception) {
                            error = e.message
                        }
                    }
                }) { Text("Vytvořit") }
            },
            dismissButton = { TextButton(onClick = { showCreateDialog = false }) { Text("Zrušit") } },
            title = { Text("Nový web") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Name and type are not reset after a successful create, so reopening the
                    // dialog shows the previous values.
                    TextField(newSiteName, { newSiteName = it }, Modifier.fillMaxWidth(), label = { Text("Název") })
                    TextField(newSiteType, { newSiteType = it }, Modifier.fillMaxWidth(), label = { Text("Typ") })
                }
            }
        )
    }
}

/**
 * Edits one organization's public profile. The form loads through `loadProfile`, which hands every
 * state holder to `OrganizationLoadLambda`. Save copies the loaded profile with the edited fields,
 * sends it as a JSON map, and refills the form from the server's response. Image picks go through
 * one launcher whose destination is chosen by `mediaKind`. Any upload or delete reloads the whole
 * profile.
 */
@Composable
fun OrganizationProfileEditor(application: M131Application, organization: OrganizationEntity, modifier: Modifier) {
    val scope = rememberCoroutineScope(); val context = LocalContext.current
    val profileState = remember { mutableStateOf<OrganizationProfileDto?>(null) }
    var profile by profileState
    val mediaState = remember { mutableStateOf<List<OrganizationMediaDto>>(emptyList()) }
    var media by mediaState
    val reservationAvailableState = remember { mutableStateOf(false) }
    var reservationAvailable by reservationAvailableState
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    // `busy` guards the save, upload and picker buttons only; `loading` belongs to the profile
    // fetch.
    var busy by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    var message by remember { mutableStateOf<String?>(null) }
    val shortDescriptionState = remember { mutableStateOf("") }
    var shortDescription by shortDescriptionState
    val foundedYearState = remember { mutableStateOf("") }
    var foundedYear by foundedYearState
    val contactEmailState = remember { mutableStateOf("") }
    var contactEmail by contactEmailState
    val contactPhoneState = remember { mutableStateOf("") }
    var contactPhone by contactPhoneState
    val supportUrlState = remember { mutableStateOf("") }
    var supportUrl by supportUrlState
    val volunteerEmailState = remember { mutableStateOf("") }
    var volunteerEmail by volunteerEmailState
    val privateRideEmailState = remember { mutableStateOf("") }
    var privateRideEmail by privateRideEmailState
    val xUrlState = remember { mutableStateOf("") }
    var xUrl by xUrlState
    val facebookUrlState = remember { mutableStateOf("") }
    var facebookUrl by facebookUrlState
    val facebookGroupUrlState = remember { mutableStateOf("") }
    var facebookGroupUrl by facebookGroupUrlState
    val instagramUrlState = remember { mutableStateOf("") }
    var instagramUrl by instagramUrlState
    val tiktokUrlState = remember { mutableStateOf("") }
    var tiktokUrl by tiktokUrlState
    val youtubeUrlState = remember { mutableStateOf("") }
    var youtubeUrl by youtubeUrlState
    val reservationSystemState = remember { mutableStateOf("internal") }
    var reservationSystem by reservationSystemState
    val externalReservationUrlState = remember { mutableStateOf("") }
    var externalReservationUrl by externalReservationUrlState
    val externalTicketUrlState = remember { mutableStateOf("") }
    var externalTicketUrl by externalTicketUrlState
    // These colour strings are only initial values shown until something writes the holders, such
    // as `fillProfileFields` after a save.
    val primaryColorState = remember { mutableStateOf("#7D1715") }
    var primaryColor by primaryColorState
    val accentColorState = remember { mutableStateOf("#DCA842") }
    var accentColor by accentColorState
    val backgroundColorState = remember { mutableStateOf("#F8F5ED") }
    var backgroundColor by backgroundColorState
    val surfaceColorState = remember { mutableStateOf("#EEE4D1") }
    var surfaceColor by surfaceColorState
    val textColorState = remember { mutableStateOf("#251711") }
    var textColor by textColorState
    val contentState = remember { mutableStateOf("") }
    var content by contentState
    // A set, so a key appears at most once; Kotlin's `setOf` and set `+`/`-` keep insertion order,
    // so checking "fleet" then "rides" later saves as ["fleet", "rides"].
    val selectedSectionsState = remember { mutableStateOf(setOf<String>()) }
    var selectedSections by selectedSectionsState
    val publishedState = remember { mutableStateOf(false) }
    var published by publishedState
    // Null means no pick is pending, and a picker result that arrives with null `mediaKind` is
    // ignored.
    var mediaKind by remember { mutableStateOf<String?>(null) }
    var mediaTitle by remember { mutableStateOf("") }
    var mediaNote by remember { mutableStateOf("") }
    var mediaCaption by remember { mutableStateOf("") }

    // Copies every editable field from the DTO into the form state and stores the DTO itself as
    // `profile`, which later saves use as the base for `copy`.
    fun fillProfileFields(dto: OrganizationProfileDto) {
        profile = dto
        shortDescription = dto.shortDescription
        // A null year becomes an empty field, and 1995 becomes "1995"; save turns it back with
        // `toIntOrNull`.
        foundedYear = dto.foundedYear?.toString() ?: ""
        contactEmail = dto.contactEmail
        contactPhone = dto.contactPhone
        supportUrl = dto.supportUrl
        volunteerEmail = dto.volunteerEmail
        privateRideEmail = dto.privateRideEmail
        xUrl = dto.xUrl
        facebookUrl = dto.facebookUrl
        facebookGroupUrl = dto.facebookGroupUrl
        instagramUrl = dto.instagramUrl
        tiktokUrl = dto.tiktokUrl
        youtubeUrl = dto.youtubeUrl
        reservationSystem = dto.reservationSystem
        externalReservationUrl = dto.externalReservationUrl
        externalTicketUrl = dto.externalTicketUrl
        primaryColor = dto.profilePrimaryColor
        accentColor = dto.profileAccentColor
        backgroundColor = dto.profileBackgroundColor
        surfaceColor = dto.profileSurfaceColor
        textColor = dto.profileTextColor
        content = dto.profileContent
        // `toSet()` drops duplicate section keys sent by the server while keeping their first-seen
        // order.
        selectedSections = dto.profileVisibleSections.toSet()
        published = dto.profileIsPublished
    }

    // Loads profile, media and reservation availability (the OrganizationLoadLambda ->
    // loadOrganizationMedia -> LoadOrganizationProfile); a failure leaves them unchanged and shows the error.
    fun loadProfile() {
        // Arguments are positional, so their order has to match `OrganizationLoadLambda`'s
        // parameters; a new form field whose value should load needs its holder added here too.
        OrganizationLoadLambda(scope, v0.V_2.of<Any?>(profileState), application, organization,
            v0.V_2.of<Any?>(shortDescriptionState), v0.V_2.of<Any?>(foundedYearState),
            v0.V_2.of<Any?>(contactEmailState), v0.V_2.of<Any?>(contactPhoneState), v0.V_2.of<Any?>(supportUrlState),
            v0.V_2.of<Any?>(volunteerEmailState), v0.V_2.of<Any?>(privateRideEmailState), v0.V_2.of<Any?>(xUrlState),
            v0.V_2.of<Any?>(facebookUrlState), v0.V_2.of<Any?>(facebookGroupUrlState),
            v0.V_2.of<Any?>(instagramUrlState), v0.V_2.of<Any?>(tiktokUrlState), v0.V_2.of<Any?>(youtubeUrlState),
            v0.V_2.of<Any?>(reservationSystemState), v0.V_2.of<Any?>(externalReservationUrlState),
            v0.V_2.of<Any?>(externalTicketUrlState), v0.V_2.of<Any?>(primaryColorState),
            v0.V_2.of<Any?>(accentColorState), v0.V_2.of<Any?>(backgroundColorState),
            v0.V_2.of<Any?>(surfaceColorState), v0.V_2.of<Any?>(textColorState), v0.V_2.of<Any?>(contentState),
            v0.V_2.of<Any?>(selectedSectionsState), v0.V_2.of<Any?>(publishedState), v0.V_2.of<Any?>(mediaState),
            v0.V_2.of<Any?>(reservationAvailableState), v0.V_2.of<Any?>(loadingState), v0.V_2.of<Any?>(errorState),
            null).invoke(scope, null)
    }

    // Runs the first load for each organization id; the refresh button and every upload and delete
    // call the same function again.
    LaunchedEffect(organization.id) { loadProfile() }

    // mediaKind tells where the picked image goes (logo, cover or the media library)
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val kind = mediaKind
        // A cancelled picker delivers a null uri, so nothing is uploaded and `busy` is never set.
        if (uri != null && kind != null) {
            busy = true
            error = null
            scope.launch {
                try {
                    // The photo is read and compressed on the IO dispatcher, and the upload then
                    // continues in the UI scope with the resulting bytes.
                    val bytes = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { compressPhoto(context, uri) }
                    // "gallery" goes to the media library together with the three text fields, and
                    // any other kind ("logo" or "cover" from the buttons) is passed as the asset
                    // kind with the bytes only.
                    if (kind == "gallery") application.container.governance.uploadOrganizationMedia(organization.id, bytes, mediaTitle, mediaNote, mediaCaption) else application.container.governance.uploadOrganizationAsset(organization.id, kind, bytes)
                    // The media text fields are cleared after every successful upload, including
                    // logo and cover uploads.
                    mediaTitle = ""; mediaNote = ""; mediaCaption = ""
                    message = "Soubor nahrán"
                    // Reloads the whole profile so a new logo URL or media item appears in the
                    // form.
                    loadProfile()
                } catch (e: Exception) {
                    error = e.message
                } finally {
                    busy = false
                }
            }
        }
    }

    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(11.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Prezentace ${organization.name}", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = ::loadProfile) { Icon(Icons.Default.Refresh, contentDescription = "Obnovit") }
        }
        if (loading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        message?.let { Text(it, color = Lime) }
        // A blank logo URL is treated like a missing one, so no image is requested.
        val logoUrl = profile?.logoUrl?.takeUnless { it.isBlank() }
        if (logoUrl != null) AsyncImage(logoUrl, "Logo spolku", Modifier.height(130.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { mediaKind = "logo"; pickMedia.launch("image/*") }, enabled = !busy) { Text("Nahrát logo") }
            OutlinedButton(onClick = { mediaKind = "cover"; pickMedia.launch("image/*") }, enabled = !busy) { Text("Nahrát titulní obrázek") }
        }
        TextField(shortDescription, { shortDescription = it }, Modifier.fillMaxWidth(), label = { Text("Krátký popis") }, minLines = 3)
        TextField(foundedYear, { foundedYear = it }, Modifier.fillMaxWidth(), label = { Text("Rok založení") })
        TextField(contactEmail, { contactEmail = it }, Modifier.fillMaxWidth(), label = { Text("Kontaktní e-mail") })
        TextField(contactPhone, { contactPhone = it }, Modifier.fillMaxWidth(), label = { Text("Telefon") })
        TextField(supportUrl, { supportUrl = it }, Modifier.fillMaxWidth(), label = { Text("Odkaz na podporu") })
        TextField(volunteerEmail, { volunteerEmail = it }, Modifier.fillMaxWidth(), label = { Text("E-mail pro dobrovolníky") })
        TextField(privateRideEmail, { privateRideEmail = it }, Modifier.fillMaxWidth(), label = { Text("E-mail pro soukromé jízdy") })
        Text("Sociální sítě", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text("Zobrazí se pouze vyplněné HTTPS odkazy na profilu i subdoméně spolku.", style = MaterialTheme.typography.bodySmall)
        TextField(xUrl, { xUrl = it }, Modifier.fillMaxWidth(), label = { Text("X") })
        TextField(facebookUrl, { facebookUrl = it }, Modifier.fillMaxWidth(), label = { Text("Facebook stránka") })
        TextField(facebookGroupUrl, { facebookGroupUrl = it }, Modifier.fillMaxWidth(), label = { Text("Facebook skupina") })
        TextField(instagramUrl, { instagramUrl = it }, Modifier.fillMaxWidth(), label = { Text("Instagram") })
        TextField(tiktokUrl, { tiktokUrl = it }, Modifier.fillMaxWidth(), label = { Text("TikTok") })
        TextField(youtubeUrl, { youtubeUrl = it }, Modifier.fillMaxWidth(), label = { Text("YouTube kanál") })
        // Reservation choices render only when the load marked them available; otherwise
        // `reservationSystem` keeps its loaded or default value and is still sent on save.
        if (reservationAvailable) {
            Text("Rezervační systém", fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(reservationSystem == "internal", { reservationSystem = "internal" }, { Text("Interní") })
                FilterChip(reservationSystem == "external", { reservationSystem = "external" }, { Text("Externí") })
            }
            // The external URLs are editable only in external mode, but save sends them in both
            // modes.
            if (reservationSystem == "external") {
                TextField(externalReservationUrl, { externalReservationUrl = it }, Modifier.fillMaxWidth(), label = { Text("Odkaz na rezervace") })
                TextField(externalTicketUrl, { externalTicketUrl = it }, Modifier.fillMaxWidth(), label = { Text("Odkaz na vstupenky") })
            }
        }
        Text("Barvy prezentace", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        // The list is rebuilt on each recomposition, so each `field.first` is the colour's current
        // value and `field.second` writes back to the matching state.
        for ((label, field) in listOf(
            "Hlavní" to (primaryColor to { value: String -> primaryColor = value }),
            "Akcent" to (accentColor to { value: String -> accentColor = value }),
            "Pozadí" to (backgroundColor to { value: String -> backgroundColor = value }),
            "Plocha" to (surfaceColor to { value: String -> surfaceColor = value }),
            "Text" to (textColor to { value: String -> textColor = value })
        )) {
            TextField(field.first, field.second, Modifier.fillMaxWidth(), label = { Text(label) })
        }
        Text("Viditelné sekce", fontWeight = FontWeight.Bold)
        for ((key, label) in sections) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checking adds the key and unchecking removes it. For example, {"rides"} plus
                // "story" becomes {"rides", "story"}, and removing "rides" leaves {"story"}.
                Checkbox(key in selectedSections, { checked -> selectedSections = if (checked) selectedSections + key else selectedSections - key })
                Spacer(Modifier.width(8.dp))
                Text(label)
            }
        }
        TextField(content, { content = it }, Modifier.fillMaxWidth(), label = { Text("Obsah prezentace") }, minLines = 8)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(published, { published = it })
            Spacer(Modifier.width(8.dp))
            Text("Veřejný profil zveřejněn")
        }
        // Enabled only when a profile has loaded and nothing is busy; the null check repeats that
        // condition inside the handler.
        Button(onClick = {
            val current = profile
            if (current != null) {
                busy = true
                error = null
                scope.launch {
                    try {
                        // `copy` keeps every field of the loaded profile that the form does not
                        // edit. The result is turned into a Gson `JsonObject` and then a map of
                        // JSON elements, which becomes the update body.
                        val saved = application.container.governance.updateOrganizationProfile(
                            organization.id,
                            current.copy(
                                shortDescription = shortDescription, foundedYear = foundedYear.toIntOrNull(),
                                contactEmail = contactEmail, contactPhone = contactPhone, supportUrl = supportUrl,
                                volunteerEmail = volunteerEmail, privateRideEmail = privateRideEmail, xUrl = xUrl,
                                facebookUrl = facebookUrl, facebookGroupUrl = facebookGroupUrl, instagramUrl = instagramUrl,
                                tiktokUrl = tiktokUrl, youtubeUrl = youtubeUrl, reservationSystem = reservationSystem,
                                externalReservationUrl = externalReservationUrl, externalTicketUrl = externalTicketUrl,
                                profilePrimaryColor = primaryColor, profileAccentColor = accentColor,
                                profileBackgroundColor = backgroundColor, profileSurfaceColor = surfaceColor,
                                profileTextColor = textColor, profileContent = content,
                                profileVisibleSections = selectedSections.toList(), profileIsPublished = published
                            ).let { Gson().toJsonTree(it).asJsonObject.asMap() }
                        )
                        // The form is refilled from the returned profile, so any values the server
                        // changes show up after the save.
                        fillProfileFields(saved)
                        message = "Prezentace uložena"
                    } catch (e: Exception) {
                        // Save errors go through `AiSettingsScreens.errorMessage`, while the other
                        // operations on this screen show `e.message` directly.
                        error = AiSettingsScreens.errorMessage(e)
                    } finally {
                        busy = false
                    }
                }
            }
        }, enabled = !busy && profile != null) { Text("Uložit prezentaci") }
        HorizontalDivider()
        Text("Mediální knihovna", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        TextField(mediaTitle, { mediaTitle = it }, Modifier.fillMaxWidth(), label = { Text("Název") })
        TextField(mediaNote, { mediaNote = it }, Modifier.fillMaxWidth(), label = { Text("Alternativní text") })
        TextField(mediaCaption, { mediaCaption = it }, Modifier.fillMaxWidth(), label = { Text("Popisek") })
        // The gallery upload needs non-blank alternative text in `mediaNote`, while title and
        // caption may be empty.
        Button(onClick = { mediaKind = "gallery"; pickMedia.launch("image/*") }, enabled = !busy && mediaNote.isNotBlank()) { Text("Nahrát fotografii nebo plakát") }
        for (mediaItem in media) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The item's alt text doubles as the image's content description.
                    AsyncImage(mediaItem.imageUrl, mediaItem.altText, Modifier.fillMaxWidth())
                    TextButton(onClick = {
                        scope.launch {
                            try {
                                // Deletion does not set `busy`, and after it succeeds the profile
                                // is reloaded so the removed card disappears.
                                application.container.governance.deleteOrganizationMedia(organization.id, mediaItem.id)
                                message = "Soubor smazán"
                                loadProfile()
                            } catch (e: Exception) {
                                error = e.message
                            }
                        }
                    }) { Text("Smazat") }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
