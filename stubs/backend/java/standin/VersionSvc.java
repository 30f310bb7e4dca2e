// Part of the stand-in backend (stubs/backend): androidApi.AndroidVersion.
package standin;

import io.grpc.version.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

/**
 * Answers version lookups from the seeded android_version record in State.db.
 */
public class VersionSvc extends AndroidVersionGrpc.AndroidVersionImplBase {
    @Override public void findLastUpdate(AndroidVersionFindLastUpdateReq r, StreamObserver<AndroidVersionRes> o) { unary(r, o, AndroidVersionRes.newBuilder(), this::FindLastUpdate); }

    public Reply FindLastUpdate(JSONObject in) {
        JSONObject v = State.db.optJSONObject("android_version");
        return ok(v == null ? "" : v);
    }
}
