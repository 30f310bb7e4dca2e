// Part of the stand-in backend (stubs/backend): androidApi.PackageAgen.
package standin;

import io.grpc.pkgagent.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class PackageAgenSvc extends PackageAgenGrpc.PackageAgenImplBase {

}
