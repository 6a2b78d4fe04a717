package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIOrganizationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSitePreviewDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.TrainLocationSessionEntity
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlin.reflect.KFunction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [case] selects which content [invoke] emits.
 */
class ScreenLambda private constructor(
        val listHolder: Any?,
        val textState: v0.V_2<Any?>,
        val colorState: v0.V_2<Any?>,
        val spacingState: v0.V_2<Any?>,
        val alignmentState: v0.V_2<Any?>,
        val blockType: v0.V_2<Any?>,
        val imageState: Any?,
        val buttonState: Any?,
        val listState: Any?,
        val originalListState: Any?,
        val listSettingsState: Any?,
        val case: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each secondary constructor packs its arguments into the twelve shared fields in its own
     * order and fixes case. Here values lands in listHolder and the ten states fill textState
     * through listSettingsState in argument order. So case 2 reads enabled from textState, port
     * from colorState and read receipts from listSettingsState. Reordering the this(...) arguments
     * changes which state each row of case 2 shows.
     */
    constructor(
            values: SnapshotStateMap<Any?, Any?>,
            enabledState: v0.V_2<Any?>,
            portState: v0.V_2<Any?>,
            passwordState: v0.V_2<Any?>,
            timeoutState: v0.V_2<Any?>,
            imapEnabledState: v0.V_2<Any?>,
            imapPortState: v0.V_2<Any?>,
            imapPasswordState: v0.V_2<Any?>,
            imapUsesSmtpPasswordState: v0.V_2<Any?>,
            deliveryReceiptState: v0.V_2<Any?>,
            readReceiptState: v0.V_2<Any?>
    ) : this(values, enabledState, portState, passwordState, timeoutState, imapEnabledState, imapPortState,
            imapPasswordState, imapUsesSmtpPasswordState, deliveryReceiptState, readReceiptState, 2)

    /**
     * Case 5 has no branch of its own in invoke and lands in the else branch. organization goes to
     * listHolder and the five states to textState through blockType. They are followed by
     * opportunity, onAction, onSecondaryAction, scope and application, which is where the else
     * branch casts them back.
     */
    constructor(
            onAction: Function1<*, *>,
            onSecondaryAction: Function1<*, *>,
            scope: CoroutineScope,
            application: M131Application,
            opportunity: VolunteerOpportunityDto,
            organization: VolunteerOrganizationDto,
            expandedState: v0.V_2<Any?>,
            inputState: v0.V_2<Any?>,
            busyState: v0.V_2<Any?>,
            errorState: v0.V_2<Any?>,
            resultState: v0.V_2<Any?>
    ) : this(organization, expandedState, inputState, busyState, errorState, resultState, opportunity, onAction,
            onSecondaryAction, scope, application, 5)

    /**
     * Builds case 1. revisionState is a v0.a0_2, not a v0.V_2, so it can only sit in an Any? slot,
     * here listHolder. The other states follow from textState in argument order, with entity in
     * listState, scope in originalListState and application in listSettingsState.
     */
    constructor(
            scope: CoroutineScope,
            revisionState: v0.a0_2,
            loadingState: v0.V_2<Any?>,
            application: M131Application,
            entity: OrganizationEntity,
            warningState: v0.V_2<Any?>,
            errorState: v0.V_2<Any?>,
            noticeState: v0.V_2<Any?>,
            resultState: v0.V_2<Any?>,
            previewState: v0.V_2<Any?>,
            detailState: v0.V_2<Any?>
    ) : this(revisionState, loadingState, warningState, errorState, noticeState, resultState, previewState,
            detailState, entity, scope, application, 1)

    /**
     * Builds case 0. dto goes to listHolder, the selected organization to textState, and the two
     * profile states to colorState and spacingState. errorState lands in imageState, and
     * promptState and outputState in buttonState and listState, matching the casts in case 0.
     */
    constructor(
            dto: AIAdministrationDto,
            selectedOrganizationState: v0.V_2<Any?>,
            leftProfileState: v0.V_2<Any?>,
            rightProfileState: v0.V_2<Any?>,
            scope: CoroutineScope,
            application: M131Application,
            resultState: v0.V_2<Any?>,
            loadingState: v0.V_2<Any?>,
            errorState: v0.V_2<Any?>,
            promptState: v0.V_2<Any?>,
            outputState: v0.V_2<Any?>
    ) : this(dto, selectedOrganizationState, leftProfileState, rightProfileState, resultState, loadingState,
            errorState, promptState, outputState, scope, application, 0)

    /**
     * Builds case 4. entity may be null and goes to listHolder. context goes to listState, scope
     * to originalListState and application to listSettingsState. The two settings flags go to
     * imageState and buttonState, which case 4 reads as Boolean.
     */
    constructor(
            entity: TrainLocationSessionEntity?,
            sharingState: v0.V_2<Any?>,
            context: Context,
            activeSessionState: v0.V_2<Any?>,
            scope: CoroutineScope,
            application: M131Application,
            busyState: v0.V_2<Any?>,
            errorState: v0.V_2<Any?>,
            otherSessionState: v0.V_2<Any?>,
            settingsFlagState: v0.V_2<Any?>,
            extraSettingsFlagState: v0.V_2<Any?>
    ) : this(entity, sharingState, activeSessionState, busyState, errorState, otherSessionState, settingsFlagState,
            extraSettingsFlagState, context, scope, application, 4)

    /**
     * Builds case 3. context goes to listHolder, and the three callbacks go to listState,
     * originalListState and listSettingsState. Case 3 casts these back to Function1, Function2 and
     * Function1, so their order here must match those casts.
     */
    constructor(
            selectionState: v0.V_2<Any?>,
            context: Context,
            onAction: Function1<*, *>,
            onSubmit: Function2<*, *, *>,
            onSecondaryAction: Function1<*, *>,
            loadingState: v0.V_2<Any?>,
            organizationsState: v0.V_2<Any?>,
            detailState: v0.V_2<Any?>,
            queryState: v0.V_2<Any?>,
            loadState: v0.V_2<Any?>,
            inputState: v0.V_2<Any?>
    ) : this(context, selectionState, loadingState, organizationsState, detailState, queryState, loadState,
            inputState, onAction, onSubmit, onSecondaryAction, 3)

    /**
     * Each branch casts p1 to the scope type its caller passes: a lazy item scope for cases 0, 1
     * and 5, ColumnScope for 2 and 4, and padding for 3. It also casts p3 to Number, so a call with
     * other argument types throws ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // Every cached value in invoke is rebuilt and passed to composer.k0 whenever composer.N()
        // equals emptyValue, in addition to any input checks.
        val emptyValue = v0.k_2.a
        when (case) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // composer.T() is taken only when the masked bits equal exactly 16 and
                // composer.C() returns true. For example, changed = 0x10 gives 0x10 and 0x11 = 16,
                // so that path is possible. changed = 0x11 gives 17 and always runs the body.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val dto = listHolder as AIAdministrationDto
                    val profiles = dto.profiles
                    val structuredProfiles = ArrayList<AIProfileDto>()
                    for (profile in profiles) {
                        // A profile is kept only if its taskType is exactly "structured" and it
                        // either has no organizationId or matches the selected one. With a null
                        // selection, only profiles without an organizationId pass.
                        if (profile.taskType == "structured" && (profile.organizationId == null
                                        || profile.organizationId == textState.value as String?)) {
                            structuredProfiles.add(profile)
                        }
                    }
                    // v0.b_2.i gets organizations and the unfiltered dto.profiles. The effect and
                    // the comparison section get only the filtered list.
                    val organizations: List<AIOrganizationDto> = dto.organizations
                    val profileList: List<AIProfileDto> = dto.profiles
                    val selectedOrganization = textState.value as String?
                    composer.Z(-1224400529)
                    // The stored effect is reused unless dto or the filtered list reports a
                    // change. structuredProfiles is a new list on every pass through this branch.
                    val effectInputsChanged = composer.j(dto) or composer.j(structuredProfiles)
                    var effect = composer.N()
                    if (effectInputsChanged || effect == emptyValue) {
                        effect = ProfileSelectionEffect(dto, structuredProfiles, textState, colorState, spacingState, null)
                        composer.k0(effect)
                    }
                    val effectBlock = effect as Function2<*, *, *>
                    composer.q(false)
                    v0.b_2.i(organizations, profileList, selectedOrganization, effectBlock, composer)
                    val application = listSettingsState as M131Application
                    val promptState = buttonState as v0.V_2<Any?>
                    val outputState = listState as v0.V_2<Any?>
                    val scope = originalListState as CoroutineScope
                    val errorState = imageState as v0.V_2<Any?>
                    // The comparison content captures the same textState, colorState and
                    // spacingState as the effect, plus scope, application and the error, prompt
                    // and output states.
                    AdminSections.section("Porovn\u00e1n\u00ed profil\u016f",
                            D0.o_2.d(1263226948,
                                    ProfileComparisonContent(dto, structuredProfiles, scope, application, textState,
                                            colorState, spacingState, alignmentState, blockType, errorState,
                                            promptState, outputState), composer), composer,
                            54)
                }
            }
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = H0.a_2.c(modifier, composer)
                    val nodeConstructor = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowModifier, composer)
                    val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    val titleWeight = FontWeight.Bold
                    // The title's weight (LayoutWeightElement(1f), internal in the library) is
                    // left out: the title takes its own width in the row.
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    s0.H3_2.b("Serverov\u00fd n\u00e1hled", modifier, 0L, 0L, titleWeight, null,
                            0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65500)
                    composer.Z(-1224400529)
                    val scope = originalListState as CoroutineScope
                    // loadAction is rebuilt when any value it captures reports a change. Every
                    // argument given to SitePreviewLoadAction below is checked here, in order. A
                    // newly captured value must be added to this chain, or the cached action keeps
                    // the earlier one.
                    var actionInputsChanged = composer.j(scope)
                    val revisionState = listHolder as v0.a0_2
                    actionInputsChanged = actionInputsChanged or composer.h(revisionState)
                    val loadingState = textState
                    actionInputsChanged = actionInputsChanged or composer.h(loadingState)
                    val application = listSettingsState as M131Application
                    actionInputsChanged = actionInputsChanged or composer.j(application)
                    val entity = listState as OrganizationEntity
                    actionInputsChanged = actionInputsChanged or composer.h(entity)
                    val warningState = colorState
                    actionInputsChanged = actionInputsChanged or composer.h(warningState)
                    val errorState = spacingState
                    actionInputsChanged = actionInputsChanged or composer.h(errorState)
                    val noticeState = alignmentState
                    actionInputsChanged = actionInputsChanged or composer.h(noticeState)
                    val resultState = blockType
                    actionInputsChanged = actionInputsChanged or composer.h(resultState)
                    val previewState = imageState as v0.V_2<Any?>
                    actionInputsChanged = actionInputsChanged or composer.h(previewState)
                    val detailState = buttonState as v0.V_2<Any?>
                    actionInputsChanged = actionInputsChanged or composer.h(detailState)
                    var loadAction = composer.N()
                    if (actionInputsChanged || loadAction == emptyValue) {
                        loadAction = SitePreviewLoadAction(scope, revisionState, loadingState, application, entity,
                                warningState, errorState, noticeState, resultState, previewState, detailState)
                        composer.k0(loadAction)
                    }
                    val onLoad = loadAction as Function0<*>
                    composer.q(false)
                    // The load button is enabled only while loadingState holds false. The `as
                    // Boolean` cast throws if the state holds null.
                    s0.Q1.g(onLoad, null, !(loadingState.value as Boolean), null,
                            SitePreviewSingletons.loadPreviewLabel, composer, 196608, 26)
                    composer.q(true)
                    s0.H3_2.b("Server nejprve ov\u011b\u0159\u00ed konfiguraci a vybere spr\u00e1vn\u00e9 po\u0159ad\u00ed i m\u00e9dia.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.Z(-1792221713)
                    // This reads the same loadingState as the button above, so the disabled button
                    // and the progress indicator always appear together.
                    if (textState.value as Boolean) {
                        s0.M1.a(modifier.padding(12f.dp), 0L, 0.0f, 0L, 0, composer, 6, 30)
                    }
                    composer.q(false)
                    // The preview section appears only while previewState holds a non-null
                    // OrganizationSitePreviewDto.
                    val preview = (imageState as v0.V_2<Any?>).value as OrganizationSitePreviewDto?
                    if (preview != null) {
                        FormComponents.sitePreview(preview, composer, 0)
                    }
                }
            }
            2 -> {
                val dialogScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The Boolean states in case 2 (enabled, IMAP enabled, IMAP uses SMTP
                    // password, delivery and read receipts) are read with `as Boolean`, so none of
                    // them may hold null.
                    val enabled = textState.value as Boolean
                    composer.Z(5004770)
                    // Case 2 stores its setters only when composer.N() equals emptyValue and never
                    // checks any input. Each setter therefore keeps the values map or state it was
                    // first built with. values and every state passed to the constructor must stay
                    // the same instances while this content is shown.
                    var enabledSetter = composer.N()
                    if (enabledSetter == emptyValue) {
                        enabledSetter = EditorStateSetter(12, textState)
                        composer.k0(enabledSetter)
                    }
                    val onEnabledChange = enabledSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.switchRow(390, onEnabledChange, "Profil je zapnut\u00fd", composer, enabled)
                    val values = listHolder as SnapshotStateMap<Any?, Any?>
                    // Map-backed fields read a key from values and show "" when the key is absent.
                    // The state-backed fields (port, password, timeout, IMAP port and IMAP
                    // password) pass their String? through unchanged, so those rows may get null.
                    val host = values.get("host") as String?
                    val hostText = host ?: ""
                    composer.Z(5004770)
                    var hostSetter = composer.N()
                    if (hostSetter == emptyValue) {
                        // Each map-backed row passes its own SettingsFieldSetter index, 0 to 8, in
                        // the order the rows appear in this branch.
                        hostSetter = SettingsFieldSetter(values, 0)
                        composer.k0(hostSetter)
                    }
                    val onHostChange = hostSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onHostChange, "SMTP server", hostText, composer, false)
                    val portState = colorState
                    val port = portState.value as String?
                    composer.Z(5004770)
                    var portSetter = composer.N()
                    if (portSetter == emptyValue) {
                        // EditorStateSetter indexes 12 to 21 are each used once in this branch,
                        // one per state-backed row.
                        portSetter = EditorStateSetter(13, portState)
                        composer.k0(portSetter)
                    }
                    val onPortChange = portSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onPortChange, "SMTP port", port, composer, false)
                    val username = values.get("username") as String?
                    val usernameText = username ?: ""
                    composer.Z(5004770)
                    var usernameSetter = composer.N()
                    if (usernameSetter == emptyValue) {
                        usernameSetter = SettingsFieldSetter(values, 1)
                        composer.k0(usernameSetter)
                    }
                    val onUsernameChange = usernameSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onUsernameChange, "U\u017eivatel", usernameText, composer, false)
                    val passwordState = spacingState
                    val password = passwordState.value as String?
                    composer.Z(5004770)
                    var passwordSetter = composer.N()
                    if (passwordSetter == emptyValue) {
                        passwordSetter = EditorStateSetter(14, passwordState)
                        composer.k0(passwordSetter)
                    }
                    val onPasswordChange = passwordSetter as Function1<*, *>
                    composer.q(false)
                    // The two password rows are the only ones passing 3462, 0 and true instead of
                    // 3078, 4 and false.
                    FormComponents.textFieldRow(3462, 0, onPasswordChange, "Nov\u00e9 heslo", password, composer, true)
                    val encryption = values.get("encryption") as String?
                    val encryptionText = encryption ?: ""
                    composer.Z(5004770)
                    var encryptionSetter = composer.N()
                    if (encryptionSetter == emptyValue) {
                        encryptionSetter = SettingsFieldSetter(values, 2)
                        composer.k0(encryptionSetter)
                    }
                    val onEncryptionChange = encryptionSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onEncryptionChange,
                            "\u0160ifrov\u00e1n\u00ed (starttls/ssl_tls/none)", encryptionText, composer, false)
                    val fromEmail = values.get("from_email") as String?
                    val fromEmailText = fromEmail ?: ""
                    composer.Z(5004770)
                    var fromEmailSetter = composer.N()
                    if (fromEmailSetter == emptyValue) {
                        fromEmailSetter = SettingsFieldSetter(values, 3)
                        composer.k0(fromEmailSetter)
                    }
                    val onFromEmailChange = fromEmailSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onFromEmailChange, "Odes\u00edlatel", fromEmailText, composer, false)
                    val serverEmail = values.get("server_email") as String?
                    val serverEmailText = serverEmail ?: ""
                    composer.Z(5004770)
                    var serverEmailSetter = composer.N()
                    if (serverEmailSetter == emptyValue) {
                        serverEmailSetter = SettingsFieldSetter(values, 4)
                        composer.k0(serverEmailSetter)
                    }
                    val onServerEmailChange = serverEmailSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onServerEmailChange, "Serverov\u00fd e-mail", serverEmailText,
                            composer, false)
                    val timeoutState = alignmentState
                    val timeout = timeoutState.value as String?
                    composer.Z(5004770)
                    var timeoutSetter = composer.N()
                    if (timeoutSetter == emptyValue) {
                        timeoutSetter = EditorStateSetter(15, timeoutState)
                        composer.k0(timeoutSetter)
                    }
                    val onTimeoutChange = timeoutSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onTimeoutChange, "Timeout", timeout, composer, false)
                    val imapEnabledState = blockType
                    val imapEnabled = imapEnabledState.value as Boolean
                    composer.Z(5004770)
                    var imapEnabledSetter = composer.N()
                    if (imapEnabledSetter == emptyValue) {
                        imapEnabledSetter = EditorStateSetter(16, imapEnabledState)
                        composer.k0(imapEnabledSetter)
                    }
                    val onImapEnabledChange = imapEnabledSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.switchRow(390, onImapEnabledChange, "IMAP je zapnut\u00fd", composer, imapEnabled)
                    val imapHost = values.get("imap_host") as String?
                    val imapHostText = imapHost ?: ""
                    composer.Z(5004770)
                    var imapHostSetter = composer.N()
                    if (imapHostSetter == emptyValue) {
                        imapHostSetter = SettingsFieldSetter(values, 5)
                        composer.k0(imapHostSetter)
                    }
                    val onImapHostChange = imapHostSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onImapHostChange, "IMAP server", imapHostText, composer, false)
                    val imapPortState = imageState as v0.V_2<Any?>
                    val imapPort = imapPortState.value as String?
                    composer.Z(5004770)
                    var imapPortSetter = composer.N()
                    if (imapPortSetter == emptyValue) {
                        imapPortSetter = EditorStateSetter(17, imapPortState)
                        composer.k0(imapPortSetter)
                    }
                    val onImapPortChange = imapPortSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onImapPortChange, "IMAP port", imapPort, composer, false)
                    val imapUsername = values.get("imap_username") as String?
                    val imapUsernameText = imapUsername ?: ""
                    composer.Z(5004770)
                    var imapUsernameSetter = composer.N()
                    if (imapUsernameSetter == emptyValue) {
                        imapUsernameSetter = SettingsFieldSetter(values, 6)
                        composer.k0(imapUsernameSetter)
                    }
                    val onImapUsernameChange = imapUsernameSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onImapUsernameChange, "IMAP u\u017eivatel", imapUsernameText,
                            composer, false)
                    val imapPasswordState = buttonState as v0.V_2<Any?>
                    val imapPassword = imapPasswordState.value as String?
                    composer.Z(5004770)
                    var imapPasswordSetter = composer.N()
                    if (imapPasswordSetter == emptyValue) {
                        imapPasswordSetter = EditorStateSetter(18, imapPasswordState)
                        composer.k0(imapPasswordSetter)
                    }
                    val onImapPasswordChange = imapPasswordSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3462, 0, onImapPasswordChange, "Nov\u00e9 IMAP heslo", imapPassword,
                            composer, true)
                    val imapEncryption = values.get("imap_encryption") as String?
                    val imapEncryptionText = imapEncryption ?: ""
                    composer.Z(5004770)
                    var imapEncryptionSetter = composer.N()
                    if (imapEncryptionSetter == emptyValue) {
                        imapEncryptionSetter = SettingsFieldSetter(values, 7)
                        composer.k0(imapEncryptionSetter)
                    }
                    val onImapEncryptionChange = imapEncryptionSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onImapEncryptionChange, "IMAP \u0161ifrov\u00e1n\u00ed",
                            imapEncryptionText, composer, false)
                    val imapFolder = values.get("imap_folder") as String?
                    val imapFolderText = imapFolder ?: ""
                    composer.Z(5004770)
                    var imapFolderSetter = composer.N()
                    if (imapFolderSetter == emptyValue) {
                        imapFolderSetter = SettingsFieldSetter(values, 8)
                        composer.k0(imapFolderSetter)
                    }
                    val onImapFolderChange = imapFolderSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.textFieldRow(3078, 4, onImapFolderChange, "Slo\u017eka", imapFolderText, composer, false)
                    val imapUsesSmtpPasswordState = listState as v0.V_2<Any?>
                    val imapUsesSmtpPassword = imapUsesSmtpPasswordState.value as Boolean
                    composer.Z(5004770)
                    var imapUsesSmtpPasswordSetter = composer.N()
                    if (imapUsesSmtpPasswordSetter == emptyValue) {
                        imapUsesSmtpPasswordSetter = EditorStateSetter(19, imapUsesSmtpPasswordState)
                        composer.k0(imapUsesSmtpPasswordSetter)
                    }
                    val onImapUsesSmtpPasswordChange = imapUsesSmtpPasswordSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.switchRow(390, onImapUsesSmtpPasswordChange,
                            "IMAP pou\u017e\u00edv\u00e1 SMTP heslo", composer, imapUsesSmtpPassword)
                    val deliveryReceiptState = originalListState as v0.V_2<Any?>
                    val deliveryReceipt = deliveryReceiptState.value as Boolean
                    composer.Z(5004770)
                    var deliveryReceiptSetter = composer.N()
                    if (deliveryReceiptSetter == emptyValue) {
                        deliveryReceiptSetter = EditorStateSetter(20, deliveryReceiptState)
                        composer.k0(deliveryReceiptSetter)
                    }
                    val onDeliveryReceiptChange = deliveryReceiptSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.switchRow(390, onDeliveryReceiptChange,
                            "\u017d\u00e1dat potvrzen\u00ed doru\u010den\u00ed", composer, deliveryReceipt)
                    val readReceiptState = listSettingsState as v0.V_2<Any?>
                    val readReceipt = readReceiptState.value as Boolean
                    composer.Z(5004770)
                    var readReceiptSetter = composer.N()
                    if (readReceiptSetter == emptyValue) {
                        readReceiptSetter = EditorStateSetter(21, readReceiptState)
                        composer.k0(readReceiptSetter)
                    }
                    val onReadReceiptChange = readReceiptSetter as Function1<*, *>
                    composer.q(false)
                    FormComponents.switchRow(390, onReadReceiptChange,
                            "\u017d\u00e1dat potvrzen\u00ed p\u0159e\u010dten\u00ed", composer, readReceipt)
                }
            }
            3 -> {
                val padding = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // Case 3 first fills in the 6 bits of changed when the caller left them zero: 4
                // when composer.h(padding) is true, 2 otherwise. It then compares the 0x13 bits
                // against 18. For example, changed = 0x10 with composer.h false becomes 0x12,
                // which masks to 18, so composer.T() can be taken. With composer.h true it becomes
                // 0x14, which masks to 16, so the body always runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed) and 0x13) == 18
                        && composer.C()) {
                    composer.T()
                } else {
                    val loadingState = colorState
                    val loading = loadingState.value as Boolean
                    val detailState: v0.O0_2<Any?> = alignmentState
                    val organizationsState = spacingState
                    // The full-area progress indicator appears only while loading is true, the
                    // organizations list is empty and no detail is held. In every other state the
                    // list or the detail is shown, and the detail receives the loading flag
                    // itself. The organizationsState cast throws if that state holds null.
                    if (loading && (organizationsState.value as List<*>).isEmpty()
                            && (detailState.value as PublicOrganizationDetailDto?) == null) {
                        composer.Z(1064727069)
                        val boxModifier = modifier.padding(padding)
                                .then(androidx.compose.ui.Modifier.fillMaxSize())
                        val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
                        val boxHash = composer.P
                        val boxLocals = composer.n()
                        val boxMaterialized = H0.a_2.c(boxModifier, composer)
                        val nodeConstructor = g1.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(g1.k_2.f, boxPolicy, composer)
                        v0.b_2.A(g1.k_2.e, boxLocals, composer)
                        val setHash = g1.k_2.g
                        if (composer.O || composer.N() != boxHash) {
                            A.e.s(boxHash, composer, boxHash, setHash)
                        }
                        v0.b_2.A(g1.k_2.d, boxMaterialized, composer)
                        s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        val selectionState = textState
                        val selection = selectionState.value as String?
                        val queryState = blockType
                        // A null selection shows the organization list. Any non-null selection
                        // shows the detail content, even while its detail is still null.
                        if (selection == null) {
                            composer.Z(1064735007)
                            val listModifier = modifier.padding(padding)
                                    .then(androidx.compose.ui.Modifier.fillMaxSize())
                            val f = 16f
                            val contentPadding = PaddingValues(f.dp, f.dp, f.dp, f.dp)
                            val startArrangement = Arrangement.Start
                            val verticalSpacing = s3.c_2.b(12f, composer, -1224400529)
                            // listContent is rebuilt only when selectionState reports a change. It
                            // also captures organizationsState, queryState and loadingState, so
                            // those three must stay the same instances across passes.
                            val selectionChanged = composer.h(selectionState)
                            var listContent = composer.N()
                            if (selectionChanged || listContent == emptyValue) {
                                listContent = PublicOrganizationListContent(organizationsState, queryState, loadingState,
                                        selectionState, 9)
                                composer.k0(listContent)
                            }
                            val content = listContent as Function1<*, *>
                            composer.q(false)
                            Y3.v7.a(listModifier, null, contentPadding, verticalSpacing, null, null, false, null, content,
                                    composer, 24960, 490)
                            composer.q(false)
                        } else {
                            composer.Z(1064792627)
                            val detailModifier = modifier.padding(padding)
                            val detail = detailState.value as PublicOrganizationDetailDto?
                            val loadState = (imageState as v0.V_2<Any?>).value as OrganizationDetailState?
                            val detailLoading = loadingState.value as Boolean
                            val query = queryState.value as String?
                            composer.Z(5004770)
                            // inputSetter is built once and never rebuilt, and buttonState is cast
                            // only at that moment. A later change of the instance in buttonState
                            // is not seen here.
                            var inputSetter = composer.N()
                            if (inputSetter == emptyValue) {
                                val inputState = buttonState as v0.V_2<Any?>
                                inputSetter = DetailStateSetter(10, inputState)
                                composer.k0(inputSetter)
                            }
                            val onInputChange = inputSetter as Function1<*, *>
                            composer.q(false)
                            composer.Z(5004770)
                            val context = listHolder as Context
                            // The three link actions differ only in the index 1, 2 or 3. Each is
                            // rebuilt when context reports a change.
                            val contextChanged1 = composer.j(context)
                            var firstLinkAction = composer.N()
                            if (contextChanged1 || firstLinkAction == emptyValue) {
                                firstLinkAction = ContextLinkAction(context, 1)
                                composer.k0(firstLinkAction)
                            }
                            val onFirstLink = firstLinkAction as Function1<*, *>
                            composer.q(false)
                            composer.Z(5004770)
                            val contextChanged2 = composer.j(context)
                            var secondLinkAction = composer.N()
                            if (contextChanged2 || secondLinkAction == emptyValue) {
                                secondLinkAction = ContextLinkAction(context, 2)
                                composer.k0(secondLinkAction)
                            }
                            val onSecondLink = secondLinkAction as Function1<*, *>
                            composer.q(false)
                            composer.Z(5004770)
                            val contextChanged3 = composer.j(context)
                            var thirdLinkAction = composer.N()
                            if (contextChanged3 || thirdLinkAction == emptyValue) {
                                thirdLinkAction = ContextLinkAction(context, 3)
                                composer.k0(thirdLinkAction)
                            }
                            val onThirdLink = thirdLinkAction as Function1<*, *>
                            composer.q(false)
                            val onSubmit = originalListState as Function2<*, *, *>
                            val onSecondaryAction = listSettingsState as Function1<*, *>
                            // listState is cast to Function1 inline here. It holds onAction from
                            // the constructor that builds case 3.
                            PublicOrganizationScreen.content(detailModifier, detail, loadState, detailLoading, query,
                                    onInputChange, onFirstLink, onSecondLink, onThirdLink, listState as Function1<*, *>,
                                    onSubmit, onSecondaryAction, composer, 196608)
                            composer.q(false)
                        }
                    }
                }
            }
            4 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val columnModifier = modifier.padding(18f.dp)
                    val startArrangement = Arrangement.Start
                    val f = 10f
                    val columnSpacing = Arrangement.spacedBy(f.dp)
                    val alignStart = androidx.compose.ui.Alignment.Start
                    val columnPolicy = c0.v_2.a(columnSpacing, alignStart, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(columnModifier, composer)
                    val nodeConstructor = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = g1.k_2.f
                    v0.b_2.A(setPolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        A.e.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(f.dp), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setPolicy, rowPolicy, composer)
                    v0.b_2.A(setLocals, rowLocals, composer)
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    s0.U0_2.a(Icons.Filled.MyLocation, null, null, O0.G_2.d(4292651074L), composer, 3120, 4)
                    val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    s0.H3_2.b("P\u0159esn\u00e1 poloha t\u00e9to j\u00edzdy", null, 0L, 0L, FontWeight.Bold, null, 0L,
                            null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                    composer.q(true)
                    s0.H3_2.b("Po zapnut\u00ed aplikace b\u011bhem j\u00edzdy pou\u017e\u00edv\u00e1 p\u0159esnou polohu i mimo otev\u0159enou obrazovku. Body ukl\u00e1d\u00e1 do zabezpe\u010den\u00e9 offline fronty a po p\u0159ipojen\u00ed je ode\u0161le do mapy j\u00edzdy.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // entity decides the branch. A non-null entity shows the status line, the
                    // optional activate button and the session button. A null entity shows any
                    // other session and an activate button.
                    val entity = listHolder as TrainLocationSessionEntity?
                    val context = listState as Context
                    val busyState = spacingState
                    val errorState = alignmentState
                    // messageState is a val, so every path must assign it exactly once. Both
                    // outcomes of the cache check and the null-entity branch set it to errorState
                    // before the shared message below reads it.
                    val messageState: v0.O0_2<Any?>
                    if (entity != null) {
                        composer.Z(-1776877680)
                        val activeSessionState: v0.O0_2<Any?> = colorState
                        // There are three status texts: active id equal to entity.id with
                        // startSynced, equal without startSynced, and any other id, including
                        // null.
                        s0.H3_2.b(if (activeSessionState.value as String? == entity.id
                                        && entity.startSynced)
                                    "Sd\u00edlen\u00ed b\u011b\u017e\u00ed a relace je potvrzen\u00e1 serverem."
                                else if (activeSessionState.value as String? == entity.id)
                                    "Sd\u00edlen\u00ed b\u011b\u017e\u00ed; data \u010dekaj\u00ed na p\u0159ipojen\u00ed."
                                else
                                    "Relace je p\u0159ipraven\u00e1, ale sn\u00edm\u00e1n\u00ed polohy neb\u011b\u017e\u00ed.",
                                null, O0.G_2.d(4290372550L), 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 196992, 0, 131034)
                        val buttonsModifier = modifier.fillMaxWidth(1.0f)
                        val buttonsPolicy = s3.c_2.c(8f, alignStart, composer, 6)
                        val buttonsHash = composer.P
                        val buttonsLocals = composer.n()
                        val buttonsMaterialized = H0.a_2.c(buttonsModifier, composer)
                        composer.d0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(setPolicy, buttonsPolicy, composer)
                        v0.b_2.A(setLocals, buttonsLocals, composer)
                        if (composer.O || composer.N() != buttonsHash) {
                            A.e.s(buttonsHash, composer, buttonsHash, setHash)
                        }
                        v0.b_2.A(setModifier, buttonsMaterialized, composer)
                        composer.Z(19097876)
                        // The activate button appears only when the active session id differs from
                        // entity.id, so it is gone once this session is the active one.
                        if (activeSessionState.value as String? != entity.id) {
                            val activateEnabled = !(busyState.value as Boolean)
                            val activateModifier = modifier.fillMaxWidth(1.0f)
                            composer.Z(5004770)
                            val sharingChanged = composer.h(textState)
                            var activateReference = composer.N()
                            if (sharingChanged || activateReference == emptyValue) {
                                // The activate references use index 3 when an entity exists and 4
                                // when it does not. Each is rebuilt when textState reports a
                                // change, and each is cast from KFunction to Function0 before use.
                                activateReference = StateRefreshAction(3, textState)
                                composer.k0(activateReference)
                            }
                            val onActivate = activateReference
                            composer.q(false)
                            s0.Q1.b(onActivate as Function0<*>, activateModifier, activateEnabled, null, null, null, null,
                                    null, CardTokens.restoreSharingButtonLambda, composer, 805306416, 504)
                        }
                        composer.q(false)
                        // The activate and session buttons are disabled together while busyState
                        // holds true.
                        val sessionEnabled = !(busyState.value as Boolean)
                        val sessionModifier = modifier.fillMaxWidth(1.0f)
                        composer.Z(-1224400529)
                        val scope = originalListState as CoroutineScope
                        val scopeChanged = composer.j(scope)
                        val application = listSettingsState as M131Application
                        // sessionAction is rebuilt when scope, application, entity or context
                        // reports a change. busyState and errorState are captured but not checked,
                        // so they must stay the same instances.
                        val sessionInputsChanged = scopeChanged or composer.j(application) or composer.h(entity) or
                                composer.j(context)
                        var sessionAction = composer.N()
                        if (!sessionInputsChanged && sessionAction != emptyValue) {
                            messageState = errorState
                        } else {
                            sessionAction = ActionLambda(scope, application, entity, context, busyState,
                                    errorState)
                            messageState = errorState
                            composer.k0(sessionAction)
                        }
                        val onSessionAction = sessionAction as Function0<*>
                        composer.q(false)
                        s0.Q1.h(onSessionAction, sessionModifier, sessionEnabled, null, null, null, null,
                                CardTokens.finishButtonLambda, composer, 805306416, 504)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        val busy: v0.O0_2<Any?> = busyState
                        messageState = errorState
                        composer.Z(-1774809639)
                        val otherSessionState = blockType
                        val otherSession = otherSessionState.value as TrainLocationSessionEntity?
                        composer.Z(912579981)
                        // The other-session notice needs otherSessionState to hold a non-null
                        // TrainLocationSessionEntity. Its rideTitle is joined between the prefix
                        // and ".".
                        if (otherSession != null) {
                            s0.H3_2.b(A.e.v("Telefon pr\u00e1v\u011b sd\u00edl\u00ed jinou j\u00edzdu: ",
                                    otherSession.rideTitle, "."), null, O0.G_2.d(4294952540L), 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                        }
                        composer.q(false)
                        val activateEnabled = !(busy.value as Boolean)
                        val activateModifier = modifier.fillMaxWidth(1.0f)
                        composer.Z(5004770)
                        val sharingChanged = composer.h(textState)
                        var activateReference = composer.N()
                        if (sharingChanged || activateReference == emptyValue) {
                            activateReference = StateRefreshAction(4, textState)
                            composer.k0(activateReference)
                        }
                        val onActivate = activateReference
                        composer.q(false)
                        s0.Q1.b(onActivate as Function0<*>, activateModifier, activateEnabled, null, null, null, null,
                                null, D0.o_2.d(-1584978214, OtherSessionLabel(9, otherSessionState), composer),
                                composer, 805306416, 504)
                        composer.q(false)
                    }
                    // The error message is shown below both branches whenever errorState holds
                    // non-null text, with or without an entity.
                    val message = messageState.value as String?
                    composer.Z(912601073)
                    if (message != null) {
                        s0.H3_2.b(message, null, O0.G_2.d(4294952540L), 0L, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composer, 384, 0, 131066)
                    }
                    composer.q(false)
                    composer.Z(912603394)
                    // Each settings button appears only while its flag state (imageState or
                    // buttonState) holds true. Both actions are rebuilt when context reports a
                    // change and differ only by the index 1 or 2.
                    if ((imageState as v0.V_2<Any?>).value as Boolean) {
                        composer.Z(5004770)
                        val contextChanged = composer.j(context)
                        var settingsAction = composer.N()
                        if (contextChanged || settingsAction == emptyValue) {
                            settingsAction = SettingsIntentAction(context, 1)
                            composer.k0(settingsAction)
                        }
                        val onSettings = settingsAction as Function0<*>
                        composer.q(false)
                        s0.Q1.h(onSettings, modifier.fillMaxWidth(1.0f), false, null, null,
                                null, null, CardTokens.openPermissionsButtonLambda, composer, 805306416, 508)
                    }
                    composer.q(false)
                    composer.Z(912621972)
                    if ((buttonState as v0.V_2<Any?>).value as Boolean) {
                        composer.Z(5004770)
                        val contextChanged = composer.j(context)
                        var extraSettingsAction = composer.N()
                        if (contextChanged || extraSettingsAction == emptyValue) {
                            extraSettingsAction = SettingsIntentAction(context, 2)
                            composer.k0(extraSettingsAction)
                        }
                        val onExtraSettings = extraSettingsAction as Function0<*>
                        composer.q(false)
                        s0.Q1.h(onExtraSettings, modifier.fillMaxWidth(1.0f), false, null,
                                null, null, null, CardTokens.enableLocationButtonLambda, composer, 805306416, 508)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                // This branch is reached only by case 5. The primary constructor is private, and
                // no secondary constructor passes a case outside 0 to 5.
                val itemScope = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val f = 2f
                    val shape = (composer.l(s0.q2.a) as s0.p2_2).b
                    val organization = listHolder as VolunteerOrganizationDto
                    val opportunity = imageState as VolunteerOpportunityDto
                    val application = listSettingsState as M131Application
                    val onAction = buttonState as Function1<*, *>
                    val onSecondaryAction = listState as Function1<*, *>
                    val expandedState = textState
                    val inputState = colorState
                    val scope = originalListState as CoroutineScope
                    val busyState = spacingState
                    val errorState = alignmentState
                    val resultState = blockType
                    // VolunteerItemContent is built anew on every pass through this branch, not
                    // stored, and receives all eleven captured values.
                    s0.f3_2.a(null, shape, 0L, 0L, f, 0.0f, null,
                            D0.o_2.d(1710801691,
                                    VolunteerItemContent(onAction, onSecondaryAction, scope, application, opportunity,
                                            organization, expandedState, inputState, busyState, errorState,
                                            resultState), composer), composer,
                            12607488, 109)
                }
            }
        }
        return Unit
    }
}
