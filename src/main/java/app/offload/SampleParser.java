/*
 * Builds a SampleRecord from one JSON sample using the given factory.
 */
package app.offload;

import action.ActionInputFactory;

import org.json.JSONException;
import org.json.JSONObject;

public interface SampleParser {
    SampleRecord parse(ActionInputFactory parser, JSONObject sample) throws JSONException;
}
