/*
 * Supplies thirty shared instances of one two-argument callable, each fixed to an index from 0 to
 * 29 that selects a branch of invoke. Every branch takes the same path. It casts the first
 * argument to v0.n_2, tests the low two bits of the second argument together with composer.C(),
 * and then either calls composer.T() or passes a fixed Czech string, plus a Material icon on some
 * branches, to s0.H3_2.b or s0.U0_2.a with the composer. The instances hold no state beyond their
 * index, so one instance can serve any number of calls.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;

/**
 * Behaviour depends on index alone, because invoke reads no other field; two instances built with
 * the same index make identical calls.
 */
public final class ActionHandler implements M5.e {
   /**
    * Indexes run 0 to 29 in declaration order. The names steer nothing, only the branch an index
    * reaches: CANCEL (6) passes a back arrow, and RESTORE_ITEM, RESTORE_ITEM_2, RESTORE_ITEM_3 and
    * RESTORE_ITEM_4 all pass the same refresh icon and string.
    */
   public static final ActionHandler DELETE_REQUEST = new ActionHandler(0);
   public static final ActionHandler INTERNAL_NOTES = new ActionHandler(1);
   public static final ActionHandler SEARCH = new ActionHandler(2);
   public static final ActionHandler UNASSIGNED = new ActionHandler(3);
   public static final ActionHandler CLOSE = new ActionHandler(4);
   public static final ActionHandler NO_CLUB_LINK = new ActionHandler(5);
   public static final ActionHandler CANCEL = new ActionHandler(6);
   public static final ActionHandler SUBJECT = new ActionHandler(7);
   public static final ActionHandler NEW_REQUEST = new ActionHandler(8);
   public static final ActionHandler MESSAGE = new ActionHandler(9);
   public static final ActionHandler RESTORE_ITEM = new ActionHandler(10);
   public static final ActionHandler DESCRIPTION = new ActionHandler(11);
   public static final ActionHandler DELETE = new ActionHandler(12);
   public static final ActionHandler TIKTOK_LINK = new ActionHandler(13);
   public static final ActionHandler FACEBOOK_GROUP = new ActionHandler(14);
   public static final ActionHandler VOLUNTEER_EMAIL = new ActionHandler(15);
   public static final ActionHandler PHOTO_CAPTION = new ActionHandler(16);
   public static final ActionHandler RESTORE_ITEM_2 = new ActionHandler(17);
   public static final ActionHandler EXTERNAL = new ActionHandler(18);
   public static final ActionHandler PARTNER_LINK = new ActionHandler(19);
   public static final ActionHandler SHORT_DESCRIPTION = new ActionHandler(20);
   public static final ActionHandler PRIVATE_EMAIL = new ActionHandler(21);
   public static final ActionHandler HTTPS_ADDRESS = new ActionHandler(22);
   public static final ActionHandler ALT_DESCRIPTION = new ActionHandler(23);
   public static final ActionHandler CONTACT_EMAIL = new ActionHandler(24);
   public static final ActionHandler RESTORE_ITEM_3 = new ActionHandler(25);
   public static final ActionHandler CREATE_WEB = new ActionHandler(26);
   public static final ActionHandler RESTORE_ITEM_4 = new ActionHandler(27);
   public static final ActionHandler CONTENT_TEXT = new ActionHandler(28);
   public static final ActionHandler RESERVATION_ADDRESS = new ActionHandler(29);
   /**
    * This is the switch selector for invoke; it is final, so an instance never moves to another
    * branch after construction.
    */
   public final int index;

   /**
    * There is no range check here: any id outside 0 to 28, negative ones included, lands on the
    * default branch, so new ActionHandler(99) takes the same path as RESERVATION_ADDRESS (29).
    */
   public ActionHandler(int id) {
      this.index = id;
   }

