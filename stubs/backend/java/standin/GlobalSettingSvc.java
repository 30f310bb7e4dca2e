// Part of the stand-in backend (stubs/backend): androidGlobalSettingService.GlobalSetting (seed "settings": name, type, additional_data).
package standin;

import io.grpc.global.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class GlobalSettingSvc extends GlobalSettingGrpc.GlobalSettingImplBase {
    @Override public void getSettingByName(GetSettingByNameReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetSettingByName); }
    @Override public void getSettingByType(GetSettingByTypeReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetSettingByType); }

    public Reply GetSettingByName(JSONObject in) {
        return ok(JSON.where(State.arr("settings"), "name", in.optString("name")));
    }

    public Reply GetSettingByType(JSONObject in) {
        return ok(JSON.where(State.arr("settings"), "type", in.optString("type")));
    }

    /** A number from a setting's additional_data (0 when missing). */
    static long number(String name, String key) {
        JSONObject s = JSON.first(State.arr("settings"), "name", name);
        return s == null ? 0 : s.optJSONObject("additional_data").optLong(key);
    }
}
