/*
 * Stores the arguments of one composable call in nine fields and replays that call, chosen by
 * kind, when invoked with a composer and an Integer. Five constructors fix kind at 0, 1, 3, 4 or
 * 5. The general constructor takes kind from the caller, which is how kind 2 and the default
 * branch are reached. Field roles change per kind, and invoke casts each field to what its target
 * expects, so values that disagree with a branch's casts fail with a ClassCastException at invoke.
 * Every branch returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.FleetChoicesDto;
import cz.valrator.kontrola.data.FleetVehicleDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.RegularLineStopRequest;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;
import cz.valrator.kontrola.data.StudioPublishedDataDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchCall implements Functions.CoroutineFunction2 {
  /**
   * Any value other than 0 to 5, including a negative one, selects the organization-reservations
   * branch in default.
   */
  public final int kind;
  public final Object subject;
  /**
   * The second positional value. Depending on kind it is text, a values map, an organizations list
   * or an organization.
   */
  public final Object data;
  public final Object detail;
  public final boolean flag;
  public final Object extra;
  /**
   * The only callback field with a fixed type, so every branch passes it straight through without
   * a cast.
   */
  public final Functions.Function1 callback;
  /**
   * Holds the selection set in kind 5 and a callback in every other branch.
   */
  public final Object handler;
  public final kotlin.Function listener;

  /**
   * Kind 3 keeps the Modifier in subject and the content lambda in extra, matching the
   * organization-card branch.
   */
  public DispatchCall(androidx.compose.ui.Modifier modifier, ArrayList organizations, OrganizationEntity organization, boolean flag, app.ui.ComposableLambda content, Functions.Function1 callback, Functions.Function1 handler, Functions.Function1 listener, int flags) {
    this.kind = 3;
    this.subject = modifier;
    this.data = organizations;
    this.detail = organization;
    this.flag = flag;
    this.extra = content;
    this.callback = callback;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * Kind 1 puts the first text into data and a one-argument callback into subject, which the
   * input-field branch casts back to Function1.
   */
  public DispatchCall(String text, Functions.Function1 callback, String detail, Functions.Function1 subject, boolean flag, Functions.Function0 handler, Functions.Function1 extra, Functions.Function0 listener, int flags) {
    this.kind = 1;
    this.data = text;
    this.callback = callback;
    this.detail = detail;
    this.subject = subject;
    this.flag = flag;
    this.handler = handler;
    this.extra = extra;
    this.listener = listener;
  }

  /**
   * Kind 4 carries three no-argument actions, in handler, listener and detail, plus a second
   * one-argument callback in extra.
   */
  public DispatchCall(StudioPrintDocumentDto document, Map values, boolean flag, Functions.Function0 handler, Functions.Function0 listener, Functions.Function0 detail, Functions.Function1 callback, Functions.Function1 extra, int flags) {
    this.kind = 4;
    this.subject = document;
    this.data = values;
    this.flag = flag;
    this.handler = handler;
    this.listener = listener;
    this.detail = detail;
    this.callback = callback;
    this.extra = extra;
  }

  /**
   * Kind 5 stores the selection set in handler. This is the only constructor that puts a
   * non-callback value there.
   */
  public DispatchCall(RegularLineStopRequest request, String text, StopField detail, StopField extra, Set selection, boolean flag, Functions.Function1 callback, Functions.Function1 listener, int flags) {
    this.kind = 5;
    this.subject = request;
    this.data = text;
    this.detail = detail;
    this.extra = extra;
    this.handler = selection;
    this.flag = flag;
    this.callback = callback;
    this.listener = listener;
  }

  /**
   * Kind 0 fills data, detail and extra with three strings, which the published-data branch passes
   * in that order.
   */
  public DispatchCall(StudioPublishedDataDto published, String text, String detail, String extra, Functions.Function1 callback, boolean flag, Functions.Function0 handler, Functions.Function0 listener, int flags) {
    this.kind = 0;
    this.subject = published;
    this.data = text;
    this.detail = detail;
    this.extra = extra;
    this.callback = callback;
    this.flag = flag;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * The general form takes kind from the caller. data is typed as an organization, which fits kind
   * 2 and the default branch, since both read data as OrganizationEntity.
   */
  public DispatchCall(Object subject, OrganizationEntity organization, Object detail, Object extra, boolean flag, Functions.Function1 callback, kotlin.Function handler, kotlin.Function listener, int flags, int kind) {
    this.kind = kind;
    this.subject = subject;
    this.data = organization;
    this.detail = detail;
    this.extra = extra;
    this.flag = flag;
    this.callback = callback;
    this.handler = handler;
    this.listener = listener;
  }

  /**
   * Each branch casts composerObject to the composer, checks the Integer only through its cast,
   * and forwards a per-branch constant through updateChangedFlags instead of the caller's value.
   */
  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    switch (this.kind) {
      case 0:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          AiSettingsScreens.PublishedDataContent((StudioPublishedDataDto) this.subject, (String) this.data, (String) this.detail, (String) this.extra, this.callback, this.flag, (Functions.Function0) this.handler, (Functions.Function0) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The input field gets both the stored callback and subject as one-argument callbacks,
          // together with two no-argument actions from handler and listener.
          AiSettingsScreens.InputField((String) this.data, this.callback, (String) this.detail, (Functions.Function1) this.subject, this.flag, (Functions.Function0) this.handler, (Functions.Function1) this.extra, (Functions.Function0) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(14355505));
          return kotlin.Unit.INSTANCE;
        }
      case 2:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // Kind 2 reads subject as the application object and extra as fleet choices. No
          // constructor fixes kind 2, so it is reachable only through the general constructor.
          FareComposables.launchFleetVehicle((M131Application) this.subject, (OrganizationEntity) this.data, (FleetVehicleDto) this.detail, (FleetChoicesDto) this.extra, this.flag, this.callback, (Functions.Function0) this.handler, (Functions.Function0) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 3:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          MembershipScreens.organizationCard((androidx.compose.ui.Modifier) this.subject, (ArrayList) this.data, (OrganizationEntity) this.detail, this.flag, (app.ui.ComposableLambda) this.extra, this.callback, (Functions.Function1) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1597441));
          return kotlin.Unit.INSTANCE;
        }
      case 4:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The print document reads the same field layout the kind-4 constructor writes, with
          // detail passed as the third no-argument action.
          PrintExportActions.renderPrintDocument((StudioPrintDocumentDto) this.subject, (Map) this.data, this.flag, (Functions.Function0) this.handler, (Functions.Function0) this.listener, (Functions.Function0) this.detail, this.callback, (Functions.Function1) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      case 5:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          // The selection set is read back from handler, matching where the kind-5 constructor
          // stored it.
          RegularLineEditor.renderStopRequest((RegularLineStopRequest) this.subject, (String) this.data, (StopField) this.detail, (StopField) this.extra, (Set) this.handler, this.flag, this.callback, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
      // Any kind not handled above lands here. subject is read as an ArrayList, detail as a List
      // and extra as the reservation selection.
      default:
        {
          Compose.Composer composer = (Compose.Composer) composerObject;
          ((Integer) changedObject).getClass();
          ReservationManagementScreen.renderOrganizationReservations((ArrayList) this.subject, (OrganizationEntity) this.data, (List) this.detail, (ReservationSelection) this.extra, this.flag, this.callback, (Functions.Function1) this.handler, (Functions.Function1) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
