/*
 * Runs one service-creation call through invoker whenever a() is called. Kind 0 passes name and
 * allowedUses as two plain arguments; any other kind packs them into a JSON object sent under
 * "create_service".
 */
package app.ui2;

public final class CreateServiceAction implements M5.a_2 {
   public final int kind;
   public final M5.e invoker;
   public final String name;
   public final String allowedUses;

   public CreateServiceAction(M5.e invoker, String name, String allowedUses, int kind) {
      this.kind = kind;
      this.invoker = invoker;
      this.name = name;
      this.allowedUses = allowedUses;
   }

   @Override
   public final Object a() {
      switch (kind) {
         case 0: {
            invoker.invoke(name, allowedUses);
            return y5.p_2.a;
         }
         default: {
            // Gson's addProperty stores a null name or allowedUses as JSON null instead of leaving
            // the key out.
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("name", name);
            json.addProperty("allowed_uses", allowedUses);
            invoker.invoke("create_service", json);
            return y5.p_2.a;
         }
      }
   }
}
