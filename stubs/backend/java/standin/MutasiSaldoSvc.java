// Part of the stand-in backend (stubs/backend): androidMutasiSaldoService.MutasiSaldo.
package standin;

import io.grpc.mutation.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class MutasiSaldoSvc extends MutasiSaldoGrpc.MutasiSaldoImplBase {

}
