/*
 * Holds one reusable two-argument composable function per UI label, told apart only by an integer
 * index fixed at construction. Thirty-two shared instances are created during static
 * initialization, with indices 0 to 31, and callers pass them wherever a content function is
 * expected. Each call of invoke first checks the change flags and may skip. Otherwise a switch on
 * the index emits either a plain text label through s0.H3_2.b or an icon with a string through
 * s0.U0_2.a. invoke reads only the final index and its two arguments, so one instance can be
 * invoked any number of times.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RefreshKt;

/**
 * Implements M5.e through the two-argument invoke below. The first argument is cast to v0.n_2 and
 * the second to Number, so a caller passing other types gets a ClassCastException.
 */
public final class ComposableLambdaFn implements M5.e {

   /**
    * Each constant below wraps the index assigned to it in the static block, counting up from 0 in
    * declaration order. Several constants produce identical output; for example, indices 3, 11,
    * 15, 20 and 25 all emit the same back-arrow button.
    */
   public static final ComposableLambdaFn replyToMessage;

   public static final ComposableLambdaFn writeMessage;

   public static final ComposableLambdaFn subject;

   public static final ComposableLambdaFn backToMessages;

   public static final ComposableLambdaFn restoreMessage;

   public static final ComposableLambdaFn sendMessage;

   public static final ComposableLambdaFn allMessages;

   public static final ComposableLambdaFn minDaysBeforeAction;

   public static final ComposableLambdaFn priceRefund;

   public static final ComposableLambdaFn unsentChecks;

   public static final ComposableLambdaFn clubGallery;

   public static final ComposableLambdaFn backAction;

   public static final ComposableLambdaFn recipient;

   public static final ComposableLambdaFn subjectHeader;

   public static final ComposableLambdaFn restoreAction;

   public static final ComposableLambdaFn backFromSubject;

   public static final ComposableLambdaFn adMetadata;

   public static final ComposableLambdaFn campaignPromotion;

   public static final ComposableLambdaFn actionsAndDepartures;

   public static final ComposableLambdaFn operationalDocuments;

   public static final ComposableLambdaFn backToList;

   public static final ComposableLambdaFn restoreDraft;

   public static final ComposableLambdaFn removeAction;

   public static final ComposableLambdaFn statusChangeHistory;

   public static final ComposableLambdaFn statusChangeNote;

   public static final ComposableLambdaFn returnToStatus;

   public static final ComposableLambdaFn searchAction;

   public static final ComposableLambdaFn rejectionReason;

   public static final ComposableLambdaFn restoreOriginal;

   /**
    * Index 29 has no case of its own in invoke, so this instance is served by the default branch.
    */
   public static final ComposableLambdaFn newMessage;

   /** ProviderRegistry's current-user and language items (labels read off their names). */
   public static final ComposableLambdaFn currentUserContent = new ComposableLambdaFn(30);

   /**
    * Index 31. Like index 30, it is built in its field initializer, which runs before the static
    * block because static initializers execute in textual order.
    */
   public static final ComposableLambdaFn languageContent = new ComposableLambdaFn(31);

   /**
    * Range 0 to 31; any value not listed in the switch falls to default and shows the new message
    * text.
    */
   public final int index;

   static {
      // Assigns indices 0 through 29 to the remaining constants. Changing a number here changes
      // which switch case the constant renders.
      int i = 0;
      replyToMessage = new ComposableLambdaFn(i);
      int i2 = 1;
      writeMessage = new ComposableLambdaFn(i2);
      int i3 = 2;
      subject = new ComposableLambdaFn(i3);
      int i4 = 3;
      backToMessages = new ComposableLambdaFn(i4);
      int i5 = 4;
      restoreMessage = new ComposableLambdaFn(i5);
      int i6 = 5;
      sendMessage = new ComposableLambdaFn(i6);
      int i7 = 6;
      allMessages = new ComposableLambdaFn(i7);
      int i8 = 7;
      minDaysBeforeAction = new ComposableLambdaFn(i8);
      int i9 = 8;
      priceRefund = new ComposableLambdaFn(i9);
      int i10 = 9;
      unsentChecks = new ComposableLambdaFn(i10);
      int i11 = 10;
      clubGallery = new ComposableLambdaFn(i11);
      int i12 = 11;
      backAction = new ComposableLambdaFn(i12);
      int i13 = 12;
      recipient = new ComposableLambdaFn(i13);
      int i14 = 13;
      subjectHeader = new ComposableLambdaFn(i14);
      int i15 = 14;
      restoreAction = new ComposableLambdaFn(i15);
      int i16 = 15;
      backFromSubject = new ComposableLambdaFn(i16);
      int i17 = 16;
      adMetadata = new ComposableLambdaFn(i17);
      int i18 = 17;
      campaignPromotion = new ComposableLambdaFn(i18);
      int i19 = 18;
      actionsAndDepartures = new ComposableLambdaFn(i19);
      int i20 = 19;
      operationalDocuments = new ComposableLambdaFn(i20);
      int i21 = 20;
      backToList = new ComposableLambdaFn(i21);
      int i22 = 21;
      restoreDraft = new ComposableLambdaFn(i22);
      int i23 = 22;
      removeAction = new ComposableLambdaFn(i23);
      int i24 = 23;
      statusChangeHistory = new ComposableLambdaFn(i24);
      int i25 = 24;
      statusChangeNote = new ComposableLambdaFn(i25);
      int i26 = 25;
      returnToStatus = new ComposableLambdaFn(i26);
      int i27 = 26;
      searchAction = new ComposableLambdaFn(i27);
      int i28 = 27;
      rejectionReason = new ComposableLambdaFn(i28);
      int i29 = 28;
      restoreOriginal = new ComposableLambdaFn(i29);
      int i30 = 29;
      newMessage = new ComposableLambdaFn(i30);
   }

