/*
 * Wraps seven gRPC calls for the QRIS flow: two on the UserAccount service and five on the Payment
 * service, each run through its own new GrpcPost. Every method registers a listener whose
 * onProcess builds a blocking stub on the given ManagedChannel, attaches getHeader(context) as
 * metadata, sends one request and wraps the reply's status, message and data in an ObjectResponse.
 * onFinish then turns the data ByteString into a UTF-8 string and hands code, message and that
 * string to the one stored listener. Request fields are read from inherited parameter helpers when
 * onProcess runs, and the single listener field is shared by every call.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.account.GetQrisFormReq;
import io.grpc.account.Response;
import io.grpc.account.SubmitQrisFormReq;
import io.grpc.account.UserAccountGrpc;
import io.grpc.deposit.CancelQrisRequest;
import io.grpc.deposit.CancelQrisResponse;
import io.grpc.deposit.PaymentGrpc;
import io.grpc.deposit.QrisBalanceRequest;
import io.grpc.deposit.QrisBalanceResponse;
import io.grpc.deposit.QrisBalanceStatementRequest;
import io.grpc.deposit.QrisBalanceStatementResponse;
import io.grpc.deposit.QrisDataRequest;
import io.grpc.deposit.QrisDataResponse;
import io.grpc.deposit.WaitingForQrisPaymentRequest;
import io.grpc.deposit.WaitingForQrisPaymentResponse;
import io.grpc.stub.MetadataUtils;

/**
 * Holds the Activity and one result listener; each public call returns right after execute() and
 * reports only through that listener.
 */
public class QrisService extends ObjectRequest {
    /**
     * Null until setOnLoadListner is called; each onFinish checks it at that moment, so with no
     * listener a result is only written to the debug log.
     */
    private TocService.OnLoadListner mOnLoadListner;
    private Activity context;

    public QrisService(Context context) {
        // The cast requires an Activity, so passing any other Context throws ClassCastException
        // here, at construction rather than at the first call.
        this.context = (Activity) context;
    }

    /**
     * Sends a store form built from the member ID and eleven named parameters: nine strings, one
     * boolean and one long. It uses the loading indicator returned by getLoading().
     */
    public void submitQrisForm() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                UserAccountGrpc.UserAccountBlockingStub newStub = UserAccountGrpc.newBlockingStub(mChannel);
                // attachHeaders returns a stub that sends getHeader(context) as metadata on its
                // calls; the blocking call returns only when the server replies, and on failure it
                // throws StatusRuntimeException out of onProcess.
                Response reply = MetadataUtils.attachHeaders(newStub, getHeader(context)).submitQrisForm(
                        SubmitQrisFormReq.newBuilder()
                                .setZonid(getMemberID())
                                .setStoreName(getParam("store_name"))
                                .setStoreAddress(getParam("store_address"))
                                .setStoreCity(getParam("store_city"))
                                .setStorePostalCode(getParam("postal_code"))
                                .setTypeOfBusiness(getParam("type_of_business"))
                                .setIsPhysicalStore(getParamBoolean("is_physical_store"))
                                .setBusinessIncome(getParamLong("business_income"))
                                .setNpwp(getParam("npwp"))
                                .setEmail(getParam("email"))
                                .setPhone(getParam("phone"))
                                .setDeviceInfo(getParam("device_info"))
                                .build()
                );

