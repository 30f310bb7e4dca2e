// Part of the stand-in backend (stubs/backend): androidApi.AndroidVersion.
package standin;

import org.json.JSONObject;

public class VersionSvc extends Svc {
    public Reply FindLastUpdate(JSONObject in) {
        JSONObject v = State.db.optJSONObject("android_version");
        return ok(v == null ? "" : v);
    }
}
