/*
 * Replays one of two stored composable calls when invoked with a Composer: kind 0 renders
 * FleetComposables.organizationPicker and any other kind renders
 * VolunteerScreensKt.showProfileScreen. The two constructors reuse the same Object and handler
 * fields for different contents, so list, entity, dto, profile, text and ban change type with kind
 * and are cast back in the matching branch. Read each slot's type from the constructor for its
 * kind, not from its name.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.moderation.internal.VolunteerScreensKt;

import cz.valrator.kontrola.data.FleetOverviewDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.VolunteerActiveBanDto;
import cz.valrator.kontrola.data.VolunteerProfileDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VolunteerProfileAction implements Function2 {
   /**
    * For kind 0 list, entity, dto and profile hold the organization items, the organization, the
    * fleet overview and the selection; for kind 1 they hold the profile DTO, two lists and the
    * first text.
    */
   public final Object list;
   public final Object entity;
   public final Object dto;
   public final Object profile;
   /**
    * text and ban carry a sixth handler and an extra action in kind 0, but the second text and the
    * active ban in kind 1.
    */
   public final Object text;
   public final Object ban;
   public final boolean flag;
   public final M5.a_2 callback;
   public final M5.c_2 first;
   public final M5.c_2 second;
   public final M5.c_2 third;
   public final M5.c_2 fourth;
   public final M5.c_2 fifth;
   public final int kind;

   /**
    * Kind 0 takes eight callbacks; extraAction and sixthHandler go into the Object slots ban and
    * text, since callback and first to fifth are already filled.
    */
   public VolunteerProfileAction(ArrayList items, OrganizationEntity organization, FleetOverviewDto overview, FleetSelection selection, boolean flag, M5.c_2 firstHandler, M5.c_2 secondHandler, M5.c_2 thirdHandler, M5.a_2 action, M5.c_2 fourthHandler, M5.a_2 extraAction, M5.c_2 fifthHandler, M5.c_2 sixthHandler, int changed) {
      this.kind = 0;
      this.list = items;
      this.entity = organization;
      this.dto = overview;
      this.profile = selection;
      this.flag = flag;
      this.first = firstHandler;
      this.second = secondHandler;
      this.third = thirdHandler;
      this.callback = action;
      this.fourth = fourthHandler;
      this.ban = extraAction;
      this.fifth = fifthHandler;
      this.text = sixthHandler;
   }

   /**
    * Kind 1: the five handlers fill first to fifth and the action fills callback, so no callback
    * lands in an Object slot.
    */
   public VolunteerProfileAction(VolunteerProfileDto profileDto, List firstList, List secondList, String firstText, String secondText, VolunteerActiveBanDto activeBan, boolean flag, M5.a_2 action, M5.c_2 firstHandler, M5.c_2 secondHandler, M5.c_2 thirdHandler, M5.c_2 fourthHandler, M5.c_2 fifthHandler, int changed) {
      this.kind = 1;
      this.list = profileDto;
      this.entity = firstList;
      this.dto = secondList;
      this.profile = firstText;
      this.text = secondText;
      this.ban = activeBan;
      this.flag = flag;
      this.callback = action;
      this.first = firstHandler;
      this.second = secondHandler;
      this.third = thirdHandler;
      this.fourth = fourthHandler;
      this.fifth = fifthHandler;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentKind = this.kind;
      Composer composer = (Composer)composerArg;
      // Only 0 selects the picker; every other kind value, not just 1, takes the profile branch.
      switch (currentKind) {
         case 0: {
            Integer changed = (Integer)changedArg;
            changed.getClass();
            // Kind 0 uses the fixed constant 920125441, independent of the incoming changed value.
            int updatedFlags = v0.b_2.D(920125441);
            ArrayList items = (ArrayList)this.list;
            M5.c_2 fifthHandler = this.fifth;
            // Casts back the handler parked in text; it must be an M5.c_2 or this throws
            // ClassCastException.
            M5.c_2 sixthHandler = (M5.c_2)this.text;
            OrganizationEntity organization = (OrganizationEntity)this.entity;
            FleetOverviewDto overview = (FleetOverviewDto)this.dto;
            FleetSelection selection = (FleetSelection)this.profile;
            boolean flagValue = this.flag;
            M5.c_2 firstHandler = this.first;
            M5.c_2 secondHandler = this.second;
            M5.c_2 thirdHandler = this.third;
            M5.a_2 action = this.callback;
            M5.c_2 fourthHandler = this.fourth;
            M5.a_2 extraAction = (M5.a_2)this.ban;
            FleetComposables.organizationPicker(items, organization, overview, selection, flagValue, firstHandler, secondHandler, thirdHandler, action, fourthHandler, extraAction, fifthHandler, sixthHandler, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Integer changed = (Integer)changedArg;
            changed.getClass();
            // Kind 1 uses a different fixed constant, 113246209, also independent of the incoming
            // value.
            int updatedFlags = v0.b_2.D(113246209);
            List secondList = (List)this.dto;
            M5.c_2 fourthHandler = this.fourth;
            M5.c_2 fifthHandler = this.fifth;
            VolunteerProfileDto profileDto = (VolunteerProfileDto)this.list;
            List firstList = (List)this.entity;
            M5.c_2 thirdHandler = this.third;
            M5.c_2 secondHandler = this.second;
            String firstText = (String)this.profile;
            String secondText = (String)this.text;
            VolunteerActiveBanDto activeBan = (VolunteerActiveBanDto)this.ban;
            boolean flagValue = this.flag;
            M5.a_2 action = this.callback;
            M5.c_2 firstHandler = this.first;
            // Arguments go in the kind 1 constructor's parameter order, not in the order the
            // locals were read above.
            VolunteerScreensKt.showProfileScreen(profileDto, firstList, secondList, firstText, secondText, activeBan, flagValue, action, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