                // The reply's status, message and data are copied unchanged; the request label
                // records the method name and the parameters as they stand when the call finishes.
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("submitQrisForm " + getParamData());
                return response;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // The cast assumes the data is a ByteString. A null value becomes an empty string,
                // so finishLoad never receives null data; for example, a ByteString holding the
                // text {"ok":1} arrives as that same string.
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("submitQrisForm", "sData : " + data);

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }
        });
        mGrpcPost.execute();
    }
    /**
     * Fetches a form using only the member ID, with the getLoading() indicator; the result reaches
     * the listener the same way as in submitQrisForm.
     */
    public void getQrisForm(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                UserAccountGrpc.UserAccountBlockingStub newStub = UserAccountGrpc.newBlockingStub(mChannel);
                Response reply = MetadataUtils.attachHeaders(newStub, getHeader(context)).getQrisForm(
                        GetQrisFormReq.newBuilder()
                                .setZonid(getMemberID())
                                .build()
                );
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("getQrisForm " + getParamData());
                return response;
            }
            @Override
            public void onFinish(ObjectResponse response) {
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("getQrisForm", "sData : " + data);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }
        });
        mGrpcPost.execute();
    }
    /**
     * Payment calls send one payload built by getPayLoad() instead of separate fields; this one
     * keeps the getLoading() indicator.
     */
    public void requestQrisData() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PaymentGrpc.PaymentBlockingStub newStub = PaymentGrpc.newBlockingStub(mChannel);
                // The stub is reassigned so the header-carrying copy is the one used for the call
                // below.
                newStub = MetadataUtils.attachHeaders(newStub, getHeader(context));
                // addZonID runs before getPayLoad() is evaluated for the request, and the same
                // order is used in every Payment call in this class.
                addZonID(context);

                QrisDataResponse reply = newStub.requestQrisData(QrisDataRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("requestQrisData " + getParamData());
                return response;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("requestQrisData", "sData : " + data);

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }
        });
        mGrpcPost.execute();
    }
    /**
     * Runs with GrpcPost loading turned off and maps a deadline to code -2. A timed-out wait
     * therefore reaches finishLoad as (-2, "Time out", ""), because its null data becomes an empty
     * string in onFinish.
     */
    public void waitingForQrisPayment(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PaymentGrpc.PaymentBlockingStub newStub = PaymentGrpc.newBlockingStub(mChannel);
                newStub = MetadataUtils.attachHeaders(newStub, getHeader(context));
                addZonID(context);

                WaitingForQrisPaymentRequest request = WaitingForQrisPaymentRequest
                        .newBuilder()
                        .setPayload(getPayLoad())
                        .build();
                // Logs the parameters before the call is sent; the other methods log only the data
                // that comes back.
                Log.d("waitingForQrisPayment", "Param : " + getParamData());
                // Only this call is guarded. A deadline becomes code -2 with the message
                // "Time out" and null data; any other failure escapes onProcess as in the other calls.
                try {
                    WaitingForQrisPaymentResponse reply = newStub.waitingForQrisPayment(request);
                    ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                    response.setRequest("waitingForQrisPayment " + getParamData());
                    return response;
                } catch (StatusRuntimeException e){
                    if (e.getStatus().getCode() != Status.Code.DEADLINE_EXCEEDED)
                        throw e;
                    return new ObjectResponse(-2,"Time out",null);
                }
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("waitingForQrisPayment", "sData : " + data);

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);

            }
        });
        mGrpcPost.execute();
    }
    /**
     * Fetches the balance with GrpcPost loading turned off; otherwise it follows the same path as
     * requestQrisData.
     */
    public void qrisBalance(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PaymentGrpc.PaymentBlockingStub newStub = PaymentGrpc.newBlockingStub(mChannel);
                newStub = MetadataUtils.attachHeaders(newStub, getHeader(context));
                addZonID(context);

                QrisBalanceResponse reply = newStub.qrisBalance(QrisBalanceRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("qrisBalance " + getParamData());
                return response;
            }
            @Override
            public void onFinish(ObjectResponse response) {
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("qrisBalance", "sData : " + data);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);

            }
        });
        mGrpcPost.execute();
    }
    /**
     * Fetches the balance statement with GrpcPost loading turned off, using the same payload path
     * as the other Payment calls.
     */
    public void qrisBalanceStatement(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PaymentGrpc.PaymentBlockingStub newStub = PaymentGrpc.newBlockingStub(mChannel);
                newStub = MetadataUtils.attachHeaders(newStub, getHeader(context));
                addZonID(context);

                QrisBalanceStatementResponse reply = newStub.qrisBalanceStatement(QrisBalanceStatementRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("qrisBalanceStatement " + getParamData());
                return response;
            }
            @Override
            public void onFinish(ObjectResponse response) {
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                // The entry is logged under the qrisBalance tag, so in the debug log it shares a
                // tag with qrisBalance.
                Utility.LogDbug("qrisBalance", "sData : " + data);

                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), data);
            }

        });
        mGrpcPost.execute();
    }
    /**
     * Shows its own LoadingScreenTrans with a fixed title and message before execute() and turns
     * off the GrpcPost loading, so only this screen is visible while the cancel runs.
     */
    public void cancelQris(){
        final LoadingScreenTrans mLoadingScreen = new LoadingScreenTrans(context);
        mLoadingScreen.setTitleCustom("Pembatalan Transaksi");
        mLoadingScreen.setMessageCustom("Mohon menunggu dalam proses pembatalan transaksi");
        mLoadingScreen.show();
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PaymentGrpc.PaymentBlockingStub newStub = PaymentGrpc.newBlockingStub(mChannel);
                newStub = MetadataUtils.attachHeaders(newStub, getHeader(context));
                addZonID(context);

                CancelQrisResponse reply = newStub.cancelQris(CancelQrisRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse response = new ObjectResponse(reply.getStatus(), reply.getMessage(), reply.getData());
                response.setRequest("cancelQris " + getParamData());
                return response;
            }
            @Override
            public void onFinish(ObjectResponse response) {
                // The screen is dismissed before the listener runs, so finishLoad can show its own
                // UI without this dialog still on top.
                mLoadingScreen.dismiss();
                ByteString mData = (ByteString) response.getData();
                String data = "";
                if (mData != null)
                    data = mData.toStringUtf8();
                Utility.LogDbug("cancelQris", "sData : " + data);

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
     * Replaces the one listener used by every call, including calls already started, because each
     * onFinish reads the field only when it runs.
     */
    public void setOnLoadListner(TocService.OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }
}
