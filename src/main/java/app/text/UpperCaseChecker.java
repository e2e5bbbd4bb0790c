/*
 * Tests whether the character at an index of the stored text is upper case; apply unboxes a Number
 * index and returns a boxed Boolean. Because asciiOnly is set to true, only A to Z count.
 */
package app.text;

import java.util.function.Function;

import kotlin.jvm.internal.Lambda;

public final class UpperCaseChecker extends Lambda implements Function {
   public final String text;
   public final boolean asciiOnly;

   public final boolean isUpperAt(int index) {
      char c = this.text.charAt(index);
      return this.asciiOnly ? 'A' <= c && 'Z' >= c : Character.isUpperCase(c);
   }

   @Override
   public final Object apply(Object value) {
      return isUpperAt(((Number)value).intValue());
   }

   public UpperCaseChecker(String text) {
      super(1);
         this.text = text;
         this.asciiOnly = true;
   }
}