   /**
    * Accepts any int without checking. An index outside the listed cases, such as 29, 32 or -1,
    * renders the default label rather than failing.
    */
   public ComposableLambdaFn(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      v0.n_2 composer = (v0.n_2) composerArg;
      // Nothing changed and the composer may skip: leave the group as it is.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
         // Reached only when the low two bits of changedArg are exactly 2 and composer.C() returns
         // true. For example, 6 & 3 = 2 passes while 7 & 3 = 3 does not. In that case the switch
         // below is bypassed entirely.
         composer.T();
         return y5.p_2.a;
      }
      // Dispatches on index. Every case makes exactly one emitting call and then breaks, so no
      // label falls through into the next.
      switch (index) {
         case 0:
            // Text cases share one call shape. Only the string argument differs, while the
            // composer and the trailing ints 6, 0 and 131070 are passed the same way in each.
            s0.H3_2.b("Odpov\u011b\u010f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070);
            break;
         case 1:
            // Icon cases pass an icon vector, a string and the composer, with the same trailing 48
            // and 12 in every icon case.
            s0.U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Napsat zpr\u00e1vu", null, 0L, composer, 48, 12);
            break;
         case 2:
            s0.H3_2.b("P\u0159edm\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070);
            break;
         case 3:
            // The back arrow comes from the AutoMirrored set, while Add, Refresh and Delete come
            // from Icons.Filled.
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            break;
         case 4:
            // Indices 4, 14, 21 and 28 produce this identical refresh button.
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            break;
         case 5:
            s0.H3_2.b("Nep\u0159e\u010dten\u00e9", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 6, 0, 131070);
            break;
         case 6:
            s0.H3_2.b("V\u0161echny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070);
            break;
         case 7:
            s0.H3_2.b("Alespo\u0148 dn\u00ed p\u0159ed akc\u00ed", null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 8:
            s0.H3_2.b("Vr\u00e1cen\u00ed ceny (%)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 6, 0, 131070);
            break;
         case 9:
            s0.H3_2.b("Neodeslan\u00e9 kontroly", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 131070);
            break;
         case 10:
            s0.H3_2.b("Galerie spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070);
            break;
         case 11:
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            break;
         case 12:
            s0.H3_2.b("P\u0159\u00edjemce (ur\u010duje server)", null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 13:
            // Emits the same string as case 2, so indices 2 and 13 render identically.
            s0.H3_2.b("P\u0159edm\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070);
            break;
         case 14:
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            break;
         case 15:
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            break;
         case 16:
            s0.H3_2.b("Meta reklamy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070);
            break;
         case 17:
            s0.H3_2.b("Propagace akc\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070);
            break;
         case 18:
            s0.H3_2.b("Akce a odjezdy v tomto m\u00edst\u011b", null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 19:
            s0.H3_2.b("Provozn\u00ed podklady", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 131070);
            break;
         case 20:
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            break;
         case 21:
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            break;
         case 22:
            // Only case 22 uses the Delete icon; the other buttons use ArrowBack or Refresh.
            s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odstranit", null, 0L, composer, 48, 12);
            break;
         case 23:
            s0.H3_2.b("P\u0159i zm\u011bn\u011b stavu se ulo\u017e\u00ed do historie po\u017eadavku.", null,
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 24:
            s0.H3_2.b("Pozn\u00e1mka ke zm\u011bn\u011b stavu", null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 25:
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
            break;
         case 26:
            s0.H3_2.b("Hledat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070);
            break;
         case 27:
            s0.H3_2.b("D\u016fvod zam\u00edtnut\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070);
            break;
         case 28:
            // Index 28 is the last explicit case before 30. Because 29 is absent from the switch,
            // it goes to default.
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
            break;
         // Cases 30 and 31 are reached only by currentUserContent and languageContent among the
         // shared instances, the two built outside the static block.
         case 30:
            s0.H3_2.b("U\u017eivatel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070);
            break;
         case 31:
            s0.H3_2.b("Jazyk", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070);
            break;
         // Reached by index 29 and by any other index without a case, including values outside 0
         // to 31 passed to the public constructor.
         default:
            s0.H3_2.b("Nov\u00e1 zpr\u00e1va", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070);
            break;
      }
      return y5.p_2.a;
   }
}
