/*
 * Parses a JSON reply into the one value it carries, the wait before the next request, and gives
 * that value equality, hashing and a readable form.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long l) {
        this.nextRequestWaitMillis = l;
    }

    /**
     * Reads one top-level object and skips every member until nextRequestWaitMillis, returning as
     * soon as that is read, so later members are never parsed. If the object ends without that
     * name, an IOException is thrown. The finally block closes the JsonReader, and with it the
     * given reader, on every path.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // the value may be sent either as a string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string such as 500 yields a wait of 500, while non-numeric text makes
                        // Long.parseLong throw NumberFormatException.
                        long l = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(l);
                    }
                    long l = jsonReader.nextLong();
                    return new LogResponse(l);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LogResponse) {
            LogResponse other = (LogResponse)object;
            if (this.nextRequestWaitMillis == other.nextRequestWaitMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.nextRequestWaitMillis;
        // Folds the high half of the long onto its low half and then XORs a fixed constant, so
        // equal waits hash alike.
        return (int)(l >>> 32 ^ l) ^ 0xF4243;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return StringUtils2.appendAndBuild(this.nextRequestWaitMillis, "}", stringBuilder);
    }
}
