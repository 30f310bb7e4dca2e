/*
 * Looks up global settings from the GlobalSettings gRPC service, either by name or by type, and
 * returns each reply as text. Both lookups follow the same path: a GrpcPost listener builds a
 * blocking stub carrying the header metadata from getHeader, sends the one parameter the lookup
 * needs, and wraps status, message and data in an ObjectResponse. onFinish then decodes that data
 * as UTF-8, logs it under the RPC name and passes it to the single OnLoadListner, if one is set.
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
import io.grpc.global.GetSettingByNameReq;
import io.grpc.global.GetSettingByTypeReq;
import io.grpc.global.GlobalSettingGrpc;
import io.grpc.global.Response;
import io.grpc.stub.MetadataUtils;

public class GlobalService extends ObjectRequest{
    private Activity context;
    private OnLoadListner mOnLoadListner;
    public interface OnLoadListner{
        void finishLoad(int code, String message, String response);
    }

    /**
     * Fails with ClassCastException unless the Context is an Activity.
     */
    public GlobalService(Context context){
        this.context = (Activity) context;
    }

    /**
     * Looks up one setting by the "name" parameter, which must be set before the call.
     */
    public void getSettingByName(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                GlobalSettingGrpc.GlobalSettingBlockingStub req = GlobalSettingGrpc.newBlockingStub(channel);
                GlobalSettingGrpc.GlobalSettingBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                // Blocking call; a gRPC failure is thrown here as a runtime exception, not
                // returned as a status.
                Response response = stub.getSettingByName(GetSettingByNameReq.newBuilder()
                        .setName(getParam("name"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("getSettingByName " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                // The log tag is the RPC name, so each lookup's output can be picked out in the
                // log.
                Utility.LogDbug("getSettingByName", "response : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Looks up settings by the "type" parameter; this is otherwise the same flow as
     * getSettingByName.
     */
    public void getSettingByType(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                GlobalSettingGrpc.GlobalSettingBlockingStub req = GlobalSettingGrpc.newBlockingStub(channel);
                GlobalSettingGrpc.GlobalSettingBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                // The type is sent as a string exactly as stored in the parameters.
                Response response = stub.getSettingByType(GetSettingByTypeReq.newBuilder()
                        .setType(getParam("type"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("getSettingByType " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug("getSettingByType", "response : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * The listener is read when each result arrives, so replacing it affects calls that are still
     * running.
     */
    public void setOnLoadListner(OnLoadListner tListon) {
        mOnLoadListner = tListon;
    }
}
