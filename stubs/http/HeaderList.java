// Stand-in for OkHttp's Headers: name/value pairs in order, read back by index.
package http;

import java.util.ArrayList;
import java.util.List;

public final class HeaderList {
    private final String[] namesAndValues;

    private HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public static final class Builder {
        private final List<String> namesAndValues = new ArrayList<>();

        /** Adds a pair as it is; an empty name is kept. */
        public Builder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
            return this;
        }

        public HeaderList build() {
            return new HeaderList(namesAndValues.toArray(new String[0]));
        }
    }
}
