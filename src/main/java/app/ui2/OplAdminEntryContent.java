/*
 * Supplies parts of an admin entry card, picked by variant; each text line goes to s0.H3_2.b.
 * Variant 0 produces the header lines: submitter, email, organization, source, place, client,
 * creation time and assignee. Variant 1 produces the description, variant 2 the rejection reason
 * with the critical color, and variant 3 the internal notes. Any other variant passes a full-width
 * modifier and a background to s0.f3_2.a, with a new variant-3 instance of this class wrapped by
 * D0.o_2.d. Every branch first applies the same changed-mask and composer.C() check, which leads
 * to composer.T() instead.
 */
package app.ui2;

import cz.valrator.kontrola.data.OplAdminEntryDto;
import cz.valrator.kontrola.data.OplAdminUserDto;

public final class OplAdminEntryContent implements M5.e {

   public final int variant;
   public final OplAdminEntryDto entry;


   public OplAdminEntryContent(OplAdminEntryDto entry, int variant) {
      this.variant = variant;
      this.entry = entry;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.variant) {
      case 0: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            OplAdminEntryDto entry = this.entry;
            OplAdminUserDto submittedBy = entry.getSubmittedBy();
            // This fallback name is used when the entry has no submitter or the submitter's name
            // is null.
            String name = "Smazaný uživatel";
            if(submittedBy != null) {
               String submitterName = submittedBy.getName();
               if(submitterName != null) {
                  name = submitterName;
               }
            }

            s0.H3_2.b(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            OplAdminUserDto submitter = entry.getSubmittedBy();
            // The email line appears only when a submitter exists and the email is neither null
            // nor blank. An empty or all-space email produces no line.
            String shownEmail = null;
            if(submitter != null) {
               String email = submitter.getEmail();
               if(email != null && !kotlin.text.StringsKt.isBlank(email)) {
                  shownEmail = email;
               }
            }

            // Each optional line below is bracketed by composer.Z with a fixed key and a matching
            // composer.q(false). The q call runs on both paths of the if, so keep every Z paired
            // with one q when adding or removing lines.
            composer.Z(2083384119);
            if(shownEmail != null) {
               s0.H3_2.b(shownEmail, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            composer.q(false);
            String organizationName = entry.getOrganizationName();
            composer.Z(2083385954);
            // Only null is checked here, so a blank organization name still produces a "Spolek: "
            // line.
            if(organizationName != null) {
               s0.H3_2.b("Spolek: ".concat(organizationName), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            composer.q(false);
            // The source line has no condition and is always passed on.
            s0.H3_2.b(r.u_2.d("Zdroj: ", entry.getSourceLabel()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.Z(2083389070);
            if(!kotlin.text.StringsKt.isBlank(entry.getContextPath())) {
               s0.H3_2.b(r.u_2.d("Místo: ", entry.getContextPath()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            composer.q(false);
            composer.Z(2083391957);
            // Only the client version is tested. The device value goes to r.u_2.e even when it is
            // blank.
            if(!kotlin.text.StringsKt.isBlank(entry.getClientVersion())) {
               s0.H3_2.b(r.u_2.e("Aplikace: ", entry.getClientVersion(), " · ", entry.getClientDevice()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            composer.q(false);
            s0.H3_2.b(r.u_2.d("Založeno: ", AdPreviewKt.formatDateTime(entry.getCreatedAt())), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            OplAdminUserDto assignedTo = entry.getAssignedTo();
            // Only the assignee line among the header lines passes a color. It therefore uses 384
            // and 131066 where the plain lines pass 0 and 131070.
            if(assignedTo != null) {
               s0.H3_2.b(r.u_2.d("Řeší: ", assignedTo.getName()), null, (4287613183L << 32) /* OplAdminUi.inProgressColor, packed */, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
            }
         }

         return y5.p_2.a;
      }
      case 1: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            s0.H3_2.b(this.entry.getDescription(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         }

         return y5.p_2.a;
      }
      case 2: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            // This uses the same argument shape as the assignee line: a color, plus 384 and
            // 131066.
            s0.H3_2.b(this.entry.getRejectionReason(), null, (4294937216L << 32) /* OplAdminUi.criticalColor, packed */, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return y5.p_2.a;
      }
      case 3: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            OplAdminEntryDto entry = this.entry;
            String internalNotes = entry.getInternalNotes();
            String notesText;
            // Blank notes, empty ones included, are replaced by a fixed placeholder. The color
            // choice below repeats the same isBlank test, so the placeholder always gets the low
            // color.
            if(kotlin.text.StringsKt.isBlank(internalNotes)) {
               notesText = "Bez interní poznámky.";
            } else {
               notesText = internalNotes;
            }

            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 12);
            composer.Z(-115120151);
            long color;
            if(kotlin.text.StringsKt.isBlank(entry.getInternalNotes())) {
               color = (4290299605L << 32) /* OplAdminUi.lowColor, packed */;
            } else {
               // Non-blank notes take the q field of the value that composer.l returns for
               // s0.l0_2.a, instead of the fixed low color.
               color = ((s0.j0_2)composer.l(s0.l0_2.a)).q;
            }

            composer.q(false);
            s0.H3_2.b(notesText, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
         }

         return y5.p_2.a;
      }
      default: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            // The background comes from O0.r_2.b with 0.14 and the testing color. The content is
            // the variant-3 notes block of this same entry, so any change to variant 3 also shows
            // up here.
            long background = O0.r_2.b(0.14F, (4291082239L << 32) /* OplAdminUi.testingColor, packed */);
            s0.f3_2.a(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), null, background, 0L, 0.0F, 0.0F, null, D0.o_2.d(-442577408, new OplAdminEntryContent(this.entry, 3), composer), composer, 12583302, 122);
         }

         return y5.p_2.a;
      }
      }
   }
}
