/*
 * Packs the arguments of one composable call into a single object and replays that call when
 * invoked with a composer and an Integer changed value. A constructor fills the shared fields
 * subject, detail, flag, handler and listener, along with kind. invoke then switches on kind,
 * casts each field to the type its target expects, and passes a fixed mask through
 * RecomposeScopeImplKt.updateChangedFlags. Field meanings differ per kind, so the constructor used
 * and the kind supplied must agree with the casts in the matching branch, or invoke fails with a
 * ClassCastException. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

import cz.valrator.kontrola.data.FareWorkshopDto;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingRewardOptionsDto;
import cz.valrator.kontrola.data.GalleryModerationVideoDto;
import cz.valrator.kontrola.data.ManagedEventDto;
import cz.valrator.kontrola.data.MetaLeadAdDto;
import cz.valrator.kontrola.data.MileageFareRevisionDto;
import cz.valrator.kontrola.data.RouteFareRevisionDto;
import cz.valrator.kontrola.data.SegmentReportFilter;
import cz.valrator.kontrola.data.SegmentRideReportDto;
import cz.valrator.kontrola.data.TicketProductCatalogDto;
import cz.valrator.kontrola.data.TicketProductDto;
import cz.valrator.kontrola.data.TicketWorkshopEventDto;
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the two-argument callback interface so an instance can be handed over wherever a
 * composer-plus-mask callback is expected.
 */
public final class ActionRouter implements Functions.CoroutineFunction2 {
  /**
   * Selects the branch in invoke. Values 0 to 21 map to specific composables, and any other value,
   * including a negative one, falls through to the ticket-type renderer in the default branch.
   */
  public final int kind;
  /**
   * Usually the primary model, but some branches read it as a list, as text or as an editor
   * bridge, and some pass it after other arguments.
   */
  public final Object subject;
  /**
   * Holds a second model or text in most branches, but a callback in kinds 7, 8, 10, 12 and 19,
   * where it is cast to a one- or no-argument function.
   */
  public final Object detail;
  /**
   * Forwarded unchanged to every target. In kind 14 it is the last argument instead of sitting
   * beside the model.
   */
  public final boolean flag;
  /**
   * Declared as a kotlin.Function, yet each branch casts it to whatever callback type its composable
   * expects.
   */
  public final kotlin.Function listener;
  /**
   * Typed as Object because kinds 9, 13, 14, 15 and 17 keep a Modifier, an ActionCallback, a List
   * or a String here instead of a callback.
   */
  public final Object handler;

  /**
   * Puts text in detail and value in subject, with the branch chosen by the caller's kind. The
   * listener is narrowed to a one-argument function, so it only fits branches that cast listener
   * to Function1.
   */
  public ActionRouter(String text, Serializable value, Object handler, boolean flag, Functions.Function1 listener, int flags, int kind) {
    this.kind = kind;
    this.detail = text;
    this.subject = value;
    this.handler = handler;
    this.flag = flag;
    this.listener = listener;
  }

