// Part of the stand-in backend (stubs/backend): AndroidPromoService.Promo.
package standin;

import io.grpc.promo.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class PromoSvc extends PromoGrpc.PromoImplBase {

}
