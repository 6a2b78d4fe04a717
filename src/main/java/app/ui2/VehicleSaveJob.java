/*
 * Coroutine body that saves a fleet vehicle by forwarding the captured scope, Compose form states,
 * application, organization and vehicle to VehicleEditor.saveVehicle, together with the vehicle id
 * read from its state at run time. create rebuilds an equivalent job for a new completion, reusing
 * the stored scope in place of the scope argument, and invoke runs that copy's invokeSuspend with
 * Unit. saveVehicle receives the saving, error and message states along with the field states. The
 * body has no suspension point and returns Unit once saveVehicle returns.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetVehicleDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VehicleSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final M131Application application;
   public final FleetVehicleDto vehicle;
   public final OrganizationEntity organization;
   public final MutableState modelState;
   public final MutableState brandState;
   public final MutableState capacityState;
   public final MutableState typeState;
   public final MutableState colorState;
   public final MutableState noteState;
   public final MutableState activeState;
   public final MutableState savingState;
   public final MutableState errorState;
   public final MutableState messageState;
   public final MutableState plateState;
   public final MutableState nameState;
   public final MutableState vehicleIdState;
   /**
    * The scope captured at construction; this one, not the scope the job runs in, is what
    * saveVehicle receives.
    */
   public final CoroutineScope scope;

   /**
    * Parameter order differs from field order, with organization passed sixth but assigned last;
    * callers must follow the parameter order shown here.
    */
   public VehicleSaveJob(CoroutineScope scope, MutableState vehicleIdState, MutableState nameState, MutableState plateState, M131Application application, OrganizationEntity organization, FleetVehicleDto vehicle, MutableState typeState, MutableState capacityState, MutableState brandState, MutableState modelState, MutableState colorState, MutableState noteState, MutableState activeState, MutableState savingState, MutableState errorState, MutableState messageState, Continuation completion) {
      // Arity 2 matches invoke, which takes a scope and a completion.
      super(2, completion);
      this.scope = scope;
      this.vehicleIdState = vehicleIdState;
      this.nameState = nameState;
      this.plateState = plateState;
      this.application = application;
      this.vehicle = vehicle;
      this.typeState = typeState;
      this.capacityState = capacityState;
      this.brandState = brandState;
      this.modelState = modelState;
      this.colorState = colorState;
      this.noteState = noteState;
      this.activeState = activeState;
      this.savingState = savingState;
      this.errorState = errorState;
      this.messageState = messageState;
      this.organization = organization;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The incoming value is overwritten with the stored scope, so each copy keeps the scope
      // captured when the first job was built.
      value = this.scope;
      MutableState vehicleIdState = this.vehicleIdState;
      MutableState nameState = this.nameState;
      MutableState plateState = this.plateState;
      M131Application application = this.application;
      OrganizationEntity organization = this.organization;
      FleetVehicleDto vehicle = this.vehicle;
      MutableState typeState = this.typeState;
      MutableState capacityState = this.capacityState;
      MutableState brandState = this.brandState;
      MutableState modelState = this.modelState;
      MutableState colorState = this.colorState;
      MutableState noteState = this.noteState;
      MutableState activeState = this.activeState;
      MutableState savingState = this.savingState;
      MutableState errorState = this.errorState;
      MutableState messageState = this.messageState;
      // All captured references are shared with the copy, not duplicated, so both jobs read and
      // write the same state objects.
      completion = (Continuation)(new VehicleSaveJob((CoroutineScope)value, vehicleIdState, nameState, plateState, application, organization, vehicle, typeState, capacityState, brandState, modelState, colorState, noteState, activeState, savingState, errorState, messageState, completion));
      return completion;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope is cast here but create then replaces it with the stored one.
      return ((VehicleSaveJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The resume value goes through c first; after that the variable is reused for the stored
      // scope.
      Y3.C0_2.c(result);
      result = this.scope;
      MutableState vehicleIdState = this.vehicleIdState;
      MutableState nameState = this.nameState;
      MutableState plateState = this.plateState;
      M131Application application = this.application;
      OrganizationEntity organization = this.organization;
      FleetVehicleDto vehicle = this.vehicle;
      MutableState typeState = this.typeState;
      MutableState capacityState = this.capacityState;
      MutableState brandState = this.brandState;
      MutableState modelState = this.modelState;
      MutableState colorState = this.colorState;
      MutableState noteState = this.noteState;
      MutableState activeState = this.activeState;
      MutableState savingState = this.savingState;
      MutableState errorState = this.errorState;
      MutableState messageState = this.messageState;
      // Read when the job runs, not when it is built, so an id set between construction and start
      // is used; the state itself is also passed.
      String vehicleId = (String)this.vehicleIdState.getValue();
      VehicleEditor.saveVehicle((CoroutineScope)result, vehicleIdState, nameState, plateState, application, organization, vehicle, typeState, capacityState, brandState, modelState, colorState, noteState, activeState, savingState, errorState, messageState, vehicleId);
      // Returned as soon as saveVehicle returns, since this body never suspends.
      return Unit.INSTANCE;
   }
}
