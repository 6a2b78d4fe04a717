/*
 * Runs one of two gallery composables with the same captured arguments, chosen by lambdaId: 0
 * calls showUploadSheet and any other value calls showVideoSection. The constructor stores the
 * application, target, both callbacks and the changed bits. invoke then receives a composer and a
 * boxed Integer, unboxes that integer without using it, and forwards the composer together with
 * flags computed from changed.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ComposeContentLambda7 implements M5.e {
   // selects which of the merged composable bodies runs
   public final int lambdaId;
   public final M131Application application;
   public final PublicGalleryOwnerTarget target;
   public final M5.a_2 primaryCallback;
   public final M5.a_2 secondaryCallback;
   public final int changed;

   public ComposeContentLambda7(M131Application application, PublicGalleryOwnerTarget target, M5.a_2 primaryCallback, M5.a_2 secondaryCallback, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.application = application;
      this.target = target;
      this.primaryCallback = primaryCallback;
      this.secondaryCallback = secondaryCallback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch (this.lambdaId) {
         case 0:
            ((Integer)flags).intValue();
            // Bit 0 of changed is set before the value is passed through v0.b_2.D. For example, a
            // stored changed of 6 becomes 7, and 7 stays 7. The default branch computes its flags
            // the same way.
            int uploadFlags = v0.b_2.D(this.changed | 1);
            GalleryComposablesKt.showUploadSheet(this.application, this.target, this.primaryCallback, this.secondaryCallback, (v0.n_2)composer, uploadFlags);
            return y5.p_2.a;
         default:
            ((Integer)flags).intValue();
            int videoFlags = v0.b_2.D(this.changed | 1);
            GalleryComposablesKt.showVideoSection(this.application, this.target, this.primaryCallback, this.secondaryCallback, (v0.n_2)composer, videoFlags);
            return y5.p_2.a;
      }
   }
}
