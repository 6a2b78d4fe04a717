/*
 * Holds three shared D0.i instances, each built from a ButtonLabels or ButtonLabels3 constant,
 * false, and a fixed int.
 */
package app.ui2;

public abstract class ComposableLambdas {

   public static final D0.i firstLambda;

   public static final D0.i secondLambda = new D0.i(
           ButtonLabels3.SELECT_ALL_FIELDS, false, 836177389
   );
   public static final D0.i thirdLambda = new D0.i(
           ButtonLabels3.RELOAD_SETTINGS, false, 1937397973
   );

   static {
      firstLambda = new D0.i(ButtonLabels.GUIDE, false, -904139004);
   }

}
