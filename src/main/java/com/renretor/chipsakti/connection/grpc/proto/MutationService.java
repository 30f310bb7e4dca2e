/*
 * Fetches balance mutation lists over gRPC and returns each reply to an OnLoadListner as UTF-8
 * text. Both request methods build a GrpcPost with the stored Activity and the getLoading setting.
 * Each then makes one blocking MutasiSaldo call in onProcess, with headers from getHeader, and
 * wraps status, message and data in an ObjectResponse. onFinish decodes the data bytes and calls
 * the listener set by setOnLoadListner, if there is one.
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
import io.grpc.Metadata;
import io.grpc.mutation.ListMutasiChipsaktiRequest;
import io.grpc.mutation.ListMutasiChipsaktiResponse;
import io.grpc.mutation.ListReq;
import io.grpc.mutation.MutasiSaldoGrpc;
import io.grpc.mutation.Response;
import io.grpc.stub.MetadataUtils;

public class MutationService extends ObjectRequest {

    private OnLoadListner mOnLoadListner;
    /**
     * Cast from the constructor's Context; a non-Activity Context throws ClassCastException there.
     */
    private Activity context;

    public MutationService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * result is the reply data decoded as UTF-8, or an empty string when no data came back.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String msg, String result);
    }

    /**
     * Lists mutations between the "start" and "end" params for the member from getMemberID, using
     * the listMutasi RPC.
     */
    public void request() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MutasiSaldoGrpc.MutasiSaldoBlockingStub stub = MutasiSaldoGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                // The call blocks until the server answers; a failed RPC throws here rather than
                // returning a Response.
                Response response = MetadataUtils.attachHeaders(stub, metadata)
                        .listMutasi(ListReq.newBuilder()
                                .setStartDate(getParam("start"))
                                .setEndDate(getParam("end"))
                                .setZonid(getMemberID())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("listMutasi " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // Assumes the stored data is a ByteString; any other type throws
                // ClassCastException.
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                Utility.LogDbug("listMutasi", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Follows the same flow as request, but calls listMutasiChipsakti with the inherited payload
     * instead of dates and member ID.
     */
    public void requestOld() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MutasiSaldoGrpc.MutasiSaldoBlockingStub stub = MutasiSaldoGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                ListMutasiChipsaktiResponse response = MetadataUtils.attachHeaders(stub, metadata)
                        .listMutasiChipsakti(ListMutasiChipsaktiRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("listMutasiChipsakti " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                // Uses the same "listMutasi" log tag as request, so log lines from the two calls
                // can't be told apart by tag.
                Utility.LogDbug("listMutasi", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Replaces any earlier listener; with null, results go only to the log.
     */
    public void setOnLoadListner(OnLoadListner onLoadListner) {
        mOnLoadListner = onLoadListner;
    }
}
