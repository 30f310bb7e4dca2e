/*
 * Fetches the game-server list for one group from the InventoryGameServer gRPC service and hands
 * the result to a listener as text. request() gives GrpcPost a listener whose onProcess sends a
 * blocking call with the header metadata. Its onFinish decodes the reply data as UTF-8 and calls
 * the registered OnLoadListner.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.stub.MetadataUtils;
import io.grpc.trans.game.InventoryGameServerGrpc;
import io.grpc.trans.game.ListGameServerReq;
import io.grpc.trans.game.Response;

public class GameService extends ObjectRequest{
    private Activity context;
    private OnLoadListner mOnLoadListner;
    public interface OnLoadListner{
        void finishLoad(int code, String message, String response);
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException.
     */
    public GameService(Context context){
        this.context = (Activity) context;
    }

    /**
     * Reads the "groupID" parameter as a string; it must be set before this call.
     */
    public void request(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                InventoryGameServerGrpc.InventoryGameServerBlockingStub req = InventoryGameServerGrpc.newBlockingStub(channel);
                InventoryGameServerGrpc.InventoryGameServerBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                // Blocking call; gRPC failures are thrown here as a runtime exception.
                Response response = stub.listGameServer(ListGameServerReq.newBuilder()
                        .setGorupsId(getParam("groupID"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("listGameServer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                // Null reply data leaves sData as "", so the listener always gets a string.
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Replaces any earlier listener; with null, results are only logged.
     */
    public void setOnLoadListner(OnLoadListner tListon) {
        mOnLoadListner = tListon;
    }
}