  /**
   * Same field roles as the constructor above, but it accepts any subject and any kotlin.Function
   * listener. That lets text-detail branches use a two-argument or coroutine listener.
   */
  public ActionRouter(String text, boolean flag, Object subject, Object handler, kotlin.Function listener, int flags, int kind) {
    this.kind = kind;
    this.detail = text;
    this.flag = flag;
    this.subject = subject;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * Used where detail is a second model or a callback and handler must itself be a function
   * object. A kind whose handler is a Modifier, List or String cannot be built this way.
   */
  public ActionRouter(Object subject, boolean flag, Object detail, kotlin.Function handler, kotlin.Function listener, int flags, int kind) {
    this.kind = kind;
    this.subject = subject;
    this.flag = flag;
    this.detail = detail;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * Builds the segment-report call. kind is fixed at 18, and that branch casts subject, detail,
   * listener and handler back to exactly these parameter types.
   */
  public ActionRouter(SegmentRideReportDto report, SegmentReportFilter filter, boolean flag, Functions.Function1 listener, Functions.Function0 handler, int flags) {
    this.kind = 18;
    this.subject = report;
    this.detail = filter;
    this.flag = flag;
    this.listener = listener;
    this.handler = handler;
  }

  /**
   * Fixes kind at 17 for the three-list preview branch. The lists reach the composable in the
   * order subject, detail, handler, the same order as the parameters here.
   */
  public ActionRouter(List subject, List detail, List handler, boolean flag, Functions.Function1 listener, int flags) {
    this.kind = 17;
    this.subject = subject;
    this.detail = detail;
    this.handler = handler;
    this.flag = flag;
    this.listener = listener;
  }

  /**
   * General form for a model paired with a second model or text. Both callbacks are typed as
   * kotlin.Function, so branches that read handler as a Modifier, List, String or ActionCallback
   * cannot use it.
   */
  public ActionRouter(Object subject, Object detail, boolean flag, kotlin.Function handler, kotlin.Function listener, int flags, int kind) {
    this.kind = kind;
    this.subject = subject;
    this.detail = detail;
    this.flag = flag;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * Takes a no-argument handler and stores a second callback in detail, the layout that kinds 7,
   * 8, 12 and 19 read back.
   */
  public ActionRouter(Object subject, boolean flag, Functions.Function0 handler, kotlin.Function detail, kotlin.Function listener, int flags, int kind) {
    this.kind = kind;
    this.subject = subject;
    this.flag = flag;
    this.handler = handler;
    this.detail = detail;
    this.listener = listener;
  }

  /**
   * The mask forwarded to each composable is a per-branch constant run through updateChangedFlags;
   * the caller's changed value is not used.
   */
  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    switch (this.kind) {
      case 0:
        {
          // The getClass call on the next line only forces the Integer cast, so a null or
          // non-Integer changed argument throws before anything is rendered. The same check opens
          // every branch.
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Two callbacks are passed here: handler as a no-argument action and listener as a
          // two-argument function.
          FareComposables.EventEditDialog((ManagedEventDto) this.subject, this.flag, (String) this.detail, (Functions.Function0) this.handler, (kotlin.jvm.functions.Function2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Unlike the route editor in kind 2, this branch casts the listener to the coroutine
          // callback type, so a plain two-argument function stored here fails the cast.
          FareComposables.MileageFareEditor((FareWorkshopDto) this.subject, (MileageFareRevisionDto) this.detail, this.flag, (Functions.Function0) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 2:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          FareComposables.RouteFareEditor((FareWorkshopDto) this.subject, (RouteFareRevisionDto) this.detail, this.flag, (Functions.Function0) this.handler, (kotlin.jvm.functions.Function2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 3:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The rewards section reads detail as text and listener as a one-argument callback.
          FundraisingScreensKt.renderRewardsSection((ContributionTarget) this.subject, this.flag, (String) this.detail, (Functions.Function0) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 4:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The public collection expects detail to be a List, so an ActionRouter built with text
          // in detail cannot use kind 4.
          FundraisingScreensKt.renderPublicCollection((FundraisingCampaignDto) this.subject, (List) this.detail, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 5:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          FundraisingScreensKt.renderRevisionSection((RevisionTarget) this.subject, (List) this.detail, this.flag, (Functions.Function0) this.handler, (kotlin.jvm.functions.Function2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 6:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          FundraisingScreensKt.renderRewardOptions((RewardEditorTarget) this.subject, (FundraisingRewardOptionsDto) this.detail, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 7:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Here detail carries a one-argument callback and handler a no-argument one. Kind 7
          // therefore needs a constructor that puts a function into detail.
          GalleryModerationUiKt.showVideoItem((GalleryModerationVideoDto) this.subject, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.detail, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 8:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Like kind 7, this reads a no-argument callback from detail, but its listener must be
          // the coroutine callback type.
          AdPreviewKt.MetaLeadAdPreview((MetaLeadAdDto) this.subject, this.flag, (Functions.Function0) this.handler, (Functions.Function0) this.detail, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 9:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The argument order differs from the field order: text from detail comes first, the
          // editor bridge from subject third, and handler supplies the Modifier.
          AdPreviewKt.MailHtmlEditor((String) this.detail, this.flag, (RichTextEditorBridge) this.subject, (androidx.compose.ui.Modifier) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 10:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // handler and listener are both cast to the coroutine callback type here, while detail
          // is the one-argument callback.
          AdPreviewKt.SelectionDropdown((List) this.subject, this.flag, (Functions.Function1) this.detail, (Functions.CoroutineFunction2) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 11:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          AdPreviewKt.TestSmsDialog((com.google.gson.JsonObject) this.subject, this.flag, (String) this.detail, (Functions.Function0) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 12:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // All three callbacks in this branch are no-argument actions, taken from handler, detail
          // and listener in that order.
          BookingScreenUtils.LoginProfileMenu((ThemeConfig) this.subject, this.flag, (Functions.Function0) this.handler, (Functions.Function0) this.detail, (Functions.Function0) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 13:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The two strings are passed as detail and then subject, the reverse of most branches,
          // and handler must hold an ActionCallback.
          PrintExportActions.renderExportSection((String) this.detail, (String) this.subject, (functions.ActionCallback) this.handler, this.flag, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 14:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // This target takes the changed mask first and flag last. It reads subject as an
          // ArrayList, so a List of another implementation fails the cast.
          RegularLineEditor.memberList(RecomposeScopeImplKt.updateChangedFlags(7), (Functions.Function1) this.listener, (String) this.detail, (ArrayList) this.subject, (List) this.handler, composer, this.flag);
          return kotlin.Unit.INSTANCE;
        }
      case 15:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // All three of subject, detail and handler are read as strings here.
          RegularLineEditor.photoSection((String) this.detail, (String) this.subject, (String) this.handler, this.flag, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(391));
          return kotlin.Unit.INSTANCE;
        }
      case 16:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // detail must hold a Long; an Integer stored there would fail the cast.
          RideNoticeScreens.RideNoticeSheet((ArrayList) this.subject, (Long) this.detail, this.flag, (Functions.Function0) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 17:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Matches the list-only constructor, which fixes kind at 17 and keeps the three lists in
          // subject, detail and handler.
          PreviewMapper.showPreviews((List) this.subject, (List) this.detail, (List) this.handler, this.flag, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 18:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // listener is passed before handler here, the reverse of most branches. The kind-18
          // constructor stores each by its own type so the casts line up.
          PreviewMapper.saveSegmentReport((SegmentRideReportDto) this.subject, (SegmentReportFilter) this.detail, this.flag, (Functions.Function1) this.listener, (Functions.Function0) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 19:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The price review uses detail as a one-argument callback, with handler and listener as
          // no-argument actions.
          PreviewMapper.renderPriceReview((SegmentPriceReview) this.subject, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.detail, (Functions.Function0) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 20:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          PreviewMapper.showTicketProduct((TicketProductCatalogDto) this.subject, (TicketProductDto) this.detail, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      case 21:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The catalog branch passes detail text before subject text.
          PreviewMapper.showTicketCatalog((String) this.detail, this.flag, (String) this.subject, (Functions.Function0) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
          return kotlin.Unit.INSTANCE;
        }
      // Any kind outside 0 to 21 lands here, so a wrong kind renders a ticket type or fails its
      // casts instead of being rejected outright.
      default:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Both callbacks are cast to the coroutine callback type, with handler treated the same
          // as listener.
          TicketScreens.renderTicketType((TicketWorkshopEventDto) this.subject, (TicketWorkshopTicketTypeDto) this.detail, this.flag, (Functions.CoroutineFunction2) this.handler, (Functions.CoroutineFunction2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
