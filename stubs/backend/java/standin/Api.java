// Part of the stand-in backend (stubs/backend): the /api/android/... JSON endpoints (PostManager's server side).
package standin;

import org.json.JSONObject;

/** Each endpoint answers {status, message, data}; data is often a JSON text holding an array, as the callers re-parse it. */
class Api {
    static JSONObject call(String path, JSONObject in) throws Exception {
        switch (path) {
            default:
                return JSON.obj("status", 404, "message", "Endpoint " + path + " belum tersedia", "data", "");
        }
    }
}
