// Part of the stand-in backend (stubs/backend): AndroidService.TransferSaldo.
package standin;

import io.grpc.transfer.balance.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class TransferSaldoSvc extends TransferSaldoGrpc.TransferSaldoImplBase {

}
