/*
 * Lower-cases a string. The constructor always sets asciiOnly to true, so only A to Z are changed,
 * one character at a time into a new StringBuilder, and every other character is copied as is.
 */
package app.text;

import java.util.function.Function;

import kotlin.jvm.internal.Lambda;

public final class LowerCaser extends Lambda<String> implements Function<String, String> {
   public final boolean asciiOnly;

   @Override
   public final String apply(String string) {
      String result;
      if(this.asciiOnly) {
         StringBuilder builder = new StringBuilder(string.length());
         int index = 0;

         for(int length = string.length(); index < length; ++index) {
            char c = string.charAt(index);
            // For example, "ÜNIT" becomes "Ünit", whereas the toLowerCase branch would also change
            // the Ü.
            if('A' <= c && 'Z' >= c) {
               c = Character.toLowerCase(c);
            }

            builder.append(c);
         }

         result = builder.toString();
      } else {
         result = string.toLowerCase();
      }

      return result;
   }

   public LowerCaser() {
      super(1);
         this.asciiOnly = true;
   }
}
