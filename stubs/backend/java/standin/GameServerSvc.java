// Part of the stand-in backend (stubs/backend): androidInventoryGameServerService.InventoryGameServer.
package standin;

import io.grpc.trans.game.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class GameServerSvc extends InventoryGameServerGrpc.InventoryGameServerImplBase {
    @Override public void listGameServer(ListGameServerReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListGameServer); }

    /** Servers of a game group (seed "game_servers": {group_id, value, name}); empty data when none. */
    public Reply ListGameServer(JSONObject in) {
        org.json.JSONArray r = JSON.where(State.arr("game_servers"), "group_id", in.optString("gorups_id"));
        return ok(r.length() == 0 ? "" : r);
    }
}
