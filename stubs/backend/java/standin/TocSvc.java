// Part of the stand-in backend (stubs/backend): androidTocService.Toc.
package standin;

import io.grpc.toc.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class TocSvc extends TocGrpc.TocImplBase {

}
