/*
 * Wraps the PackageAgen gRPC service. Each public method starts one GrpcPost request that calls a
 * single RPC through a blocking stub, using the headers from getHeader and the payload held in the
 * inherited ObjectRequest state. Every method follows the same two-stage path. onProcess makes the
 * call and packs status, message and data into an ObjectResponse tagged with the RPC name and
 * getParamData. onFinish decodes the data bytes to a UTF-8 string, logs it and passes code,
 * message and string to the one registered OnLoadListner. The payload is read inside onProcess
 * rather than captured at call time, so request state must be set on this object before a method
 * is called.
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
import io.grpc.pkgagent.CreateRequest;
import io.grpc.pkgagent.DifferenceTotalProductRequest;
import io.grpc.pkgagent.ListRequest;
import io.grpc.pkgagent.MarkupProductDifferenceRequest;
import io.grpc.pkgagent.MarkupProductListRequest;
import io.grpc.pkgagent.MarkupProductSettingRequest;
import io.grpc.pkgagent.MarkupProductSettingUpdateAllRequest;
import io.grpc.pkgagent.MarkupRequest;
import io.grpc.pkgagent.PackageAgenGrpc;
import io.grpc.pkgagent.PackageAgenResponse;
import io.grpc.stub.MetadataUtils;

public class PackageService extends ObjectRequest {
    /**
     * Single listener shared by every request on this instance. It is read when each request
     * finishes, not when it starts, so replacing it while a request is running redirects that
     * request's result.
     */
    private OnLoadListner mOnLoadListner;
    /**
     * Passed to each new GrpcPost and to getHeader on every request, so one instance stays bound
     * to the Activity it was built with.
     */
    private Activity context;

    /**
     * The Context must really be an Activity. The cast throws ClassCastException for any other
     * Context, and it does so at construction rather than at request time.
     */
    public PackageService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * Sends the current payload to the create RPC. The result reaches the caller only through
     * OnLoadListner.finishLoad, since this method returns nothing.
     */
    public void createPackage() {
        GrpcPost grpcPost = new GrpcPost(context);
        // The loading object from ObjectRequest is handed over unconditionally, even when it is
        // null. isEnableLoading is not consulted anywhere in this class.
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                // With a blocking stub, onProcess waits for the server reply before going on. A
                // failed call surfaces as a StatusRuntimeException from the stub rather than as a
                // status value in the response.
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                // attachHeaders wraps the stub so the metadata from getHeader(context) goes with
                // this call. getHeader is called again for every request, so the header set is
                // rebuilt each time.
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .create(CreateRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                // Status, message and the raw data field are copied into ObjectResponse. The data
                // stays as bytes here and is decoded only in onFinish.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // Labels the response with the RPC name, a space, and whatever getParamData
                // returns at this moment. For example, "create " is followed by the parameter
                // text.
                objectResponse.setRequest("create " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // The cast assumes the ObjectResponse still holds the ByteString from the proto
                // data field, and any other type throws ClassCastException. Null data leaves sData
                // empty, so the listener is never given null for data.
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                // Logs the decoded body under TAG before delivery, so it appears in the log even
                // when no listener is set.
                Utility.LogDbug(TAG, "sData : " + sData);

                // Without a listener the result is only logged and then dropped.
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        // Each call builds a fresh GrpcPost and listener pair, so repeated calls send independent
        // requests that share only this object's fields.
        grpcPost.execute();
    }

    /**
     * Same flow as createPackage, but against the markup RPC, and the response is tagged "markup".
     */
    public void markUpAgent() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .markup(MarkupRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("markup " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls the list RPC with the current payload. The listener gets the body as a raw UTF-8
     * string, and any parsing is left to it.
     */
    public void getList() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .list(ListRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("list " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls the markupProductList RPC. The request tag carries the RPC name, not this method's
     * name.
     */
    public void getProduct() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .markupProductList(MarkupProductListRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("markupProductList " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls markupProductSetting. It is the only method here that sends getPayLoadArray instead of
     * getPayLoad, so the data for this call is read through getPayLoadArray.
     */
    public void saveProduct() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .markupProductSetting(MarkupProductSettingRequest.newBuilder()
                                .setPayload(getPayLoadArray())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("markupProductSetting " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls the differenceTotalProduct RPC. The response is tagged with that RPC name rather than
     * this method's name.
     */
    public void checkUpdateProduct() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .differenceTotalProduct(DifferenceTotalProductRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("differenceTotalProduct " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls markupProductDifference with the current payload, following the same decode, log and
     * deliver path as the other methods.
     */
    public void markupProductDiff() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .markupProductDifference(MarkupProductDifferenceRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("markupProductDifference " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls markupProductSettingUpdateAll with the current payload.
     */
    public void updateGlobalPackage() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                PackageAgenGrpc.PackageAgenBlockingStub stub = PackageAgenGrpc.newBlockingStub(channel);
                PackageAgenResponse response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .markupProductSettingUpdateAll(MarkupProductSettingUpdateAllRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("markupProductSettingUpdateAll " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }
                // The log label here is the RPC name, instead of the "sData" prefix used by the
                // other methods.
                Utility.LogDbug(TAG, "markupProductSettingUpdateAll : " + sData);

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Listener
     */
    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        // Replaces any earlier listener. Passing null turns delivery off, but requests still run
        // and log.
        this.mOnLoadListner = mOnLoadListner;
    }

    /**
     * Receives the response code, the server message and the UTF-8 data string. The data string is
     * empty rather than null when no data came back.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String logMsg, String data);
    }
}
