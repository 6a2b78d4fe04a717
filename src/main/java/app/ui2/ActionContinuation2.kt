/*
 * Runs one of many screen actions from a single no-argument function object, with caseId choosing
 * the branch. Each secondary constructor places its caller's arguments into the same slots (scope,
 * arg1 to arg4 and three MutableStates) and most also fix caseId. invoke() then casts every slot
 * back to the type its branch expects, so the constructor and the caseId must agree. Most branches
 * update shared busy and error states, build a job object and launch it on the CoroutineScope held
 * in scope, passing the same states so the job can report back. A few branches run synchronously
 * and treat scope as a plain function or as data.
 */
package app.ui2

import android.content.Context
import android.media.ToneGenerator
import android.os.Vibrator
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeoTargetDto
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.TicketTypeWriteRequest
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.VolunteerCoordinationSaveRequest
import cz.valrator.kontrola.data.UserSafetyTargetRequest as ContactFormTarget
import kotlinx.coroutines.launch
import java.math.BigDecimal
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Shared callback for several screens; caseId selects which action runs.
class ActionContinuation2(val caseId: Int,
        val scope: kotlin.Any?,
        val arg4: kotlin.Any?,
        val arg3: kotlin.Any?,
        val arg2: kotlin.Any?,
        val arg1: kotlin.Any?,
        val busyState: MutableState<Any?>,
        val errorState: MutableState<Any?>,
        val resultState: MutableState<Any?>
) :
    () -> Any? {

  /**
   * Puts extra in arg4, target in arg3, application in arg2 and counter in arg1. This is the
   * layout that cases 4 and 5 read: an object in arg3, the application in arg2, a MutableState in
   * arg4 and a MutableIntState in arg1.
   */
  constructor(caseId: Int, launchScope: CoroutineScope, application: M131Application, target: kotlin.Any?,
      busy: MutableState<Any?>, error: MutableState<Any?>, result: MutableState<Any?>, extra: MutableState<Any?>,
      counter: MutableIntState) :
      this(caseId, launchScope, extra, target, application, counter, busy, error, result)

  /**
   * Puts extra in arg4, another in arg3, first in arg2 and second in arg1. Case 0 reads this
   * shape: two MutableStates in arg4 and arg3, the repository in arg2 and the project in arg1.
   */
  constructor(caseId: Int, launchScope: CoroutineScope, first: kotlin.Any?, second: kotlin.Any?,
      busy: MutableState<Any?>, error: MutableState<Any?>, result: MutableState<Any?>, extra: MutableState<Any?>,
      another: MutableState<Any?>) :
      this(caseId, launchScope, extra, another, first, second, busy, error, result)

  /**
   * Fixes caseId 9. The repository goes to arg2 and onReset to arg1, which case 9 calls with null
   * before it reloads documents.
   */
  constructor(onReset: (Any?) -> Any?, launchScope: CoroutineScope, repository: CreativeStudioRepository,
      busy: MutableState<Any?>, error: MutableState<Any?>, result: MutableState<Any?>, extra: MutableState<Any?>,
      another: MutableState<Any?>) :
      this(9, launchScope, extra, another, repository, onReset, busy, error, result)

  /**
   * Fixes caseId 11. The application goes to arg2 and the contact target to arg1, while extra and
   * another become the two extra states that ReportContentJob receives.
   */
  constructor(launchScope: CoroutineScope, busy: MutableState<Any?>, error: MutableState<Any?>,
      application: M131Application, target: ContactFormTarget, result: MutableState<Any?>,
      extra: MutableState<Any?>, another: MutableState<Any?>) :
      this(11, launchScope, extra, another, application, target, busy, error, result)

  /**
   * Fixes caseId 12. The application lands in arg3, the target in arg2 and the counter in arg1,
   * which matches the order case 12 casts them in.
   */
  constructor(launchScope: CoroutineScope, busy: MutableState<Any?>, error: MutableState<Any?>,
      application: M131Application, target: ContactFormTarget, result: MutableState<Any?>,
      extra: MutableState<Any?>, counter: MutableIntState) :
      this(12, launchScope, extra, application, target, counter, busy, error, result)

  /**
   * The caller supplies caseId. first, second and third fill arg4 to arg2 and onDone fills arg1,
   * which is the shape cases 3 and 13 read.
   */
  constructor(launchScope: CoroutineScope, busy: MutableState<Any?>, error: MutableState<Any?>, first: kotlin.Any?,
      second: kotlin.Any?, third: kotlin.Any?, onDone: () -> Any?, result: MutableState<Any?>,
      caseId: Int) :
      this(caseId, launchScope, first, second, third, onDone, busy, error, result)

  /**
   * Fixes caseId 15. The SEO target lands in arg2 and the counter in arg1; case 15 hands the
   * counter to ScreenHelpers.launchWithMessage.
   */
  constructor(application: M131Application, target: SeoTargetDto, busy: MutableState<Any?>,
      launchScope: CoroutineScope, error: MutableState<Any?>, result: MutableState<Any?>, extra: MutableState<Any?>,
      counter: MutableIntState) :
      this(15, launchScope, extra, application, target, counter, busy, error, result)

  /**
   * Fixes caseId 1. The subscriber lands in arg3, but case 1 passes on only its id.
   */
  constructor(subscriber: MarketingSubscriberDto, busy: MutableState<Any?>, launchScope: CoroutineScope,
      application: M131Application, error: MutableState<Any?>, result: MutableState<Any?>,
      extra: MutableState<Any?>, counter: MutableIntState) :
      this(1, launchScope, extra, subscriber, application, counter, busy, error, result)

  /**
   * Fixes caseId 20. The organization goes to arg4 and the Context to arg1; case 20 needs the
   * Context to save the PDF.
   */
  constructor(organization: OrganizationEntity?, template: TicketWorkshopTemplateDto,
      application: M131Application, launchScope: CoroutineScope, busy: MutableState<Any?>,
      error: MutableState<Any?>, context: Context, result: MutableState<Any?>) :
      this(20, launchScope, organization, template, application, context, busy, error, result)

  /**
   * This one fixes caseId 19 and stores fixedId in scope rather than a CoroutineScope. Case 19 reads
   * scope as Long? and never launches from it.
   */
  constructor(fixedId: Long?, onSave: (Any?) -> Any?, busy: MutableState<Any?>, error: MutableState<Any?>,
      result: MutableState<Any?>, extra: MutableState<Any?>, another: MutableState<Any?>,
      last: MutableState<Any?>) :
      this(19, fixedId, extra, another, onSave, last, busy, error, result)

  /**
   * The caller supplies caseId. Three objects fill arg3 to arg1 and a MutableState fills arg4,
   * which matches cases 7 and 17.
   */
  constructor(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?, busy: MutableState<Any?>,
      error: MutableState<Any?>, launchScope: CoroutineScope, result: MutableState<Any?>, extra: MutableState<Any?>,
      caseId: Int) :
      this(caseId, launchScope, extra, first, second, third, busy, error, result)

  /**
   * Fixes caseId 16. The draft editor is stored in arg2 and the application in arg1.
   */
  constructor(editor: EmailDraftCache, busy: MutableState<Any?>, error: MutableState<Any?>,
      application: M131Application, launchScope: CoroutineScope, result: MutableState<Any?>,
      extra: MutableState<Any?>, another: MutableState<Any?>) :
      this(16, launchScope, extra, another, editor, application, busy, error, result)

  /**
   * Fixes caseId 8. In that case busyState must hold the selected organization, not a flag.
   */
  constructor(busy: MutableState<Any?>, launchScope: CoroutineScope, application: M131Application,
      error: MutableState<Any?>, result: MutableState<Any?>, extra: MutableState<Any?>, another: MutableState<Any?>,
      counter: MutableIntState) :
      this(8, launchScope, extra, another, application, counter, busy, error, result)

  /**
   * Fixes caseId 18. Case 18 reads busyState as the typed rule text and clears it after
   * submitting.
   */
  constructor(busy: MutableState<Any?>, launchScope: CoroutineScope, error: MutableState<Any?>,
      result: MutableState<Any?>, application: M131Application, choice: ProductRuleChoice,
      extra: MutableState<Any?>, another: MutableState<Any?>) :
      this(18, launchScope, extra, another, application, choice, busy, error, result)

  /**
   * Every branch returns Unit. For branches that launch, the return happens as soon as the
   * coroutine is started, not when the work finishes. A slot of the wrong type fails with
   * ClassCastException when the action is invoked, not when it is constructed.
   */
  override fun invoke(): kotlin.Any? {
    when(caseId) {
      0 -> {
        // Raises busy before launching, so the screen shows the pending delete at once.
        // ProjectDeleter also receives busyState along with the two states in arg4 and arg3.
        StudioScreens.setFlag(this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>, true)
        val project: StudioProjectDto = this.arg1 as StudioProjectDto
        val repository: CreativeStudioRepository = this.arg2 as CreativeStudioRepository
        val job = ProjectDeleter(repository, project, this.errorState, this.resultState,
            this.arg4 as MutableState<Any?>, this.arg3 as MutableState<Any?>, this.busyState)
        (this.scope as CoroutineScope).launch { job(this) }
        return Unit
      }
      1 -> {
        // Clears busyState first. The id is read before launch, so the coroutine captures only the
        // id and passes it with the operation string "delete" to MarketingSubscriberUpdate.
        this.busyState.value = null
        val subscriberId = (this.arg3 as MarketingSubscriberDto).id
        val application: M131Application = this.arg2 as M131Application
        val errorState = this.errorState as androidx.compose.runtime.MutableState<kotlin.Boolean?>
        val resultState = this.resultState as androidx.compose.runtime.MutableState<kotlin.String?>
        val messageState = this.arg4 as androidx.compose.runtime.MutableState<kotlin.String?>
        (this.scope as CoroutineScope).launch { MarketingSubscriberUpdate(application, subscriberId, "delete", errorState,
            resultState, messageState, this@ActionContinuation2.arg1 as MutableIntState) }
        return Unit
      }
      2 -> {
        // Clears the first state that is still set; when none is, runs the fallback action.
        if (this.busyState.value as FundraisingPaymentDto? != null) {
          this.busyState.value = null
        }
        else if (this.errorState.value as ContributionTarget? != null) {
          this.errorState.value = null
        }
        else if (this.resultState.value as CampaignPreviewTarget? != null) {
          this.resultState.value = null
        }
        else {
          val draftState: MutableState<Any?> = this.arg4 as MutableState<Any?>
          if (draftState.value as FundraisingDraft? != null) {
            draftState.value = null
          }
          else {
            val rewardState: MutableState<Any?> = this.arg3 as MutableState<Any?>
            if (rewardState.value as RewardEditorTarget? != null) {
              rewardState.value = null
            }
            else {
              val campaignState: MutableState<Any?> = this.arg2 as MutableState<Any?>
              if (campaignState.value as FundraisingCampaignDto? != null) {
                campaignState.value = null
              }
              else {
                val flagState: MutableState<Any?> = this.arg1 as MutableState<Any?>
                // arg1 must hold a non-null Boolean, because a null makes this cast throw. In this
                // case scope is a plain function, not a CoroutineScope.
                if (flagState.value as kotlin.Boolean) {
                  flagState.value = false
                }
                else {
                  (this.scope as () -> Any?).invoke()
                }
              }
            }
          }
        }
        return Unit
      }
      3 -> {
        // Sets busy and clears any earlier error before the save starts.
        // SaveGalleryModerationAction receives busy, error and result states, and onDone is
        // wrapped in a lambda before it is passed on.
        this.busyState.value = true
        this.errorState.value = null
        val target: GalleryModerationConsistTarget = this.arg4 as GalleryModerationConsistTarget
        val application: M131Application = this.arg3 as M131Application
        val onDone: () -> Any? = this.arg1 as () -> Any?
        // No consist ("Bez soupravy") is a choice too.
        val consist: PublicGalleryConsistDto? = this.arg2 as PublicGalleryConsistDto?
        val job = SaveGalleryModerationAction(target, application, consist, { onDone.invoke() },
            this.resultState as androidx.compose.runtime.MutableState<kotlin.Boolean>,
            this.errorState as androidx.compose.runtime.MutableState<kotlin.String?>,
            this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>)
        (this.scope as CoroutineScope).launch { job.save() }
        return Unit
      }
      4 -> {
        val filters: List<*> = statusFilters
        val action: PendingMediaAction = this.arg3 as PendingMediaAction
        // busyState holds the id of the media action being moderated, not a Boolean, which marks
        // which row is working. Error and result are cleared so no stale text from a previous
        // action remains.
        this.busyState.value = action.id
        this.errorState.value = null
        this.resultState.value = null
        val application: M131Application = this.arg2 as M131Application
        val job = ModerateMediaTask(action, application, this.arg4 as androidx.compose.runtime.MutableState<kotlin.String?>,
            this.arg1 as MutableIntState, this.errorState as androidx.compose.runtime.MutableState<kotlin.String?>,
            this.busyState as androidx.compose.runtime.MutableState<kotlin.String?>)
        (this.scope as CoroutineScope).launch { job.run() }
        return Unit
      }
      5 -> {
        val filters: List<*> = statusFilters
        val video: GalleryModerationVideoDto = this.arg3 as GalleryModerationVideoDto
        val videoId = video.id
        // As in case 4, busyState records which video is in progress. Here the retry action is
        // handed resultState where case 4 passes errorState.
        this.busyState.value = videoId
        this.errorState.value = null
        this.resultState.value = null
        val application: M131Application = this.arg2 as M131Application
        val job = GalleryVideoRetryAction(application, video, this.arg4 as androidx.compose.runtime.MutableState<kotlin.String?>,
            this.arg1 as MutableIntState, this.resultState as androidx.compose.runtime.MutableState<kotlin.String?>, this.busyState)
        (this.scope as CoroutineScope).launch { job(this) }
        return Unit
      }
      6 -> {
        this.busyState.value = true
        this.errorState.value = null
        // Reads the current value of five input states. Each text slot must hold a non-null
        // String. The consist may be absent, and it is then sent as an empty id.
        val firstInput: kotlin.String = this.resultState.value as kotlin.String
        val secondInput: kotlin.String = (this.arg4 as MutableState<Any?>).value as kotlin.String
        val thirdInput: kotlin.String = (this.arg3 as MutableState<Any?>).value as kotlin.String
        val consist: PublicGalleryConsistDto? =
            (this.arg2 as MutableState<Any?>).value as PublicGalleryConsistDto?
        val consistId = consist?.id ?: ""
        val flag: kotlin.Boolean = (this.arg1 as MutableState<Any?>).value as kotlin.Boolean
        // scope is a six-parameter function in this case. The callback built from busyState and
        // errorState is passed as its last argument.
        val onResult = ResultStateCallback(this.busyState, this.errorState, 18)
        (this.scope as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(firstInput, secondInput, thirdInput, consistId, flag, onResult)
        return Unit
      }
      7 -> {
        val application: M131Application = this.arg3 as M131Application
        val network: OsmNetworkAdministrationDto = this.arg2 as OsmNetworkAdministrationDto
        val version: OsmNetworkVersionDto = this.arg1 as OsmNetworkVersionDto
        val job = ActivateOsmNetworkAction(application, network, version, this.busyState,
            this.errorState)
        // This branch does not launch the job itself. It hands the scope, resultState, the arg4
        // state and the activation action to AdPreviewKt.launchUpdates.
        AdPreviewKt.launchUpdates(this.scope as CoroutineScope, this.resultState, this.arg4 as MutableState<Any?>, job)
        return Unit
      }
      8 -> {
        // busyState holds the selected organization here. The branch does nothing when that
        // organization is null or has a null id, so archiving never starts without an id.
        val organization: SystemOrganizationDto? = this.busyState.value as SystemOrganizationDto?
        if (organization != null) {
          val organizationId = organization.id
          if (organizationId != null) {
            this.errorState.value = null
            val application: M131Application = this.arg2 as M131Application
            val job = ArchiveOrganizationAction(application, organizationId)
            // The archive job and the confirmation message go to launchWithMessage together with
            // resultState, the arg4 and arg3 states and the counter.
            ScreenHelpers.launchWithMessage(this.scope as CoroutineScope, this.resultState, this.arg4 as MutableState<Any?>,
                this.arg3 as MutableState<Any?>, this.arg1 as MutableIntState,
                "Spolek byl přesunut do koše.", job)
          }
        }
        return Unit
      }
      9 -> {
        // The order of steps is: clear busyState, call the reset callback with null, set
        // errorState to an empty string, and then reload documents through PrintExportActions.
        this.busyState.value = null
        (this.arg1 as (Any?) -> Any?).invoke(null)
        this.errorState.value = ""
        PrintExportActions.reloadDocuments(this.scope as CoroutineScope,
            this.resultState as androidx.compose.runtime.MutableState<kotlin.Boolean>,
            this.arg2 as CreativeStudioRepository, this.arg4 as MutableState<Any?>,
            this.arg3 as androidx.compose.runtime.MutableState<kotlin.String?>)
        return Unit
      }
      10 -> {
        BookingScreenUtils.writeFlag(this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>, true)
        val application: M131Application = this.arg2 as M131Application
        val summary: PublicInterestSummaryDto = this.arg1 as PublicInterestSummaryDto
        // In this case errorState carries the PublicRequestsDto payload state, not an error.
        // resultState carries a message, and withdrawInterest runs inside the launched coroutine.
        val payload = this.errorState as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.PublicRequestsDto>
        val messageState = this.resultState as androidx.compose.runtime.MutableState<kotlin.String?>
        val successState = this.arg4 as androidx.compose.runtime.MutableState<kotlin.String?>
        val infoState = this.arg3 as androidx.compose.runtime.MutableState<kotlin.String?>
        val busy = this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>
        (this.scope as CoroutineScope).launch { withdrawInterest(application, summary, payload, messageState, successState, infoState, busy) }
        return Unit
      }
      11 -> {
        this.busyState.value = true
        this.errorState.value = null
        val application: M131Application = this.arg2 as M131Application
        val target: ContactFormTarget = this.arg1 as ContactFormTarget
        // ReportContentJob receives the application, the target, resultState, the two extra states
        // from arg4 and arg3, and the error and busy states.
        val job = ReportContentJob(application, target, this.resultState, this.arg4 as MutableState<Any?>,
            this.arg3 as MutableState<Any?>, this.errorState, this.busyState)
        (this.scope as CoroutineScope).launch { job.run() }
        return Unit
      }
      12 -> {
        this.busyState.value = true
        this.errorState.value = null
        val application: M131Application = this.arg3 as M131Application
        val target: ContactFormTarget = this.arg2 as ContactFormTarget
        // In this case resultState holds the selected AdminUserDto. blockUserAction receives it
        // together with the message state and the counter.
        val selected = this.resultState as androidx.compose.runtime.MutableState<AdminUserDto?>
        val messageState = this.arg4 as androidx.compose.runtime.MutableState<kotlin.String?>
        val counter = this.arg1 as MutableIntState
        val errorState = this.errorState as androidx.compose.runtime.MutableState<kotlin.String?>
        val busy = this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>
        (this.scope as CoroutineScope).launch { blockUserAction(application, target, selected, messageState, counter, errorState, busy) }
        return Unit
      }
      13 -> {
        PrintExportActions.setFlag(this.busyState as androidx.compose.runtime.MutableState<kotlin.Boolean>, true)
        this.errorState.value = null
        val onDone: () -> Any? = this.arg1 as () -> Any?
        val application: M131Application = this.arg4 as M131Application
        val firstText: kotlin.String = this.arg3 as kotlin.String
        val secondText: kotlin.String = this.arg2 as kotlin.String
        // The two texts come from arg3 and arg2. SaveEmailTemplatesJob receives onDone with the
        // result, error and busy states.
        val job = SaveEmailTemplatesJob(application, firstText, secondText, onDone, this.resultState,
            this.errorState, this.busyState)
        (this.scope as CoroutineScope).launch { job.run() }
        return Unit
      }
      14 -> {
        // busyState holds the pending scan outcome, and without one the branch does nothing.
        // errorState is set to false and resultState to true before launch. The tone generator and
        // vibrator may each be null and are passed on as they are.
        val outcome: ScanOutcome? = this.busyState.value as ScanOutcome?
        if (outcome != null) {
          this.errorState.value = false
          this.resultState.value = true
          val application: M131Application = this.arg4 as M131Application
          val ride: RideEntity = this.arg3 as RideEntity
          val toneGenerator: ToneGenerator? = this.arg2 as ToneGenerator?
          val vibrator: Vibrator? = this.arg1 as Vibrator?
          val job = ConsumeTicket(application, ride, outcome,
              this.busyState as androidx.compose.runtime.MutableState<ScanOutcome?>,
              this.resultState as androidx.compose.runtime.MutableState<kotlin.Boolean>, toneGenerator, vibrator)
          (this.scope as CoroutineScope).launch { job(this) }
        }
        return Unit
      }
      15 -> {
        val application: M131Application = this.arg3 as M131Application
        val target: SeoTargetDto = this.arg2 as SeoTargetDto
        // The publisher receives busyState. launchWithMessage receives errorState and resultState,
        // the arg4 state, the counter and the confirmation message.
        val job = SeoTargetPublisher(application, target, this.busyState)
        ScreenHelpers.launchWithMessage(this.scope as CoroutineScope, this.errorState, this.resultState,
            this.arg4 as MutableState<Any?>, this.arg1 as MutableIntState, "Koncept byl publikován.", job)
        return Unit
      }
      16 -> {
        val editor: EmailDraftCache = this.arg2 as EmailDraftCache
        // Any exception from flushing the draft is caught and dropped, so the state reset and the
        // send below still run.
        runCatching {
          editor.flushToPreferences()
        }
        this.busyState.value = null
        // errorState holds the open conversation here. Unlike case 17, the mail action runs only
        // when a conversation is present.
        val conversation: SystemMailboxConversationDetailDto? =
            this.errorState.value as SystemMailboxConversationDetailDto?
        if (conversation != null) {
          val application: M131Application = this.arg1 as M131Application
          val job = ConversationDetailLoader2(application, conversation, this.errorState)
          PreviewMapper.runMailAction(this.scope as CoroutineScope, this.resultState,
              this.arg4 as MutableState<Any?>, this.arg3 as MutableState<Any?>,
              "Odpověď převzal SMTP server.", job)
        }
        return Unit
      }
      17 -> {
        val conversation: SystemMailboxConversationDetailDto =
            this.arg3 as SystemMailboxConversationDetailDto
        val application: M131Application = this.arg2 as M131Application
        val editor: EmailDraftCache = this.arg1 as EmailDraftCache
        val reply = ReplyToMailboxAction(conversation, application, editor, this.busyState,
            this.errorState)
        // Wraps the reply in a suspend lambda so that runMailAction receives a suspend function.
        // It also passes errorState as its second state.
        val job: suspend () -> Unit = { reply() }
        PreviewMapper.runMailAction(this.scope as CoroutineScope, this.resultState, this.errorState,
            this.arg4 as MutableState<Any?>, "", job)
        return Unit
      }
      18 -> {
        // busyState holds the typed text. The text is captured before the field is reset to an
        // empty string after submitRule, so the submitted value is not affected by the reset.
        val text: kotlin.String = this.busyState.value as kotlin.String
        val application: M131Application = this.arg2 as M131Application
        val choice: ProductRuleChoice = this.arg1 as ProductRuleChoice
        PreviewMapper.submitRule(this.scope as CoroutineScope, this.errorState, this.resultState,
            application, choice, this.arg4 as MutableState<Any?>, this.arg3 as MutableState<Any?>, text, null)
        this.busyState.value = ""
        return Unit
      }
      19 -> {
        val formCode: Int = TicketScreens.formCode
        // When busyState is true, the template id is the fixed id kept in scope. Otherwise it is
        // the Long held in errorState.
        val templateId: kotlin.Long? = if (this.busyState.value as kotlin.Boolean) {
          this.scope as kotlin.Long?
        } else {
          this.errorState.value as kotlin.Long?
        }
        val name: kotlin.String = this.resultState.value as kotlin.String
        val priceState: MutableState<Any?> = this.arg4 as MutableState<Any?>
        val price: kotlin.String = priceState.value as kotlin.String
        var message: kotlin.String? = null
        // The checks run in order: blank name, price that is not a number, negative price, missing
        // template. Only the first failure sets the message. For example, a blank name reports the
        // name error even when the price is "abc". A price of "-1" reports the negative-price
        // error. "12,50" becomes "12.50" and passes, and "0" also passes because only values below
        // zero are rejected.
        if (name.trim().length == 0) {
          message = "Doplňte název typu jízdenky."
        }
        else {
          val decimal: BigDecimal? = price.replace(',', '.').toBigDecimalOrNull()
          if (decimal == null) {
            message = "Cena musí být platné číslo."
          }
          else if (decimal.compareTo(BigDecimal.ZERO) < 0) {
            message = "Cena nesmí být záporná."
          }
          else if (templateId == null) {
            message = "Vyberte šablonu jízdenky."
          }
        }
        val messageState: MutableState<Any?> = this.arg3 as MutableState<Any?>
        // Writing null when every check passes clears a message left by an earlier attempt.
        messageState.value = message
        if (messageState.value as kotlin.String? == null) {
          val trimmedName: kotlin.String = (this.resultState.value as kotlin.String).trim()
          // The price is sent as the normalized string with a dot, not as the parsed BigDecimal.
          val normalizedPrice: kotlin.String = (priceState.value as kotlin.String).replace(',', '.')
          if (templateId == null) {
            throw IllegalArgumentException("Required value was null.")
          }
          // arg1 supplies an optional selected id. The active flag is the same busyState Boolean
          // that chose where the template id came from.
          val selectedId: kotlin.Long? = (this.arg1 as MutableState<Any?>).value as kotlin.Long?
          val active: kotlin.Boolean = this.busyState.value as kotlin.Boolean
          val request = TicketTypeWriteRequest(trimmedName, normalizedPrice, templateId, selectedId,
              active)
          (this.arg2 as (Any?) -> Any?).invoke(request)
        }
        return Unit
      }
      20 -> {
        // Without an organization, no preview is requested.
        val organization: OrganizationEntity? = this.arg4 as OrganizationEntity?
        if (organization != null) {
          val template: TicketWorkshopTemplateDto = this.arg3 as TicketWorkshopTemplateDto
          // For example, template id 7 gives "testovaci-nahled-7.pdf".
          val fileName: kotlin.String = "testovaci-nahled-" + template.id + ".pdf"
          val application: M131Application = this.arg2 as M131Application
          val loader = TicketPdfPreviewLoader(application, organization, template)
          // The loader returns an okhttp3 ResponseBody. launchSave receives it with the PDF MIME
          // type and the failure text.
          val job: suspend () -> okhttp3.ResponseBody = { loader() }
          TicketScreens.launchSave(this.scope as CoroutineScope, this.busyState, this.errorState,
              this.arg1 as Context, this.resultState, fileName, "application/pdf",
              "Neplatný testovací náhled", job)
        }
        return Unit
      }
      21 -> {
        // Here scope holds the seat category instead of a CoroutineScope, since no coroutine is
        // launched in this branch.
        val category: SeatCategoryDto = this.scope as SeatCategoryDto
        // SeatLayoutScreens.applyLayoutChange receives this action together with all seven states.
        val action = SeatSemanticsCallbacks(12, category)
        SeatLayoutScreens.applyLayoutChange(this.busyState, this.errorState, this.resultState,
            this.arg4 as MutableState<Any?>, this.arg3 as MutableState<Any?>, this.arg2 as MutableState<Any?>,
            this.arg1 as MutableState<Any?>, action)
        return Unit
      }
      else -> {
        // Any caseId not listed above, including negative values and values above 21, ends up
        // here. In this branch busyState holds the selected ids, which are converted to strings
        // for the request.
        val selectedIds: kotlin.collections.List<kotlin.Long> =
            this.busyState.value as kotlin.collections.List<kotlin.Long>
        val primaryText: kotlin.String = (this.errorState.value as kotlin.String).trim()
        val secondaryTrimmed: kotlin.String = (this.resultState.value as kotlin.String).trim()
        // Only the secondary text and the note become null when blank. The third, fourth and fifth
        // texts are sent trimmed even when empty. For example, "  " becomes null and " Brno "
        // becomes "Brno".
        val secondaryText: kotlin.String? = if (secondaryTrimmed.isBlank()) null else secondaryTrimmed
        val thirdText: kotlin.String = ((this.arg4 as MutableState<Any?>).value as kotlin.String).trim()
        val fourthText: kotlin.String = ((this.arg3 as MutableState<Any?>).value as kotlin.String).trim()
        val fifthText: kotlin.String = ((this.arg2 as MutableState<Any?>).value as kotlin.String).trim()
        val noteTrimmed: kotlin.String = ((this.arg1 as MutableState<Any?>).value as kotlin.String).trim()
        val noteText: kotlin.String? = if (noteTrimmed.isBlank()) null else noteTrimmed
        val request = VolunteerCoordinationSaveRequest(selectedIds.map { it.toString() }, primaryText, secondaryText,
            thirdText, fourthText, fifthText, noteText)
        (this.scope as (Any?) -> Any?).invoke(request)
        return Unit
      }
    }
  }

}
