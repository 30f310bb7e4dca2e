/*
 * Wraps each call of the deposit and payment gRPC service in a GrpcPost task and reports the
 * outcome through one callback. Every public request method follows the same path: it builds a
 * GrpcPost bound to the Activity and copies the loading setting. Its onProcess makes one blocking
 * call on a PaymentGrpc stub that carries the headers from getHeader, then packs the reply's
 * status, message and data into an ObjectResponse. Its onFinish decodes the data as UTF-8 only
 * when the code is 200 and hands code, message and that string to the single OnLoadListner.
 * Request inputs come from the inherited request state (getParamData, getParam, getMemberID,
 * getPayLoad) and are read when onProcess runs, not when the public method is called.
 * getListDeposit also saves its decoded result to paymethod.json.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.deposit.CreateDepositReq;
import io.grpc.deposit.DepositAlfaNicepayReq;
import io.grpc.deposit.DepositPendingStatusReq;
import io.grpc.deposit.DepositUpdateStatusCancelReq;
import io.grpc.deposit.DepositUpdateStatusVerifyReq;
import io.grpc.deposit.DepositUpdateStatusWaitPaymentReq;
import io.grpc.deposit.DepositVaNicepayReq;
import io.grpc.deposit.ListGroupPaymentReq;
import io.grpc.deposit.ListHistoryPaymentReq;
import io.grpc.deposit.PaymentGrpc;
import io.grpc.deposit.QrisBalanceRequest;
import io.grpc.deposit.QrisBalanceResponse;
import io.grpc.deposit.QrisBalanceStatementRequest;
import io.grpc.deposit.QrisBalanceStatementResponse;
import io.grpc.deposit.QrisDataRequest;
import io.grpc.deposit.QrisDataResponse;
import io.grpc.deposit.Response;
import io.grpc.deposit.UploadProofPaymentReq;
import io.grpc.deposit.WaitingForQrisPaymentRequest;
import io.grpc.deposit.WaitingForQrisPaymentResponse;
import io.grpc.stub.MetadataUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Every request method reads its inputs from the parameter state this class inherits, so the
 * caller fills that state before calling the method. All methods report to the same listener, so
 * tasks started back to back on one instance deliver their results through that one callback, in
 * the order they finish.
 */
public class PaymentService extends ObjectRequest {

    /**
     * The one receiver of results for every request method on this instance. It is null until
     * setOnLoadListner is called, and while it is null each onFinish silently drops its result.
     */
    private OnLoadListner mOnLoadListner;

    /**
     * Callback fired from each task's onFinish. StatsCode is the code carried by the
     * ObjectResponse, and sMessage is its message. sData is the reply data decoded as UTF-8 when
     * the code is 200, and is otherwise always the empty string.
     */
    public interface OnLoadListner{
        void finishLoad(int StatsCode, String sMessage, String sData);
    }

    /**
     * Held as an Activity because GrpcPost is built from it and getHeader and addZonID receive it.
     */
    private Activity context;

    /**
     * The cast requires an Activity. Any other Context, such as an application context, throws
     * ClassCastException here, before any request can be made.
     */
    public PaymentService(Context context){
        this.context = (Activity)context;
    }

