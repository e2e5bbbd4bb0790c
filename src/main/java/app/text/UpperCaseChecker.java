package app.text;

import functions.UnaryFunction;

import lambdas.LambdaBase;

public final class UpperCaseChecker extends LambdaBase implements UnaryFunction {
   public final String text;
   public final boolean asciiOnly;

   public final boolean isUpperAt(int index) {
      char c = this.text.charAt(index);
      // 65..90 is the ASCII range 'A'..'Z'
      return this.asciiOnly ? 65 <= c && 90 >= c : Character.isUpperCase(c);
   }

   /**
    * The argument must be a Number holding an index into text; an out-of-range index throws from
    * charAt.
    */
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
