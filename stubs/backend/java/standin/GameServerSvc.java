// Part of the stand-in backend (stubs/backend): androidInventoryGameServerService.InventoryGameServer.
package standin;

import io.grpc.trans.game.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class GameServerSvc extends InventoryGameServerGrpc.InventoryGameServerImplBase {

}
