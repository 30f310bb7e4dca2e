/*
 * Sends balance-transfer calls over gRPC: inqueryData checks a phone number and transfer creates a
 * transfer, both using values set with the inherited addParam methods. Each call gives GrpcPost a
 * listener. Its onProcess builds a blocking stub carrying the account headers and returns an
 * ObjectResponse. Its onFinish turns the data bytes into a UTF-8 string for the OnLoadListner. The
 * listener is optional; without one, the result is dropped.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;

import io.grpc.ManagedChannel;
import io.grpc.stub.MetadataUtils;
import io.grpc.transfer.balance.CheckNumberReq;
import io.grpc.transfer.balance.CreateTransferReq;
import io.grpc.transfer.balance.Response;
import io.grpc.transfer.balance.TransferSaldoGrpc;

public class BalanceTrfService extends ObjectRequest {

    private Activity context;
    private OnLoadListner mOnLoadListner;

    /**
     * The context must be an Activity; the cast throws otherwise, and getHeader relies on it as
     * well.
     */
    public BalanceTrfService(Context mContext) {
        context = (Activity) mContext;
    }

    /**
     * Expects a "phone" parameter; if it is missing, getParam sends an empty string.
     */
    public void inqueryData() {
        GrpcPost grpcPost = new GrpcPost(context);

        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                TransferSaldoGrpc.TransferSaldoBlockingStub stubProto = TransferSaldoGrpc.newBlockingStub(managedChannel);
                // getHeader loads the account that getGroupZonID and getMemberID read just below,
                // so it must come before the request is built. The group ID sent is the stored
                // upline ID.
                stubProto = MetadataUtils.attachHeaders(stubProto, getHeader(context));

                Response dResponseProto = stubProto.checkNumber(CheckNumberReq.newBuilder()
                        .setGroupId(getGroupZonID())
                        .setZonid(getMemberID())
                        .setPhone(getParam("phone"))
                        .build());

                ObjectResponse objectResponse = new ObjectResponse(dResponseProto.getStatus(), dResponseProto.getMessage(), dResponseProto.getData());
                objectResponse.setRequest("checkNumber " + getParamData());

                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                // The cast expects data to be a ByteString or null; null leaves sData empty.
                ByteString bs = (ByteString) result.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();

                if (mOnLoadListner != null) mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
            }
        });
        grpcPost.execute();
    }

    /**
     * Reads "note", "name", "amount", "pin" and "phone". Amount may be stored as a number or as
     * text: "25000" gives 25000.0, and a missing amount gives 0.0.
     */
    public void transfer() {
        GrpcPost grpcPost = new GrpcPost(context);

        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                TransferSaldoGrpc.TransferSaldoBlockingStub stubProto = TransferSaldoGrpc.newBlockingStub(managedChannel);
                // Loads the account before the member and group getters below use it.
                stubProto = MetadataUtils.attachHeaders(stubProto, getHeader(context));

                Response dResponseProto = stubProto.createTransfer(CreateTransferReq.newBuilder()
                        .setZonid(getMemberID())
                        .setGroupId(getGroupZonID())
                        .setDescription(getParam("note"))
                        .setName(getParam("name"))
                        .setAmountTransfer(getParamDouble("amount"))
                        .setPin(getParam("pin"))
                        .setPhone(getParam("phone"))
                        .build());

                ObjectResponse objectResponse = new ObjectResponse(dResponseProto.getStatus(), dResponseProto.getMessage(), dResponseProto.getData());
                objectResponse.setRequest("createTransfer " + getParamData());

                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString bs = (ByteString) result.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();

                if (mOnLoadListner != null) mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
            }
        });
        grpcPost.execute();
    }

    /**
     * Set this before calling inqueryData or transfer, because onFinish reads the field when the
     * result comes back.
     */
    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }

    public interface OnLoadListner {
        void finishLoad(int code, String message, String data);
    }
}