   // Each variant skips its content when nothing changed and the composer allows skipping.
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // Cases 0 to 28 each own one index; 29 has no case and, like every unlisted value, runs the
      // default branch.
      switch (index) {
         case 0: {
            // The cast comes before the skip test, so a first argument that is not a v0.n_2 throws
            // ClassCastException even on a call that would have skipped.
            v0.n_2 composer = (v0.n_2) composerArg;
            // Only bits 0 and 1 of changed matter. For changed = 2 or 6 the mask gives 2, so
            // composer.C() decides; for changed = 0, 1 or 3 it gives another value and the string
            // is passed on without calling composer.C(). A null changed throws
            // NullPointerException, and a non-Number throws ClassCastException.
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               // This is taken only when both conditions hold, and the branch then makes no s0
               // call of its own.
               composer.T();
            } else {
               s0.H3_2.b("Odstranit po\u017eadavek?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 6, 0, 131070);
            }
            // Both paths in every branch return the same y5.p_2.a value, so a caller cannot tell
            // from the result which path ran.
            return y5.p_2.a;
         }
         case 1: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Intern\u00ed pozn\u00e1mky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 2: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Icon branches are indexes 2, 4, 6, 8, 10, 12, 17, 25 and 27. Each calls s0.U0_2.a
               // with an ImageVector first, then a Czech string, null, 0L, the composer and the
               // fixed 48 and 12; only the icon and the string vary. Here the icon is the filled
               // Search icon.
               s0.U0_2.a(SearchKt.getSearch(Icons.Filled.INSTANCE), "Vyhledat", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 3: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Nep\u0159i\u0159azeno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 4: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 4 (CLOSE) uses the filled Close icon, from the same Icons.Filled set as
               // Search, Add, Refresh and Delete.
               s0.U0_2.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Zav\u0159\u00edt", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 5: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Bez vazby na konkr\u00e9tn\u00ed spolek", null, 0L, 0L, null, null, 0L, null, null,
                     0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 6: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 6 is named CANCEL, yet it passes the back arrow from Icons.AutoMirrored,
               // whose icons Compose flips in right-to-left layouts. It is the only icon branch
               // that does not take its icon from Icons.Filled.
               s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 7: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("P\u0159edm\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 8: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 8 (NEW_REQUEST) uses the filled Add icon; its string is the only two-word
               // label among the icon branches.
               s0.U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Nov\u00e1 \u017e\u00e1dost", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 9: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Zpr\u00e1va", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                     6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 10: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 10 is the first of four branches with identical bodies (10, 17, 25 and 27),
               // each passing the filled Refresh icon and "Obnovit". A change meant for all four
               // has to be made in each of them.
               s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 11: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Unlike the icon group, no two text branches share a string, so each text index
               // maps to exactly one label.
               s0.H3_2.b("Popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                     131070);
            }
            return y5.p_2.a;
         }
         case 12: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 12 (DELETE) is an icon branch with the filled Delete icon, whereas
               // DELETE_REQUEST (0) is a text branch.
               s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Smazat", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 13: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("TikTok", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                     0, 131070);
            }
            return y5.p_2.a;
         }
         case 14: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Facebook skupina", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 15: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("E-mail dobrovolnictv\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 16: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Popisek nov\u00e9 fotografie", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 17: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // This repeats the body of index 10, here for RESTORE_ITEM_2.
               s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 18: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 18 (EXTERNAL) starts a run in which every index through 24 is a text
               // branch.
               s0.H3_2.b("Extern\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 19: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Partnersk\u00fd odkaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 20: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Kr\u00e1tk\u00fd popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                     0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 21: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("E-mail soukrom\u00fdch j\u00edzd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 22: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("HTTPS adresa j\u00edzdenek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 23: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Alternativn\u00ed popis (povinn\u00fd)", null, 0L, 0L, null, null, 0L, null, null,
                     0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 24: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Kontaktn\u00ed e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 25: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // This is the third copy of the index 10 body, here for RESTORE_ITEM_3.
               s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 26: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               s0.H3_2.b("Zalo\u017eit web", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         case 27: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // This is the fourth copy of the index 10 body, here for RESTORE_ITEM_4, and the
               // last icon branch.
               s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            }
            return y5.p_2.a;
         }
         case 28: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // Index 28 is the last explicit case; anything beyond it, 29 included, goes to
               // default.
               s0.H3_2.b("Obsah p\u0159\u00edb\u011bhu (form\u00e1tovan\u00fd text)", null, 0L, 0L, null, null,
                     0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
         default: {
            v0.n_2 composer = (v0.n_2) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // This is reached by index 29 (RESERVATION_ADDRESS) and by any id that no case
               // lists. An instance made with an unknown id therefore still passes this string
               // instead of failing.
               s0.H3_2.b("HTTPS adresa rezervace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                     0, null, composer, 6, 0, 131070);
            }
            return y5.p_2.a;
         }
      }
   }
}
