/*
 * Calls listTocpayment for one payment method id and passes the reply to a listener. request()
 * reads the pay_method parameter as an int and sends it over a blocking Toc stub carrying
 * getHeader(context) metadata. onFinish logs the UTF-8 form of the reply data and forwards code,
 * message and that string to finishLoad.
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
import io.grpc.toc.ListTocpaymentReq;
import io.grpc.toc.Response;
import io.grpc.toc.TocGrpc;

public class TocService extends ObjectRequest {
    /**
     * Null until setOnLoadListner is called; in that case the result only reaches the debug log.
     */
    private OnLoadListner mOnLoadListner;
    private Activity context;

    public TocService(Context context) {
        // The cast requires an Activity; any other Context throws ClassCastException at
        // construction.
        this.context = (Activity) context;
    }

    public void request(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                TocGrpc.TocBlockingStub newStub = TocGrpc.newBlockingStub(mChannel);
                // The blocking call waits for the server's reply; a failure surfaces as
                // StatusRuntimeException thrown from onProcess.
                Response reply = MetadataUtils.attachHeaders(newStub, getHeader(context)).listTocpayment(
                        ListTocpaymentReq.newBuilder()
                                .setPaymentMethodId(getParamInt("pay_method"))
                                .build()
                );
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("listBlogAndroid " + getParamData());
                return response;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // A null data value becomes an empty string, so the listener always gets a
                // non-null string.
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + data);

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }
        });
        mGrpcPost.execute();
    }

    /**
     * The interface declared here is also the listener type that QrisService stores and accepts in
     * its setter.
     */
    public interface OnLoadListner {
        public void finishLoad(int code, String message, String data);
    }

    /**
     * Replaces the listener that is read in onFinish when each request completes.
     */
    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }
}
