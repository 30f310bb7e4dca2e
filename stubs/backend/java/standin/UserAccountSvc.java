// Part of the stand-in backend (stubs/backend): androidUserAccountService.UserAccount.
package standin;

import io.grpc.account.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class UserAccountSvc extends UserAccountGrpc.UserAccountImplBase {

}
