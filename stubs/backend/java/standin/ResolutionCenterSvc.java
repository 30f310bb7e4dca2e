// Part of the stand-in backend (stubs/backend): androidResolutionCenterService.ResolutionCenter.
package standin;

import io.grpc.chat.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class ResolutionCenterSvc extends ResolutionCenterGrpc.ResolutionCenterImplBase {

}
