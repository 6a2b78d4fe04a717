/*
 * Captures the seventeen inputs of FundraisingScreensKtKt.renderCampaignList (application,
 * campaign items, title, overview DTO, tag and a set of callbacks) and re-issues that call each
 * time it is invoked with a Composer. It has a single target and no branching.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundraisingOverviewAction implements Function2 {
   public final M131Application application;
   /**
    * A raw List handed straight to renderCampaignList; its elements must be whatever that function
    * expects, as nothing here checks them.
    */
   public final List items;
   public final String title;
   public final M5.c_2 first;
   public final OrganizationFundraisingOverviewDto overview;
   public final Function2 onSelect;
   public final M5.a_2 callbackA;
   public final M5.a_2 callbackB;
   public final M5.c_2 first2;
   public final M5.c_2 second;
   public final M5.c_2 third;
   public final M5.c_2 fourth;
   public final M5.c_2 fifth;
   public final Function2 onEdit;
   public final Function2 onDelete;
   public final M5.c_2 extra;
   public final String tag;

   public FundraisingOverviewAction(M131Application application, List items, String title, M5.c_2 first, OrganizationFundraisingOverviewDto overview, Function2 onSelect, M5.a_2 callbackA, M5.a_2 callbackB, M5.c_2 first2, M5.c_2 second, M5.c_2 third, M5.c_2 fourth, M5.c_2 fifth, Function2 onEdit, Function2 onDelete, M5.c_2 extra, String tag, int changed) {
      this.application = application;
      this.items = items;
      this.title = title;
      this.first = first;
      this.overview = overview;
      this.onSelect = onSelect;
      this.callbackA = callbackA;
      this.callbackB = callbackB;
      this.first2 = first2;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.extra = extra;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      // getClass() serves only to dereference changed, so a null second argument fails with
      // NullPointerException.
      changed.getClass();
      // The flags come from the fixed constant 920125441, not from the incoming changed value or
      // any stored field.
      int updatedFlags = v0.b_2.D(920125441);
      M5.c_2 extraHandler = this.extra;
      String tagText = this.tag;
      // Each M5.c_2 field is cast to Function1 and each M5.a_2 to Function0 at the call; a stored
      // handler that does not implement the matching Kotlin function type makes this line throw
      // ClassCastException. The trailing 0 is passed as the last int argument.
      FundraisingScreensKtKt.renderCampaignList(this.application, this.items, this.title, (kotlin.jvm.functions.Function1) this.first, this.overview, this.onSelect, (kotlin.jvm.functions.Function0) this.callbackA, (kotlin.jvm.functions.Function0) this.callbackB, (kotlin.jvm.functions.Function1) this.first2, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.fifth, this.onEdit, this.onDelete, (kotlin.jvm.functions.Function1) extraHandler, tagText, composer, updatedFlags, 0);
      return Unit.INSTANCE;
   }
}
