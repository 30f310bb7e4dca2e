/*
 * Sends one setHarga request to the SettingHargaApp service and reports the result through a
 * stored listener. setPrice runs through a GrpcPost with the getLoading() indicator. Its onProcess
 * builds a blocking stub carrying getHeader(context) metadata and a request holding the inherited
 * payload, the member ID and the two ids passed in. onFinish turns the reply's ByteString data
 * into a UTF-8 string for finishLoad.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;

import io.grpc.ManagedChannel;
import io.grpc.setting.Response;
import io.grpc.setting.SetHargaReq;
import io.grpc.setting.SettingHargaAppGrpc;
import io.grpc.stub.MetadataUtils;

public class SettingPriceService extends ObjectRequest {
    /**
     * Null until setOnLoadListner is called; without a listener the result is dropped and nothing
     * is logged.
     */
    private OnLoadListner mOnLoadListner;
    private Activity context;

    public SettingPriceService(Context context) {
        // The cast means a Context that is not an Activity fails here with ClassCastException.
        this.context = (Activity) context;
    }

    /**
     * Both ids are final so the anonymous listener can capture them. invDetail goes into the
     * request's id field and customerID into its customer id field, unchanged.
     */
    public void setPrice(final int invDetail,final int customerID  ) {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                SettingHargaAppGrpc.SettingHargaAppBlockingStub newStub = SettingHargaAppGrpc.newBlockingStub(mChannel);
                Response reply = MetadataUtils.attachHeaders(newStub, getHeader(context)).setHarga(
                        SetHargaReq.newBuilder().setPayload(getPayLoad())
                                .setCustomerId(customerID)
                                .setZonid(getMemberID())
                                .setId(invDetail)
                                .build()
                );
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("setHarga " + getParamData());
                return response;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // Null data becomes an empty string before finishLoad. Unlike the other services,
                // no debug log is written here.
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }
        });
        mGrpcPost.execute();
    }

    public interface OnLoadListner {
        public void finishLoad(int code, String message, String data);
    }

    /**
     * Replaces the listener that every later onFinish of this object reads.
     */
    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }
}
