/*
 * Packs the arguments of one of five composables into six untyped slots plus a flag and a count,
 * and replays that call when invoked with a Composer and an Integer. The kind field, set by the
 * constructor, picks both how the slots are cast back and which composable receives them: 0
 * PublishedItemCard, 1 ComposeMailDialog, 2 RecurringServiceDialogs, 3 trainsSection, and any
 * other value showOpportunityActions. Each kind maps slots to arguments differently, so a
 * constructor and its switch case must be changed together.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.moderation.internal.VolunteerScreensKt;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.RegularLineChoicesDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.VolunteerActiveBanDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2 {
   /**
    * The first to sixth slots hold kind-specific values; their run-time types must match the casts
    * in the matching switch case or invoke throws ClassCastException.
    */
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final int count;
   public final int kind;

   /**
    * Kind 0: the three strings, the two ZonedDateTime bounds and the nullable Boolean go to first,
    * second, third, fourth, fifth and sixth in that order.
    */
   public DeferredAction(String firstText, String secondText, String thirdText, ZonedDateTime from, ZonedDateTime to, boolean flag, Boolean state, int changed, int count) {
      this.kind = 0;
      this.first = firstText;
      this.second = secondText;
      this.third = thirdText;
      this.fourth = from;
      this.fifth = to;
      this.flag = flag;
      this.sixth = state;
      this.count = count;
   }

   /**
    * Kind 4: the ban goes to second and the four callbacks to third through sixth; invoke reaches
    * this layout through the default branch, so any kind outside 0 to 3 is read the same way.
    */
   public DeferredAction(VolunteerOpportunityDto opportunity, boolean flag, VolunteerActiveBanDto ban, M5.a_2 firstAction, M5.a_2 secondAction, M5.c_2 firstHandler, M5.c_2 secondHandler, int count) {
      this.kind = 4;
      this.first = opportunity;
      this.flag = flag;
      this.second = ban;
      this.third = firstAction;
      this.fourth = secondAction;
      this.fifth = firstHandler;
      this.sixth = secondHandler;
      this.count = count;
   }

   /**
    * Takes its kind from the caller; the layout it stores (plain values in first to third, the
    * three y5.c_2 functions in fourth to sixth) is the one cases 1 and 3 read.
    */
   public DeferredAction(Object firstValue, Object secondValue, boolean flag, Object thirdValue, y5.c_2 firstFunction, y5.c_2 secondFunction, y5.c_2 thirdFunction, int count, int kind) {
      this.kind = kind;
      this.first = firstValue;
      this.second = secondValue;
      this.flag = flag;
      this.third = thirdValue;
      this.fourth = firstFunction;
      this.fifth = secondFunction;
      this.sixth = thirdFunction;
      this.count = count;
   }

   /**
    * Kind 2: the application sits in fourth rather than first, and the two actions in fifth and
    * sixth, matching how case 2 reads them.
    */
   public DeferredAction(int count, M5.a_2 firstAction, M5.a_2 secondAction, M131Application application, String firstText, String secondText, String thirdText, boolean flag) {
      this.kind = 2;
      this.fourth = application;
      this.first = firstText;
      this.second = secondText;
      this.third = thirdText;
      this.flag = flag;
      this.fifth = firstAction;
      this.sixth = secondAction;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Each branch rebuilds the typed arguments from the slots, calls its composable with the
      // given Composer and returns Unit.INSTANCE.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            // The unboxed value is discarded, but a null changedArg still throws
            // NullPointerException here.
            changed.intValue();
            // Kind 0 passes the constant 1 to v0.b_2.D rather than count; count instead goes in as
            // the final defaults argument.
            int updatedFlags = v0.b_2.D(1);
            String firstText = (String)this.first;
            String secondText = (String)this.second;
            String thirdText = (String)this.third;
            ZonedDateTime from = (ZonedDateTime)this.fourth;
            ZonedDateTime to = (ZonedDateTime)this.fifth;
            boolean flagValue = this.flag;
            Boolean state = (Boolean)this.sixth;
            int defaults = this.count;
            FareComposables.PublishedItemCard(firstText, secondText, thirdText, from, to, flagValue, state, composer, updatedFlags, defaults);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            changed.intValue();
            // The same 1 the other branches OR into count; for example count 6 becomes 7 before
            // the call.
            byte mask = 1;
            int updatedFlags = v0.b_2.D(this.count | mask);
            M131Application application = (M131Application)this.first;
            ReservationMailScope mailScope = (ReservationMailScope)this.second;
            boolean flagValue = this.flag;
            EmailDraftCache draftCache = (EmailDraftCache)this.third;
            M5.a_2 firstAction = (M5.a_2)this.fourth;
            M5.a_2 secondAction = (M5.a_2)this.fifth;
            M5.a_2 thirdAction = (M5.a_2)this.sixth;
            // ComposeMailDialog takes two actions, the close and the sent (guess: the third, passed beside them, is
            // not one of its own).
            AdPreviewKt.ComposeMailDialog(application, mailScope, flagValue, draftCache, firstAction, secondAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            changed.intValue();
            int updatedFlags = v0.b_2.D(this.count | 1);
            M131Application application = (M131Application)this.fourth;
            String firstText = (String)this.first;
            String secondText = (String)this.second;
            String thirdText = (String)this.third;
            boolean flagValue = this.flag;
            M5.a_2 firstAction = (M5.a_2)this.fifth;
            M5.a_2 secondAction = (M5.a_2)this.sixth;
            // RecurringServiceDialogs takes the flags first and the Composer and flag last, an
            // order different from how the slots are stored.
            RecurringScheduleComponents.RecurringServiceDialogs(updatedFlags, firstAction, secondAction, application, firstText, secondText, thirdText, composer, flagValue);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            changed.intValue();
            int updatedFlags = v0.b_2.D(this.count | 1);
            RegularLineDetailDto detail = (RegularLineDetailDto)this.first;
            RegularLineChoicesDto choices = (RegularLineChoicesDto)this.second;
            boolean flagValue = this.flag;
            M5.a_2 action = (M5.a_2)this.third;
            Function2 firstCallback = (Function2)this.fourth;
            M5.c_2 handler = (M5.c_2)this.fifth;
            Function2 secondCallback = (Function2)this.sixth;
            // Two callbacks are read as Function2 and one as M5.c_2, so the general constructor
            // must have stored exactly those types in fourth to sixth.
            RegularLineEditor.trainsSection(detail, choices, flagValue, action, firstCallback, handler, secondCallback, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            changed.intValue();
            int updatedFlags = v0.b_2.D(this.count | 1);
            VolunteerOpportunityDto opportunity = (VolunteerOpportunityDto)this.first;
            boolean flagValue = this.flag;
            VolunteerActiveBanDto ban = (VolunteerActiveBanDto)this.second;
            M5.a_2 firstAction = (M5.a_2)this.third;
            M5.a_2 secondAction = (M5.a_2)this.fourth;
            M5.c_2 firstHandler = (M5.c_2)this.fifth;
            M5.c_2 secondHandler = (M5.c_2)this.sixth;
            // Reached for kind 4 and for any other value not handled above.
            VolunteerScreensKt.showOpportunityActions(opportunity, flagValue, ban, firstAction, secondAction, firstHandler, secondHandler, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
