// Part of the stand-in backend (stubs/backend): androidGlobalSettingService.GlobalSetting.
package standin;

import io.grpc.global.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class GlobalSettingSvc extends GlobalSettingGrpc.GlobalSettingImplBase {

}
