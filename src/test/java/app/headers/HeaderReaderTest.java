/*
 * Checks how HeaderReader splits header lines read through a LineSource and what its size limit
 * covers.
 */
package app.headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import http.HeaderList;
import io.LineSource;
import java.io.EOFException;
import okio.Buffer;
import org.junit.Test;

public class HeaderReaderTest {
    private static HeaderReader reader(String text) {
        return new HeaderReader(new LineSource(new Buffer().writeUtf8(text)));
    }

    @Test
    public void splitsAtFirstColonAfterFirstCharUntilEmptyLine() throws Exception {
        // Each line splits at its first colon after the first character. A line without one keeps
        // an empty name: ":c" gives "" and "c", and "plain" becomes the whole value. The empty
        // line ends the block, so "after:1" is never read.
        HeaderList headers = reader("a:b\r\nx::y\r\n:k:v\r\n:c\r\nplain\r\n\r\nafter:1\r\n").readHeaders();
        String[][] expected = {{"a", "b"}, {"x", ":y"}, {":k", "v"}, {"", "c"}, {"", "plain"}};
        assertEquals(expected.length, headers.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], headers.name(i));
            assertEquals(expected[i][1], headers.value(i));
        }
    }

    @Test
    public void limitCoversWholeBlock() throws Exception {
        String line = "a:" + "x".repeat(200_000) + "\n";
        reader(line + "\n").readHeaders();
        // One 200,002-character line fits, but two do not, so the limit counts the whole block
        // rather than each line.
        assertThrows(EOFException.class, () -> reader(line + line + "\n").readHeaders());
    }
}