    /**
     * Fetches the payment groups for the current member and group. It is the only method that
     * persists its result, by writing the decoded data to paymethod.json.
     */
    public void getListDeposit(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                // The group id is parsed with Integer.parseInt, so a group id that is not a
                // decimal integer, for example "" or "7a", throws NumberFormatException inside
                // onProcess before any call is made. The headers are attached to this one call
                // rather than kept on the stub.
                Response response = MetadataUtils.attachHeaders(stub, getHeader(context)).listGroupPayment(
                        ListGroupPaymentReq.newBuilder()
                                .setZonid(getMemberID())
                                .setGroupId(Integer.parseInt(getGroupID()))
                                .build());
                // The status, message and data of the gRPC reply become the code, message and data
                // that onFinish inspects.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // The request label pairs the RPC name with the current parameter string. It is
                // read again after the call, so it shows the parameters as they are at this point.
                objectResponse.setRequest("listGroupPayment "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                int sStatusCode = objectResponse.getCode();
                String sData = "";
                // Only code 200 counts as success. For any other code, sData stays "" and nothing
                // is written to the file.
                if (sStatusCode == 200){
                    // The cast to ByteString holds only for data taken from the reply. That is why
                    // it sits inside the 200 branch.
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                    // The write happens on every 200, even when the data was null. In that case an
                    // empty string replaces the previous contents of paymethod.json.
                    FileProcessing.stringToFile(sData, "paymethod.json");
                }
                // Both success and failure are reported. The caller tells them apart by the code,
                // because on failure sData is "".
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }



    /**
     * Creates a deposit by sending the whole parameter string, encoded as UTF-8, as an opaque
     * payload. The meaning of its fields is left to the server.
     */
    public void reqDeposit(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                // Reassigning the stub keeps the headered copy, because attachHeaders returns a
                // new stub rather than changing the one passed in.
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                // The parameter string is read here, so it reflects whatever state it has when
                // onProcess runs.
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = stub.createDeposit(
                        CreateDepositReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("createDeposit "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                // A non-200 reply still reaches the listener, with the server's message and an
                // empty data string.
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Requests the payment history. Filters or paging travel inside the UTF-8 payload built from
     * the parameter string, and the decoded reply is logged before delivery.
     */
    public void getHistory(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = MetadataUtils.attachHeaders(stub, getHeader(context)).listHistoryPayment(
                        ListHistoryPaymentReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("listHistoryPayment "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                // The debug log prints sData, which is "" for any non-200 code. An empty log line
                // therefore does not tell an empty history apart from a failure.
                Utility.LogDbug("listHistoryPayment","sData "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Asks the server whether a deposit is still pending. addZonID runs first, so it is called
     * before the payload string is read.
     */
    public void checkPending(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                // This call comes before getParamData, so anything addZonID adds to the request
                // state is already in place when the payload is built. Moving it below the next
                // line would send the payload without it.
                addZonID(context);
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = stub.depositPendingStatus(
                        DepositPendingStatusReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("depositPendingStatus "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Moves a deposit to the cancelled status, using the UTF-8 parameter string as the payload.
     * Unlike checkPending, this method calls no addZonID before reading the parameters.
     */
    public void cancelDeposit(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = MetadataUtils.attachHeaders(stub, getHeader(context)).depositUpdateStatusCancel(
                        DepositUpdateStatusCancelReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // The request label holds only the RPC name, so the parameters sent are not
                // recorded with this response.
                objectResponse.setRequest("depositUpdateStatusCancel");
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Uploads a payment receipt file in one message. The file at the "path" parameter is read
     * fully into memory and sent as chunkData, together with the file name, invoice number, file
     * type and member id.
     */
    public void uploadReceipt() {
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                // An empty or wrong "path" makes the read below fail, and that failure takes the
                // IOException branch.
                File file = new File(getParam("path"));
                try {
                    // The whole file is loaded into one byte array and copied into a single
                    // request, so the largest file that can be sent is bounded by memory and by
                    // the size gRPC accepts for one message.
                    byte[] fileData = FileUtils.readFileToByteArray(file);
                    Response response = stub.uploadProofPayment(
                            UploadProofPaymentReq.newBuilder()
                                    .setFilename(getParam("fileName"))
                                    .setInvoiceNumber(getParam("invoice"))
                                    .setFileType(getParam("fileType"))
                                    .setZonid(mAccountDB.memberID)
                                    .setChunkData(ByteString.copyFrom(fileData))
                                    .build());
                    ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                    objectResponse.setRequest("uploadProofPayment "+ getParamData());
                    return objectResponse;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure never reaches the server. It is turned into code -1 with the
                    // exception message as data, and onFinish then delivers "Read File Error" with
                    // an empty sData because -1 is not 200.
                    return new ObjectResponse(-1, "Read File Error", e.getMessage());
                }
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                // This check also guards the ByteString cast. After a read error the data is a
                // String, and the branch is skipped, so no ClassCastException occurs.
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Moves a deposit to the verify status. addZonID runs first, and then the parameter string is
     * sent as a UTF-8 payload.
     */
    public void setStatusVerify(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = stub.depositUpdateStatusVerify(
                        DepositUpdateStatusVerifyReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // The label uses the request message's class name, DepositUpdateStatusVerifyReq,
                // rather than the RPC method name, so log searches must use that form.
                objectResponse.setRequest("DepositUpdateStatusVerifyReq "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Moves a deposit to the waiting-for-payment status, following the same sequence as
     * setStatusVerify: headers, then addZonID, then a UTF-8 payload.
     */
    public void setStatusWaiting(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                ByteString bs = ByteString.copyFromUtf8(getParamData());
                Response response = stub.depositUpdateStatusWaitPayment(
                        DepositUpdateStatusWaitPaymentReq.newBuilder()
                                .setPayload(bs)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // As in setStatusVerify, the label names the request message class rather than the
                // RPC method.
                objectResponse.setRequest("DepositUpdateStatusWaitPaymentReq "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Requests a NicePay virtual account. It sends only the member id and the "name" parameter as
     * typed fields, with no payload string.
     */
    public void nicePay(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                // addZonID is called, but the zonid field below is filled from getMemberID(). The
                // request therefore depends on getMemberID, not on anything addZonID stores.
                addZonID(context);
                Response response = stub.depositVaNicepay(
                        DepositVaNicepayReq.newBuilder()
                                .setZonid(getMemberID())
                                .setName(getParam("name"))
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // The label records the full parameter string, even though only the name and
                // member id are sent.
                objectResponse.setRequest("depositVaNicepay "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                // The decoded data is logged under the inherited TAG before the listener is told,
                // including the empty string on failure.
                Log.d(TAG, "sData : "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Requests an Alfa NicePay deposit with the amount and billing details, each taken from its
     * own named parameter. Values stay as strings, so the amount is sent exactly as stored in the
     * parameters.
     */
    public void alfaPay(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                Response response = stub.depositAlfaNicepay(
                        DepositAlfaNicepayReq.newBuilder()
                                .setZonid(getMemberID())
                                .setZonid(getMemberID())
                                .setAmount(getParam("amount"))
                                .setBillingName(getParam("billing_name"))
                                .setBillingPhone(getParam("billing_phone"))
                                .setBillingEmail(getParam("billing_email"))
                                .setBillingCity(getParam("billing_city"))
                                .setBillingState(getParam("billing_state"))
                                .setBillingPostalCode(getParam("billing_postal_code"))
                                .setBillingCountry(getParam("billing_country"))
                                .setUserIp(getParam("user_ip"))
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("depositAlfaNicepay "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                    // Here the log call sits inside the 200 branch, so failures of this call leave
                    // no data log line.
                    Log.d(TAG, "Data "+sData);
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }


    /**
     * Requests QR payment data. The request body comes from getPayLoad() rather than a UTF-8 copy
     * of getParamData(), so the label below and the bytes actually sent can come from different
     * sources.
     */
    public void requestQrisData(){
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                // The reply type is QrisDataResponse rather than Response, but it exposes the same
                // status, message and data accessors used by the other methods.
                QrisDataResponse response = stub.requestQrisData(
                        QrisDataRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("requestQrisData "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                // The decoded reply is logged under the RPC name before it is delivered to the
                // listener.
                Log.d("requestQrisData", "Response : "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Asks the server about a pending QR payment, using the getPayLoad() body. Checking again
     * means calling the method again, because each call makes exactly one request.
     */
    public void waitingForQrisPayment() {
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                // This is a blocking unary call. The task's onProcess does not return until the
                // server answers or the call fails.
                WaitingForQrisPaymentResponse response = stub.waitingForQrisPayment(
                        WaitingForQrisPaymentRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("waitingForQrisPayment "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                Log.d("waitingForQrisPayment", "Response : "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Fetches the QR balance for the member, built the same way as requestQrisData: headers, then
     * addZonID, then a getPayLoad() body.
     */
    public void qrisBalance() {
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                QrisBalanceResponse response = stub.qrisBalance(
                        QrisBalanceRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("qrisBalance "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                // The reply is logged under the RPC name even when it is empty because the code
                // was not 200.
                Log.d("qrisBalance", "Response : "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Fetches the QR balance statement. Which period or page is returned depends entirely on what
     * getPayLoad() holds when onProcess runs.
     */
    public void qrisBalanceStatement() {
        GrpcPost task = new GrpcPost(context);
        task.setLoading(this.getLoading());
        task.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                PaymentGrpc.PaymentBlockingStub stub = PaymentGrpc.newBlockingStub(managedChannel);
                stub = MetadataUtils.attachHeaders(stub, getHeader(context));
                addZonID(context);
                QrisBalanceStatementResponse response = stub.qrisBalanceStatement(
                        QrisBalanceStatementRequest.newBuilder()
                                .setPayload(getPayLoad())
                                .build());
                // As in the other QR calls, the typed reply is reduced to status, message and
                // data, so any other fields in the statement reply are dropped.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("qrisBalanceStatement "+ getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                if (objectResponse.getCode() == 200){
                    ByteString bData = (ByteString)objectResponse.getData();
                    if (bData != null) {
                        sData = bData.toStringUtf8();
                    }
                }
                Log.d("qrisBalanceStatement", "Response : "+sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        task.execute();
    }

    /**
     * Replaces any earlier listener. A task that finishes after this call reports to the new
     * listener, even if it was started earlier.
     */
    public void setOnLoadListner(OnLoadListner objectRequest){
        mOnLoadListner = objectRequest;
    }
}
