/*
 * Renders one fixed label or icon for each numeric id as a two-argument composable body. invoke
 * first sends any id of 30 or more to a ButtonLabel with a numbered text. Otherwise it switches on
 * the id: text ids pass a Czech string to s0.H3_2.b, icon ids pass a Material icon and its content
 * description to s0.U0_2.a, and any id without a case gets the long rebuild warning. Every path
 * returns y5.p_2.a, and the id cannot change after construction, so one instance always shows the
 * same content.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ArrowDownwardKt;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.RefreshKt;

public final class PrintSetupAction implements M5.e {
   /**
    * Ids 0 to 28 each map to exactly one case below. The mapping lives only in the switch, so
    * renumbering a constant changes what it renders.
    */
   public static final PrintSetupAction NEAREST_SELECTED_LABEL = new PrintSetupAction(0);
   public static final PrintSetupAction CHANGE_HISTORY_LABEL = new PrintSetupAction(1);
   public static final PrintSetupAction ALL_EVENT_DATES_LABEL = new PrintSetupAction(2);
   public static final PrintSetupAction PHONE_TEXT_LABEL = new PrintSetupAction(3);
   /**
    * PAID_RESERVATIONS_MESSAGE_LABEL (4) and PAID_RESERVATIONS_MESSAGE_TITLE (7) pass the same
    * string through separate cases, so editing one case leaves the other as it was.
    */
   public static final PrintSetupAction PAID_RESERVATIONS_MESSAGE_LABEL = new PrintSetupAction(4);
   public static final PrintSetupAction MESSAGE_TEXT_LABEL = new PrintSetupAction(5);
   public static final PrintSetupAction EMAIL_SUBJECT_LABEL = new PrintSetupAction(6);
   public static final PrintSetupAction PAID_RESERVATIONS_MESSAGE_TITLE = new PrintSetupAction(7);
   public static final PrintSetupAction PLATFORM_ADMIN_LABEL = new PrintSetupAction(8);
   /**
    * RESTORE_ICON (9) and SECOND_RESTORE_ICON (26) reach identical cases, as do BACK_ICON (11) and
    * SECOND_BACK_ICON (14). Each pair is two distinct objects whose output matches.
    */
   public static final PrintSetupAction RESTORE_ICON = new PrintSetupAction(9);
   public static final PrintSetupAction TEST_SMS_LABEL = new PrintSetupAction(10);
   public static final PrintSetupAction BACK_ICON = new PrintSetupAction(11);
   public static final PrintSetupAction KEEP_ADMIN_LABEL = new PrintSetupAction(12);
   public static final PrintSetupAction FLYERS_AND_POSTERS_LABEL = new PrintSetupAction(13);
   public static final PrintSetupAction SECOND_BACK_ICON = new PrintSetupAction(14);
   public static final PrintSetupAction AUTHOR_CREDIT_LABEL = new PrintSetupAction(15);
   public static final PrintSetupAction X_RANGE_LABEL = new PrintSetupAction(16);
   public static final PrintSetupAction MOVE_UP_ICON = new PrintSetupAction(17);
   public static final PrintSetupAction FOUR_FLYERS_PER_A4_LABEL = new PrintSetupAction(18);
   public static final PrintSetupAction MOVE_DOWN_ICON = new PrintSetupAction(19);
   public static final PrintSetupAction SINGLE_SIDED_A4_POSTER_LABEL = new PrintSetupAction(20);
   /**
    * The ids do not follow label grouping: SINGLE_SIDED_LABEL is 21 while DOUBLE_SIDED_LABEL is
    * 24.
    */
   public static final PrintSetupAction SINGLE_SIDED_LABEL = new PrintSetupAction(21);
   public static final PrintSetupAction STANDALONE_A6_LABEL = new PrintSetupAction(22);
   public static final PrintSetupAction PROMO_TITLE_LABEL = new PrintSetupAction(23);
   public static final PrintSetupAction DOUBLE_SIDED_LABEL = new PrintSetupAction(24);
   public static final PrintSetupAction Y_RANGE_LABEL = new PrintSetupAction(25);
   public static final PrintSetupAction SECOND_RESTORE_ICON = new PrintSetupAction(26);
   public static final PrintSetupAction CODEX_PROMPT_LABEL = new PrintSetupAction(27);
   public static final PrintSetupAction SCALE_LABEL = new PrintSetupAction(28);
   /**
    * No case is written for 29, and this is the only declared constant that lands in default, so
    * adding a case 29 would replace the warning for it.
    */
   public static final PrintSetupAction REBUILD_PAGES_WARNING = new PrintSetupAction(29);
   // FleetScreenLambdas' and SettingsComposableKeys' slots (texts given nowhere: numbered options, guesses).
   public static final PrintSetupAction fleetScreenLambda1 = new PrintSetupAction(30);
   /** FleetScreenLambdas.screenLambdaB is an icon button's content: the back icon. */
   public static final PrintSetupAction fleetScreenLambda2 = BACK_ICON;
   /**
    * Id 32 takes the early branch in invoke: 32 − 29 = 3, so it shows "Možnost 3". In the same way
    * fleetScreenLambda18 (47) and fleetScreenLambda20 (49) give 18 and 20.
    */
   public static final PrintSetupAction fleetScreenLambda3 = new PrintSetupAction(32);
   public static final PrintSetupAction fleetScreenLambda18 = new PrintSetupAction(47);
   public static final PrintSetupAction fleetScreenLambda20 = new PrintSetupAction(49);
   /**
    * INSTANCE_1 to INSTANCE_6 use ids 54 to 59, which yield options 25 to 30 the same way.
    */
   public static final PrintSetupAction INSTANCE_1 = new PrintSetupAction(54);
   public static final PrintSetupAction INSTANCE_2 = new PrintSetupAction(55);
   public static final PrintSetupAction INSTANCE_3 = new PrintSetupAction(56);
   public static final PrintSetupAction INSTANCE_4 = new PrintSetupAction(57);
   public static final PrintSetupAction INSTANCE_5 = new PrintSetupAction(58);
   public static final PrintSetupAction INSTANCE_6 = new PrintSetupAction(59);
   /**
    * Set once at construction. Ids from 30 show a numbered option; 29 falls through to the default branch, so an
    * unknown id shows the long warning text instead of failing.
    */
   public final int id;

   /**
    * Any int is accepted. Ids below 0 have no case and fall to default like 29.
    */
   public PrintSetupAction(int id) {
      this.id = id;
   }

   // Each id renders one fixed label or icon; skips when the composer reports nothing changed.
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // This check runs before the switch, so ids of 30 or more never reach the bit test or the
      // composer cast. composerArg and changed go to ButtonLabel.invoke unchanged, with null as
      // its first argument.
      if (this.id >= 30) {
         // The text is built here on every call, and a new ButtonLabel is created for each
         // invocation.
         new ButtonLabel("Možnost " + (this.id - 29)).invoke(null, composerArg, changed);
         return y5.p_2.a;
      }
      switch(this.id) {
      case 0: {
         // composerArg must be a v0.n_2 and changed a Number, or the casts throw
         // ClassCastException. Every case below repeats these casts.
         v0.n_2 composer = (v0.n_2)composerArg;
         // Draws unless the low two bits of changed equal 2 and composer.C() returns true; in that
         // case composer.T() runs instead. Example: changed 6 gives 6 & 3 = 2, so C() decides;
         // changed 3 gives 3 and changed 0 gives 0, so the text is always passed.
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // 6 and 131070 are the fixed arguments that the plain text cases pass after the
            // composer. Case 1 and the default differ from them.
            s0.H3_2.b("Nejbližší vybraná kolej", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            // T() is reached only on the non-drawing path, so s0.H3_2.b and T() never both run in
            // one call.
            composer.T();
         }

         return y5.p_2.a;
      }
      case 1: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // Unlike the other text cases, this one passes the g field of the s0.O3_2 read through
            // composer.l(s0.P3_2.a). It also passes 65534 instead of 131070 as the last argument.
            s0.H3_2.b("Historie změn a autorů", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((s0.O3_2)composer.l(s0.P3_2.a)).g, composer, 6, 0, 65534);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 2: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Všechny termíny této akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 3: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Odlišný telefonní text (nepovinné)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 4: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Zpráva zaplaceným rezervacím", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 5: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Text zprávy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 6: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Předmět e-mailu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 7: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Zpráva zaplaceným rezervacím", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 8: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Správa platformy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 9: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // Icon cases call s0.U0_2.a with the icon vector, its content description string, and
            // the fixed values 48 and 12. The refresh icon comes from the Filled set.
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 10: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Testovací SMS", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 11: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // The back arrow comes from Icons.AutoMirrored.Filled rather than Icons.Filled, unlike
            // the refresh icon and the up and down arrows.
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 12: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Správce neměnit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 13: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Letáky a plakáty", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 14: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 15: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Autorský kredit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 16: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // The X and Y range labels (16 and 25) and the scale label (28) show their ranges as
            // text only; nothing here checks a value against them.
            s0.H3_2.b("X 0–1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 17: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // MOVE_UP_ICON (17) and MOVE_DOWN_ICON (19) differ only in the arrow and its
            // description.
            s0.U0_2.a(ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE), "Posunout výš", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 18: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("4 stejné letáky na A4", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 19: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.U0_2.a(ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE), "Posunout níž", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 20: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Jednostranný plakát A4", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 21: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Jednostranný", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 22: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Samostatný A6", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 23: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // The bracketed part of this label says that an empty title keeps the original. This
            // class only shows the string and stores nothing.
            s0.H3_2.b("Propagační nadpis (prázdný = původní)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 24: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Oboustranný", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 25: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Y 0–1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 26: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 27: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Zadání pro Codex", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      case 28: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            s0.H3_2.b("Měřítko 1–8", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         } else {
            composer.T();
         }

         return y5.p_2.a;
      }
      // Any id below 30 without a case ends here, including 29 and negative ids.
      default: {
         v0.n_2 composer = (v0.n_2)composerArg;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.C()) {
            // The warning passes 0 where the other text cases pass 6; the rest of its arguments
            // match theirs.
            s0.H3_2.b("Aktuální ruční úpravy přestanou být aktivní, ale zůstanou v historii projektu. Pokračujte jen pokud chcete znovu sestavit strany z nastavení průvodce.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         } else {
            composer.T();
         }

         // Every branch, including the numbered-option path, returns y5.p_2.a, so callers get no
         // sign of which case ran.
         return y5.p_2.a;
      }
      }
   }
}
