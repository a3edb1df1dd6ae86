/*
 * Reads an error report's timestamp and message from stored JSON looked up by the given file's
 * name, and writes them back out as JSON text from toString.
 */
package app.report;

import java.io.File;

import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public Long timestamp;
    public final String fileName;
    public String errorMessage;

    public ErrorReport(File file) {
        this.fileName = file.getName();
        // If nothing can be read, timestamp and errorMessage stay null; a stored object lacking
        // the keys gives timestamp 0 and a null message.
        JSONObject stored = InstrumentUtility.readFile(fileName, false);
        if (stored != null) {
            timestamp = Long.valueOf(stored.optLong("timestamp", 0L));
            errorMessage = stored.optString("error_message", null);
        }
    }

    @Override
    public final String toString() {
        JSONObject result;
        JSONObject jSONObject = new JSONObject();
        try {
            if (timestamp != null) {
                jSONObject.put("timestamp", timestamp);
            }
            // error_message is always put, but JSONObject.put with a null value removes the key,
            // so a null message leaves it out just as a null timestamp does.
            jSONObject.put("error_message", errorMessage);
            result = jSONObject;
        } catch (JSONException e) {
            result = null;
        }
        if (result == null) {
            return null;
        }
        return result.toString();
    }
}
