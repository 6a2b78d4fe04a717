// Stand-in for the app's server, for runs and tests on this machine: an HTTP server on 127.0.0.1 that serves M131Api's start and sign-in endpoints from in-memory state.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Clock
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A small working replacement for the app's server. It loads [dataFile] (see [defaultDataFile]) at
 * [start], listens on a free port of 127.0.0.1 and answers under [BASE_PATH], the path the app's
 * code uses (`https://app.example/api/v2/`). Every answer is computed from the request and the
 * in-memory state: accounts and their passwords (PBKDF2-hashed), the access and refresh tokens it
 * issues, devices and push subscriptions. Endpoints other than the anonymous ones need
 * `Authorization: Bearer <access>` with an access token it issued, else 401.
 *
 * ```
 * val server = M131Server()
 * val baseUrl = server.start()   // "http://127.0.0.1:<port>/api/v2/"
 * ...
 * server.stop()
 * ```
 */
class M131Server(
    private val dataFile: File = defaultDataFile(),
    private val clock: Clock = Clock.systemUTC(),
    private val port: Int = 0,
) {
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private var sockets: SocketFront? = null
    private lateinit var state: ServerState

    /** The base URL once started, e.g. `http://127.0.0.1:40123/api/v2/`. */
    var baseUrl: String? = null
        private set

    /** The app links of the e-mails the server would have sent to [email] (of an interest e-mail: subject and text), oldest first. */
    fun linksSentTo(email: String): List<String> =
        synchronized(state) { state.outbox.filter { it.first.equals(email, ignoreCase = true) }.map { it.second } }

    /** The texts of the SMS the server would have sent to [phone], oldest first. */
    fun smsSentTo(phone: String): List<String> =
        synchronized(state) { state.smsOutbox.filter { it.first == phone }.map { it.second } }

    /** The user-safety reports sent ("target_type target_id: reason"), oldest first. */
    fun safetyReports(): List<String> = synchronized(state) {
        state.safetyReports.map { "${it.str("target_type")} ${it.str("target_id")}: ${it.str("reason")}" }
    }

    /** The QR payload printed on the ticket with [backupCode]. */
    fun ticketQrPayload(backupCode: String): String =
        synchronized(state) { state.qrPayload(state.rides.values.flatMap { it.tickets }.first { it.backupCode == backupCode }) }

    /** The tokens of the push subscriptions of the account signed in as [login] (user name or e-mail). */
    fun pushTokensOf(login: String): List<String> = synchronized(state) {
        val account = state.accounts.values.first { it.username == login || it.email.equals(login, ignoreCase = true) }
        state.pushSubscriptions.values.filter { it.accountId == account.id }.map { it.token }
    }

    /** The position sharing sessions of [rideId] (TrainLocations), oldest first. */
    internal fun trainLocationShares(rideId: Long): List<TrainLocationShare> =
        synchronized(state) { state.trainLocationShares.values.filter { it.rideId == rideId } }

    /** "METHOD path" of every endpoint served, relative to the base URL. */
    val endpoints: List<String> get() = router(ServerState(clock)).endpoints

    /** The server's time: [clock] moved on by what [passTime] added since the last [reset]. */
    private val serverClock = object : Clock() {
        @Volatile var passed: java.time.Duration = java.time.Duration.ZERO
        override fun getZone() = clock.zone
        // A clock returned by withZone reads the wrapped clock directly and leaves out the time
        // passTime added, whereas java.time.Clock documents withZone as a copy of this clock that
        // differs only in its zone.
        override fun withZone(zone: java.time.ZoneId?): Clock = clock.withZone(zone)
        override fun instant(): java.time.Instant = clock.instant().plus(passed)
    }

    /** Lets [duration] pass on the server (a hold or an offer running out), until the next [reset]. */
    fun passTime(duration: java.time.Duration) {
        serverClock.passed = serverClock.passed.plus(duration)
    }

    /** Loads the data file, starts listening and returns the base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        state = ServerState.load(dataFile, serverClock)
        return listen(port)
    }

    /** Stops answering, as when the phone loses its connection; the state is kept for [resume]. */
    @Synchronized
    fun pause() {
        sockets?.close()
        sockets = null
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    /** Listens again, on the port of [baseUrl], with the state [pause] kept. */
    @Synchronized
    fun resume() {
        if (http == null) baseUrl?.let { listen(java.net.URI(it).port) }
    }

    /** Loads the data file again, on the same port: a fresh state for the next test of a class. */
    @Synchronized
    fun reset() {
        // The app's port stays bound: released until the state was loaded, another socket of the machine could take it.
        val front = sockets?.also { sockets = null; it.dropConnections() }
        pause()
        serverClock.passed = java.time.Duration.ZERO
        state = ServerState.load(dataFile, serverClock)
        front?.let { listen(it.port, it) } ?: resume()
    }

    private fun listen(port: Int, kept: SocketFront? = null): String {
        val router = router(state)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val pool = Executors.newFixedThreadPool(4) { runnable -> Thread(runnable, "m131-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange -> router.dispatch(exchange, state) }
        val studioRouter = Studio.router(state)
        server.createContext(Studio.BASE_PATH) { exchange -> studioRouter.dispatch(exchange, state) }
        server.start()
        http = server
        executor = pool
        // The app's port: WebSocket upgrades are answered there, everything else goes on to the HttpServer.
        val front = (kept?.also { it.backendPort = server.address.port } ?: SocketFront(port, server.address.port) { state }).also { sockets = it }
        return "http://127.0.0.1:${front.port}$BASE_PATH".also { baseUrl = it }
    }

    @Synchronized
    fun stop() {
        pause()
        baseUrl = null
    }

    private fun router(state: ServerState): Router = Router(BASE_PATH) { token -> token?.let(state::accountForAccess) }.apply {
        // The release the app checks at start (PlatformRepository.appReleaseConfig("2.61.66")).
        get(RELEASE_PATH, authenticated = false) { call -> releaseConfig(state, call) }
        post("auth/login/", authenticated = false) { call -> internalLogin(state, call) }
        post("public/auth/login/", authenticated = false) { call -> publicLogin(state, call) }
        post("auth/refresh/", authenticated = false) { call -> refresh(state, call) }
        post("public/auth/register/", authenticated = false) { call -> publicRegister(state, call) }
        post("public/auth/verify/{token}/", authenticated = false) { call -> publicVerify(state, call) }
        post("public/auth/password-reset/", authenticated = false) { call -> publicPasswordReset(state, call) }
        post("public/auth/password-reset/{uid}/{token}/", authenticated = false) { call -> publicPasswordResetConfirm(state, call) }
        get("public/organizations/", authenticated = false) { call -> publicOrganizations(state) }
        get("public/organizations/{slug}/", authenticated = false) { call -> publicOrganization(state, call) }
        post("public/organizations/{slug}/contact/", authenticated = false) { call -> contactPublicOrganization(state, call) }
        get("public/volunteers/", authenticated = false) { call -> volunteerOpportunities(state, call) }
        get("public/volunteers/{opportunityId}/", authenticated = false) { call -> volunteerOpportunity(state, call) }
        get("public/me/volunteer-profile/") { call -> Volunteers.profile(state, call) }
        post("public/me/volunteer-profile/") { call -> Volunteers.saveProfile(state, call, create = true) }
        patch("public/me/volunteer-profile/") { call -> Volunteers.saveProfile(state, call, create = false) }
        get("public/me/volunteer-applications/") { call -> Volunteers.applications(state, call) }
        post("public/me/volunteer-applications/") { call -> Volunteers.apply(state, call) }
        post("public/me/volunteer-applications/{applicationId}/cancel/") { call -> Volunteers.cancel(state, call) }
        post("public/me/volunteer-applications/{applicationId}/accept-offer/") { call -> Volunteers.acceptOffer(state, call) }
        get("public/me/volunteer-coordination/") { call -> Volunteers.coordination(state, call) }
        post("public/me/volunteer-messages/{messageId}/report/") { call -> VolunteerCoordination.report(state, call) }
        get("volunteer-private-files/{fileId}/") { call -> VolunteerCoordination.privateFile(state, call) }
        get("me/volunteer-management-organizations/") { call -> Volunteers.managementOrganizations(state, call) }
        get("organizations/{organizationId}/volunteer-opportunities/") { call -> Volunteers.managedOpportunities(state, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-opportunities/") { call -> Volunteers.createOpportunity(state, call, volunteerManaging(state, call)) }
        patch("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/") { call -> Volunteers.updateOpportunity(state, call, volunteerManaging(state, call)) }
        delete("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/") { call -> Volunteers.deleteOpportunity(state, call, volunteerManaging(state, call)) }
        get("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/applications/") { call -> Volunteers.managedApplications(state, call, volunteerManaging(state, call)) }
        get("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/") { call -> Volunteers.managedCoordination(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/") { call -> Volunteers.createCoordination(state, call, volunteerManaging(state, call)) }
        patch("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/{coordinationId}/") { call -> Volunteers.updateCoordination(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-applications/{applicationId}/review/") { call -> Volunteers.review(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-applications/{applicationId}/no-show/") { call -> Volunteers.noShow(state, call, volunteerManaging(state, call)) }
        get("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/") { call -> VolunteerChats.moderation(state, call, volunteerManaging(state, call)) }
        patch("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/") { call -> VolunteerChats.save(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/messages/{messageId}/visibility/") { call -> VolunteerChats.messageVisibility(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/reports/{reportId}/resolve/") { call -> VolunteerChats.resolveReport(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/attachments/{attachmentId}/visibility/") { call -> VolunteerChats.attachmentVisibility(state, call, volunteerManaging(state, call)) }
        post("organizations/{organizationId}/volunteer-bans/{banId}/lift/") { call -> Volunteers.liftBan(state, call, volunteerManaging(state, call)) }
        get("organizations/{organizationId}/creation/drafts/") { call -> Creation.drafts(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/") { call -> Creation.draft(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        patch("organizations/{organizationId}/creation/drafts/{draftId}/") { call -> CreationDrafts.update(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/assets/") { call -> CreationDrafts.assets(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/assets/{assetId}/") { call -> CreationDrafts.image(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/assets/{assetId}/") { call -> CreationDrafts.change(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/catalogue/") { call -> CreationDrafts.catalogue(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/import/") { call -> CreationDrafts.import(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/creation/import/preview/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { CreationDrafts.importPreview(call) } }
        get("organizations/{organizationId}/creation/capabilities/") { call -> Creation.capabilities(organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/tasks/") { call -> Creation.tasks(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/tasks/") { call -> Creation.createTask(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/tasks/{taskId}/") { call -> Creation.task(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/schema/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { ok(CreationTaskExport.schema()) } }
        post("organizations/{organizationId}/creation/tasks/{taskId}/export/") { call -> CreationTaskExport.export(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/tasks/{taskId}/{action}/") { call -> Creation.taskAction(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/") { call -> Creation.eventPreview(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/") { call -> Creation.applyEvent(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/") { call -> CreationFundraising.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/") { call -> CreationFundraising.apply(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/") { call -> CreationTicketTemplates.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/") { call -> CreationTicketTemplates.apply(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/") { call -> CreationFleet.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/") { call -> CreationFleet.apply(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/") { call -> CreationRoutes.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/") { call -> CreationRoutes.apply(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/") { call -> CreationRouteForms.get(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/") { call -> CreationRouteForms.save(state, call, organizationFor(state, call, Roles.MANAGER)) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/preview/") { call -> CreationRouteForms.preview(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/") { call -> CreationStations.preview(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/") { call -> CreationStations.confirm(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/review/") { call -> CreationPosters.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/transfer/") { call -> CreationPosters.transfer(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/") { call -> RegularLines.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/") { call -> RegularLines.apply(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/") { call -> RegularLines.fares(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/") { call -> RegularLines.applyFares(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/") { call -> CreationIssuance.review(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first, PACKAGE_LIMIT) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/") { call -> CreationIssuance.prepare(state, call, organizationFor(state, call, Roles.MANAGER).first, PACKAGE_LIMIT) }
        get("organizations/{organizationId}/regular-lines/") { call -> RegularLines.list(state, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/regular-lines/") { call -> RegularLines.create(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/regular-lines/{lineId}/") { call -> RegularLines.detail(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/regular-lines/{lineId}/timetable.pdf") { call -> RegularLines.timetablePdf(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) { textPdf(it) } }
        patch("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/") { call -> RegularLines.updateTrain(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        delete("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/") { call -> RegularLines.deleteTrain(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/regular-lines/{lineId}/trains/") { call -> RegularLines.addTrain(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/copy/") { call -> RegularLines.copyTrain(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/regular-lines/{lineId}/state/") { call -> RegularLines.changeState(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/regular-lines/{lineId}/calendar/") { call -> RegularLines.updateCalendar(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        delete("organizations/{organizationId}/regular-lines/{lineId}/") { call -> RegularLines.deleteLine(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/regular-lines/{lineId}/") { call -> RegularLines.updatePresentation(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/regular-lines/{lineId}/assets/") { call -> RegularLines.uploadAsset(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/regular-lines/{lineId}/fares/") { call -> RegularFares.list(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        post("organizations/{organizationId}/regular-lines/{lineId}/fares/") { call -> RegularFares.create(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        put("organizations/{organizationId}/regular-lines/{lineId}/fares/{fareId}/") { call -> RegularFares.update(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        delete("organizations/{organizationId}/regular-lines/{lineId}/fares/{fareId}/") { call -> RegularFares.remove(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/creative-studio/session/") { call -> Studio.launch(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/rides/{rideId}/seat-plan/") { call -> SeatPlans.plan(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/rides/{rideId}/seat-plan/") { call -> SeatPlans.action(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("public/content/", authenticated = false) { call -> ok(state.publicContent.deepCopy()) }
        post("public/newsletter/", authenticated = false) { call -> newsletterSignup(state, call) }
        post("public/newsletter/confirm/{token}/", authenticated = false) { call -> PublicSide.newsletterLink(state, call, "confirm") }
        post("public/newsletter/unsubscribe/{token}/", authenticated = false) { call -> PublicSide.newsletterLink(state, call, "unsubscribe") }
        get("public/fundraising/campaigns/", authenticated = false) { call -> publicCampaigns(state, call) }
        get("public/fundraising/campaigns/{slug}/", authenticated = false) { call -> publicCampaign(state, call) }
        get("organizations/{organizationId}/fundraising/") { call -> FundraisingManagement.overview(state, call) }
        put("organizations/{organizationId}/fundraising/bank-profile/") { call -> FundraisingManagement.saveBankProfile(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/{campaignId}/submit/") { call -> FundraisingManagement.submit(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/") { call -> FundraisingManagement.saveCampaign(state, call) }
        put("organizations/{organizationId}/fundraising/campaigns/{campaignId}/") { call -> FundraisingManagement.saveCampaign(state, call) }
        get("organizations/{organizationId}/fundraising/campaigns/{campaignId}/") { call -> FundraisingManagement.campaign(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/") { call -> FundraisingManagement.saveReward(state, call) }
        put("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/") { call -> FundraisingManagement.saveReward(state, call) }
        delete("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/") { call -> FundraisingManagement.deleteReward(state, call) }
        get("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/") { call -> FundraisingManagement.reports(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/") { call -> FundraisingManagement.saveReport(state, call) }
        put("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/") { call -> FundraisingManagement.saveReport(state, call) }
        delete("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/") { call -> FundraisingManagement.deleteReport(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/actions/") { call -> FundraisingManagement.reportAction(state, call) }
        post("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/") { call -> FundraisingManagement.uploadReportDocument(state, call) }
        delete("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/{documentId}/") { call -> FundraisingManagement.deleteReportDocument(state, call) }
        get("fundraising/report-documents/{documentId}/") { call -> FundraisingManagement.reportDocument(state, call) }
        post("organizations/{organizationId}/fundraising/payments/{kind}/{paymentId}/actions/") { call -> FundraisingManagement.paymentAction(state, call) }
        post("organizations/{organizationId}/fundraising/bank-imports/") { call -> FundraisingManagement.importStatement(state, call) }
        post("organizations/{organizationId}/fundraising/bank-movements/{movementId}/actions/") { call -> FundraisingManagement.movementAction(state, call) }
        get("system/fundraising/reviews/") { call -> requireAdmin(call); FundraisingManagement.reviewQueue(state) }
        post("system/fundraising/reviews/{revisionId}/") { call -> requireAdmin(call); FundraisingManagement.reviewRevision(state, call) }
        post("system/fundraising/campaigns/{campaignId}/visibility/") { call -> requireAdmin(call); FundraisingManagement.setVisibility(state, call) }
        post("system/fundraising/bank-profiles/{profileId}/") { call -> requireAdmin(call); FundraisingManagement.reviewBankProfile(state, call) }
        post("system/fundraising/reports/{reportId}/") { call -> requireAdmin(call); FundraisingManagement.reviewReport(state, call) }
        get("public/fundraising/events/{slug}/", authenticated = false) { call ->
            FundraisingPayments.eventSupport(state, call, catalogEvents(state)) { publicCampaignJson(state, it) }
        }
        post("public/fundraising/campaigns/{slug}/pledges/", authenticated = false) { call -> FundraisingPayments.pledge(state, call) { publicCampaignJson(state, it) } }
        post("public/fundraising/events/{slug}/contributions/", authenticated = false) { call -> FundraisingPayments.contribute(state, call, catalogEvents(state)) }
        get("public/fundraising/payments/{token}/", authenticated = false) { call -> FundraisingPayments.payment(state, call) }
        get("public/fundraising/payments/{token}/instructions.pdf", authenticated = false) { call -> FundraisingPayments.paymentPdf(state, call) { textPdf(it) } }
        post("public/fundraising/payments/{token}/cancel/", authenticated = false) { call -> FundraisingPayments.cancel(state, call) }
        get("public/gallery/", authenticated = false) { call -> publicGallery(state, call) }
        post("public/gallery/photos/") { call -> Gallery.publicUpload(state, call) }
        post("public/gallery/videos/") { call -> Gallery.publicVideoUpload(state, call) }
        patch("public/gallery/videos/{videoId}/") { call -> Gallery.publicUpdate(state, call) }
        delete("public/gallery/videos/{videoId}/") { call -> Gallery.publicDelete(state, call) }
        post("public/gallery/videos/{videoId}/retry/") { call -> Gallery.publicRetryVideo(state, call) }
        patch("public/gallery/photos/{photoId}/") { call -> Gallery.publicUpdate(state, call) }
        delete("public/gallery/photos/{photoId}/") { call -> Gallery.publicDelete(state, call) }
        get("public/catalog/events/", authenticated = false) { call -> publicCatalog(state, call) }
        get("public/catalog/events/{slug}/", authenticated = false) { call -> publicCatalogEvent(state, call) }
        get("public/catalog/events/{slug}/timetable.pdf", authenticated = false) { call -> publicTimetablePdf(state, call) }
        get("public/catalog/events/{slug}/regular-services/{serviceId}/occurrences/", authenticated = false) { call -> PublicSide.occurrences(state, call, catalogEvents(state)) }
        get("public/event-announcements/", authenticated = false) { call -> FieldWork.eventAnnouncements(state, call, catalogEvents(state)) }
        get("public/rides/{rideId}/seat-plan/", authenticated = false) { call -> SeatPlans.publicPlan(state, call) }
        get("public/rides/{id}/map/", authenticated = false) { call -> RideMaps.publicMap(state, call, catalogEvents(state)) }
        get("public/rides/{rideId}/segment-booking/", authenticated = false) { call -> SegmentBookings.context(state, call, bearerAccount(state, call)) }
        post("public/rides/{rideId}/segment-booking/quote/", authenticated = false) { call -> SegmentBookings.quote(state, call) }
        post("public/rides/{rideId}/segment-booking/holds/", authenticated = false) { call -> SegmentBookings.createHold(state, call, bearerAccount(state, call)) }
        get("public/segment-bookings/{bookingId}/", authenticated = false) { call -> SegmentBookings.status(state, call) }
        post("public/segment-bookings/{bookingId}/", authenticated = false) { call -> SegmentBookings.act(state, call, bearerAccount(state, call)) }
        get("public/rides/{rideId}/segment-waitlist/", authenticated = false) { call -> SegmentBookings.queueContext(state, call, bearerAccount(state, call)) }
        post("public/rides/{rideId}/segment-waitlist/", authenticated = false) { call -> SegmentBookings.joinQueue(state, call, bearerAccount(state, call)) }
        get("public/segment-waitlist-offers/{token}/", authenticated = false) { call -> SegmentBookings.offer(state, call, bearerAccount(state, call)) }
        post("public/segment-waitlist-offers/{token}/", authenticated = false) { call -> SegmentBookings.acceptOffer(state, call, bearerAccount(state, call)) }
        post("public/rides/{rideId}/fare-preview/", authenticated = false) { call -> PublicSide.farePreview(state, call, catalogEvents(state)) }
        post("public/events/{slug}/rides/{rideId}/waitlist/preview/", authenticated = false) { call -> PublicSide.farePreview(state, call, catalogEvents(state), waitlist = true) }
        post("public/events/{slug}/rides/{rideId}/waitlist/", authenticated = false) { call -> PublicWaitlist.join(state, call, bearerAccount(state, call), catalogEvents(state)) }
        get("public/waitlist-offers/{token}/", authenticated = false) { call -> PublicWaitlist.offer(state, call) }
        post("public/waitlist-offers/{token}/", authenticated = false) { call -> PublicWaitlist.accept(state, call) }
        for (kind in listOf("pickups", "services")) {
            get("public/events/{slug}/rides/{rideId}/station-$kind/{itemId}/", authenticated = false) { call -> PublicSide.stationPreview(state, call, kind, catalogEvents(state)) }
            post("public/events/{slug}/rides/{rideId}/station-$kind/{itemId}/", authenticated = false) { call ->
                PublicSide.stationOrder(state, call, kind, bearerAccount(state, call), catalogEvents(state))
            }
        }
        post("public/reservations/", authenticated = false) { call -> PublicReservations.create(state, call, bearerAccount(state, call), catalogEvents(state)) }
        get("public/reservations/") { call -> PublicReservations.list(state, call) }
        post("public/interests/", authenticated = false) { call -> PublicInterests.create(state, call, bearerAccount(state, call), catalogEvents(state)) }
        get("public/requests/") { call -> PublicInterests.requests(state, call) }
        post("public/interests/{interestId}/withdraw/") { call -> PublicInterests.withdraw(state, call) }
        post("public/reservations/{reservationId}/cancel/") { call -> PublicReservations.cancel(state, call) }
        get("public/reservations/{reservationId}/tickets/{ticketFile}") { call -> PublicReservations.ticketPdf(state, call) { textPdf(it) } }
        get("public/reservations/{reservationId}/tickets.zip") { call -> PublicSide.ticketsZip(state, call) { textPdf(it) } }
        get("system/organizations/") { call -> systemOrganizations(state, call) }
        put("system/organizations/{organizationId}/") { call -> updateSystemOrganization(state, call) }
        post("system/organizations/") { call -> createSystemOrganization(state, call) }
        post("system/organizations/{organizationId}/archive/") { call -> requireAdmin(call); PlatformSetup.archiveOrganization(state, call) }
        get("system/trash/") { call -> requireAdmin(call); PlatformSetup.trash(state, call) }
        get("system/superusers/") { call -> requireAdmin(call); PlatformSetup.superusers(state) }
        post("system/superusers/") { call -> requireAdmin(call); PlatformSetup.createSuperuser(state, call) }
        get("system/settings/site/") { call -> requireAdmin(call); PlatformSetup.settings(state, "site") }
        put("system/settings/site/") { call -> requireAdmin(call); PlatformSettings.updateSite(state, call) }
        get("system/settings/mail/") { call -> requireAdmin(call); PlatformSetup.settings(state, "mail") }
        put("system/settings/mail/{brand}/") { call -> requireAdmin(call); PlatformSettings.updateMailProfile(state, call) }
        post("system/settings/mail/{brand}/actions/") { call -> requireAdmin(call); PlatformSettings.mailProfileAction(state, call) }
        get("system/settings/sms/") { call -> requireAdmin(call); PlatformSetup.settings(state, "sms") }
        put("system/settings/sms/") { call -> requireAdmin(call); PlatformSetup.updateSmsSettings(state, call) }
        post("system/settings/sms/actions/") { call -> requireAdmin(call); PlatformSetup.smsAction(state, call) }
        get("system/mail/conversations/") { call -> requireAdmin(call); SystemMailbox.list(state, call) }
        get("system/mail/conversations/{conversationId}/") { call -> requireAdmin(call); SystemMailbox.detail(state, call) }
        post("system/mail/conversations/{conversationId}/state/") { call -> requireAdmin(call); SystemMailbox.setState(state, call) }
        get("system/mail/messages/{messageId}/") { call -> requireAdmin(call); SystemMailbox.message(state, call) }
        post("system/mail/messages/{messageId}/reply/") { call -> requireAdmin(call); SystemMailbox.reply(state, call) }
        post("system/mail/messages/{messageId}/read/") { call -> requireAdmin(call); SystemMailbox.markRead(state, call) }
        get("system/mail/requests/{requestKey}/") { call -> requireAdmin(call); SystemMailbox.request(state, call) }
        get("system/mail/unmatched/") { call -> requireAdmin(call); SystemMailbox.unmatchedList(state, call) }
        get("system/mail/unmatched/{messageId}/") { call -> requireAdmin(call); SystemMailbox.unmatchedDetail(state, call) }
        post("system/mail/unmatched/{messageId}/assign/") { call -> requireAdmin(call); SystemMailbox.assign(state, call) }
        get("system/mail/attachments/{attachmentId}/") { call -> requireAdmin(call); SystemMailbox.attachmentFile(state, call) }
        get("system/seo/") { call -> requireAdmin(call); PlatformSeo.overview(state) }
        post("system/seo/") { call -> requireAdmin(call); PlatformSeo.create(state, call) }
        get("system/seo/targets/{targetId}/") { call -> requireAdmin(call); PlatformSeo.detail(state, call) }
        put("system/seo/targets/{targetId}/") { call -> requireAdmin(call); PlatformSeo.update(state, call) }
        post("system/seo/targets/{targetId}/actions/") { call -> requireAdmin(call); PlatformSeo.action(state, call) }
        post("system/seo/media/") { call -> requireAdmin(call); PlatformSeo.uploadMedia(state, call) }
        post("system/seo/diagnostics/") { call -> requireAdmin(call); PlatformSeo.diagnostics(state) }
        post("system/seo/performance-imports/") { call -> requireAdmin(call); PlatformSeo.importPerformance(state, call) }
        get("system/marketing/campaigns/") { call -> requireAdmin(call); PlatformMarketing.list(state) }
        post("system/marketing/campaigns/{campaignId}/") { call -> requireAdmin(call); PlatformMarketing.review(state, call) }
        post("system/marketing/subscribers/{subscriberId}/") { call -> requireAdmin(call); PlatformMarketing.updateSubscriber(state, call) }
        get("system/marketing/meta-ads/") { call -> requireAdmin(call); PlatformMetaAds.list(state) }
        post("system/marketing/meta-ads/{adId}/actions/") { call -> requireAdmin(call); PlatformMetaAds.action(state, call) }
        patch("system/marketing/meta-ads/{adId}/") { call -> requireAdmin(call); PlatformMetaAds.update(state, call) }
        post("system/marketing/meta-ads/") { call -> requireAdmin(call); PlatformMetaAds.create(state, call) }
        get("system/integrations/") { call -> requireAdmin(call); Governance.systemIntegrations(state) }
        post("system/integrations/") { call -> requireAdmin(call); Governance.createAggregator(state, call) }
        put("system/integrations/platform/") { call -> requireAdmin(call); Governance.updateIntegrationPlatform(state, call) }
        put("system/integrations/{clientId}/") { call -> requireAdmin(call); Governance.updateSystemIntegration(state, call) }
        get("system/integrations/{clientId}/") { call -> requireAdmin(call); Governance.systemIntegration(state, call) }
        post("system/integrations/{clientId}/keys/") { call -> requireAdmin(call); Governance.issueSystemKey(state, call) }
        post("system/integrations/{clientId}/keys/{keyId}/rotate/") { call -> requireAdmin(call); Governance.rotateKey(state, call, null) }
        post("system/integrations/{clientId}/keys/{keyId}/revoke/") { call -> requireAdmin(call); Governance.revokeKey(state, call, null) }
        get("system/rail/atlas/") { call -> requireAdmin(call); PlatformSetup.settings(state, "atlas") }
        get("system/rail/atlas/layers/{layer}/") { call -> requireAdmin(call); PlatformSetup.atlasLayer(state, call) }
        get("system/rail/grapp/") { call -> requireAdmin(call); PlatformSetup.settings(state, "grapp") }
        put("system/rail/grapp/") { call -> requireAdmin(call); PlatformSetup.updateGrapp(state, call) }
        post("system/rail/grapp/actions/") { call -> requireAdmin(call); PlatformSetup.grappAction(state, call) }
        get("system/rail/networks/") { call -> requireAdmin(call); PlatformRailNetworks.get(state, call) }
        post("system/rail/networks/") { call -> requireAdmin(call); PlatformRailNetworks.action(state, call) }
        get("system/ai/") { call -> requireAdmin(call); PlatformAi.administration(state) }
        post("system/ai/actions/") { call -> requireAdmin(call); PlatformAi.action(state, call) }
        get("system/accounts/") { call -> requireAdmin(call); PlatformSetup.publicAccounts(state, call) }
        post("system/accounts/{accountId}/actions/") { call -> requireAdmin(call); PlatformSetup.publicAccountAction(state, call) }
        post("system/trash/{itemId}/restore/") { call -> requireAdmin(call); PlatformSetup.restore(state, call) }
        post("system/trash/empty/") { call -> requireAdmin(call); Governance.emptyTrash(state, call) }
        get("system/errors/") { call -> systemErrors(state, call) }
        get("system/errors/{errorId}/") { call -> requireAdmin(call); PlatformTools.systemError(state, call) }
        delete("system/errors/{errorId}/") { call -> requireAdmin(call); PlatformTools.deleteSystemError(state, call) }
        get("system/opl/") { call -> requireAdmin(call); PlatformTools.oplEntries(state, call) }
        get("system/opl/{entryId}/") { call -> requireAdmin(call); PlatformTools.oplEntry(state, call) }
        patch("system/opl/{entryId}/") { call -> requireAdmin(call); PlatformTools.updateOplEntry(state, call) }
        delete("system/opl/{entryId}/") { call -> requireAdmin(call); PlatformTools.deleteOplEntry(state, call) }
        post("system/opl/{entryId}/comments/") { call -> requireAdmin(call); PlatformTools.addOplComment(state, call) }
        get("opl/requests/") { call -> oplRequests(state, call) }
        post("opl/requests/") { call -> PlatformTools.createRequest(state, call) }
        get("opl/requests/{requestId}/") { call -> PlatformTools.request(state, call) }
        post("opl/requests/{requestId}/comments/") { call -> PlatformTools.addComment(state, call) }
        get("gallery/moderation/") { call -> galleryModeration(state, call) }
        post("gallery/moderation/photos/{photoId}/status/") { call -> moderateGalleryPhoto(state, call) }
        post("gallery/moderation/videos/{videoId}/status/") { call -> Gallery.moderateVideo(state, call) { moderationPhotoJson(state, call, it) } }
        post("gallery/moderation/videos/{videoId}/retry/") { call -> Gallery.retryVideo(state, call) { moderationPhotoJson(state, call, it) } }
        post("gallery/moderation/photos/{photoId}/consist/") { call -> Gallery.assignConsist(state, call) { moderationPhotoJson(state, call, it) } }
        post("gallery/moderation/videos/{videoId}/consist/") { call -> Gallery.assignConsist(state, call) { moderationPhotoJson(state, call, it) } }
        get("gallery/photos/") { call -> galleryPhotos(state, call) }
        post("gallery/photos/") { call -> Gallery.upload(state, call) }
        patch("gallery/photos/{photoId}/") { call -> Gallery.update(state, call) }
        get("gallery/moderators/") { call -> Gallery.moderators(state, call) }
        post("gallery/moderators/") { call -> Gallery.setModerator(state, call) }
        get("me/profile/") { call -> memberProfile(state, call.account) }
        patch("me/profile/") { call -> updateMemberProfile(state, call) }
        post("me/profile/photo/") { call -> uploadMemberPhoto(call) }
        delete("me/profile/photo/") { call -> deleteMemberPhoto(call) }
        post("me/password/") { call -> changeMemberPassword(call) }
        get("public/me/") { call -> publicProfile(state, call.account) }
        patch("public/me/") { call -> PublicSide.updateProfile(call).let { publicProfile(state, call.account) } }
        post("public/me/password/") { call -> PublicSide.changePassword(call) { newPasswordHash(call, call.account) } }
        post("public/me/deletion-request/") { call -> PublicSide.requestDeletion(state, call) }
        get("me/organizations/") { call -> ok(toJson(organizations(state, call.account))) }
        get("me/notifications/") { call -> memberNotifications(state, call) }
        get("me/conversations/") { call -> conversations(state, call) }
        get("me/conversations/options/") { call -> InternalConversations.options(state, call) }
        post("me/conversations/") { call -> InternalConversations.create(state, call) { conversationJson(state, it, call.account) } }
        get("me/safety/blocks/") { call -> UserSafety.blocks(state, call) }
        post("me/safety/blocks/") { call -> UserSafety.block(state, call) }
        delete("me/safety/blocks/{userId}/") { call -> UserSafety.unblock(state, call) }
        post("me/safety/reports/") { call -> UserSafety.report(state, call) }
        get("me/conversations/{conversationId}/") { call -> conversationDetail(state, call) }
        post("me/conversations/{conversationId}/") { call -> replyConversation(state, call) }
        post("me/conversations/{conversationId}/read/") { call -> markConversationRead(state, call) }
        post("me/messages/delivered/") { call -> InternalConversations.markDelivered(state, call) }
        get("media/conversations/{messageId}/{name}") { call -> InternalConversations.image(state, call) }
        post("me/notifications/{notificationId}/read/") { call -> markNotificationRead(state, call) }
        get("me/notification-preferences/{organizationId}/") { call -> notificationPreference(state, call) }
        patch("me/notification-preferences/{organizationId}/") { call -> updateNotificationPreference(state, call) }
        get("rides/") { call -> rides(state, call) }
        get("rides/{rideId}/notices/") { call -> RideNotices.list(state, call) }
        post("rides/{rideId}/notices/") { call -> RideNotices.create(state, call) }
        post("ride-notices/{id}/resolve/") { call -> RideNotices.resolve(state, call) }
        post("rides/{id}/location-sharing/") { call -> TrainLocations.start(state, call) }
        get("rides/{id}/location-sharing/") { call -> TrainLocations.status(state, call) }
        post("rides/{rideId}/location-sharing/{sessionId}/samples/") { call -> TrainLocations.samples(state, call) }
        post("rides/{rideId}/location-sharing/{sessionId}/stop/") { call -> TrainLocations.stop(state, call) }
        get("rides/{id}/map/") { call -> RideMaps.map(state, call) }
        get(BUNDLE_PATH) { call -> bundle(state, call) }
        post("tickets/inspect/") { call -> scanTicket(state, call, INSPECT) }
        post("tickets/consume/") { call -> scanTicket(state, call, CONSUME) }
        post("organizations/{organizationId}/ticket-checkins/{checkinId}/restore/") { call -> restoreCheckin(state, call) }
        get("organizations/{organizationId}/segment-terminal-bookings/{booking}/resolution/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER); TerminalResolutions.context(state, call) }
        post("organizations/{organizationId}/segment-terminal-bookings/{booking}/resolution/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER); TerminalResolutions.command(state, call) }
        post("organizations/{organizationId}/segment-money-authorize/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER); TerminalResolutions.authorize(state, call) }
        post("scans/sync/") { call -> syncScans(state, call) }
        get("scans/conflicts/") { call -> OfflineScans.conflicts(state, call) }
        get("organizations/{organizationId}/rides/{rideId}/ticket-answers/") { call -> TicketAnswers.rideAnswers(state, call) }
        post("scans/conflicts/{id}/acknowledge/") { call -> OfflineScans.acknowledge(state, call) }
        get("auth/me/") { call -> ok(json("user" to internalUser(state, call.account))) }
        get("interests/") { call -> interests(state, call) }
        post("interests/{interestId}/status/") { call -> updateInterestStatus(state, call) }
        post("interests/{interestId}/email/") { call -> sendInterestEmail(state, call) }
        get("organizations/{organizationId}/routes/") { call -> managedRoutes(state, call) }
        get("organizations/{organizationId}/routes/editor/") { call -> Routes.editor(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/") { call -> Routes.create(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/editor/") { call -> Routes.editorAction(state, call, routeAccess(state, call)) }
        get("organizations/{organizationId}/routes/{routeId}/") { call -> Routes.detail(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/{routeId}/recalculate/") { call -> Routes.recalculate(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/{routeId}/sharing/") { call -> Routes.setSharing(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/{routeId}/copy/") { call -> Routes.copy(state, call, routeAccess(state, call), shared = false) }
        get("organizations/{organizationId}/shared-routes/{routeId}/") { call -> Routes.sharedDetail(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/shared-routes/{routeId}/copy/") { call -> Routes.copy(state, call, routeAccess(state, call), shared = true) }
        post("organizations/{organizationId}/routes/{routeId}/archive/") { call -> Routes.archive(state, call, routeAccess(state, call)) }
        post("organizations/{organizationId}/routes/{routeId}/reverse/") { call -> Routes.reverse(state, call, routeAccess(state, call)) }
        patch("organizations/{organizationId}/routes/{routeId}/") { call -> Routes.update(state, call, routeAccess(state, call)) }
        get("organizations/{organizationId}/routes/{routeId}/delete-preview/") { call -> Routes.deletePreview(state, call, routeAccess(state, call)) }
        delete("organizations/{organizationId}/routes/{routeId}/") { call -> Routes.delete(state, call, routeAccess(state, call)) }
        get("organizations/{organizationId}/reservation-events/") { call -> reservationEvents(state, call) }
        get("organizations/{organizationId}/reservation-events/{eventId}/") { call -> reservationEvent(state, call) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/payment/") { call -> reservationPayment(state, call) }
        get("organizations/{organizationId}/reservation-events/{eventId}/reservations.xlsx") { call -> ReservationAdmin.exportXlsx(call, ReservationAdmin.managedReservations(state, reservationEventFor(state, call).second)) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-tickets/") { call -> sendReservationTickets(state, call) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reminders/") { call -> sendReservationReminder(state, call) }
        patch("organizations/{organizationId}/reservation-events/{eventId}/reminders/") { call -> changeReservationReminder(state, call) }
        get("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/") { call -> ReservationAdmin.paidMessageOptions(state, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/") { call -> ReservationAdmin.sendPaidMessage(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/waitlist/") { call -> Waitlist.queue(state, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/waitlist/") { call -> Waitlist.withdraw(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/waitlist/{entryId}/actions/") { call -> Waitlist.act(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/reservation-events/{eventId}/segment-report/") { call -> SegmentReports.eventReport(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/segment-report/") { call -> SegmentManagement.rideReport(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/segment-booking/") { call -> SegmentFares.context(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/segment-booking/") { call -> SegmentFares.command(state, call, reservationEventFor(state, call).second) }
        get("segment-allocations/{code}/") { call -> SegmentAllocationLookup.lookup(state, call) }
        get("organizations/{organizationId}/events/{eventId}/rides/{rideId}/segment-allocations/") { call -> SegmentAllocations.context(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/events/{eventId}/rides/{rideId}/segment-allocations/") { call -> SegmentAllocations.command(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/segment-exchanges/{booking}/") { call -> SegmentExchanges.context(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/segment-exchanges/{booking}/") { call -> SegmentExchanges.command(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/capacity-policy/") { call -> ReservationSettings.policy(state, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/capacity-policy/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationSettings.save(state, call, reservationEventFor(state, call).second)
        }
        get("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/") { call -> ReservationMail.list(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/") { call -> ReservationMail.detail(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/read/") { call -> ReservationMail.markRead(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/reply/") { call -> ReservationMail.send(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/send/") { call -> ReservationMail.send(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/requests/{requestKey}/") { call -> ReservationMail.request(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/attachments/{attachmentId}/") { call -> ReservationMail.attachmentFile(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/") { call -> ReservationAdmin.create(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/fare-preview/") { call ->
            ok(ReservationAdmin.fareQuote(state, ReservationAdmin.rideOf(state, call, reservationEventFor(state, call).second), call.body)) }
        get("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/seat-plan/") { call ->
            ReservationAdmin.rideOf(state, call, reservationEventFor(state, call).second); SeatPlans.publicPlan(state, call) }
        patch("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/") { call -> ReservationAdmin.update(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/cancel/") { call -> ReservationAdmin.cancel(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/warn-unpaid/") { call -> ReservationAdmin.warnUnpaid(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-welcome/") { call -> ReservationAdmin.sendWelcome(state, call, reservationEventFor(state, call).second) }
        post("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-cancellation/") { call -> ReservationAdmin.sendCancellation(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/") { call ->
            val (organization, _) = organizationFor(state, call, Roles.MANAGER)
            ReservationAdmin.cancellationPolicy(state, reservationEventFor(state, call).second, Governance.cancellationPolicy(organization))
        }
        patch("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/") { call ->
            val (organization, _) = organizationFor(state, call, Roles.MANAGER)
            ReservationAdmin.updateCancellationPolicy(state, call, reservationEventFor(state, call).second, Governance.cancellationPolicy(organization))
        }
        patch("organizations/{organizationId}/events/{eventId}/reservations/expiry-policy/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationAdmin.updateExpiryPolicy(state, call, reservationEventFor(state, call).second)
        }
        get("organizations/{organizationId}/events/{eventId}/reservations/email-templates/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationSettings.emailTemplates(state, reservationEventFor(state, call).second)
        }
        patch("organizations/{organizationId}/events/{eventId}/reservations/email-templates/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationSettings.updateEmailTemplates(state, call, reservationEventFor(state, call).second)
        }
        get("organizations/{organizationId}/events/{eventId}/reservations/destination/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationSettings.destination(state, reservationEventFor(state, call).second)
        }
        patch("organizations/{organizationId}/events/{eventId}/reservations/destination/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationSettings.updateDestination(state, call, reservationEventFor(state, call).second)
        }
        get("administration/marketplace-terms/") { call -> requireAdmin(call); ok(ReservationSettings.marketplaceTerms(state)) }
        patch("administration/marketplace-terms/") { call -> requireAdmin(call); ReservationSettings.updateMarketplaceTerms(state, call) }
        post("organizations/{organizationId}/reservation-events/{eventId}/customer-risk/{alertId}/") { call ->
            organizationFor(state, call, Roles.MANAGER)
            ReservationAdmin.decideCustomerRisk(state, call, reservationEventFor(state, call).second)
        }
        post("organizations/{organizationId}/reservations/{eventId}/refunds/{reservationId}/complete/") { call -> ReservationAdmin.completeRefund(state, call, reservationEventFor(state, call).second) }
        get("organizations/{organizationId}/ticket-products/") { call -> ticketProducts(state, call) }
        get("organizations/{organizationId}/fleet/") { call -> Fleet.overview(state, call.account, fleetAccess(state, call)) }
        post("organizations/{organizationId}/fleet/vehicles/") { call -> Fleet.saveVehicle(state, call, fleetAccess(state, call)) }
        patch("organizations/{organizationId}/fleet/vehicles/{vehicleId}/") { call -> Fleet.saveVehicle(state, call, fleetAccess(state, call)) }
        delete("organizations/{organizationId}/fleet/vehicles/{vehicleId}/") { call -> Fleet.deactivateVehicle(state, call, fleetAccess(state, call)) }
        post("organizations/{organizationId}/fleet/consists/") { call -> Fleet.saveConsist(state, call, fleetAccess(state, call)) }
        patch("organizations/{organizationId}/fleet/consists/{consistId}/") { call -> Fleet.saveConsist(state, call, fleetAccess(state, call)) }
        delete("organizations/{organizationId}/fleet/consists/{consistId}/") { call -> Fleet.deactivateConsist(state, call, fleetAccess(state, call)) }
        get("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/") { call -> SeatLayouts.list(state, call, fleetAccess(state, call)) }
        post("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/") { call -> SeatLayouts.create(state, call, fleetAccess(state, call)) }
        patch("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/") { call -> SeatLayouts.update(state, call, fleetAccess(state, call)) }
        delete("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/") { call -> SeatLayouts.delete(state, call, fleetAccess(state, call)) }
        post("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/publish/") { call -> SeatLayouts.publish(state, call, fleetAccess(state, call)) }
        get("organizations/{organizationId}/fleet/brake-calculations/defaults/") { call -> Fleet.defaults(state, call, fleetAccess(state, call)) }
        post("organizations/{organizationId}/fleet/brake-calculations/") { call -> Fleet.createCalculation(state, call, fleetAccess(state, call)) }
        get("organizations/{organizationId}/fleet/brake-calculations/{calculationId}/") { call -> Fleet.calculation(state, call, fleetAccess(state, call)) }
        get("organizations/{organizationId}/fleet/brake-calculations/{calculationId}/pdf/") { call -> Fleet.calculationPdf(state, call, fleetAccess(state, call)) { textPdf(it) } }
        post("organizations/{organizationId}/ticket-products/revisions/{revisionId}/publish/") { call -> publishTicketProductRevision(state, call) }
        post("organizations/{organizationId}/ticket-products/") { call -> Ticketing.createProduct(state, call, organizationFor(state, call, Roles.MANAGER).first, TICKET_PRODUCT_KIND_LABELS.keys) { ticketProductJson(state, it) } }
        post("organizations/{organizationId}/ticket-products/{productId}/packages/") { call -> Ticketing.issueProduct(state, call, organizationFor(state, call, Roles.MANAGER).first, PACKAGE_LIMIT) }
        post("organizations/{organizationId}/ticket-products/{productId}/revisions/") { call -> Ticketing.createRevision(state, call, organizationFor(state, call, Roles.MANAGER).first) { ticketProductRevisionJson(state, it) } }
        post("organizations/{organizationId}/ticket-products/revisions/{revisionId}/rules/") { call ->
            Ticketing.createRule(state, call, organizationFor(state, call, Roles.MANAGER).first, TICKET_RULE_KIND_LABELS.keys, TICKET_DIRECTION_LABELS.keys) { ticketProductRevisionJson(state, it) }
        }
        get("organizations/{organizationId}/managed-events/") { call -> managedEvents(state, call) }
        post("organizations/{organizationId}/managed-events/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> ManagedEvents.create(state, call, o, roles) { managedEventJson(state, it, true) } } }
        get("organizations/{organizationId}/event-wizard/options/") { call -> EventWizard.options(state, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/event-wizard/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventWizard.save(state, call, o, roles, false) } }
        post("organizations/{organizationId}/event-wizard/draft/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventWizard.save(state, call, o, roles, true) } }
        post("organizations/{organizationId}/event-wizard/pricing/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventWizard.pricing(state, call, o, roles) } }
        get("organizations/{organizationId}/event-drafts/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER).let { (o, roles) -> EventWizard.drafts(state, call, o, roles) } }
        get("organizations/{organizationId}/event-drafts/{draftId}/") { call -> EventWizard.draft(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/event-drafts/{draftId}/images/{field}/") { call -> EventWizard.draftImage(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/events/saved-event/form/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventWizard.saveDraftForm(state, call, o, roles) } }
        // After the saved event's form, which the node pattern would match too.
        get("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/") { call -> Creation.eventNodeForm(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/") { call -> Creation.saveEventNodeForm(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/images/{field}/") { call -> CreationEventImages.image(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        post("organizations/{organizationId}/event-wizard/text/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventWizardTexts.create(state, call, o, roles) } }
        get("organizations/{organizationId}/event-wizard/text/") { call -> EventWizardTexts.result(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) }
        get("organizations/{organizationId}/managed-events/content-media/") { call -> EventMedia.library(state, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER).first) }
        post("organizations/{organizationId}/managed-events/content-media/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventMedia.upload(state, call, o, roles) } }
        delete("organizations/{organizationId}/managed-events/content-media/{mediaId}/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> EventMedia.delete(state, call, o, roles) } }
        get("organizations/{organizationId}/managed-events/{eventId}/") { call -> managedEvent(state, call) }
        patch("organizations/{organizationId}/managed-events/{eventId}/") { call -> ManagedEvents.update(state, call, managedEventOf(state, call)) { managedEventJson(state, it, true) } }
        patch("organizations/{organizationId}/managed-events/{eventId}/media/") { call -> EventMedia.update(state, call, managedEventOf(state, call)) { managedEventJson(state, it, true) } }
        delete("organizations/{organizationId}/managed-events/{eventId}/") { call -> ManagedEvents.delete(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/rides/") { call -> managedEventRides(state, call) }
        patch("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/") { call -> managedEventOf(state, call).let { found -> ManagedEvents.updateRide(state, call, found, { managedRideJson(state, found.third, it) }) { managedEventJson(state, it, true) } } }
        post("organizations/{organizationId}/managed-events/{eventId}/rides/") { call -> managedEventOf(state, call).let { found -> ManagedEvents.createRide(state, call, found, { managedRideJson(state, found.third, it) }) { managedEventJson(state, it, true) } } }
        delete("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/") { call -> ManagedEvents.deleteRide(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/vehicles/") { call -> Fleet.vehicles(state, fleetAccess(state, call)) }
        get("events/{eventId}/collaboration/") { call -> EventCollaboration.dashboard(state, call) }
        patch("events/{eventId}/collaboration/") { call -> EventCollaboration.updateColor(state, call) }
        post("events/{eventId}/collaboration/organizers/") { call -> EventCollaboration.addOrganizer(state, call) }
        delete("events/{eventId}/collaboration/organizers/{organizerId}/") { call -> EventCollaboration.removeOrganizer(state, call) }
        patch("events/{eventId}/collaboration/organizers/{organizerId}/") { call -> EventCollaboration.updatePublication(state, call) }
        post("events/{eventId}/collaboration/tasks/") { call -> EventCollaboration.createTask(state, call) }
        patch("events/{eventId}/collaboration/tasks/{taskId}/") { call -> EventCollaboration.updateTask(state, call) }
        post("events/{eventId}/collaboration/proposals/") { call -> EventCollaboration.createProposal(state, call) }
        patch("events/{eventId}/collaboration/proposals/{proposalId}/") { call -> EventCollaboration.reviewProposal(state, call) }
        post("events/{eventId}/collaboration/messages/") { call -> EventCollaboration.sendMessage(state, call) }
        get("organizations/{organizationId}/managed-events/{eventId}/promotion/") { call -> EventPromotions.promotion(state, call, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/promotion/") { call -> EventPromotions.create(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/promotion/qr.png") { call -> EventPromotions.qr(call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/promotion/social.jpg") { call -> EventPromotions.socialImage(call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/regular-services/") { call -> RecurringServices.list(state, call, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/regular-services/") { call -> RecurringServices.create(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/") { call -> RecurringServices.get(state, call, managedEventOf(state, call)) }
        patch("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/") { call -> RecurringServices.update(state, call, managedEventOf(state, call)) }
        delete("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/") { call -> RecurringServices.delete(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/") { call -> RecurringServices.exceptions(state, call, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/") { call -> RecurringServices.addException(state, call, managedEventOf(state, call)) }
        delete("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/") { call -> RecurringServices.deleteException(state, call, managedEventOf(state, call)) }
        patch("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/") { call -> RecurringServices.updateException(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/preview/") { call -> RecurringServices.preview(state, call, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/state/") { call -> RecurringServices.changeState(state, call, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/sync/") { call -> RecurringServices.syncNow(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/") { call -> EventFares.load(state, managedEventOf(state, call)) }
        post("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/") { call -> EventFares.save(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/managed-events/{eventId}/timetable/") { call -> ManagedEvents.timetable(state, call, managedEventOf(state, call)) }
        patch("organizations/{organizationId}/managed-events/{eventId}/timetable/") { call -> ManagedEvents.updateTimetable(state, call, managedEventOf(state, call)) }
        get("organizations/{organizationId}/fare-workshop/") { call -> organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).let { (o, r) -> FareWorkshop.load(state, o, r, call.account.isAdmin) } }
        post("organizations/{organizationId}/fare-workshop/") { call -> organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).let { (o, r) -> FareWorkshop.update(state, call, o, r) } }
        get("organizations/{organizationId}/fare-workspace-defaults/") { call -> FareDefaults.load(state, organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).first) }
        post("organizations/{organizationId}/fare-workspace-defaults/") { call -> organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).let { (o, r) -> FareDefaults.update(state, call, o, r) } }
        get("organizations/{organizationId}/ticket-workshop/") { call -> ticketWorkshop(state, call) }
        post("organizations/{organizationId}/ticket-workshop/templates/") { call -> TicketTemplates.save(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/ticket-workshop/templates/{templateId}/") { call -> TicketTemplates.save(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/ticket-workshop/templates/studio/") { call -> TicketTemplates.copy(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/ticket-workshop/templates/{templateId}/deactivate/") { call -> TicketTemplates.deactivate(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/ticket-workshop/templates/{templateId}/preview.pdf") { call -> TicketTemplates.preview(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) { textPdf(it) } }
        get("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/") { call -> TicketLayouts.editor(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        put("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/") { call -> TicketLayouts.save(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        post("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/") { call -> TicketLayouts.preview(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        post("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/") { call -> TicketLayouts.upload(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER), baseUrl.orEmpty()) }
        get("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/{imageId}/") { call -> TicketLayouts.image(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        delete("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/{imageId}/") { call -> TicketLayouts.removeImage(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        post("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/background/") { call -> TicketLayouts.background(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)) }
        get("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/") { call -> ticketInventory(state, call) }
        post("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketId}/revoke/") { call -> revokeInventoryTicket(state, call) }
        post("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/") { call -> Ticketing.saveTicketType(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/") { call -> Ticketing.saveTicketType(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/deactivate/") { call -> Ticketing.deactivateTicketType(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/ticket-workshop/events/{eventId}/packages/") { call -> Ticketing.createPackage(state, call, organizationFor(state, call, Roles.MANAGER).first, PACKAGE_LIMIT) }
        get("organizations/{organizationId}/ticket-workshop/packages/{packageFile}") { call ->
            val organization = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first
            if (call.param("packageFile").endsWith(".zip")) Ticketing.packageArchive(state, call, organization) { textPdf(it) } else Ticketing.packageSheet(state, call, organization) { textPdf(it) }
        }
        get("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketFile}") { call -> Ticketing.ticketPdf(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first) { textPdf(it) } }
        get("organizations/{organizationId}/operational-documents/") { call -> operationalDocuments(state, call) }
        get("organizations/{organizationId}/managed-events/{eventId}/timetable.pdf") { call -> eventTimetablePdf(state, call) }
        get("organizations/{organizationId}/operational-documents/events/{eventId}/rides/{rideId}/timetable.pdf") { call -> rideTimetablePdf(state, call) }
        get("organizations/{organizationId}/routes/{routeId}/driver-briefing.pdf") { call -> driverBriefingPdf(state, call) }
        get("organizations/{organizationId}/governance/") { call -> organizationFor(state, call, *Roles.ALL).let { (o, roles) -> Governance.dashboard(state, o, roles) } }
        patch("organizations/{organizationId}/members/{membershipId}/") { call -> Governance.updateMembership(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        delete("organizations/{organizationId}/members/{membershipId}/") { call -> Governance.removeMember(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/invitations/") { call -> Governance.createInvitation(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/invitations/{invitationId}/send/") { call -> Governance.sendInvitation(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        delete("organizations/{organizationId}/invitations/{invitationId}/") { call -> Governance.deleteInvitation(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/invitations/{invitationId}/") { call -> Governance.revealInvitation(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/contacts/") { call -> Governance.contacts(state, organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).first) }
        post("organizations/{organizationId}/contacts/sms/") { call -> Governance.sendSms(state, call, organizationFor(state, call, *Roles.OPERATIONAL.toTypedArray()).first) }
        get("organizations/{organizationId}/profile/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.profile(o, roles) } }
        patch("organizations/{organizationId}/profile/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.updateProfile(state, call, o) } }
        post("organizations/{organizationId}/profile/media/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.uploadMedia(state, call, o) } }
        post("organizations/{organizationId}/profile/assets/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.uploadAsset(call, o) } }
        delete("organizations/{organizationId}/profile/media/{mediaId}/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.deleteMedia(call, o) } }
        get("organizations/{organizationId}/integrations/") { call -> Governance.integrations(state, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/integrations/{clientId}/keys/issue/") { call -> Governance.issueKey(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/integrations/") { call -> Governance.saveIntegration(state, call, organizationFor(state, call, Roles.MANAGER).first, null) }
        get("organizations/{organizationId}/integrations/{clientId}/") { call -> Governance.integration(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/integrations/{clientId}/") { call -> Governance.saveIntegration(state, call, organizationFor(state, call, Roles.MANAGER).first, call.param("clientId")) }
        post("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/rotate/") { call -> Governance.rotateKey(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/revoke/") { call -> Governance.revokeKey(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/partner-promotion/") { call -> Governance.partnerPromotion(organizationFor(state, call, Roles.MANAGER).first) }
        get("organizations/{organizationId}/sites/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.sites(state, o) } }
        get("organizations/{organizationId}/sites/{siteId}/") { call -> organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); Governance.site(state, call, o) } }
        post("organizations/{organizationId}/sites/") { call -> Governance.createSite(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/sites/{siteId}/") { call -> Governance.saveSite(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); o }) }
        post("organizations/{organizationId}/sites/{siteId}/publish/") { call -> Governance.publishSite(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/sites/{siteId}/active/") { call -> Governance.setSiteActive(state, call, organizationFor(state, call, Roles.MANAGER).first) }
        post("organizations/{organizationId}/sites/{siteId}/revisions/{revisionId}/restore/") { call -> Governance.restoreSiteRevision(state, call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); o }) }
        post("organizations/{organizationId}/sites/{siteId}/preview/") { call -> Governance.previewSite(call, organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).let { (o, roles) -> Governance.requireProfileEditor(roles, call.account); o }) }
        get("organizations/{organizationId}/cancellation-policy/") { call -> Governance.cancellationPolicy(organizationFor(state, call, Roles.MANAGER).first) }
        patch("organizations/{organizationId}/cancellation-policy/") { call -> Governance.updateCancellationPolicy(call, organizationFor(state, call, Roles.MANAGER).first) }
        get("trash/") { call -> Governance.trash(state, call) }
        post("trash/{itemId}/restore/") { call -> Governance.restore(state, call) }
        post("trash/empty/") { call -> Governance.emptyTrash(state, call) }
        post("devices/register/") { call -> registerDevice(state, call) }
        post("push/subscriptions/") { call -> registerPushSubscription(state, call) }
        delete("push/subscriptions/") { call -> deletePushSubscription(state, call) }
        post("push/deliveries/acknowledge/") { call -> acknowledgePushDeliveries(state, call) }
    }

    // ---------- start ----------

    /**
     * AppReleaseConfigDto. `update_required` and `update_available` are worked out for the
     * version the app sends; without one they are left to the app (false / null).
     */
    private fun releaseConfig(state: ServerState, call: Call): Reply {
        val release = state.release
        val version = call.query("version")?.takeIf { it.isNotBlank() }
        return ok(json(
            "released_version" to release.releasedVersion,
            "minimum_version" to release.minimumVersion,
            "update_required" to (version != null && isVersionOlder(version, release.minimumVersion)),
            "apk_url" to release.apkUrl,
            "release_notes" to release.releaseNotes,
            "branding" to state.branding.deepCopy(),
            "update_available" to version?.let { isVersionOlder(it, release.releasedVersion) },
        ))
    }

    // ---------- public, without sign-in ----------

    /**
     * The organization's public fields: id, name, slug and the "profile" object of the data file,
     * over the empty values of PublicOrganizationDetailDto's fields (Gson leaves a missing one
     * null); its catalog, gallery and fundraising filters are its slug.
     */
    private fun publicOrganizationJson(organization: Organization): JsonObject =
        json("id" to organization.id, "name" to organization.name, "slug" to organization.slug).apply {
            listOf("summary", "description", "short_description", "logo_url", "contact_email", "contact_phone", "support_url",
                "volunteer_email", "private_ride_email", "profile_content", "profile_background_url", "background_url")
                .forEach { addProperty(it, "") }
            listOf("catalog_filter", "gallery_filter", "fundraising_filter").forEach { addProperty(it, organization.slug) }
            addProperty("route_color", "#A51F1C")
            listOf("social_links", "members", "vehicles", "photos", "videos").forEach { add(it, JsonArray()) }
            organization.profile.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
            val branding = json("primary_color" to "#7D1715", "accent_color" to "#DCA842", "background_color" to "#F8F5ED",
                "surface_color" to "#EEE4D1", "text_color" to "#251711", "heading_font" to "heritage", "body_font" to "system",
                "visible_sections" to JsonArray())
            get("branding")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) -> branding.add(key, value.deepCopy()) }
            add("branding", branding)
        }

    /** PublicOrganizationListDto: the organizations whose profile is published. */
    private fun publicOrganizations(state: ServerState): Reply {
        val shown = state.organizations.values.map(::publicOrganizationJson)
            .filter { it.get("profile_is_published")?.asBoolean == true }
        return ok(json("count" to shown.size, "results" to JsonArray().apply { shown.forEach(::add) }))
    }

    /** PublicOrganizationDetailDto by slug (or id); 404 for an unknown or unpublished one. */
    private fun publicOrganization(state: ServerState, call: Call): Reply {
        val slug = call.param("slug")
        val organization = state.organizations.values.firstOrNull { it.slug == slug || it.id == slug }
            ?.let(::publicOrganizationJson)?.takeIf { it.get("profile_is_published")?.asBoolean == true }
            ?: return detail(404, "Nenalezeno.")
        return ok(organization)
    }

    /**
     * PublicOrganizationContactResponseDto: a message to a published organisation (by slug or id, else 404) from
     * its public page; `kind` general, volunteer or private_ride, `name`, a valid `email`, a one-line `subject`,
     * `body` and `privacy_consent` required (else 400). Kept in the outbox for the profile's contact e-mail.
     */
    private fun contactPublicOrganization(state: ServerState, call: Call): Reply {
        val slug = call.param("slug")
        val organization = state.organizations.values.firstOrNull { it.slug == slug || it.id == slug }
            ?.takeIf { it.profile.get("profile_is_published")?.asBoolean == true } ?: return detail(404, "Nenalezeno.")
        val kind = call.requireString("kind")
        if (kind !in setOf("general", "volunteer", "private_ride")) return fieldError("kind", "Neplatná hodnota \"$kind\".")
        val name = call.requireString("name").trim()
        val email = call.requireString("email").trim()
        if (!email.contains("@")) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        val subject = call.requireString("subject").trim()
        if (subject.contains('\n') || subject.contains('\r')) return fieldError("subject", "Předmět musí být na jednom řádku.")
        val body = call.requireString("body").trim()
        if (call.body.bool("privacy_consent") != true) return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze zprávu odeslat.")
        val to = organization.profile.str("contact_email")?.takeIf { it.isNotBlank() } ?: return detail(400, "Spolek nemá kontaktní e-mail.")
        state.outbox += to to "$subject\n\nOd: $name <$email>\n\n$body"
        return ok(json("status" to "sent", "detail" to "Zpráva byla odeslána spolku ${organization.name}. Odpověď přijde na $email."))
    }

    /** VolunteerOpportunityDto: the stored opportunity with its organization ({id, name}) joined in. */
    private fun volunteerOpportunityJson(state: ServerState, opportunity: JsonObject): JsonObject? {
        val organization = state.organizations[opportunity.get("organization")?.asString] ?: return null
        return opportunity.deepCopy().apply {
            add("organization", json("id" to organization.id, "name" to organization.name))
            add("positions", JsonArray().apply { getAsJsonArray("positions")?.forEach { add(Volunteers.publicPosition(state, it.asJsonObject)) } })
        }
    }

    /** VolunteerOpportunityListDto: the published opportunities, filtered by region, municipality and kind. */
    private fun volunteerOpportunities(state: ServerState, call: Call): Reply {
        val shown = state.volunteerOpportunities.values
            .filter { it.get("status")?.asString == "published" }
            .filter { o -> listOf("region", "municipality", "kind").all { key -> call.query(key).isNullOrBlank() || o.get(key)?.asString == call.query(key) } }
            .mapNotNull { volunteerOpportunityJson(state, it) }
        return ok(json("count" to shown.size, "results" to shown, "active_bans" to JsonArray()))
    }

    private fun volunteerOpportunity(state: ServerState, call: Call): Reply =
        state.volunteerOpportunities[call.param("opportunityId")]?.takeIf { it.get("status")?.asString == "published" }
            ?.let { volunteerOpportunityJson(state, it) }?.let(::ok) ?: detail(404, "Nenalezeno.")

    /**
     * FundraisingCampaignDto: a stored campaign with its organization ({id, name, slug}) joined in,
     * null unless it is public: status "active" and its revision approved.
     */
    private fun publicCampaignJson(state: ServerState, campaign: JsonObject): JsonObject? {
        if (campaign.get("status")?.asString != "active") return null
        val revision = campaign.get("revision")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        if (revision.get("review_status")?.asString != "approved") return null
        val organization = state.organizations[campaign.get("organization")?.asString] ?: return null
        return campaign.deepCopy().apply {
            remove("bank_account"); remove("reports")
            listOf("confirmed_amount", "pending_amount", "goal_amount", "percentage", "mismatch_amount", "refunded_amount")
                .forEach { if (!has(it)) addProperty(it, "0.00") }
            if (!has("committed_amount")) add("committed_amount", get("confirmed_amount"))
            add("organization", json("id" to organization.id, "name" to organization.name, "slug" to organization.slug))
            addProperty("approved_revision_id", revision.get("id")?.asString)
        }
    }

    /** PublicFundraisingCampaignListDto: the public campaigns, of the organisation in `organization` (id or slug) if given. */
    private fun publicCampaigns(state: ServerState, call: Call): Reply {
        val filter = call.query("organization")?.takeIf { it.isNotBlank() }
        val shown = state.fundraisingCampaigns.values.mapNotNull { publicCampaignJson(state, it) }.filter { c ->
            val organization = c.getAsJsonObject("organization")
            filter == null || organization.get("id").asString == filter || organization.get("slug").asString == filter
        }
        return ok(json("enabled" to true, "count" to shown.size, "results" to shown))
    }

    /** One public campaign by slug or id; 404 for an unknown or non-public one. */
    private fun publicCampaign(state: ServerState, call: Call): Reply {
        val key = call.param("slug")
        return state.fundraisingCampaigns.values.firstOrNull { it.get("id")?.asString == key || it.get("slug")?.asString == key }
            ?.let { publicCampaignJson(state, it) }?.let(::ok) ?: detail(404, "Nenalezeno.")
    }

    /**
     * PublicGalleryDto: the approved photos and videos of organisations with a published profile, newest
     * first, filtered by `organization` (id or slug) and `vehicle`; `mine` (a signed-in caller's
     * own uploads in any status) only with an account. The organisations hold what the photos name. A signed-in
     * caller does not see what the authors they blocked uploaded.
     */
    private fun publicGallery(state: ServerState, call: Call): Reply {
        val account = bearerAccount(state, call)
        val mine = call.query("mine") == "1"
        if (mine && account == null) return detail(401, "Přihlaste se.", "not_authenticated")
        val organizationFilter = call.query("organization")?.takeIf { it.isNotBlank() }
        val vehicleFilter = call.query("vehicle")?.takeIf { it.isNotBlank() }
        val eventFilter = call.query("event")?.takeIf { it.isNotBlank() }
        val published = state.organizations.values.filter { it.profile.get("profile_is_published")?.asBoolean == true }.associateBy { it.id }
        val media = (state.galleryPhotos + state.galleryVideos).filter { p ->
            val organization = published[p.get("organization")?.asString] ?: return@filter false
            (organizationFilter == null || organization.id == organizationFilter || organization.slug == organizationFilter) &&
                (vehicleFilter == null || p.get("vehicle")?.takeIf { it.isJsonPrimitive }?.asString == vehicleFilter) &&
                (eventFilter == null || p.get("event")?.takeIf { it.isJsonPrimitive }?.asString == eventFilter) &&
                (if (mine) p.get("uploaded_by")?.asLong == account?.id else p.get("status")?.asString == "approved") &&
                state.safetyBlocks[account?.id]?.containsKey(p.get("uploaded_by")?.asLong) != true
        }.sortedByDescending { it.get("created_at")?.asString }
        val (videos, photos) = media.partition { it.str("kind") == "video" }
        fun vehicleJson(id: String?) = Gallery.publicVehicleJson(state, id)
        val shown = photos.map { Gallery.publicPhotoJson(state, account, it) }
        val organizations = photos.mapNotNull { published[it.get("organization")?.asString] }.distinct().map { o ->
            json("id" to o.id, "name" to o.name, "slug" to o.slug, "logo_url" to null,
                "vehicles" to photos.filter { it.get("organization")?.asString == o.id }
                    .mapNotNull { vehicleJson(it.get("vehicle")?.takeIf { v -> v.isJsonPrimitive }?.asString) }.distinct(),
                "events" to JsonArray(), "consists" to JsonArray())
        }
        return ok(json("photos" to shown, "videos" to videos.map { Gallery.publicVideoJson(state, account, it) }, "organizations" to organizations,
            "permissions" to json("can_upload" to (account != null)),
            "limits" to json("photo_max_mb" to 20, "video_max_mb" to 200, "video_max_minutes" to 10)))
    }

    // ---------- public catalogue ----------

    /** Published events of organisations with a published profile: the public catalogue. */
    private fun catalogEvents(state: ServerState): List<ManagedEvent> {
        val published = state.organizations.values.filter { it.profile.get("profile_is_published")?.asBoolean == true }.map { it.id }.toSet()
        return state.events.values.filter { it.isPublished && it.status == "published" && it.organizationId in published }
    }

    private fun publicStrings(event: ManagedEvent, key: String): List<String> =
        event.publicInfo.arr(key).filter { it.isJsonPrimitive }.map { it.asString }

    /** The caller's account on an endpoint that also serves the anonymous: by its bearer token, when it sends one. */
    private fun bearerAccount(state: ServerState, call: Call): Account? =
        call.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()?.let(state::accountForAccess)

    /** PublicCatalogRideDto of one of the event's rides; the seats left are those PublicReservations books ([PublicReservations.seatsLeft]). */
    private fun catalogRideJson(state: ServerState, event: ManagedEvent, ride: Ride): JsonObject {
        val now = state.now()
        val route = ride.routeName ?: ""
        val (departure, destination) = route.split(" – ").let { it.first() to it.last() }
        val time = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
        val minutes = java.time.Duration.between(ride.startsAt, ride.endsAt).toMinutes()
        val left = PublicReservations.seatsLeft(ride)
        val elapsed = ride.endsAt.isBefore(now)
        return json(
            "id" to ride.id, "starts_at" to state.format(ride.startsAt), "ends_at" to state.format(ride.endsAt),
            "service_date" to ride.startsAt.atZone(state.zone).toLocalDate().toString(),
            "time_range_label" to "${ride.startsAt.atZone(state.zone).format(time)}–${ride.endsAt.atZone(state.zone).format(time)}",
            "duration_label" to (if (minutes % 60 == 0L) "${minutes / 60} h" else "${minutes / 60} h ${minutes % 60} min"),
            "is_elapsed" to elapsed, "archive_available" to false,
            "route" to route, "departure" to departure, "destination" to destination,
            "region_codes" to publicStrings(event, "region_codes"), "region_names" to publicStrings(event, "region_names"),
            "consist" to (ride.consistName ?: ""),
            "vehicles" to ride.vehicles.map { v ->
                json("id" to v.id, "position" to v.position, "name" to v.name, "registration_number" to v.registrationNumber,
                    "vehicle_type" to v.vehicleType, "vehicle_type_label" to v.vehicleTypeLabel, "photo_url" to (v.photoUrl ?: ""),
                    "owner" to state.organizations[ride.organizationId]?.let { o -> json("id" to o.id, "name" to o.name, "slug" to o.slug, "is_borrowed" to false) })
            },
            "availability" to when { left == 0 -> "sold-out"; left <= 5 -> "last-seats"; else -> "available" },
            "availability_label" to when { left == 0 -> "Vyprodáno"; left <= 5 -> "Poslední místa"; else -> "Volná místa" },
            "available_seats" to left, "total_capacity" to PublicReservations.capacity(ride), "minimum_price_czk" to null,
            // Bookable while the event takes reservations, the ride has not ended and seats are left (PublicReservations).
            "bookable" to PublicReservations.bookable(state, event, ride), "offers" to PublicReservations.offersJson(state, event, ride), "waitlist_open" to PublicWaitlist.open(state, event, ride), "waitlist_offers" to PublicWaitlist.offersJson(state, event, ride),
            "booking_mode" to SegmentBookings.mode(state, ride),
            "route_legs" to JsonArray(), "notices" to JsonArray(), "map_url" to RideMaps.publicUrl(state, ride),
        )
    }

    /** PublicCatalogEventDto: the event, its organisation, flags and rides (occurrences). */
    private fun catalogEventJson(state: ServerState, event: ManagedEvent): JsonObject {
        val organization = state.organizations.getValue(event.organizationId)
        val ended = event.endsAt.isBefore(state.now())
        val flags = publicStrings(event, "flags").toSet()
        return json(
            "id" to event.id, "kind" to "event", "catalog_state" to (if (ended) "elapsed" else "upcoming"), "is_archive" to ended,
            "slug" to event.slug, "title" to event.title, "summary" to event.summary,
            "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug,
                "logo_url" to (organization.profile.get("logo_url")?.takeIf { it.isJsonPrimitive }?.asString ?: "")),
            "poster_url" to "", "hero_url" to "", "web_url" to "",
            "flags" to listOf("family_friendly", "refreshments_available", "evening_ride", "wheelchair_accessible",
                "bicycle_allowed", "stroller_allowed", "dog_allowed").associateWith { it in flags },
            "occurrences" to state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.map { catalogRideJson(state, event, it) },
            "regular_services" to PublicSide.regularServicesJson(state, event),
            "station_services" to event.publicInfo.arr("station_services"), "station_pickups" to event.publicInfo.arr("station_pickups"),
            "description" to event.description,
            "experience_program" to (event.publicInfo.str("experience_program") ?: ""),
            "practical_info" to (event.publicInfo.str("practical_info") ?: ""),
            "contact_email" to event.contactEmail, "contact_phone" to event.contactPhone,
            "timetable_pdf_url" to "public/catalog/events/${event.slug}/timetable.pdf",
            "reservation_contact" to json("organization" to organization.name, "email" to event.contactEmail, "phone" to event.contactPhone),
            "booking_conditions" to PublicReservations.conditions(state, event),
        )
    }

    /**
     * PublicCatalogResponseDto: the catalogue's events by start, filtered as the app's query asks:
     * `period` (upcoming: not yet over, the default; archive: over), `q` (title or summary),
     * `from`/`to` (the start's date), `organization` (id, slug or name), `region`, `station` (a ride's
     * departure or destination), `vehicle_type` (a ride's vehicle) and the flags sent as true;
     * `page` of `page_size` (at most 50).
     */
    private fun publicCatalog(state: ServerState, call: Call): Reply {
        val now = state.now()
        val period = call.query("period")?.takeIf { it.isNotBlank() } ?: "upcoming"
        if (period != "upcoming" && period != "archive") return fieldError("period", "Neznámé období.")
        val (from, to) = listOf("from", "to").map { key ->
            val value = call.query(key)?.takeIf { it.isNotBlank() } ?: return@map null
            runCatching { java.time.LocalDate.parse(value) }.getOrNull() ?: return fieldError(key, "Datum zadejte ve formátu RRRR-MM-DD.")
        }
        fun text(key: String) = call.query(key)?.trim()?.takeIf { it.isNotEmpty() }
        val q = text("q")
        val organization = text("organization")
        val region = text("region")
        val station = text("station")
        val vehicleType = text("vehicle_type")
        val flags = listOf("family_friendly", "refreshments_available", "evening_ride", "wheelchair_accessible",
            "bicycle_allowed", "stroller_allowed", "dog_allowed").filter { call.query(it) == "true" }
        val shown = catalogEvents(state).filter { e ->
            val rides = state.rides.values.filter { it.eventId == e.id }
            val org = state.organizations.getValue(e.organizationId)
            val day = e.startsAt.atZone(state.zone).toLocalDate()
            (if (period == "upcoming") !e.endsAt.isBefore(now) else e.endsAt.isBefore(now)) &&
                (q == null || e.title.contains(q, true) || e.summary.contains(q, true)) &&
                (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)) &&
                (organization == null || org.id == organization || org.slug == organization || org.name.equals(organization, true)) &&
                (region == null || region in publicStrings(e, "region_codes")) &&
                (station == null || rides.any { r -> r.routeName.orEmpty().split(" – ").let { it.first().contains(station, true) || it.last().contains(station, true) } }) &&
                (vehicleType == null || rides.any { r -> r.vehicles.any { it.vehicleType == vehicleType } }) &&
                publicStrings(e, "flags").containsAll(flags)
        }.sortedBy { it.startsAt }
        val size = (call.query("page_size")?.toIntOrNull() ?: 12).coerceIn(1, 50)
        val pages = maxOf(1, (shown.size + size - 1) / size)
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceIn(1, pages)
        return ok(json(
            "count" to shown.size, "results" to shown.drop((page - 1) * size).take(size).map { catalogEventJson(state, it) },
            "page" to page, "page_size" to size, "total_pages" to pages,
            "next_page" to (page + 1).takeIf { it <= pages }, "previous_page" to (page - 1).takeIf { it >= 1 },
            "period" to period, "from" to from?.toString(), "to" to to?.toString(),
        ))
    }

    /** One catalogue event by slug (or id), over or not; 404 for an unknown or unpublished one. */
    private fun publicCatalogEvent(state: ServerState, call: Call): Reply {
        val key = call.param("slug")
        return catalogEvents(state).firstOrNull { it.slug == key || it.id == key }?.let { ok(catalogEventJson(state, it)) }
            ?: detail(404, "Nenalezeno.")
    }

    /** A catalogue event's timetable (its detail's `timetable_pdf_url`): the PDF the organisation's staff get, for anyone. */
    private fun publicTimetablePdf(state: ServerState, call: Call): Reply =
        catalogEvents(state).firstOrNull { it.slug == call.param("slug") }?.let { timetablePdf(state, it) } ?: detail(404, "Nenalezeno.")

    // ---------- platform (superuser) ----------

    private fun requireAdmin(call: Call) {
        if (!call.account.isAdmin) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
    }

    private fun accountRef(state: ServerState, id: Long?): JsonObject? = state.accounts[id]?.let { a ->
        json("id" to a.id, "name" to a.displayName, "display_name" to a.displayName, "username" to (a.username ?: a.email),
            "email" to a.email, "is_active" to a.isActive, "is_superuser" to a.isAdmin)
    }

    private fun organizationRef(state: ServerState, id: String?): JsonObject? =
        state.organizations[id]?.let { json("id" to it.id, "name" to it.name) }

    /**
     * SystemOrganizationListDto: every organization with its member, event and vehicle counts; the
     * manager choices are the accounts holding the manager role somewhere.
     */
    private fun systemOrganizations(state: ServerState, call: Call): Reply {
        requireAdmin(call)
        val managers = state.accounts.values.filter { a -> a.memberships.any { it.active && "manager" in it.roles } }
            .map { json("id" to it.id, "label" to it.displayName, "username" to it.username) }
        return ok(json("results" to state.organizations.values.map { systemOrganizationJson(state, it) },
            "manager_choices" to managers, "sandbox_feature_choices" to JsonArray()))
    }

    private fun systemOrganizationJson(state: ServerState, o: Organization): JsonObject {
        fun text(key: String) = o.profile.str(key) ?: ""
        return json(
            "id" to o.id, "name" to o.name, "slug" to o.slug,
            "legal_name" to text("legal_name"), "registration_number" to text("registration_number"),
            "registered_office" to text("registered_office"), "contact_email" to text("contact_email"),
            "contact_phone" to text("contact_phone"), "logo_url" to text("logo_url"),
            "is_active" to (o.profile.bool("is_archived") != true), "is_sandbox" to (o.profile.bool("is_sandbox") ?: false),
            "creative_studio_ai_enabled" to (o.profile.bool("creative_studio_ai_enabled") ?: true),
            "sandbox_locked_features" to (o.profile.get("sandbox_locked_features")?.takeIf { it.isJsonArray } ?: JsonArray()),
            "member_count" to state.accounts.values.count { a -> a.memberships.any { it.organizationId == o.id && it.active } },
            "event_count" to state.events.values.count { it.organizationId == o.id },
            "vehicle_count" to state.rides.values.filter { it.organizationId == o.id }.flatMap { it.vehicles }.distinctBy { it.id }.size,
        )
    }

    /**
     * PUT system/organizations/{id}/ with a SystemOrganizationWriteRequest (JSON): name, slug and the
     * profile fields are stored. The slug is lowercase letters, digits and hyphens, and no other
     * organization may hold it.
     */
    private fun updateSystemOrganization(state: ServerState, call: Call): Reply {
        requireAdmin(call)
        val organization = state.organizations[call.param("organizationId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        writeSystemOrganization(state, call, organization)
        return ok(systemOrganizationJson(state, organization))
    }

    /**
     * POST system/organizations/ (JSON, as the update): a new organisation under the same rules; the
     * account chosen as its manager gets the manager's membership there.
     */
    private fun createSystemOrganization(state: ServerState, call: Call): Reply {
        requireAdmin(call)
        val organization = Organization(java.util.UUID.randomUUID().toString(), "", "")
        writeSystemOrganization(state, call, organization)
        state.organizations[organization.id] = organization
        call.body.long("manager")?.let { state.accounts[it] }?.let { it.memberships += Membership(organization.id, setOf("manager"), true) }
        return ok(systemOrganizationJson(state, organization))
    }

    private fun writeSystemOrganization(state: ServerState, call: Call, organization: Organization) {
        val name = call.requireString("name").trim()
        val slug = call.requireString("slug").trim()
        if (!Regex("[a-z0-9]+(-[a-z0-9]+)*").matches(slug)) {
            fail(detail(400, "Adresa v URL smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky."))
        }
        if (state.organizations.values.any { it.id != organization.id && it.slug == slug }) {
            fail(detail(400, "Adresu $slug už používá jiný spolek."))
        }
        organization.name = name
        organization.slug = slug
        for (field in listOf("legal_name", "registration_number", "registered_office", "contact_email", "contact_phone")) {
            call.body.str(field)?.let { organization.profile.addProperty(field, it.trim()) }
        }
        for (field in listOf("creative_studio_ai_enabled", "is_sandbox")) {
            call.body.bool(field)?.let { organization.profile.addProperty(field, it) }
        }
        call.body.get("sandbox_locked_features")?.takeIf { it.isJsonArray }?.let { organization.profile.add("sandbox_locked_features", it.deepCopy()) }
    }

    /** SystemErrorListDto, 20 a page, filtered by state (read/unread), source, status code and text. */
    private fun systemErrors(state: ServerState, call: Call): Reply {
        requireAdmin(call)
        val all = state.systemErrors
        val shown = all.filter { e ->
            (call.query("source").isNullOrBlank() || e.get("source")?.asString == call.query("source")) &&
                (call.query("status").isNullOrBlank() || e.get("status_code")?.asInt == call.query("status")?.toIntOrNull()) &&
                when (call.query("state")) { "unread" -> e.get("seen_at")?.isJsonNull != false; "read" -> e.get("seen_at")?.isJsonNull == false; else -> true } &&
                (call.query("q").isNullOrBlank() || e.get("message")?.asString?.contains(call.query("q")!!, ignoreCase = true) == true)
        }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = maxOf(1, (shown.size + 19) / 20)
        val rows = shown.drop((page - 1) * 20).take(20).map { e ->
            e.deepCopy().apply {
                add("user", toJson(accountRef(state, get("user")?.takeIf { !it.isJsonNull }?.asLong)))
                add("seen_by", toJson(accountRef(state, get("seen_by")?.takeIf { !it.isJsonNull }?.asLong)))
            }
        }
        return ok(json(
            "metrics" to json(
                "total" to all.size,
                "unread" to all.count { it.get("seen_at")?.isJsonNull != false },
                "server" to all.count { it.get("source")?.asString == "server" },
                "api" to all.count { it.get("source")?.asString == "api" },
            ),
            "count" to shown.size, "page" to page, "pages" to pages,
            "has_previous" to (page > 1), "has_next" to (page < pages), "results" to rows,
        ))
    }

    /** List<OplRequestDto>: a superuser's are all the requests, anyone else's their own. */
    private fun oplRequests(state: ServerState, call: Call): Reply {
        val rows = state.oplRequests.filter { call.account.isAdmin || it.get("account")?.asLong == call.account.id }.map { PlatformTools.requestJson(state, it) }
        return ok(JsonArray().apply { rows.forEach(::add) })
    }

    /** GalleryModerationDto: the photos of the status asked for (default pending), for gallery moderators. */
    private fun galleryModeration(state: ServerState, call: Call): Reply {
        if (!call.account.canModerateGallery && !call.account.isAdmin) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val status = call.query("status")?.takeIf { it.isNotBlank() } ?: "pending"
        // The media filter: "photo" or "video" alone, else both; status "all" takes every status.
        val kind = call.query("kind") ?: ""
        val ofStatus = { it: JsonObject -> status == "all" || it.get("status")?.asString == status }
        val photos = state.galleryPhotos.filter { kind != "video" && ofStatus(it) }
            .mapNotNull { moderationPhotoJson(state, call, it) }
        return ok(json(
            "selected_status" to status, "selected_kind" to kind, "photos" to photos,
            "consist_choices" to (state.galleryPhotos + state.galleryVideos).mapNotNull { it.str("organization") }.distinct().associateWith { Gallery.consistChoices(state, it) },
            "videos" to state.galleryVideos.filter { kind != "photo" && ofStatus(it) }.mapNotNull { Gallery.moderationVideoJson(it) { v -> moderationPhotoJson(state, call, v) } },
            "counts" to json(
                "photos" to listOf("pending", "approved", "rejected").associateWith { s -> state.galleryPhotos.count { it.get("status")?.asString == s } },
                "videos" to listOf("pending", "approved", "rejected").associateWith { s -> state.galleryVideos.count { it.get("status")?.asString == s } },
            ),
        ))
    }

    /** GalleryModerationPhotoDto; a moderator does not review their own upload (can_review false). */
    private fun moderationPhotoJson(state: ServerState, call: Call, p: JsonObject): JsonObject? {
        val organization = organizationRef(state, p.get("organization")?.asString) ?: return null
        val uploader = accountRef(state, p.get("uploaded_by")?.asLong) ?: return null
        val own = p.get("uploaded_by")?.asLong == call.account.id
        return p.deepCopy().apply { add("organization", organization); add("uploaded_by", uploader); addProperty("can_review", !own); addProperty("can_edit_consist", true)
            if (!has("consist_vehicles")) add("consist_vehicles", JsonArray()) }
    }

    /**
     * The photo's new status (`approved` or `rejected`, else 400) for a gallery moderator (else
     * 403); 404 for an unknown photo, 403 for the moderator's own upload. Answers the moderated photo.
     */
    private fun moderateGalleryPhoto(state: ServerState, call: Call): Reply {
        if (!call.account.canModerateGallery && !call.account.isAdmin) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val photo = state.galleryPhotos.firstOrNull { it.get("id")?.asString == call.param("photoId") }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val status = call.requireString("status")
        val label = GALLERY_STATUS_LABELS[status] ?: return fieldError("status", "Neplatná hodnota \"$status\".")
        if (photo.get("uploaded_by")?.asLong == call.account.id) return detail(403, "Vlastní obsah musí posoudit jiný moderátor.", "permission_denied")
        photo.addProperty("status", status)
        photo.addProperty("status_label", label)
        return ok(moderationPhotoJson(state, call, photo) ?: JsonObject())
    }

    /**
     * A bare array of GalleryPhotoDto, newest first: `mine=1` the caller's own uploads in any
     * status, else the approved photos; of the organisation of `organization` (404 unknown, 403
     * for an account that is not its member), else of the caller's organisations (all for an admin).
     */
    private fun galleryPhotos(state: ServerState, call: Call): Reply {
        val account = call.account
        fun member(organizationId: String) = account.isAdmin || account.memberships.any { it.active && it.organizationId == organizationId }
        val organizationId = call.query("organization")?.takeIf { it.isNotBlank() }
        if (organizationId != null) {
            if (organizationId !in state.organizations) return detail(404, "Nenalezeno.", "not_found")
            if (!member(organizationId)) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        }
        val mine = when (val value = call.query("mine")) {
            null, "", "0", "false" -> false
            "1", "true" -> true
            else -> return fieldError("mine", "Zadejte 0 nebo 1.")
        }
        val photos = state.galleryPhotos.filter { p ->
            val organization = p.get("organization")?.asString ?: return@filter false
            (organizationId == null || organization == organizationId) && member(organization) &&
                if (mine) p.get("uploaded_by")?.asLong == account.id else p.get("status")?.asString == "approved"
        }.sortedByDescending { it.get("created_at")?.asString }
        return ok(toJson(photos.map { Gallery.photoJson(state, account, it) }))
    }

    // ---------- sign-in ----------

    /** LoginRequest -> LoginResponse; wrong or inactive credentials give 401 as Simple JWT does. */
    private fun internalLogin(state: ServerState, call: Call): Reply {
        val username = call.requireString("username")
        val password = call.requireString("password")
        val account = state.accountByUsername(username)
            ?.takeIf { it.isActive && Passwords.verify(password, it.passwordHash) }
            ?: return detail(401, "Nebyl nalezen aktivní účet s uvedenými údaji.", "no_active_account")
        return loginReply(state, account, internalUser(state, account))
    }

    /**
     * PublicLoginRequest -> PublicLoginResponse. Unknown e-mail or wrong password: 401; a public
     * account not yet verified: 403. The app falls back to the internal login on both.
     */
    private fun publicLogin(state: ServerState, call: Call): Reply {
        val email = call.requireString("email").trim()
        val password = call.requireString("password")
        val account = state.publicAccountByEmail(email)
            ?.takeIf { it.isActive && Passwords.verify(password, it.passwordHash) }
            ?: return detail(401, "Neplatný e-mail nebo heslo.", "invalid_credentials")
        if (account.verifiedAt == null) return detail(403, "E-mailová adresa ještě nebyla ověřena.", "not_verified")
        return loginReply(state, account, publicUser(state, account))
    }

    /**
     * PublicRegistrationRequest -> PublicRegistrationResponse (201). The account is created without a
     * password and unverified; the e-mailed link (a token kept in [ServerState.verificationTokens])
     * sets the password and verifies it. Consent is required; an e-mail already used gives 400.
     */
    private fun publicRegister(state: ServerState, call: Call): Reply {
        val displayName = call.requireString("display_name").trim()
        val email = call.requireString("email").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        if (call.body.get("privacy_consent")?.takeIf { it.isJsonPrimitive }?.asBoolean != true) {
            return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze účet založit.")
        }
        if (state.accounts.values.any { it.email.equals(email, ignoreCase = true) }) {
            return fieldError("email", "Účet s tímto e-mailem už existuje.")
        }
        val now = state.now()
        val account = Account(
            id = (state.accounts.keys.maxOrNull() ?: 0L) + 1, username = null, email = email, displayName = displayName,
            firstName = "", lastName = "", phone = call.body.get("phone")?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: "",
            bio = "", passwordHash = "", isActive = true, isAdmin = false, publicCustomer = true, verifiedAt = null,
            createdAt = now, canModerateGallery = false, canUseInternalMessages = false, memberships = emptyList(),
        )
        state.accounts[account.id] = account
        val token = state.newToken()
        state.verificationTokens[token] = account.id
        state.outbox += email to "$APP_LINK?section=authentication&auth_action=verify&auth_token=$token"
        return created(json(
            "status" to "pending_verification",
            "message" to "Účet je založený. Na $email jsme poslali odkaz pro ověření e-mailu a nastavení hesla.",
            "next_step" to "verify_email",
        ))
    }

    /**
     * PublicNewsletterSignupRequest -> PublicNewsletterActionDto. A valid e-mail and the privacy
     * consent are required (else 400 with a `detail`); a new signup is kept waiting for its e-mail
     * confirmation, the same e-mail again changes nothing.
     */
    private fun newsletterSignup(state: ServerState, call: Call): Reply {
        val email = call.requireString("email").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return detail(400, "Zadejte platnou e-mailovou adresu.", "invalid_email")
        if (call.body.get("privacy_consent")?.takeIf { it.isJsonPrimitive }?.asBoolean != true) {
            return detail(400, "Bez souhlasu se zpracováním údajů nelze odběr přihlásit.", "consent_required")
        }
        val key = email.lowercase()
        val existing = state.newsletterSignups[key]
        if (existing != null) {
            return ok(json("status" to "confirmation", "message" to "Odběr pro $email už čeká na potvrzení z e-mailu.",
                "confirmation_required" to true, "changed" to false))
        }
        val text = { field: String -> call.body.get(field)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: "" }
        val marketing = call.body.get("marketing_consent")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        state.newsletterSignups[key] = NewsletterSignup(text("name"), email, text("phone"), marketing)
        PublicSide.mailNewsletterLink(state, email, "confirm")
        return ok(json("status" to "confirmation", "message" to "Na $email jsme poslali odkaz pro potvrzení odběru.",
            "confirmation_required" to true, "changed" to true))
    }

    /** New password and its confirmation: both blank (kept only when the account has one) or 8+ characters, matching. */
    private fun newPasswordHash(call: Call, account: Account): String {
        val password = call.body.get("new_password")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val confirm = call.body.get("new_password_confirm")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        if (password.isEmpty() && confirm.isEmpty() && account.passwordHash.isNotEmpty()) return account.passwordHash
        if (password.length < 8) fail(fieldError("new_password", "Heslo musí mít alespoň 8 znaků."))
        if (password != confirm) fail(fieldError("new_password_confirm", "Hesla se neshodují."))
        return Passwords.hash(password)
    }

    /** PublicVerificationRequest -> PublicLoginResponse: the link's token verifies the account, sets its password and signs in. */
    private fun publicVerify(state: ServerState, call: Call): Reply {
        val account = state.verificationTokens[call.param("token")]?.let { state.accounts[it] }
            ?: return detail(400, "Odkaz pro ověření je neplatný nebo vypršel.", "invalid_token")
        account.passwordHash = newPasswordHash(call, account)
        account.verifiedAt = state.now()
        state.verificationTokens.remove(call.param("token"))
        return loginReply(state, account, publicUser(state, account))
    }

    /**
     * PublicPasswordResetRequest -> PublicAuthActionResponse. The same answer whether or not a public
     * account has the e-mail (nothing is told about accounts); for one that has, a reset link is kept.
     */
    private fun publicPasswordReset(state: ServerState, call: Call): Reply {
        val email = call.requireString("email").trim()
        state.publicAccountByEmail(email)?.takeIf { it.isActive }?.let { account ->
            val uid = account.id.toString(36)
            val token = state.newToken()
            state.passwordResetTokens["$uid/$token"] = account.id
            state.outbox += account.email to "$APP_LINK?section=authentication&auth_action=reset&auth_uid=$uid&auth_token=$token"
        }
        return ok(json("status" to "sent", "message" to "Pokud u nás účet s e-mailem $email existuje, poslali jsme na něj odkaz pro obnovu hesla."))
    }

    /** PublicPasswordResetConfirmRequest -> PublicAuthActionResponse: the link's uid and token set a new password. */
    private fun publicPasswordResetConfirm(state: ServerState, call: Call): Reply {
        val key = "${call.param("uid")}/${call.param("token")}"
        val account = state.passwordResetTokens[key]?.let { state.accounts[it] }
            ?: return detail(400, "Odkaz pro obnovu hesla je neplatný nebo vypršel.", "invalid_token")
        account.passwordHash = newPasswordHash(call, account)
        state.passwordResetTokens.remove(key)
        return ok(json("status" to "password_reset", "message" to "Heslo je změněné. Přihlaste se novým heslem."))
    }

    /** The reply both logins share: a new token pair, the user, and the API and minimum app versions. */
    private fun loginReply(state: ServerState, account: Account, user: JsonObject): Reply {
        val (access, refresh) = state.issueTokens(account)
        return ok(json(
            "access" to access.value,
            "refresh" to refresh.value,
            "user" to user,
            "api_version" to state.apiVersion,
            "minimum_app_version" to state.minimumAppVersion,
        ))
    }

    /**
     * RefreshRequest -> RefreshResponse. The refresh token is rotated: the one sent stops working
     * and a new pair is issued. Unknown, used or expired tokens give 401 `token_not_valid`.
     */
    private fun refresh(state: ServerState, call: Call): Reply {
        val token = call.requireString("refresh")
        val issued = state.refreshTokens.remove(token)
        val account = issued?.takeIf { it.expiresAt.isAfter(state.now()) }?.let { state.accounts[it.accountId] }?.takeIf { it.isActive }
            ?: return detail(401, "Token is invalid or expired", "token_not_valid")
        val (access, refresh) = state.issueTokens(account, issued.family)
        return ok(json("access" to access.value, "refresh" to refresh.value))
    }

    private fun flags(state: ServerState, account: Account): Array<Pair<String, Any?>> = arrayOf(
        "is_admin" to account.isAdmin,
        "is_inspector" to account.hasRole(Roles.INSPECTOR),
        "is_dispatcher" to account.hasRole(Roles.DISPATCHER),
        "is_manager" to account.hasRole(Roles.MANAGER),
        "is_driver" to account.hasRole(Roles.DRIVER),
        "is_treasurer" to account.hasRole(Roles.TREASURER),
        "can_manage_volunteers" to account.hasRole(Roles.VOLUNTEER_MANAGER),
        "can_edit_profile" to account.hasRole(Roles.PROFILE_EDITOR),
        "has_active_membership" to account.hasActiveMembership,
        "is_public_customer" to account.publicCustomer,
        "can_moderate_gallery" to account.canModerateGallery,
        "can_use_internal_messages" to account.canUseInternalMessages,
        "internal_unread_message_count" to state.unreadMessageCount(account),
    )

    /** UserDto. */
    private fun internalUser(state: ServerState, account: Account): JsonObject = json(
        "id" to account.id,
        "username" to account.username,
        "display_name" to account.displayName,
        *flags(state, account),
    )

    /** PublicUserDto. */
    private fun publicUser(state: ServerState, account: Account): JsonObject = json(
        "id" to account.id,
        "display_name" to account.displayName,
        "email" to account.email,
        "role" to when {
            account.isAdmin -> "admin"
            account.hasActiveMembership -> "member"
            else -> "customer"
        },
        "username" to (account.username ?: ""),
        *flags(state, account),
    )

    // ---------- profile, organisations, notifications ----------

    /** MemberProfileDto, for accounts with an internal login. */
    private fun memberProfile(state: ServerState, account: Account): Reply {
        val username = account.username ?: return detail(403, "Tento účet nemá členský profil.", "permission_denied")
        return ok(json(
            "username" to username,
            "first_name" to account.firstName,
            "last_name" to account.lastName,
            "email" to account.email,
            "phone" to account.phone,
            "bio" to account.bio,
            "photo_url" to account.photoUrl,
            "show_sandbox_organization" to false,
            "can_configure_sandbox_visibility" to account.isAdmin,
            "offer_event_wizard" to account.offerEventWizard,
        ))
    }

    /** POST me/profile/photo/ (multipart: the picture as `photo`): the member's photo, at an address of its own; ProfilePhotoResponseDto. */
    private fun uploadMemberPhoto(call: Call): Reply {
        val account = call.account
        if (account.username == null) return detail(403, "Tento účet nemá členský profil.", "permission_denied")
        if (call.form["photo"].isNullOrBlank()) return fieldError("photo", "Vyberte fotografii.")
        account.photoUrl = "https://app.example/media/profiles/${account.id}/${UUID.randomUUID()}.jpg"
        return ok(json("ok" to true, "photo_url" to account.photoUrl))
    }

    /** DELETE me/profile/photo/ (ConfirmRequest): the member's photo removed; ProfilePhotoResponseDto. */
    private fun deleteMemberPhoto(call: Call): Reply {
        val account = call.account
        if (account.username == null) return detail(403, "Tento účet nemá členský profil.", "permission_denied")
        account.photoUrl = ""
        return ok(json("ok" to true, "photo_url" to ""))
    }

    /** MemberPasswordRequest -> BasicActionDto: the current password must match, the new one follows [newPasswordHash]. */
    private fun changeMemberPassword(call: Call): Reply {
        val account = call.account
        if (!Passwords.verify(call.body.str("current_password") ?: "", account.passwordHash)) return detail(400, "Současné heslo není správné.", "wrong_password")
        if (call.body.str("new_password").isNullOrEmpty()) return fieldError("new_password", "Zadejte nové heslo.")
        account.passwordHash = newPasswordHash(call, account)
        return ok(json("ok" to true))
    }

    /**
     * MemberProfileUpdateRequest or EventEditorPreferenceRequest: the given names, contacts, bio and the
     * event wizard's offer replace the member's own; answers as GET.
     */
    private fun updateMemberProfile(state: ServerState, call: Call): Reply {
        val account = call.account
        if (account.username == null) return detail(403, "Tento účet nemá členský profil.", "permission_denied")
        val body = call.body
        val email = body.str("email")?.trim()
        if (email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return detail(400, "Zadejte platnou e-mailovou adresu.", "invalid_email")
        body.str("first_name")?.let { account.firstName = it.trim() }
        body.str("last_name")?.let { account.lastName = it.trim() }
        email?.let { account.email = it }
        body.str("phone")?.let { account.phone = it.trim() }
        body.str("bio")?.let { account.bio = it.trim() }
        body.bool("offer_event_wizard")?.let { account.offerEventWizard = it }
        return memberProfile(state, account)
    }

    /** PublicProfileDto, for accounts with a public login. */
    private fun publicProfile(state: ServerState, account: Account): Reply {
        if (!account.publicCustomer) return detail(403, "Tento účet není veřejný zákaznický účet.", "permission_denied")
        val reservations = state.rides.values.flatMap { it.tickets }
            .filter { it.reservationEmail.equals(account.email, ignoreCase = true) }
            .mapNotNullTo(mutableSetOf()) { it.reservationId }
        return ok(json(
            "id" to account.id.toString(),
            "display_name" to account.displayName,
            "email" to account.email,
            "phone" to account.phone,
            "is_verified" to (account.verifiedAt != null),
            "verified_at" to state.format(account.verifiedAt),
            "created_at" to state.format(account.createdAt),
            "counts" to json("reservations" to reservations.size, "interests" to PublicInterests.mine(state, account).size, "opl" to 0),
            "deletion_request" to PublicSide.deletionRequest(state, account),
            "can_moderate_gallery" to account.canModerateGallery,
        ))
    }

    /** A bare array of OrganizationDto: the organisations of the account's memberships. */
    private fun organizations(state: ServerState, account: Account): List<JsonObject> =
        account.memberships.groupBy { it.organizationId }.mapNotNull { (organizationId, memberships) ->
            val organization = state.organizations[organizationId] ?: return@mapNotNull null
            val roles = memberships.filter { it.active }.flatMapTo(mutableSetOf()) { it.roles }
            json(
                "id" to organization.id,
                "name" to organization.name,
                "slug" to organization.slug,
                "is_manager" to (Roles.MANAGER in roles),
                "is_dispatcher" to (Roles.DISPATCHER in roles),
                "is_inspector" to (Roles.INSPECTOR in roles),
                "is_driver" to (Roles.DRIVER in roles),
                "is_treasurer" to (Roles.TREASURER in roles),
                "can_manage_volunteers" to (Roles.VOLUNTEER_MANAGER in roles),
                "can_edit_profile" to (Roles.PROFILE_EDITOR in roles),
                "has_active_membership" to memberships.any { it.active },
            )
        }

    private fun notificationJson(state: ServerState, notification: MemberNotification): JsonObject {
        val ride = notification.rideId?.let { state.rides[it] }
        return json(
            "id" to notification.id,
            "organization_id" to notification.organizationId,
            "organization_name" to (state.organizations[notification.organizationId]?.name ?: ""),
            "ride_notice_id" to null,
            "ride_id" to notification.rideId,
            "event_id" to ride?.eventId,
            "event_title" to ride?.eventTitle,
            "kind" to notification.kind,
            "kind_label" to notification.kindLabel,
            "payload" to notification.payload,
            "title" to notification.title,
            "message" to notification.message,
            "is_read" to (notification.readAt != null),
            "read_at" to state.format(notification.readAt),
            "created_at" to state.format(notification.createdAt),
        )
    }

    /** MemberNotificationListDto, newest first; `unread=1` keeps only unread ones, `unread=0` only read ones. */
    private fun memberNotifications(state: ServerState, call: Call): Reply {
        val mine = state.notifications.values.filter { it.accountId == call.account.id }.sortedByDescending { it.createdAt }
        val shown = when (call.query("unread")) {
            null, "" -> mine
            "1", "true" -> mine.filter { it.readAt == null }
            "0", "false" -> mine.filter { it.readAt != null }
            else -> return fieldError("unread", "Zadejte 0 nebo 1.")
        }
        return ok(json(
            "unread_count" to mine.count { it.readAt == null },
            "results" to shown.map { notificationJson(state, it) },
        ))
    }

    private fun markNotificationRead(state: ServerState, call: Call): Reply {
        val notification = state.notifications[call.param("notificationId")]
            ?.takeIf { it.accountId == call.account.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (notification.readAt == null) notification.readAt = state.now()
        return ok(notificationJson(state, notification))
    }

    /** The caller's NotificationPreferenceDto for an organisation it is an active member of (404 otherwise). */
    private fun preferenceFor(state: ServerState, call: Call): Pair<Organization, JsonObject> {
        val organization = state.organizations[call.param("organizationId")]
            ?.takeIf { call.account.rolesIn(it.id).isNotEmpty() } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val stored = state.notificationPreferences.getOrPut(call.account.id to organization.id) {
            json("member_circulars" to true, "ride_notice_delivery" to "app", "updated_at" to state.now().toString())
        }
        return organization to stored
    }

    private fun notificationPreferenceJson(organization: Organization, stored: JsonObject, call: Call): JsonObject {
        val delivery = stored.str("ride_notice_delivery") ?: "app"
        return json(
            "organization_id" to organization.id,
            "organization_name" to organization.name,
            "member_circulars" to (stored.bool("member_circulars") ?: true),
            "ride_notice_delivery" to delivery,
            "ride_notice_delivery_label" to (NOTICE_DELIVERY[delivery] ?: delivery),
            "sms_available" to call.account.phone.isNotBlank(),
            "updated_at" to stored.str("updated_at"),
        )
    }

    private fun notificationPreference(state: ServerState, call: Call): Reply {
        val (organization, stored) = preferenceFor(state, call)
        return ok(notificationPreferenceJson(organization, stored, call))
    }

    private fun updateNotificationPreference(state: ServerState, call: Call): Reply {
        val (organization, stored) = preferenceFor(state, call)
        val body = call.body
        val delivery = body.str("ride_notice_delivery")
        if (delivery != null && delivery !in NOTICE_DELIVERY) return fieldError("ride_notice_delivery", "Neplatná hodnota \"$delivery\".")
        if (delivery != null && delivery.contains("sms") && call.account.phone.isBlank()) {
            return fieldError("ride_notice_delivery", "SMS nelze zvolit bez telefonního čísla.")
        }
        body.bool("member_circulars")?.let { stored.addProperty("member_circulars", it) }
        delivery?.let { stored.addProperty("ride_notice_delivery", it) }
        stored.addProperty("updated_at", state.now().toString())
        return ok(notificationPreferenceJson(organization, stored, call))
    }

    // ---------- internal conversations ----------

    /** The caller's conversation of the path: 403 without internal messages, 404 for one the caller is not in. */
    private fun conversationFor(state: ServerState, call: Call): Conversation {
        if (!call.account.canUseInternalMessages) fail(detail(403, "Interní zprávy nemáte povoleny.", "permission_denied"))
        return state.conversations[call.param("conversationId")]?.takeIf { call.account.id in it.participants }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** InternalMessageDto as [viewer] sees it, with a receipt counted from who has read it. */
    private fun internalMessageJson(state: ServerState, conversation: Conversation, message: ConversationMessage, viewer: Account): JsonObject {
        val author = state.accounts[message.authorId]
        val organization = state.organizations[conversation.organizationId]?.takeIf { o -> author?.rolesIn(o.id)?.isNotEmpty() == true }
        val recipients = conversation.participants.filter { it != message.authorId }
        val read = recipients.count { it in message.readBy }
        val delivered = recipients.count { it in message.readBy || it in message.deliveredTo }
        return json(
            "id" to message.id,
            "body" to message.body,
            "author_id" to message.authorId,
            "author_name" to (author?.displayName ?: ""),
            "is_mine" to (message.authorId == viewer.id),
            "can_report_author" to (message.authorId != viewer.id && author != null),
            // The app shows "Odblokovat" by this flag (ListItemContent4's canUnblock): the author is blocked by the viewer.
            "can_block_author" to (state.safetyBlocks[viewer.id]?.containsKey(message.authorId) == true),
            "author_organization_id" to organization?.id,
            "author_organization_name" to (organization?.name ?: ""),
            "created_at" to state.format(message.createdAt),
            "attachments" to message.images.mapIndexed { index, (name, _) ->
                val url = "${BASE_PATH}media/conversations/${message.id}/$name"
                json("id" to index + 1, "display_url" to url, "thumbnail_url" to url, "is_hidden" to false)
            },
            "receipt" to json(
                "state" to if (recipients.isEmpty()) "stored" else if (read == recipients.size) "read" else if (delivered == recipients.size) "delivered" else "stored",
                "recipient_count" to recipients.size,
                "delivered_count" to delivered,
                "read_count" to read,
            ),
        )
    }

    /** InternalConversationDto as [viewer] sees it: the others are its counterpart, the last message its preview. */
    private fun conversationJson(state: ServerState, conversation: Conversation, viewer: Account): JsonObject {
        val others = conversation.participants.filter { it != viewer.id }.mapNotNull { state.accounts[it] }
        val counterpart = others.joinToString(", ") { it.displayName }
        val direct = others.singleOrNull()?.takeIf { conversation.kind == "member_direct" }
        val last = conversation.messages.lastOrNull()
        return json(
            "id" to conversation.id,
            "kind" to conversation.kind,
            "kind_label" to conversation.kindLabel,
            "subject" to conversation.subject,
            "label" to conversation.subject.ifBlank { counterpart },
            "counterpart_key" to direct?.let { "user:${it.id}" },
            "counterpart" to counterpart,
            "counterpart_context" to (state.organizations[conversation.organizationId]?.name ?: ""),
            "counterpart_initials" to others.firstOrNull()?.displayName?.split(' ')?.filter { it.isNotBlank() }?.take(2)?.joinToString("") { it.take(1) },
            "unread_count" to conversation.unreadFor(viewer.id),
            "created_at" to state.format(conversation.createdAt),
            "last_message_at" to state.format(last?.createdAt),
            "organization_id" to conversation.organizationId,
            "source_organization_id" to conversation.organizationId,
            "target_organization_id" to null,
            "direct_recipient_id" to direct?.id,
            "preview" to last?.let { internalMessageJson(state, conversation, it, viewer) },
        )
    }

    /**
     * InternalConversationListDto, 20 a page, the latest message first: the caller's conversations,
     * `unread=1` those with unread messages. `unread_total` counts over all of them.
     */
    private fun conversations(state: ServerState, call: Call): Reply {
        val account = call.account
        if (!account.canUseInternalMessages) return detail(403, "Interní zprávy nemáte povoleny.", "permission_denied")
        val mine = state.conversationsOf(account).sortedByDescending { it.messages.lastOrNull()?.createdAt ?: it.createdAt }
        val shown = when (call.query("unread")) {
            null, "" -> mine
            "1", "true" -> mine.filter { it.unreadFor(account.id) > 0 }
            "0", "false" -> mine.filter { it.unreadFor(account.id) == 0 }
            else -> return fieldError("unread", "Zadejte 0 nebo 1.")
        }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return ok(json(
            "count" to shown.size,
            "page" to page,
            "pages" to maxOf(1, (shown.size + 19) / 20),
            "unread_total" to state.unreadMessageCount(account),
            "results" to shown.drop((page - 1) * 20).take(20).map { conversationJson(state, it, account) },
        ))
    }

    /**
     * InternalConversationDetailDto: the conversation, its participants and a page of 20 messages,
     * page 1 the latest, each page oldest first. Reading it does not mark it read (see [markConversationRead]).
     */
    private fun conversationDetail(state: ServerState, call: Call): Reply {
        val account = call.account
        val conversation = conversationFor(state, call)
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val messages = conversation.messages.reversed().drop((page - 1) * 20).take(20).reversed()
        return ok(json(
            "conversation" to conversationJson(state, conversation, account),
            "participants" to conversation.participants.mapNotNull { state.accounts[it] }.map { json("id" to it.id, "name" to it.displayName) },
            "messages" to json(
                "count" to conversation.messages.size,
                "page" to page,
                "pages" to maxOf(1, (conversation.messages.size + 19) / 20),
                "results" to messages.map { internalMessageJson(state, conversation, it, account) },
            ),
            "unread_total" to state.unreadMessageCount(account),
        ))
    }

    /**
     * A reply (InternalConversationReplyRequest, JSON `body`; or multipart: the text part `body` and
     * the files `images`, kept by their names): added as the caller's message, read by the
     * caller, answered as InternalMessageDto.
     */
    private fun replyConversation(state: ServerState, call: Call): Reply {
        val account = call.account
        val conversation = conversationFor(state, call)
        val images = if (call.parts.any { it.first == "images" }) Studio.uploadedFiles(call, "images") else emptyList()
        val body = (if (call.parts.isEmpty()) call.requireString("body") else call.form["body"].orEmpty()).trim()
        if (body.isEmpty() && images.isEmpty()) return fieldError("body", "Toto pole je povinné.")
        val message = ConversationMessage(UUID.randomUUID().toString(), account.id, body, state.now(), mutableSetOf(account.id), images)
        conversation.messages += message
        state.messageCreated(conversation, message)
        return created(internalMessageJson(state, conversation, message, account))
    }

    /** InternalConversationReadDto: every message of the conversation is read by the caller from now. */
    private fun markConversationRead(state: ServerState, call: Call): Reply {
        val account = call.account
        val conversation = conversationFor(state, call)
        state.liveSockets.receiptUpdated(conversation, InternalConversations.read(conversation, account.id))
        return ok(json(
            "conversation_id" to conversation.id,
            "unread_count" to 0,
            "unread_total" to state.unreadMessageCount(account),
            "last_read_at" to state.format(state.now()),
        ))
    }

    // ---------- rides and tickets ----------

    private fun rideJson(state: ServerState, ride: Ride, account: Account): JsonObject {
        val roles = account.rolesIn(ride.organizationId)
        val canManage = account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        return json(
            "id" to ride.id,
            "event_id" to ride.eventId,
            "event_title" to ride.eventTitle,
            "organization_id" to ride.organizationId,
            "organization_name" to (state.organizations[ride.organizationId]?.name ?: ""),
            "starts_at" to state.format(ride.startsAt),
            "ends_at" to state.format(ride.endsAt),
            "ticket_valid_from" to state.format(ride.ticketValidFrom),
            "ticket_valid_until" to state.format(ride.ticketValidUntil),
            "route_name" to ride.routeName,
            "routes" to JsonArray(),
            "consist_name" to ride.consistName,
            "vehicles" to ride.vehicles.map { vehicle ->
                json(
                    "id" to vehicle.id,
                    "position" to vehicle.position,
                    "name" to vehicle.name,
                    "registration_number" to vehicle.registrationNumber,
                    "vehicle_type" to vehicle.vehicleType,
                    "vehicle_type_label" to vehicle.vehicleTypeLabel,
                    "is_m131" to vehicle.isM131,
                    "photo_url" to vehicle.photoUrl,
                )
            },
            "ticket_count" to ride.tickets.size,
            "active_notices" to state.rideNotices.filter { it.rideId == ride.id && it.resolvedAt == null }.map { RideNotices.noticeJson(state, it) },
            "can_manage_notices" to canManage,
            "can_create_notice" to canManage,
            "has_notice_history" to state.rideNotices.any { it.rideId == ride.id },
            "notice_options" to RideNotices.options(),
            "drivers" to JsonArray(),
        )
    }

    /**
     * A bare array of RideDto: the rides the account may check. `period=active` (the default)
     * keeps rides whose tickets are still valid, `past` the others, `all` every ride.
     */
    private fun rides(state: ServerState, call: Call): Reply {
        val account = call.account
        if (!account.isAdmin && !account.isOperational) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val scope = call.query("ticket_scope")
        if (scope != null && scope != "entitlements" && scope != "tickets") return fieldError("ticket_scope", "Neplatná hodnota \"$scope\".")
        val now = state.now()
        val rides = state.ridesVisibleTo(account)
        val shown = when (val period = call.query("period") ?: "active") {
            "active" -> rides.filter { !it.ticketValidUntil.isBefore(now) }
            "past" -> rides.filter { it.ticketValidUntil.isBefore(now) }
            "all" -> rides
            else -> return fieldError("period", "Neplatná hodnota \"$period\".")
        }
        return ok(toJson(shown.sortedBy { it.startsAt }.map { rideJson(state, it, account) }))
    }

    private fun ticketJson(state: ServerState, ride: Ride, ticket: Ticket): JsonObject = json(
        "id" to ticket.id,
        "ride_id" to ticket.rideId,
        "backup_code" to ticket.backupCode,
        "status" to ticket.status,
        "used_at" to state.format(ticket.usedAt),
        "ticket_type" to ticket.ticketType,
        "qr_payload" to state.qrPayload(ticket),
        "is_test" to ticket.isTest,
        "reservation_surname" to ticket.reservationSurname,
        "reservation_summary" to ticket.reservationSummary,
        "reservation_total_tickets" to ticket.reservationId?.let { id -> ride.tickets.count { it.reservationId == id } },
        "requires_validation_target" to false,
    )

    /**
     * OfflineBundle of one ride: the ride and its tickets. M131Api does not declare this call
     * (OfflineTicketRepository calls `api.bundle(rideId, 1, deviceId)`), so its path [BUNDLE_PATH]
     * is this stand-in's choice; a `device_id` query, when given, must be one of the account's
     * registered devices.
     */
    private fun bundle(state: ServerState, call: Call): Reply {
        val account = call.account
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }
            ?.takeIf { it in state.ridesVisibleTo(account) }
            ?: return detail(404, "Nenalezeno.", "not_found")
        call.query("device_id")?.let { deviceId ->
            if (state.devices[deviceId]?.accountId != account.id) return fieldError("device_id", "Zařízení není registrováno k tomuto účtu.")
        }
        val generatedAt = state.now().toString()
        return ok(json(
            "ride" to rideJson(state, ride, account),
            "generated_at" to generatedAt,
            "tickets" to ride.tickets.map { ticketJson(state, ride, it) },
            "validation_targets" to JsonArray(),
            "entitlements" to JsonArray(),
            "ticket_scope" to "tickets",
        ).apply { Dispatch.segmentOffline(state, ride, call.query("device_id"), generatedAt)?.let { add("segment_offline", it) } })
    }

    /**
     * ScanResult of one scan (ScanRequest, or a SyncScanRequest's item) on a ride the account may
     * check: the ticket is found by its backup code or QR payload among all rides' tickets, and
     * judged by the server's rules in the app's order (localRejection): a ticket of another ride is
     * "foreign", an unknown code "invalid", a test ticket always "accepted", then revoked, used
     * ("duplicate"), before or after the ride's validity window ("not_yet", "expired"). An accepted
     * consumption marks the ticket used from then on; a consumption made offline (`was_offline`) of
     * a ticket already used is a "conflict", kept for review (OfflineScans). A check sent again
     * (the same id) gets its first answer.
     */
    private fun scanResult(state: ServerState, account: Account, scan: JsonObject, mode: String): JsonObject {
        fun required(field: String) = scan.str(field)?.takeIf { it.isNotBlank() } ?: fail(fieldError(field, "Toto pole je povinné."))
        val id = required("id")
        val deviceId = required("device_id")
        val code = required("code").trim()
        val scannedAt = required("scanned_at")
        if (state.devices[deviceId]?.accountId != account.id) fail(fieldError("device_id", "Zařízení není registrováno k tomuto účtu."))
        state.scanResults[id]?.let { return it.deepCopy() }
        val ride = scan.long("ride_id")?.let { state.rides[it] }?.takeIf { it in state.ridesVisibleTo(account) }
            ?: fail(fieldError("ride_id", "Neznámá jízda."))
        val known = state.ridesVisibleTo(account).flatMap { it.tickets }
            // A typed backup code may come without its dash.
            .firstOrNull { it.backupCode.replace("-", "").equals(code.filterNot { c -> c == '-' || c.isWhitespace() }, ignoreCase = true) || state.qrPayload(it) == code }
        val ticket = known?.takeIf { it.rideId == ride.id }
        val now = state.now()
        // A segment ride's check names the leg it is for (Dispatch): that leg, not the whole ticket, is used up.
        val leg = Dispatch.scannedLeg(state, ride, ticket, scan)
        val result = when {
            known == null -> "invalid"
            ticket == null -> "foreign"
            ticket.isTest -> "accepted"
            ticket.status == "revoked" -> "revoked"
            // A consumption made offline of a ticket already used meanwhile: the passenger went through twice.
            leg?.let { it in state.segmentLegUses } ?: (ticket.status == "used") -> if (mode == CONSUME && scan.get("was_offline")?.asBoolean == true) "conflict" else "duplicate"
            now.isBefore(ride.ticketValidFrom) -> "not_yet"
            now.isAfter(ride.ticketValidUntil) -> "expired"
            else -> "accepted"
        }
        if (ticket != null && mode == CONSUME && result == "accepted" && !ticket.isTest && leg != null) {
            Dispatch.useLeg(state, ride, ticket, leg, now)
        } else if (ticket != null && mode == CONSUME && result == "accepted" && !ticket.isTest) {
            ticket.status = "used"
            ticket.usedAt = now
        }
        if (ticket != null && result == "conflict") {
            state.scanConflicts[id] = ScanConflict(id, account.id, deviceId, ride, ticket, scannedAt, now, ticket.usedAt)
        }
        return json(
            "id" to id,
            "result" to result,
            "ticket_id" to ticket?.id,
            "backup_code" to ticket?.backupCode,
            "ticket_type" to ticket?.ticketType,
            "first_used_at" to state.format(ticket?.usedAt),
            "is_test" to ticket?.isTest,
            "event_id" to ride.eventId,
            "ride_id" to ride.id,
            "conflict_id" to id.takeIf { result == "conflict" },
            "mode" to mode,
            "reservation_surname" to ticket?.reservationSurname,
            "reservation_summary" to ticket?.reservationSummary,
            "reservation_total_tickets" to ticket?.reservationId?.let { r -> ride.tickets.count { it.reservationId == r } },
            "ticket_status" to ticket?.status,
            // A consumption this check made can be reverted (a wrong punch): `ticket-checkins/{id}/restore/`.
            "entitlement_correction_available" to (mode == CONSUME && result == "accepted" && ticket?.isTest == false && leg == null),
            "segment_scan" to Dispatch.receipt(scan, id, mode, result, now),
        ).also { state.scanResults[id] = it.deepCopy() }
    }

    /**
     * `organizations/{o}/ticket-checkins/{checkinId}/restore/` (EntitlementRestoreRequest -> EntitlementRestoreResult):
     * a consumption accepted by that check is undone with its `reason` (required) by the organisation's inspectors,
     * dispatchers and managers (admins too); the ticket is unused again. Restoring it again answers already_restored.
     */
    private fun restoreCheckin(state: ServerState, call: Call): Reply {
        val organizationId = call.param("organizationId")
        if (!call.account.isAdmin && call.account.rolesIn(organizationId).none { it in Roles.OPERATIONAL }) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val check = state.scanResults[call.param("checkinId")]
            ?.takeIf { it.str("mode") == CONSUME && it.get("entitlement_correction_available")?.asBoolean == true }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val ticket = state.rides.values.filter { it.organizationId == organizationId }.flatMap { it.tickets }.firstOrNull { it.id == check.str("ticket_id") }
            ?: return detail(404, "Nenalezeno.", "not_found")
        call.requireString("reason")
        val restored = check.get("restored_at")?.takeIf { !it.isJsonNull } != null
        if (!restored) {
            ticket.status = "valid"
            ticket.usedAt = null
            check.addProperty("restored_at", state.format(state.now()))
        }
        return ok(json(
            "checkin_id" to call.param("checkinId"), "ticket_id" to ticket.id, "ticket_status" to ticket.status,
            "validation_target_id" to null, "product_rule_id" to null, "allowed_uses" to 1, "consumed_uses" to if (ticket.status == "used") 1 else 0,
            "corrected_at" to check.str("restored_at"), "already_restored" to restored,
        ))
    }

    /** `tickets/inspect/` and `tickets/consume/`: ScanRequest -> ScanResult, for the ride's inspectors. */
    private fun scanTicket(state: ServerState, call: Call, mode: String): Reply {
        if (!call.account.isAdmin && !call.account.isOperational) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        // A check for a ticket product's rule (ScanTicketProduct): a pass of the product's packages.
        if (call.body.str("product_rule_id") != null) return ok(Ticketing.scanProduct(state, call.account, call.body, mode == CONSUME))
        return ok(scanResult(state, call.account, call.body, mode))
    }

    /** `scans/sync/`: SyncRequest (queued scans, each with its mode) -> SyncResponse, one result per scan in order. */
    private fun syncScans(state: ServerState, call: Call): Reply {
        if (!call.account.isAdmin && !call.account.isOperational) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val results = call.body.arr("scans").map { item ->
            val scan = item.takeIf { it.isJsonObject }?.asJsonObject ?: fail(fieldError("scans", "Neplatná data."))
            val mode = scan.str("mode")?.takeIf { it == INSPECT || it == CONSUME } ?: fail(fieldError("mode", "Neplatná hodnota."))
            scanResult(state, call.account, scan, mode)
        }
        return ok(json("results" to results))
    }

    // ---------- interests and managed events ----------

    /** InterestDto. */
    private fun interestJson(state: ServerState, interest: Interest): JsonObject {
        val ride = interest.rideId?.let { state.rides[it] }
        return json(
            "id" to interest.id,
            "event_id" to interest.eventId,
            "event_title" to (state.events[interest.eventId]?.title ?: ""),
            "ride_id" to interest.rideId,
            "ride_starts_at" to state.format(ride?.startsAt),
            "name" to interest.name,
            "email" to interest.email,
            "phone" to interest.phone,
            "message" to interest.message,
            "status" to interest.status,
            "status_label" to (INTEREST_STATUS_LABELS[interest.status] ?: interest.status),
            "created_at" to state.format(interest.createdAt),
            "updated_at" to state.format(interest.updatedAt),
        )
    }

    /**
     * A bare array of InterestDto, newest first: the interests of the organisations where the
     * account is a dispatcher or manager (all for an admin). `include_closed=0` leaves out the
     * closed ones.
     */
    private fun interests(state: ServerState, call: Call): Reply {
        val account = call.account
        val includeClosed = when (val value = call.query("include_closed")) {
            null, "", "0", "false" -> false
            "1", "true" -> true
            else -> return fieldError("include_closed", "Neplatná hodnota \"$value\".")
        }
        val shown = state.interests.values
            .filter { interest ->
                account.isAdmin || account.rolesIn(interest.organizationId).any { it == Roles.DISPATCHER || it == Roles.MANAGER }
            }
            .filter { includeClosed || it.status !in CLOSED_INTEREST_STATUSES }
            .sortedByDescending { it.createdAt }
        return ok(toJson(shown.map { interestJson(state, it) }))
    }

    /**
     * InterestDto of the interest of the path with its new `status` (one of the known ones, else
     * 400), for a dispatcher or manager of its organisation (an admin too); 404 otherwise.
     */
    private fun updateInterestStatus(state: ServerState, call: Call): Reply {
        val account = call.account
        val interest = state.interests[call.param("interestId")]
            ?.takeIf { account.isAdmin || account.rolesIn(it.organizationId).any { r -> r == Roles.DISPATCHER || r == Roles.MANAGER } }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val status = call.requireString("status")
        if (status !in INTEREST_STATUS_LABELS) return fieldError("status", "Neplatná hodnota \"$status\".")
        interest.status = status
        interest.updatedAt = state.now()
        return ok(interestJson(state, interest))
    }

    /**
     * InterestEmailResponse: the interest's customer is mailed `subject` and `body` (both required,
     * non-blank, else 400), kept in the outbox; a new interest becomes contacted. Same access as the
     * status change (404 otherwise).
     */
    private fun sendInterestEmail(state: ServerState, call: Call): Reply {
        val account = call.account
        val interest = state.interests[call.param("interestId")]
            ?.takeIf { account.isAdmin || account.rolesIn(it.organizationId).any { r -> r == Roles.DISPATCHER || r == Roles.MANAGER } }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val subject = call.requireString("subject")
        val body = call.requireString("body")
        state.outbox += interest.email to "$subject\n\n$body"
        if (interest.status == "new") interest.status = "contacted"
        interest.updatedAt = state.now()
        return ok(json(
            "id" to UUID.randomUUID().toString(),
            "conversation_id" to "poptavka-${interest.id}",
            "status" to "sent",
            "status_label" to "E-mail byl odeslán zákazníkovi ${interest.email}.",
            "interest_status" to interest.status,
            "interest_status_label" to (INTEREST_STATUS_LABELS[interest.status] ?: interest.status),
        ))
    }

    /**
     * The organisation of the path with the account's roles in it, for an admin or an account with
     * one of [allowed] there: 404 for an unknown organisation, 403 without such a role.
     */
    /** The organisation of the path, for its managers and volunteer managers (else 403). */
    private fun volunteerManaging(state: ServerState, call: Call): Organization =
        organizationFor(state, call, Roles.MANAGER, Roles.VOLUNTEER_MANAGER).first

    private fun organizationFor(state: ServerState, call: Call, vararg allowed: String): Pair<Organization, Set<String>> {
        val organization = state.organizations[call.param("organizationId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val roles = call.account.rolesIn(organization.id)
        if (!call.account.isAdmin && roles.none { it in allowed }) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return organization to roles
    }

    /** `period=active` (the default) keeps the events not yet over, `past` the others, `all` every one; else 400. */
    private fun inPeriod(events: List<ManagedEvent>, call: Call, now: java.time.Instant): List<ManagedEvent> =
        when (val period = call.query("period") ?: "active") {
            "active" -> events.filter { !it.endsAt.isBefore(now) }
            "past" -> events.filter { it.endsAt.isBefore(now) }
            "all" -> events
            else -> fail(fieldError("period", "Neplatná hodnota \"$period\"."))
        }

    /** ManagedEventDto. */
    private fun managedEventJson(state: ServerState, event: ManagedEvent, canEdit: Boolean): JsonObject {
        val rides = state.rides.values.filter { it.eventId == event.id }
        return json(
            "id" to event.id,
            "organization_id" to event.organizationId,
            "organization_name" to (state.organizations[event.organizationId]?.name ?: ""),
            "title" to event.title,
            "slug" to event.slug,
            "summary" to event.summary,
            "description" to event.description,
            "experience_program" to "",
            "practical_info" to "",
            "flags" to json(
                "family_friendly" to false, "refreshments_available" to false, "evening_ride" to false,
                "wheelchair_accessible" to false, "bicycle_allowed" to false, "stroller_allowed" to false, "dog_allowed" to false,
            ),
            "starts_at" to state.format(event.startsAt),
            "publish_from" to state.format(event.updatedAt),
            "publish_until" to state.format(event.endsAt),
            "poster_url" to "",
            "hero_url" to "",
            "contact_email" to event.contactEmail,
            "contact_phone" to event.contactPhone,
            "can_edit_event" to canEdit,
            "marketing_sms_text" to "",
            "reservations_enabled" to event.reservationsEnabled,
            "is_published" to event.isPublished,
            "status" to event.status,
            "status_label" to (EVENT_STATUS_LABELS[event.status] ?: event.status),
            "updated_at" to state.format(event.updatedAt),
            // The rides themselves come in pages from managed-events/{eventId}/rides/: none is
            // embedded, so the first page to load is 1.
            "ride_count" to rides.size,
            "ride_page" to 0,
            "ride_page_size" to RIDE_PAGE_SIZE,
            "ride_total_pages" to (rides.size + RIDE_PAGE_SIZE - 1) / RIDE_PAGE_SIZE,
            "ride_next_page" to (if (rides.isEmpty()) null else 1),
            "rides" to JsonArray(), "regular_services" to JsonArray(), "ticket_types" to JsonArray(),
            "organizers" to JsonArray(), "is_multi_organization" to false, "collaboration_url" to "",
            "show_in_past_events" to false,
        ).apply { event.edits.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) } }
    }

    /**
     * The organisation's event of the path, for its managers, dispatchers and drivers, if it lies in
     * `period` (as for the list); else 404, as the app's retry with the other period expects.
     */
    private fun managedEventOf(state: ServerState, call: Call): Triple<Organization, Set<String>, ManagedEvent> {
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id }
            ?.takeIf { inPeriod(listOf(it), call, state.now()).isNotEmpty() }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return Triple(organization, roles, event)
    }

    /** ManagedEventDetailDto: the organisation ({id, name, can_manage_events}) and the event. */
    private fun managedEvent(state: ServerState, call: Call): Reply {
        val (organization, roles, event) = managedEventOf(state, call)
        val canManage = call.account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name, "can_manage_events" to canManage),
            "event" to managedEventJson(state, event, canManage),
        ))
    }

    /** ManagedEventRideDto of one ride of [event], with the managers' edits ([Ride.edits]). */
    private fun managedRideJson(state: ServerState, event: ManagedEvent, ride: Ride): JsonObject {
        val time = java.time.format.DateTimeFormatter.ofPattern("H:mm").withZone(state.zone)
        val minutes = java.time.Duration.between(ride.startsAt, ride.endsAt).toMinutes()
        val reserved = ride.tickets.count { it.reservationId != null }
        return json(
            "id" to ride.id,
            "starts_at" to state.format(ride.startsAt), "ends_at" to state.format(ride.endsAt),
            "ticket_valid_from" to state.format(ride.ticketValidFrom), "ticket_valid_until" to state.format(ride.ticketValidUntil),
            "time_range_label" to "${time.format(ride.startsAt)}–${time.format(ride.endsAt)}",
            "duration_label" to "${minutes / 60} h ${minutes % 60} min",
            "spans_multiple_days" to (ride.startsAt.atZone(state.zone).toLocalDate() != ride.endsAt.atZone(state.zone).toLocalDate()),
            "route" to (ride.routeName ?: ""),
            "consist" to ride.consistName?.let { json("id" to "consist-${ride.id}", "name" to it) },
            "reservation_capacity" to null, "max_tickets_per_reservation" to 10,
            "reserved" to reserved, "remaining" to null,
            "reservations_open" to event.reservationsEnabled, "is_manually_sold_out" to false,
            "availability" to "available", "availability_label" to "Volno",
            "is_published" to event.isPublished, "show_in_past_events" to false,
            "route_legs" to JsonArray(), "dispatchers" to JsonArray(), "inspectors" to JsonArray(),
            "drivers" to JsonArray(), "publication_issues" to JsonArray(),
        ).apply { ride.edits.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) } }
    }

    /** ManagedEventRidePageDto: one page ([RIDE_PAGE_SIZE]) of the event's rides by start; 404 past the last page. */
    private fun managedEventRides(state: ServerState, call: Call): Reply {
        val event = managedEventOf(state, call).third
        val rides = state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }
        val pages = maxOf(1, (rides.size + RIDE_PAGE_SIZE - 1) / RIDE_PAGE_SIZE)
        val page = call.query("page")?.toIntOrNull() ?: 1
        if (page !in 1..pages) return detail(404, "Neplatná stránka.", "not_found")
        val results = rides.drop((page - 1) * RIDE_PAGE_SIZE).take(RIDE_PAGE_SIZE).map { ride -> managedRideJson(state, event, ride) }
        return ok(json(
            "event_id" to event.id, "period" to (call.query("period") ?: "active"), "count" to rides.size,
            "page" to page, "page_size" to RIDE_PAGE_SIZE, "total_pages" to pages,
            "next_page" to (if (page < pages) page + 1 else null), "previous_page" to (if (page > 1) page - 1 else null),
            "results" to results,
        ))
    }

    /**
     * ManagedEventListDto of one organisation, for its managers, dispatchers and drivers.
     * `period=active` (the default) keeps the events not yet over, `past` the others, `all` every one.
     */
    private fun managedEvents(state: ServerState, call: Call): Reply {
        val account = call.account
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val canManage = account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        val events = state.events.values.filter { it.organizationId == organization.id }
        val shown = inPeriod(events, call, state.now())
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name, "can_manage_events" to canManage),
            "events" to shown.sortedBy { it.startsAt }.map { managedEventJson(state, it, canManage) },
        ))
    }

    /**
     * ReservationEventListDto of one organisation, for its managers and dispatchers: its events
     * that take reservations, with the reservations counted from the tickets of their rides.
     * `period` as for managed events; `q` keeps the events whose title contains it.
     */
    private fun reservationEvents(state: ServerState, call: Call): Reply {
        val organization = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first
        val events = state.events.values.filter { it.organizationId == organization.id && it.reservationsEnabled }
        val inPeriod = inPeriod(events, call, state.now())
        val query = call.query("q")?.trim().orEmpty()
        val shown = inPeriod.filter { query.isEmpty() || it.title.contains(query, ignoreCase = true) }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "events" to shown.sortedBy { it.startsAt }.map { reservationEventJson(state, organization, it) },
        ))
    }

    /**
     * ReservationRideSummaryDto: the ride's capacity against its reserved tickets not revoked; ended once its end has passed;
     * a ride sold by segments has its fare catalogue.
     */
    private fun reservationRideJson(state: ServerState, ride: Ride): JsonObject {
        val held = ride.tickets.filter { it.reservationId != null && it.status != "revoked" }
        val ended = !ride.endsAt.isAfter(state.now())
        return json(
            "id" to ride.id, "starts_at" to state.format(ride.startsAt), "ends_at" to state.format(ride.endsAt), "route" to (ride.routeName ?: ""),
            "active_reservation_count" to held.mapNotNullTo(mutableSetOf()) { it.reservationId }.size,
            "capacity" to ride.capacity, "reserved" to held.size, "remaining" to (ride.capacity - held.size).coerceAtLeast(0),
            "status" to if (ended) "ended" else "open", "status_label" to if (ended) "Skončila" else "V prodeji",
            "ticket_types" to (state.events[ride.eventId]?.let { ReservationAdmin.ticketTypes(it) } ?: emptyList()),
            "fare" to ReservationAdmin.fareCatalog(state, ride),
        )
    }

    /** ReservationEventSummaryDto of [event], the reservations counted from the tickets of its rides, the unpaid ones those neither paid nor cancelled. */
    private fun reservationEventJson(state: ServerState, organization: Organization, event: ManagedEvent): JsonObject {
        val reservations = state.rides.values.filter { it.eventId == event.id }
            .flatMap { it.tickets }.mapNotNullTo(mutableSetOf()) { it.reservationId }
        return json(
            "id" to event.id,
            "organization_id" to organization.id,
            "organization_name" to organization.name,
            "title" to event.title,
            "starts_at" to state.format(event.startsAt),
            "reservations_enabled" to event.reservationsEnabled,
            "reservation_count" to reservations.size,
            "unpaid_count" to ReservationAdmin.managedReservations(state, event).count { it.third.get("status").asString == "confirmed" },
            "rides" to state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.map { reservationRideJson(state, it) },
        )
    }

    /**
     * ReservationReminderResponseDto for `POST …/reservation-events/{e}/reminders/`: e-mails a reminder
     * now to each e-mail of the ride's live reservations (kept in the outbox); SMS is not sent by this
     * stand-in (its recipients are counted as skipped). The same `request_token` again answers the
     * batch it made, `created` false. 400 for a ride not of the event, one that has ended, a scheduled
     * send (no scheduler) or no channel.
     */
    private fun sendReservationReminder(state: ServerState, call: Call): Reply {
        val (_, event) = reservationEventFor(state, call)
        val token = call.requireString("request_token")
        state.reminderBatches[token]?.let { return ok(json("created" to false, "message" to "Připomenutí už bylo zařazeno.", "batch" to it)) }
        val ride = call.body.int("ride_id")?.let { id -> state.rides.values.firstOrNull { it.id == id.toLong() && it.eventId == event.id } }
            ?: return fieldError("ride_id", "Neznámá jízda akce.")
        if (!ride.endsAt.isAfter(state.now())) return detail(400, "Jízda už skončila; připomenutí se posílá jen před jízdou nebo během ní.")
        if (!call.body.str("scheduled_at").isNullOrBlank()) return detail(400, "Plánované odeslání není k dispozici.")
        val sendEmail = call.body.bool("send_email") == true
        val sendSms = call.body.bool("send_sms") == true
        if (!sendEmail && !sendSms) return detail(400, "Zvolte e-mail nebo SMS.")
        val reservations = ride.tickets.filter { it.status != "revoked" && it.reservationId != null }.groupBy { it.reservationId!! }
        val emails = reservations.values.mapNotNull { it.first().reservationEmail?.takeIf(String::isNotBlank) }.distinct()
        if (sendEmail) emails.forEach { state.outbox += it to "Připomínka: ${event.title}\n\nOdjezd ${state.format(ride.startsAt)}, ${ride.routeName ?: ""}." }
        val batch = json(
            "id" to token, "ride_id" to ride.id, "status" to "sent", "status_label" to "Odesláno",
            "send_email" to sendEmail, "send_sms" to sendSms,
            "email_recipient_count" to if (sendEmail) emails.size else 0, "sms_recipient_count" to 0,
            "email_sent_count" to if (sendEmail) emails.size else 0, "sms_queued_count" to 0, "failed_count" to 0,
            "skipped_contact_count" to if (sendSms) reservations.size else 0,
            "created_at" to state.format(state.now()), "scheduled_at" to null, "message_channel" to call.body.str("message_channel"),
        )
        state.reminderBatches[token] = batch
        return ok(json("created" to true, "message" to "Připomenutí bylo odesláno e-mailem ${emails.size} cestujícím.", "batch" to batch))
    }

    /**
     * ReservationReminderResponseDto for `PATCH …/reservation-events/{e}/reminders/`: a scheduled batch
     * of the event's rides (`batch_id`) moved to `scheduled_at` with its channels (`action` "update"),
     * or cancelled ("cancel"); its `edit_version` goes up by one. 404 for a batch not of the event, 400
     * for one no longer scheduled, a time not in the future or no channel, 409 for an older `edit_version`.
     */
    private fun changeReservationReminder(state: ServerState, call: Call): Reply {
        val (_, event) = reservationEventFor(state, call)
        val batch = state.reminderBatches[call.requireString("batch_id")]
            ?.takeIf { b -> b.long("ride_id")?.let(state.rides::get)?.eventId == event.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (batch.str("status") != "scheduled") return detail(400, "Odeslanou připomínku už nelze změnit.")
        if (call.body.int("edit_version") != batch.int("edit_version")) return detail(409, "Připomínku mezitím změnil někdo jiný; načtěte ji znovu.")
        val message = when (call.body.str("action")) {
            "cancel" -> {
                batch.addProperty("status", "cancelled")
                batch.addProperty("status_label", "Zrušeno")
                batch.addProperty("can_edit", false)
                "Naplánovaná připomínka byla zrušena."
            }
            "update" -> {
                val at = runCatching { OffsetDateTime.parse(call.body.str("scheduled_at")).toInstant() }.getOrNull()
                    ?: return fieldError("scheduled_at", "Zadejte platný čas odeslání.")
                if (!at.isAfter(state.now())) return fieldError("scheduled_at", "Čas odeslání musí být v budoucnosti.")
                val sendEmail = call.body.bool("send_email") == true
                val sendSms = call.body.bool("send_sms") == true
                if (!sendEmail && !sendSms) return detail(400, "Zvolte e-mail nebo SMS.")
                batch.addProperty("scheduled_at", state.format(at))
                batch.addProperty("send_email", sendEmail)
                batch.addProperty("send_sms", sendSms)
                batch.addProperty("message_channel", call.body.str("message_channel") ?: "sms")
                "Plán připomínky byl uložen."
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
        batch.addProperty("edit_version", batch.int("edit_version")!! + 1)
        return ok(json("created" to false, "message" to message, "batch" to batch))
    }

    /**
     * ReservationEventDetailDto of one event of the organisation that takes reservations (404
     * otherwise), for its managers and dispatchers: its reservations (managedReservations). A
     * reservation whose tickets are all revoked is left out unless `include_cancelled=1`; `q` keeps
     * those whose id, surname or e-mail contains it.
     */
    private fun reservationEvent(state: ServerState, call: Call): Reply {
        val (organization, event) = reservationEventFor(state, call)
        val includeCancelled = when (val value = call.query("include_cancelled")) {
            null, "", "0", "false" -> false
            "1", "true" -> true
            else -> return fieldError("include_cancelled", "Neplatná hodnota \"$value\".")
        }
        val query = call.query("q")?.trim().orEmpty()
        val reservations = ReservationAdmin.managedReservations(state, event).filter { (id, cancelled, reservation) ->
            (includeCancelled || !cancelled) && (query.isEmpty() || listOf(id, reservation.get("surname").asString, reservation.get("email").asString)
                .any { it.contains(query, ignoreCase = true) })
        }.map { it.third }
        return ok(json(
            "event" to reservationEventJson(state, organization, event),
            "reservations" to reservations,
            "ticket_type_totals" to emptyList<Any>(),
            "customer_risk_alerts" to ReservationAdmin.riskAlerts(state, event),
            "expiry_policy" to ReservationAdmin.expiryPolicy(state, event),
            "reminder" to json("email_ready" to false, "email_subject" to "", "sms_ready" to false, "sms_text" to "",
                "scheduled_batches" to state.reminderBatches.values.filter { it.str("status") == "scheduled" && it.long("ride_id")?.let(state.rides::get)?.eventId == event.id }
                    .sortedBy { it.str("scheduled_at") }),
        ))
    }

    /** The organisation of the path (managers and dispatchers) and its event of the path that takes reservations; else 404. */
    private fun reservationEventFor(state: ServerState, call: Call): Pair<Organization, ManagedEvent> {
        val organization = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER).first
        val event = state.events[call.param("eventId")]
            ?.takeIf { it.organizationId == organization.id && it.reservationsEnabled }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return organization to event
    }

    /**
     * ReservationActionResponseDto for `{"paid": true|false}` on one reservation of the event:
     * records the payment now or removes it. 400 when the reservation is cancelled, already in
     * that state, or `paid` is not a boolean; 404 for a reservation not of the event.
     * `{"force_places": true}` restores a released guarantee instead (ReservationAdmin.restoreGuarantee).
     */
    private fun reservationPayment(state: ServerState, call: Call): Reply {
        val (_, event) = reservationEventFor(state, call)
        val id = call.param("reservationId")
        val cancelled = ReservationAdmin.managedReservations(state, event).firstOrNull { it.first == id }?.second
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (call.body.get("force_places")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean == true) {
            return ReservationAdmin.restoreGuarantee(state, event, id)
        }
        val paid = call.body.get("paid")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
            ?: return fieldError("paid", "Je vyžadována platná pravdivostní hodnota.")
        if (cancelled) return detail(400, "Zrušenou rezervaci nelze upravit.")
        if (paid == (id in state.reservationPayments)) {
            return detail(400, if (paid) "Platba už je zaznamenána." else "Platba není zaznamenána.")
        }
        if (paid) state.reservationPayments[id] = state.now() else state.reservationPayments.remove(id)
        return ok(json(
            "message" to if (paid) "Platba byla zaznamenána." else "Platba byla odebrána.",
            "reservation" to ReservationAdmin.managedReservations(state, event).first { it.first == id }.third,
        ))
    }

    /**
     * ReservationActionResponseDto: e-mails the reservation's tickets (their backup codes) to its
     * customer, kept in the outbox, and notes the time as tickets_sent_at; again later as often as
     * asked. 400 for a cancelled reservation or one without an e-mail; 404 for one not of the event.
     */
    private fun sendReservationTickets(state: ServerState, call: Call): Reply {
        val (_, event) = reservationEventFor(state, call)
        val id = call.param("reservationId")
        val (_, cancelled, reservation) = ReservationAdmin.managedReservations(state, event).firstOrNull { it.first == id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (cancelled) return detail(400, "Zrušené rezervaci nelze poslat jízdenky.")
        val email = reservation.get("email").asString
        if (email.isBlank()) return detail(400, "Rezervace nemá e-mail, kam jízdenky poslat.")
        val codes = reservation.getAsJsonArray("backup_codes").joinToString(", ") { it.asString }
        state.outbox += email to "${ReservationSettings.subject(state, event, "tickets", id)}\n\nZáložní kódy jízdenek: $codes"
        state.reservationTicketsSent[id] = state.now()
        return ok(json(
            "message" to "Jízdenky byly odeslány na $email.",
            "reservation" to ReservationAdmin.managedReservations(state, event).first { it.first == id }.third,
        ))
    }

    /**
     * TicketWorkshopDto of one organisation, for its managers and dispatchers (managers may manage
     * the templates): its events that take reservations, `period` as for managed events, only the
     * one of `event_id` when given, each with its rides. Templates, ticket types and print packages
     * are not kept by this stand-in, so those lists are empty.
     */
    private fun ticketWorkshop(state: ServerState, call: Call): Reply {
        val account = call.account
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)
        val eventId = call.query("event_id")?.takeIf { it.isNotBlank() }
        val workspace = eventId?.let { id -> state.events[id]?.takeIf { it.organizationId == organization.id } ?: return fieldError("event_id", "Neznámá akce.") }
        val events = inPeriod(state.events.values.filter { it.organizationId == organization.id && it.reservationsEnabled }, call, state.now())
            .filter { workspace == null || it.id == workspace.id }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "can_manage_templates" to (account.isAdmin || Roles.MANAGER in roles),
            "templates" to TicketTemplates.templatesJson(state, organization.id),
            "events" to events.sortedBy { it.startsAt }.map { Ticketing.workshopEventJson(state, it) },
            "packages" to Ticketing.packagesJson(state, organization, workspace?.id),
            "limits" to Ticketing.limitsJson(PACKAGE_LIMIT),
            "preview_notice" to "Náhled jízdenky je jen orientační.",
            "regular_train_services" to JsonArray(),
            "workspace_event_id" to workspace?.id,
            "workspace_event_title" to workspace?.title,
            "default_template_id" to state.ticketTemplateDefaults[organization.id],
        ))
    }

    /**
     * TicketInventoryPageDto: the tickets of one of the organisation's events, over its rides (by
     * start, then backup code), for managers and dispatchers; `status` (valid/used/revoked) and `q`
     * (backup code or surname) filter when not blank; pages of 20. Managers may revoke a valid ticket.
     */
    private fun ticketInventory(state: ServerState, call: Call): Reply {
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val status = call.query("status")?.takeIf { it.isNotBlank() }
        val query = call.query("q")?.trim()?.takeIf { it.isNotBlank() }
        val canRevoke = call.account.isAdmin || Roles.MANAGER in roles
        val all = state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.flatMap { ride ->
            ride.tickets.sortedBy { it.backupCode }.map { ride to it }
        }.filter { (_, t) ->
            (status == null || t.status == status) &&
                (query == null || t.backupCode.contains(query, true) || t.reservationSurname?.contains(query, true) == true)
        }
        val pageSize = 20
        val totalPages = maxOf(1, (all.size + pageSize - 1) / pageSize)
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceIn(1, totalPages)
        return ok(json(
            "event_id" to event.id,
            "event_title" to event.title,
            "status" to (status ?: ""),
            "query" to (query ?: ""),
            "count" to all.size,
            "page" to page,
            "page_size" to pageSize,
            "total_pages" to totalPages,
            "next_page" to (page + 1).takeIf { it <= totalPages },
            "previous_page" to (page - 1).takeIf { it >= 1 },
            "tickets" to all.drop((page - 1) * pageSize).take(pageSize).map { (ride, t) -> inventoryTicketJson(state, event, ride, t, canRevoke) },
        ))
    }

    /** Revokes one valid ticket of the event (managers); TicketMutationResponseDto. */
    private fun revokeInventoryTicket(state: ServerState, call: Call): Reply {
        val (organization, _) = organizationFor(state, call, Roles.MANAGER)
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val (ride, ticket) = state.rides.values.filter { it.eventId == event.id }
            .flatMap { ride -> ride.tickets.map { ride to it } }.firstOrNull { it.second.id == call.param("ticketId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (ticket.status != "valid") fail(detail(400, "Zneplatnit lze jen platnou jízdenku.", "not_valid"))
        ticket.status = "revoked"
        return ok(json("message" to "Jízdenka ${ticket.backupCode} byla zneplatněna.", "ticket" to inventoryTicketJson(state, event, ride, ticket, true)))
    }

    private fun inventoryTicketJson(state: ServerState, event: ManagedEvent, ride: Ride, ticket: Ticket, canRevoke: Boolean): JsonObject = json(
        "id" to ticket.id,
        "event_id" to event.id,
        "ticket_type_id" to if (ticket.ticketType == "child") 2 else 1,
        "ticket_type_name" to when (ticket.ticketType) { "child" -> "Dítě"; "adult" -> "Dospělý"; else -> ticket.ticketType },
        "ride_id" to ride.id,
        "ride_label" to state.format(ride.startsAt),
        "package_id" to null,
        "reservation_id" to ticket.reservationId,
        "reservation_name" to (ticket.reservationSurname ?: ""),
        "backup_code" to ticket.backupCode,
        "status" to ticket.status,
        "status_label" to (mapOf("valid" to "Platná", "used" to "Použitá", "revoked" to "Zneplatněná")[ticket.status] ?: ticket.status),
        "is_test" to ticket.isTest,
        "can_revoke" to (canRevoke && ticket.status == "valid"),
        "created_at" to state.format(ride.startsAt),
        "used_at" to ticket.usedAt?.let { state.format(it) },
        "revoked_at" to null,
        "pdf_url" to "",
    )

    /**
     * TicketProductCatalogDto of one organisation, for its managers, dispatchers and inspectors
     * (managers may change it): its products, active and inactive, by name.
     */
    private fun ticketProducts(state: ServerState, call: Call): Reply {
        val account = call.account
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.INSPECTOR)
        val products = state.ticketProducts.values.filter { it.organizationId == organization.id }.sortedBy { it.name }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "can_manage" to (account.isAdmin || Roles.MANAGER in roles),
            "products" to products.map { ticketProductJson(state, it) },
            "product_kinds" to TICKET_PRODUCT_KIND_LABELS.map { (value, label) -> json("value" to value, "label" to label) },
            "rule_kinds" to TICKET_RULE_KIND_LABELS.map { (value, label) -> json("value" to value, "label" to label) },
            "directions" to TICKET_DIRECTION_LABELS.map { (value, label) -> json("value" to value, "label" to label) },
            "offline_supported" to true,
        ))
    }

    /** TicketProductDto with its revisions, newest first. */
    private fun ticketProductJson(state: ServerState, product: TicketProduct): JsonObject = json(
        "id" to product.id,
        "name" to product.name,
        "kind" to product.kind,
        "kind_label" to (TICKET_PRODUCT_KIND_LABELS[product.kind] ?: product.kind),
        "is_active" to product.isActive,
        "edit_version" to 1,
        "revisions" to product.revisions.sortedByDescending { it.revision }.map { ticketProductRevisionJson(state, it) },
    )

    /** The fleet and its brake calculations are for the organisation's managers and dispatchers (Fleet). */
    private fun fleetAccess(state: ServerState, call: Call) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER)
    /**
     * Publishes a draft revision of one of the organisation's products, for its managers: only a
     * draft with rules, at the edit version the client saw (else 409); the product's revision
     * published until then is archived. Answers TicketProductRevisionResponse.
     */
    private fun publishTicketProductRevision(state: ServerState, call: Call): Reply {
        val (organization, _) = organizationFor(state, call, Roles.MANAGER)
        val product = state.ticketProducts.values.filter { it.organizationId == organization.id }
            .firstOrNull { p -> p.revisions.any { it.id == call.param("revisionId") } } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val revision = product.revisions.first { it.id == call.param("revisionId") }
        if (revision.status != "draft") fail(detail(400, "Publikovat lze jen koncept.", "not_draft"))
        if (revision.rules.isEmpty()) fail(detail(400, "Koncept nemá žádná pravidla.", "no_rules"))
        if (call.body.int("expected_edit_version") != revision.editVersion) {
            fail(detail(409, "Revize byla mezitím změněna. Načtěte ji znovu.", "edit_conflict"))
        }
        product.revisions.filter { it.status == "published" }.forEach { it.status = "archived"; it.editVersion++ }
        revision.status = "published"
        revision.editVersion++
        revision.publishedAt = state.now()
        return ok(json("revision" to ticketProductRevisionJson(state, revision)))
    }

    /** TicketProductRevisionDto, with its rules (TicketProductRuleDto) in their order. */
    private fun ticketProductRevisionJson(state: ServerState, revision: TicketProductRevision): JsonObject = json(
        "id" to revision.id,
        "revision" to revision.revision,
        "status" to revision.status,
        "status_label" to (TICKET_REVISION_STATUS_LABELS[revision.status] ?: revision.status),
        "title" to revision.title,
        "description" to revision.description,
        "price" to revision.price,
        "currency" to "CZK",
        "template_id" to null,
        "template_name" to null,
        "valid_from" to null,
        "valid_until" to null,
        "edit_version" to revision.editVersion,
        "published_at" to revision.publishedAt?.let { state.format(it) },
        "rules" to revision.rules.mapIndexed { index, rule ->
            json(
                "id" to rule.id,
                "key" to rule.key,
                "label" to rule.label,
                "kind" to rule.kind,
                "kind_label" to (TICKET_RULE_KIND_LABELS[rule.kind] ?: rule.kind),
                "direction" to rule.direction,
                "direction_label" to (TICKET_DIRECTION_LABELS[rule.direction] ?: rule.direction),
                "allowed_uses" to rule.allowedUses,
                "valid_from" to null,
                "valid_until" to null,
                "position" to index,
            )
        },
    )

    /** FleetVehicleDto of a vehicle of [organization]'s rides, without the technical data this stand-in does not keep. */
    private fun fleetVehicleJson(organization: Organization, vehicle: Vehicle): JsonObject = json(
        "id" to vehicle.id,
        "name" to vehicle.name,
        "registration_number" to vehicle.registrationNumber,
        "vehicle_type" to vehicle.vehicleType,
        "vehicle_type_label" to vehicle.vehicleTypeLabel,
        "description" to "",
        "owner_organization_id" to organization.id,
        "owner_organization_name" to organization.name,
        "photo_url" to vehicle.photoUrl,
        "is_m131" to vehicle.isM131,
    )

    /**
     * OperationalDocumentsDto of one organisation, for its managers, dispatchers and drivers
     * (drivers read only, and only the rides they are assigned to, which this stand-in does not
     * keep): the events not yet over with their rides not yet over, the routes in use and the
     * vehicles of those rides. Consists, brake calculations and the PDFs are not kept here, so
     * their lists are empty and their links blank.
     */
    private fun operationalDocuments(state: ServerState, call: Call): Reply {
        val account = call.account
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val full = account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        val now = state.now()
        val events = state.events.values.filter { it.organizationId == organization.id && !it.endsAt.isBefore(now) }.sortedBy { it.startsAt }
        val rides = state.rides.values.filter { ride -> full && ride.organizationId == organization.id && !ride.endsAt.isBefore(now) }.sortedBy { it.startsAt }
        val routes = state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }.sortedBy { it.name }
        val time = java.time.format.DateTimeFormatter.ofPattern("H:mm").withZone(state.zone)
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "access_mode" to if (full) "full" else "assigned",
            "read_only" to !full,
            "assigned_only" to !full,
            "events" to events.map { event ->
                json(
                    "id" to event.id,
                    "title" to event.title,
                    "timetable_pdf_url" to null,
                    "rides" to rides.filter { it.eventId == event.id }.map { ride ->
                        val rideRoutes = routes.filter { it.name == ride.routeName }
                        json(
                            "id" to ride.id,
                            "starts_at" to state.format(ride.startsAt),
                            "ends_at" to state.format(ride.endsAt),
                            "time_range_label" to "${time.format(ride.startsAt)}–${time.format(ride.endsAt)}",
                            "route_summary" to (ride.routeName ?: ""),
                            "timetable_pdf_url" to "",
                            "drivers" to JsonArray(),
                            "consist" to null,
                            "routes" to rideRoutes.map { route ->
                                json("id" to route.id, "name" to route.name, "start_name" to route.startName, "end_name" to route.endName, "driver_briefing_pdf_url" to "")
                            },
                        )
                    },
                )
            },
            "routes" to if (full) routes.map { managedRouteJson(state, it) } else JsonArray(),
            "consists" to JsonArray(),
            "vehicles" to rides.flatMap { it.vehicles }.distinctBy { it.id }.sortedBy { it.name }.map { fleetVehicleJson(organization, it) },
            "calculations" to JsonArray(),
            "scope_notice" to if (full) "" else "Vidíte jen jízdy, ke kterým jste přiděleni.",
        ))
    }

    /** An event's timetable as a one-page text PDF: its title and its rides, in the order they run. */
    private fun eventTimetablePdf(state: ServerState, call: Call): Reply {
        val (organization, _) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val event = state.events[call.param("eventId")]?.takeIf { it.organizationId == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return timetablePdf(state, event)
    }

    /** One ride of an event (its operational documents' ride row) as a one-page text PDF: the event, its time and route. */
    private fun rideTimetablePdf(state: ServerState, call: Call): Reply {
        val (organization, _) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val ride = state.rides[call.param("rideId").toLongOrNull()]
            ?.takeIf { it.organizationId == organization.id && it.eventId == call.param("eventId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val time = java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return file(textPdf(listOf("Jizdni rad jizdy: ${ride.eventTitle}", "${time.format(ride.startsAt)} - ${time.format(ride.endsAt)}  ${ride.routeName ?: ""}")),
            "application/pdf")
    }

    private fun timetablePdf(state: ServerState, event: ManagedEvent): Reply {
        val time = java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        val rides = state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }
            .map { "${time.format(it.startsAt)} - ${time.format(it.endsAt)}  ${it.routeName ?: ""}" }
        return file(textPdf(listOf("Jizdni rad: ${event.title}") + rides), "application/pdf")
    }

    /** A route's driver briefing as a one-page text PDF: its ends, length and stops. */
    private fun driverBriefingPdf(state: ServerState, call: Call): Reply {
        val (organization, _) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val route = state.routes[call.param("routeId")]?.takeIf { it.organizationId == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return file(textPdf(listOf(
            "Podklady trasy: ${route.name}",
            "${route.startName} - ${route.endName}",
            "Delka: ${route.distanceM} m, zastavek: ${route.stopCount}",
        )), "application/pdf")
    }

    /**
     * A minimal valid PDF 1.4 (catalog, page, Helvetica, one content stream) with [lines] as text;
     * characters outside Latin-1 are written as '?', since the standard font has no others.
     */
    private fun textPdf(lines: List<String>): ByteArray {
        fun escape(text: String) = text.map { if (it.code > 255) '?' else it }.joinToString("")
            .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = buildString {
            append("BT /F1 12 Tf 50 800 Td 16 TL\n")
            lines.forEach { append("(").append(escape(it)).append(") Tj T*\n") }
            append("ET")
        }
        val contentBytes = content.toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${contentBytes.size} >>\nstream\n$content\nendstream",
        )
        val out = java.io.ByteArrayOutputStream()
        fun write(text: String) = out.write(text.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.size().also { write("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format("%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
        return out.toByteArray()
    }

    /** The organisation and the caller's roles there, for the route endpoints (managers, dispatchers, drivers). */
    private fun routeAccess(state: ServerState, call: Call) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)

    /** ManagedRouteDto (Routes.routeJson). */
    private fun managedRouteJson(state: ServerState, route: ManagedRoute): JsonObject = Routes.routeJson(state, route)

    /**
     * ManagedRouteListDto of one organisation, for its managers, dispatchers and drivers. `view`
     * `current` (the default) keeps the routes in use, `archive` the archived ones, `shared` the
     * other organisations' routes offered for copying, each with its owner's name (`shared_owner`).
     */
    private fun managedRoutes(state: ServerState, call: Call): Reply {
        val account = call.account
        val (organization, roles) = organizationFor(state, call, Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER)
        val routes = state.routes.values.filter { it.organizationId == organization.id }
        val views = listOf(
            Triple("current", "Aktuální", routes.filter { !it.isArchived }),
            Triple("archive", "Archivované", routes.filter { it.isArchived }),
            Triple("shared", "Sdílené", state.routes.values.filter { it.organizationId != organization.id && it.sharingEnabled && !it.isArchived }),
        )
        val view = call.query("view").takeUnless { it.isNullOrEmpty() } ?: "current"
        val shown = views.firstOrNull { it.first == view }?.third ?: return fieldError("view", "Neplatná hodnota \"$view\".")
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name),
            "active_dataset" to null,
            "routes" to shown.sortedBy { it.name }.map { route ->
                managedRouteJson(state, route).apply { if (route.organizationId != organization.id) addProperty("shared_owner", state.organizations[route.organizationId]?.name) }
            },
            "can_manage" to (account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles),
            "filter" to json(
                "selected" to view,
                "help" to "Archivované trasy se v nabídkách jízd nenabízejí.",
                "tabs" to views.map { (id, label, list) -> json("id" to id, "label" to label, "count" to list.size, "url" to "?view=$id") },
            ),
        ))
    }

    // ---------- devices and push ----------

    /**
     * DeviceRequest -> DeviceResponse. An installation id stays bound to the account that first
     * registered it; another account gets the 400 the app's ownership recovery looks for.
     */
    private fun registerDevice(state: ServerState, call: Call): Reply {
        val installationId = call.requireString("installation_id")
        val name = call.requireString("name")
        val appVersion = call.requireString("app_version")
        val pendingScans = call.body.int("pending_scan_count") ?: 0
        val pendingLegacyScans = call.body.int("pending_legacy_scan_count") ?: 0
        if (pendingScans < 0) return fieldError("pending_scan_count", "Hodnota musí být nezáporná.")
        if (pendingLegacyScans < 0) return fieldError("pending_legacy_scan_count", "Hodnota musí být nezáporná.")
        val capabilities = call.body.arr("capabilities").map { it.asString }
        val existing = state.devices.values.firstOrNull { it.installationId == installationId }
        if (existing != null && existing.accountId != call.account.id) {
            return Reply(400, json("installation_id" to listOf(DEVICE_OWNERSHIP_CONFLICT)))
        }
        val device = existing ?: Device(UUID.randomUUID().toString(), installationId, call.account.id, name, appVersion, 0, 0, emptyList(), state.now())
            .also { state.devices[it.id] = it }
        device.name = name
        device.appVersion = appVersion
        device.pendingScanCount = pendingScans
        device.pendingLegacyScanCount = pendingLegacyScans
        device.capabilities = capabilities
        device.lastSeenAt = state.now()
        val body = json("id" to device.id)
        return if (existing == null) created(body) else ok(body)
    }

    private fun subscriptionJson(subscription: PushSubscription) = json(
        "id" to subscription.id,
        "platform" to subscription.platform,
        "device_id" to subscription.deviceId,
        "is_active" to subscription.isActive,
    )

    /**
     * PushSubscriptionRequest -> PushSubscriptionDto. A token already known is moved to the
     * caller and keeps its id.
     */
    private fun registerPushSubscription(state: ServerState, call: Call): Reply {
        val token = call.requireString("token")
        val platform = call.body.str("platform") ?: "android_fcm"
        if (platform !in PUSH_PLATFORMS) return fieldError("platform", "\"$platform\" není platná volba.")
        val deviceId = call.body.str("device_id")
        if (deviceId != null && state.devices[deviceId]?.accountId != call.account.id) {
            return fieldError("device_id", "Zařízení není registrováno k tomuto účtu.")
        }
        val existing = state.pushSubscriptions.values.firstOrNull { it.platform == platform && it.token == token }
        val subscription = existing ?: PushSubscription(UUID.randomUUID().toString(), call.account.id, platform, token, deviceId, true)
            .also { state.pushSubscriptions[it.id] = it }
        subscription.accountId = call.account.id
        subscription.deviceId = deviceId
        subscription.isActive = true
        return if (existing == null) created(subscriptionJson(subscription)) else ok(subscriptionJson(subscription))
    }

    /**
     * `DELETE push/subscriptions/?id=<subscription id>`: removes the caller's subscription, 204. The app sends it only
     * when it logs out (Repository.logout), so the session of the call ends too.
     */
    private fun deletePushSubscription(state: ServerState, call: Call): Reply {
        val id = call.query("id")?.takeIf { it.isNotBlank() } ?: return fieldError("id", "Toto pole je povinné.")
        val subscription = state.pushSubscriptions[id]?.takeIf { it.accountId == call.account.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        state.pushSubscriptions.remove(subscription.id)
        state.endSession(call.header("Authorization")!!.removePrefix("Bearer ").trim())
        return noContent()
    }

    /**
     * PushDeliveryAcknowledgementRequest -> PushDeliveryAcknowledgementDto: the caller's deliveries among
     * `delivery_ids` (1 to 500) take the `state` (delivered, opened); ids of other accounts or unknown ones are not counted.
     */
    private fun acknowledgePushDeliveries(state: ServerState, call: Call): Reply {
        val ids = call.body.arr("delivery_ids").map { it.asString }.distinct()
        if (ids.isEmpty() || ids.size > 500) return fieldError("delivery_ids", "Zadejte 1 až 500 doručení.")
        val acknowledged = call.requireString("state")
        if (acknowledged !in PUSH_DELIVERY_STATES) return fieldError("state", "\"$acknowledged\" není platná volba.")
        val now = state.now()
        val deliveries = ids.mapNotNull { state.pushDeliveries[it] }.filter { it.accountId == call.account.id }
        deliveries.forEach { it.state = acknowledged; it.acknowledgedAt = now }
        return ok(json("acknowledged" to deliveries.size, "acknowledged_at" to state.format(now)))
    }

    companion object {
        /** The base path of the app's API (`https://app.example/api/v2/`). */
        const val BASE_PATH = "/api/v2/"

        /** The web address of the links mailed for verification and password reset (the app reads their query, AccessCheck). */
        const val APP_LINK = "https://app.example/"

        /** ride_notice_delivery values with their labels (the app's NotificationOptions). */
        val NOTICE_DELIVERY = mapOf("none" to "Bez upozornění", "app" to "V aplikaci", "app_sms" to "V aplikaci + SMS")

        /**
         * The release config path. M131Api lacks `appReleaseConfig(version)` (PlatformRepository
         * calls it with "2.61.66"), so this path, with the version in the `version` query, is this
         * stand-in's choice; the declaration that is added must use the same.
         */
        const val RELEASE_PATH = "app/release/"

        /** The offline bundle path, also missing from M131Api: see [bundle]. */
        const val BUNDLE_PATH = "rides/{rideId}/bundle/"

        /** The scan modes of ScanResult.mode (ScanMode.apiValue). */
        private const val INSPECT = "inspect"
        private const val CONSUME = "consume"

        /** System property naming the data file. */
        const val DATA_FILE_PROPERTY = "m131.server.data"

        /** The data file's project-relative default path (Maven runs tests in the project root). */
        const val DEFAULT_DATA_FILE = "stubs/server/m131-server-data.json"

        private const val DEVICE_OWNERSHIP_CONFLICT = "Toto zařízení je přiřazené jinému účtu."
        private val PUSH_PLATFORMS = setOf("android_fcm")
        private val PUSH_DELIVERY_STATES = setOf("delivered", "opened")
        private val CLOSED_INTEREST_STATUSES = setOf("closed", "withdrawn")
        private val INTEREST_STATUS_LABELS = mapOf("new" to "Nová", "contacted" to "Kontaktováno", "closed" to "Uzavřeno")
        private val GALLERY_STATUS_LABELS = mapOf("approved" to "Schváleno", "rejected" to "Zamítnuto")
        /** The most tickets a printed package may hold. */
        private const val PACKAGE_LIMIT = 2000
        private val TICKET_PRODUCT_KIND_LABELS = mapOf("ticket" to "Jízdenka", "pass" to "Permanentka", "voucher" to "Poukaz")
        private val TICKET_REVISION_STATUS_LABELS = mapOf("draft" to "Koncept", "published" to "Publikováno", "archived" to "Archivováno")
        private val TICKET_RULE_KIND_LABELS = mapOf("ride" to "Jízda", "entry" to "Vstup")
        private val TICKET_DIRECTION_LABELS = mapOf("outbound" to "Tam", "return" to "Zpět", "any" to "Libovolný směr")
        private const val RIDE_PAGE_SIZE = 12
        private val EVENT_STATUS_LABELS = mapOf("draft" to "Koncept", "published" to "Zveřejněno", "cancelled" to "Zrušeno")

        /** The file named by the `m131.server.data` system property, else [DEFAULT_DATA_FILE]. */
        @JvmStatic
        fun defaultDataFile(): File = File(System.getProperty(DATA_FILE_PROPERTY) ?: DEFAULT_DATA_FILE)

        /** The app's rule (AppVersionRules.kt): true only when [current] is strictly lower. */
        internal fun isVersionOlder(current: String, minimum: String): Boolean {
            fun parts(value: String) = value.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
            val a = parts(current)
            val b = parts(minimum)
            for (i in 0 until maxOf(a.size, b.size, 3)) {
                val compare = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (compare != 0) return compare < 0
            }
            return false
        }
    }
}

