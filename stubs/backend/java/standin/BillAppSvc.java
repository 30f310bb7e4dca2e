// Part of the stand-in backend (stubs/backend): androidBillService.BillApp.
package standin;

import io.grpc.bill.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class BillAppSvc extends BillAppGrpc.BillAppImplBase {

}
