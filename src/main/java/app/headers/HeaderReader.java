/*
 * Reads header lines from a LineSource until an empty line and collects them as name/value pairs
 * in a HeaderList. Every readLine call receives the remaining budget, bytesLeft, which drops by
 * each line's length.
 */
package app.headers;

import http.HeaderList;

import java.io.EOFException;

import kotlin.text.StringsKt;

import io.LineSource;

public final class HeaderReader {
   public long bytesLeft;
   public final LineSource source;

   public final HeaderList readHeaders() throws EOFException {
      HeaderList.Builder builder = new HeaderList.Builder();

      while(true) {
         String line = this.source.readLine(this.bytesLeft);
         this.bytesLeft -= line.length();
         if(line.length() == 0) {
            return builder.build();
         }

         // The search starts at index 1, so ":a:b" gives name ":a" and value "b", while ":ab" has
         // no later colon and takes the next branch, giving name "" and value "ab".
         int colon = StringsKt.indexOf(line, ':', 1, false);
         String part;
         String rest;
         if(colon != -1) {
            part = line.substring(0, colon);
            rest = line.substring(colon + 1);
            builder.add(part, rest);
         } else if(line.charAt(0) == ':') {
            part = line.substring(1);
            builder.add("", part);
         } else {
            builder.add("", line);
         }
      }
   }

   public HeaderReader(LineSource source) {
      this.source = source;
         // Limit on the combined length of all header lines
         this.bytesLeft = 262144L;
   }
}
