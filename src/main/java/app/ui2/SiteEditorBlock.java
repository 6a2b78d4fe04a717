/*
 * An immutable value type for one block of a site editor layout: an id, a type, a visibility flag,
 * a content map and its column, span and order placement. equals, hashCode and toString each cover
 * all seven fields. Two blocks are therefore equal exactly when all seven match, with the content
 * compared through its own equals.
 */
package app.ui2;

import cz.valrator.kontrola.data.HashCodes;

import java.util.Map;

public final class SiteEditorBlock {
   public final int column;
   public final String id;
   public final String type;
   public final int order;
   public final int span;
   /**
    * The field is stored as Object, though the constructor accepts only a Map. equals and hashCode
    * dereference id, type and content, so a block with any of them null throws there.
    */
   public final Object content;
   public final boolean visible;

   public SiteEditorBlock(String id, String type, boolean visible, Map<String, ? extends Object> content, int column, int span, int order) {
      this.id = id;
      this.type = type;
      this.visible = visible;
      this.content = content;
      this.column = column;
      this.span = span;
      this.order = order;
   }

   @Override
   public final boolean equals(Object object) {
      boolean result;
      // A full field match breaks out of the labeled block and reaches the final true. A mismatch
      // or a non-SiteEditorBlock returns false inside, and the same reference skips the field
      // checks and also returns true.
      check: {
         if(this != object) {
            if(object instanceof SiteEditorBlock) {
               SiteEditorBlock other = (SiteEditorBlock)object;
               if(this.id.equals(other.id) && this.type.equals(other.type) && this.visible == other.visible && this.content.equals(other.content) && this.column == other.column && this.span == other.span && this.order == other.order) {
                  break check;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // id's hash is multiplied by 31, and the helpers are then given type, visible, column and
      // span each with the factor 31. content is combined inline as (content hash + running value)
      // * 31, and order's hash is added last with no further multiply.
      int withType = HashCodes.addString(this.id.hashCode() * 31, 31, this.type);
      int withVisible = U.E_2.e(this.visible, withType, 31);
      int withContent = (this.content.hashCode() + withVisible) * 31;
      int withColumn = U.E_2.a(this.column, withContent, 31);
      int withSpan = U.E_2.a(this.span, withColumn, 31);
      return Integer.hashCode(this.order) + withSpan;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SiteEditorBlock(id=");
      String idValue = this.id;
      builder.append(idValue);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", visible=");
      builder.append(this.visible);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", column=");
      builder.append(this.column);
      builder.append(", span=");
      builder.append(this.span);
      builder.append(", order=");
      // order and the closing parenthesis are passed to StringBuilders.appendLast, whose returned
      // string is the result, in the form SiteEditorBlock(id=..., type=..., ..., order=...).
      return StringBuilders.appendLast(builder, this.order, ")");
   }
}
