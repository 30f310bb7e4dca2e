// Part of the stand-in backend (stubs/backend): AndroidmemberSalesService.MemberSales.
package standin;

import io.grpc.trans.receipt.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class MemberSalesSvc extends MemberSalesGrpc.MemberSalesImplBase {

}
