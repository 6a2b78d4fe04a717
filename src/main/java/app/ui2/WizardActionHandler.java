/*
 * Runs one of nine actions when a(), selected by kind: toggling an AI model's availability,
 * restoring a profile revision, exporting a studio project bundle, handling a governance
 * invitation, loading an integration, loading an organization site, retrying a video, cancelling a
 * ride notice, or loading a mailbox conversation. Apart from kind, scope and the two state
 * holders, every field is an untyped slot whose type depends on kind. Each branch casts those
 * slots back, so a kind paired with the wrong values fails with ClassCastException only when a()
 * runs. a() returns Unit in every case.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.AIModelDto;
import cz.valrator.kontrola.data.AIProfileHistoryDto;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.GovernanceInvitationDto;
import cz.valrator.kontrola.data.IntegrationClientDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationSiteDto;
import cz.valrator.kontrola.data.PublicGalleryVideoDto;
import cz.valrator.kontrola.data.RideNoticeDto;
import cz.valrator.kontrola.data.StudioProjectDto;
import cz.valrator.kontrola.data.SystemMailboxConversationDto;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

public final class WizardActionHandler implements M5.a_2 {
	/**
	 * 0 model toggle, 1 revision restore, 2 bundle export, 3 invitation, 4 integration, 5 site, 6
	 * video retry, 7 ride notice; 8 and every other value reach the conversation branch.
	 */
	public final int kind;

	/**
	 * AIModelDto for kind 0, AIProfileHistoryDto for 1, CreativeStudioRepository for 2,
	 * OrganizationEntity for 3, IntegrationClientDto for 4, OrganizationSiteDto for 5,
	 * PublicGalleryVideoDto for 6, RideNoticeDto for 7, and SystemMailboxConversationDto
	 * otherwise.
	 */
	public final Object payload;

	public final kotlinx.coroutines.CoroutineScope scope;

	/**
	 * Holds the M131Application in every kind except 2, where it holds the StudioProjectDto.
	 */
	public final Object application;

	public final v0.V_2 resultState;

	public final v0.V_2 progressState;

	/**
	 * Holds a v0.V_2 state holder in every kind except 3, where it holds the
	 * GovernanceInvitationDto.
	 */
	public final Object extraState;

	/**
	 * Holds a v0.V_2 for kinds 0, 1 and 8, the Context for 2 and 3, the OrganizationEntity for 4
	 * and 5, a v0.a0_2 for 6, and a RideNoticeRideView for 7.
	 */
	public final Object extra;

	/**
	 * Generic form that takes kind as a parameter; the caller must supply values whose types match
	 * the casts for that kind in a().
	 */
	public WizardActionHandler(final int kind, final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final Object payload, final v0.V_2 resultState, final v0.V_2 progressState, final v0.V_2 extraState, final v0.V_2 extra) {
		this.kind = kind;
		this.payload = payload;
		this.scope = scope;
		this.application = application;
		this.resultState = resultState;
		this.progressState = progressState;
		this.extraState = extraState;
		this.extra = extra;
	}

	/**
	 * Fixes kind 3, storing the invitation in extraState and the Context in extra.
	 */
	public WizardActionHandler(final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final OrganizationEntity organization, final GovernanceInvitationDto invite, final Context context, final v0.V_2 resultState, final v0.V_2 progressState) {
		this.kind = 3;

		this.scope = scope;
		this.application = application;
		this.payload = organization;
		this.extraState = invite;
		this.extra = context;
		this.resultState = resultState;
		this.progressState = progressState;
	}

	/**
	 * Fixes kind 2, with the repository as payload and the project DTO in the application slot.
	 */
	public WizardActionHandler(final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 resultState, final v0.V_2 progressState, final CreativeStudioRepository repository, final StudioProjectDto dto, final Context context, final v0.V_2 extraState) {
		this.kind = 2;

		this.scope = scope;
		this.resultState = resultState;
		this.progressState = progressState;
		this.payload = repository;
		this.application = dto;
		this.extra = context;
		this.extraState = extraState;
	}

	public WizardActionHandler(final M131Application application, final SystemMailboxConversationDto conversation, final v0.V_2 resultState, final v0.V_2 progressState, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 extraState, final v0.V_2 extra) {
		this.kind = 8;

		this.application = application;
		this.payload = conversation;
		this.resultState = resultState;
		this.progressState = progressState;
		this.scope = scope;
		this.extraState = extraState;
		this.extra = extra;
	}

	public WizardActionHandler(final PublicGalleryVideoDto video, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 resultState, final v0.V_2 progressState, final M131Application application, final v0.V_2 extraState, final v0.a0_2 extra) {
		this.kind = 6;

		this.payload = video;
		this.scope = scope;
		this.resultState = resultState;
		this.progressState = progressState;
		this.application = application;
		this.extraState = extraState;
		this.extra = extra;
	}

	/**
	 * Second generic form, with a parameter order different from the first: resultState comes
	 * before application, and extra before progressState. Positional arguments must follow this
	 * order.
	 */
	public WizardActionHandler(final Object payload, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 resultState, final M131Application application, final Object extra, final v0.V_2 progressState, final v0.V_2 extraState, final int kind) {
		this.kind = kind;

		this.payload = payload;
		this.scope = scope;
		this.resultState = resultState;
		this.application = application;
		this.extra = extra;
		this.progressState = progressState;
		this.extraState = extraState;
	}

	@Override
	public final Object a() {
		final v0.V_2 progressState = this.progressState;
		final v0.V_2 resultState = this.resultState;
		final kotlinx.coroutines.CoroutineScope scope = this.scope;
		final kotlin.Unit instance = y5.p_2.a;
		final Object extraState = this.extraState;
		final Object extra = this.extra;
		final Object payload = this.payload;
		final Object application = this.application;
		switch (this.kind) {
			case 0:
			{
				final kotlin.Pair[] pairs = new kotlin.Pair[3];
				pairs[0] = new kotlin.Pair("action", "model-toggle");
				final AIModelDto model = (AIModelDto) payload;
				final String id = model.getId();
				pairs[1] = new kotlin.Pair("model_id", id);
				// The request carries the inverse of the current state, so an enabled model is
				// sent with enabled false.
				final Boolean enabled = !model.isEnabled();
				pairs[2] = new kotlin.Pair("enabled", enabled);
				// mapOf keeps the pairs in order. The map and the message go to launchProfileLoad
				// together with the scope, the application and all four state holders.
				final Map map = kotlin.collections.MapsKt.mapOf(pairs);
				AiSettingsScreens.launchProfileLoad(this.scope, (M131Application) application, this.resultState, this.progressState, (v0.V_2) extraState, (v0.V_2) extra, "Dostupnost modelu byla ulo\u017eena.", map);

				break;
			}
			case 1:
			{
				final kotlin.Pair[] pairs = new kotlin.Pair[2];
				// Only the action name and the revision id are sent; there is no enabled entry as
				// in kind 0.
				pairs[0] = new kotlin.Pair("action", "profile-restore");
				final String id = ((AIProfileHistoryDto) payload).getId();
				pairs[1] = new kotlin.Pair("revision_id", id);
				final Map map = kotlin.collections.MapsKt.mapOf(pairs);
				AiSettingsScreens.launchProfileLoad(this.scope, (M131Application) application, this.resultState, this.progressState, (v0.V_2) extraState, (v0.V_2) extra, "Revize byla obnovena.", map);

				break;
			}
			case 2:
			{
				// resultState is set through setFlag and progressState is cleared before the
				// export starts; the exporter receives both holders along with extraState.
				AiSettingsScreens.setFlag(resultState, true);
				progressState.setValue(null);
				final CreativeStudioRepository repository = (CreativeStudioRepository) payload;
				final StudioProjectDto dto = (StudioProjectDto) application;
				final Context context = (Context) extra;
				// The 3 marks the two null launch arguments as omitted, so the defaults apply.
				// The project's editable bundle, exported and shared (ProjectBundleExporter2).
				W5.x_2.w(scope, null, null, new ProjectBundleExporter2(repository, dto, context, (v0.V_2) extraState, this.progressState, this.resultState), 3);

				break;
			}
			case 3:
			{
				final OrganizationEntity organization = (OrganizationEntity) payload;
				final GovernanceInvitationDto invite = (GovernanceInvitationDto) extraState;
				final Context context = (Context) extra;
				W5.x_2.w(scope, null, null, new GovernanceInvitationCoroutine((M131Application) application, organization, invite, context, this.resultState, this.progressState, null), 3);

				break;
			}
			case 4:
			{
				final String id = ((IntegrationClientDto) payload).getId();
				// resultState becomes TRUE before the loader starts, and the loader receives
				// resultState as its last argument.
				resultState.setValue(Boolean.TRUE);
				final OrganizationEntity organization = (OrganizationEntity) extra;
				// The integration's detail, loaded (IntegrationDetailLoader).
				final IntegrationDetailLoader loader = new IntegrationDetailLoader((M131Application) application, organization, id, progressState, (v0.V_2) extraState, resultState);
				// The launch lambda ignores its receiver and forwards only the continuation to
				// load.
				W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation), 3);

				break;
			}
			case 5:
			{
				final String id = ((OrganizationSiteDto) payload).getId();
				resultState.setValue(Boolean.TRUE);
				final OrganizationEntity organization = (OrganizationEntity) extra;
				// The site, loaded (OrganizationSiteLoader).
				final OrganizationSiteLoader siteLoader = new OrganizationSiteLoader((M131Application) application, organization, id, progressState, (v0.V_2) extraState, resultState);
				W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> siteLoader.load((kotlin.coroutines.Continuation) continuation), 3);

				break;
			}
			case 6:
			{
				final PublicGalleryVideoDto video = (PublicGalleryVideoDto) payload;
				final String id = video.getId();
				// Here resultState holds the video's id rather than a Boolean, and progressState
				// is cleared before the retry starts.
				resultState.setValue(id);
				progressState.setValue(null);
				// The video's processing, retried (RetryVideoCoroutine).
				final RetryVideoCoroutine retry = new RetryVideoCoroutine((M131Application) application, video, (v0.V_2) extraState, (v0.a0_2) extra, progressState, resultState);
				W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> retry.run((kotlin.coroutines.Continuation) continuation), 3);

				break;
			}
			case 7:
			{
				final RideNoticeDto notice = (RideNoticeDto) payload;
				final String id = notice.getId();
				// resultState holds the notice id; unlike kind 6, progressState is not cleared
				// here.
				resultState.setValue(id);
				// The notice, ended on its ride (RideNoticeCancelTask).
				final RideNoticeCancelTask cancel = new RideNoticeCancelTask((M131Application) application, notice, (RideNoticeRideView) extra, progressState, (v0.V_2) extraState, resultState);
				W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> cancel.run((kotlin.coroutines.Continuation) continuation), 3);

				break;
			}
			default:
			{
				// The conversation's detail, loaded (ConversationDetailLoader).
				final ConversationDetailLoader block = new ConversationDetailLoader((M131Application) application, (SystemMailboxConversationDto) payload, resultState, progressState);
				// Runs through BusyFlagController.runWithBusy instead of a direct launch, with
				// extraState and extra as its two state holders and the loader's invoke as the
				// suspending block.
				BusyFlagController.runWithBusy(this.scope, (v0.V_2) extraState, (v0.V_2) extra, progressState, "", (kotlin.jvm.functions.Function1) continuation -> block.invoke((kotlin.coroutines.Continuation) continuation));

				break;
			}
		}

		// Every branch breaks to here, so a() returns the Unit value whichever kind ran.
		return instance;
	}
}
