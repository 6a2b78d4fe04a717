/*
 * Value that pairs a legs list with an invalid flag; equality, hashing and printing all use both
 * fields.
 */
package app.ui2;

import java.util.List;

import cz.valrator.kontrola.data.CommonUtils;

public final class EventWizardDraftRoutes {
   /**
    * Must not be null, because equals and hashCode call methods on it directly and would throw
    * NullPointerException.
    */
   public final Object legs;
   public final boolean invalid;


   public EventWizardDraftRoutes(boolean invalid, List legs) {
      super();
      this.legs = legs;
      this.invalid = invalid;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof EventWizardDraftRoutes) {
            EventWizardDraftRoutes routes = (EventWizardDraftRoutes)other;
            Object otherLegs = routes.legs;
            if(this.legs.equals(otherLegs) && this.invalid == routes.invalid) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // The hash is the legs hash times 31 plus Boolean.hashCode(invalid). For an empty list (hash
      // 1) with invalid true, this gives 31 + 1231 = 1262.
      int result = this.legs.hashCode() * 31;
      return Boolean.hashCode(this.invalid) + result;
   }

   public String toString() {
      return CommonUtils.appendBoolAndBuild(new StringBuilder("EventWizardDraftRoutes(legs=").append(this.legs)
            .append(", invalid="), this.invalid, ")");
   }
}
