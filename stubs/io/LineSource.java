// Stand-in for Okio's BufferedSource line reading, handed on to Okio itself.
package io;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

public final class LineSource {
    private final BufferedSource source;

    public LineSource(BufferedSource source) {
        this.source = source;
    }

    /** The next line without its line break; a line longer than limit, or no line break, throws. */
    public String readLine(long limit) throws EOFException {
        try {
            return source.readUtf8LineStrict(limit);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
