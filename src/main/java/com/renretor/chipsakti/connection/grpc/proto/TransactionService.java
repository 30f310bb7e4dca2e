/*
 * Wraps the transaction gRPC service. Each request method sends one call through a fresh GrpcPost:
 * prepaid purchase, postpaid inquiry and invoice, invoice lookups, game inquiry, voucher list or
 * voucher update. A caller fills the inherited request parameters, may set an OnLoadListner, then
 * calls one method. Its onProcess attaches getHeader headers to a blocking stub, sends the request
 * and wraps status, message and data in an ObjectResponse. Its onFinish decodes the data bytes as
 * UTF-8 and passes code, message and text to the listener. Some calls also save that text to a
 * file or report the purchase to Analytic.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.Analytic;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.stub.MetadataUtils;
import io.grpc.transaction.CreateTRXPostpaidReq;
import io.grpc.transaction.CreateTRXReq;
import io.grpc.transaction.InquiryGameRequest;
import io.grpc.transaction.InquiryGameResponse;
import io.grpc.transaction.InquiryRequest;
import io.grpc.transaction.InquiryResponse;
import io.grpc.transaction.ListInvoiceByStatusRequest;
import io.grpc.transaction.ListInvoiceDetailRequest;
import io.grpc.transaction.ListVoucherRequest;
import io.grpc.transaction.ListVoucherResponse;
import io.grpc.transaction.Response;
import io.grpc.transaction.TrackingInvoiceByZonidRequest;
import io.grpc.transaction.TransactionGrpc;
import io.grpc.transaction.UpdateVoucherRequest;
import io.grpc.transaction.UpdateVoucherResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionService extends ObjectRequest {
    /**
     * Kept as an Activity because the constructor casts the given Context, so passing any Context
     * that is not an Activity throws a ClassCastException there. It is handed to GrpcPost,
     * getHeader and Analytic in every call below.
     */
    private Activity context;

    public TransactionService(Context mContext) {
        context = (Activity) mContext;
    }

    /**
     * Creates a prepaid transaction from the current parameters and, when the response code is
     * 200, reports the bought product to Analytic.
     */
    public void requestInvoice() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        // Added before execute, so device_info is already in the parameter set when onProcess
        // builds the payload.
        addParam("device_info", mGrpcPost.getDeviceInfo());

        // Uses the caller's loading object as is; unlike inquiryPostpaid and createInvPostpaid,
        // this method never checks isEnableLoading or calls disableLoading.
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                // The defaults are filled in just before getPayLoad, so a qty or extra_params the
                // caller set is kept. Otherwise the payload carries qty 1 and extra_params as the
                // string "{}", not as a nested object.
                if (!getDataParam().has("qty")) {
                    addParam("qty", 1);
                }
                if (!getDataParam().has("extra_params")) {
                    addParam("extra_params", "{}");
                }
                Response response = stub.createTRX(CreateTRXReq.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // Tags the response with the RPC name followed by the parameter text it was sent
                // with, e.g. "createTRX " plus getParamData().
                mObjectResponse.setRequest("createTRX " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                // The cast requires getData to hold a ByteString or null, and the same holds in
                // every onFinish below. When it is null, sData stays "", so the listener gets an
                // empty string rather than null.
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug(TAG, "Response " + sData);
                // The body is saved to transaction.json on every finish, whatever the response
                // code, including "" when no data came back.
                FileProcessing.stringToFile(sData, "transaction.json");
                // The listener is called before the analytics step, so it still gets the result
                // when the parsing below throws.
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }

                try {
                    // Analytics runs only on code 200. A body missing product, or missing
                    // product_category, product_group, code or selling_price, throws a
                    // JSONException that is only printed. The listener call above has already
                    // happened.
                    if (response.getCode() == 200) {
                        JSONObject mJSONObject = new JSONObject(sData);
                        JSONObject mProduct = mJSONObject.getJSONObject("product");
                        Analytic.addPaymentPrepaid(context, mProduct.getString("product_category"),
                                mProduct.getString("product_group"),
                                mProduct.getString("code"), mJSONObject.getString("selling_price"));
                    }
                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Looks up invoice tracking through trackingInvoiceByZonid. Nothing is added to the parameters
     * here, so the payload holds only what the caller set.
     */
    public void getOrderSummary() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                Response response = stub.trackingInvoiceByZonid(TrackingInvoiceByZonidRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("trackingInvoiceByZonid " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }
                // The three invoice lookups (this one, getOrderByStatus and getDatilInvoice) all
                // write their body to the same file name, order.json.
                FileProcessing.stringToFile(sData, "order.json");
                Utility.LogDbug(TAG, "Response " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Lists invoices through listInvoiceByStatus, sending only the parameters the caller set. The
     * result follows the same order.json and listener path as getOrderSummary.
     */
    public void getOrderByStatus() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                Response response = stub.listInvoiceByStatus(ListInvoiceByStatusRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("listInvoiceByStatus " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }
                FileProcessing.stringToFile(sData, "order.json");
                Utility.LogDbug(TAG, "Response " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Fetches invoice detail through listInvoiceDetail, sending only the caller's parameters. The
     * decoded body also goes to order.json.
     */
    public void getDatilInvoice() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                Response response = stub.listInvoiceDetail(ListInvoiceDetailRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("listInvoiceDetail " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }
                FileProcessing.stringToFile(sData, "order.json");
                Utility.LogDbug(TAG, "Response " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Runs a postpaid bill inquiry. Unlike the invoice lookups, it checks isEnableLoading, so a
     * caller can turn the loading off for this call.
     */
    public void inquiryPostpaid() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        // disableLoading is called after setLoading, so a caller-disabled loading object is still
        // set on the post first.
        if (!isEnableLoading()) mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                InquiryResponse response = stub.inquiry(InquiryRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("inquiry " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }
                // The inquiry body goes to inquiry.json before the listener sees it.
                FileProcessing.stringToFile(sData, "inquiry.json");
                Utility.LogDbug(TAG, "Response " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Creates a postpaid transaction. Before execute it adds the address info and device info
     * taken from this GrpcPost, so both are in the payload.
     */
    public void createInvPostpaid() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        addParam("location", mGrpcPost.getAddressInfo());
        addParam("device_info", mGrpcPost.getDeviceInfo());

        mGrpcPost.setLoading(getLoading());
        if (!isEnableLoading()) mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                Response response = stub.createTRXPostpaid(CreateTRXPostpaidReq.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("createTRXPostpaid " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("createTRXPostpaid", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }

                // Unlike requestInvoice, this step does not check the response code. A failure
                // body, an empty sData, a missing or empty details array, or a missing
                // product_detail, category or name throws here and is only printed. Only the first
                // detail is reported, with the amount fixed to "0".
                try {
                    JSONObject mJSONObject = new JSONObject(sData);
                    JSONArray mJSONArray = mJSONObject.getJSONArray("details");
                    JSONObject mProduct_detail = mJSONArray.getJSONObject(0).getJSONObject("product_detail");
                    JSONObject mCategory = mProduct_detail.getJSONObject("category");
                    Analytic.addPaymentPostpaid(context, mCategory.getString("name"),
                            mProduct_detail.getString("name"), mProduct_detail.getString("code"), "0");
                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Game inquiry through inquiryGame with the caller's payload. The result is logged and passed
     * to the listener but not saved to a file.
     */
    public void reqInqGame() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                InquiryGameResponse response = stub.inquiryGame(InquiryGameRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("inquiryGame " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("inquiryGame", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Lists vouchers for the current member. The request carries only getMemberID as zonid. Other
     * parameters show up in the request text set below but are not sent.
     */
    public void listVoucher(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                ListVoucherResponse response = stub.listVoucher(ListVoucherRequest.newBuilder()
                        .setZonid(getMemberID()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("listVoucher " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("listVoucher", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Updates one voucher. It reads id as a long, deleted as a boolean and status as a string from
     * the parameters, and puts them with the member id into typed request fields instead of a JSON
     * payload.
     */
    public void updateStatusVobel(){
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                TransactionGrpc.TransactionBlockingStub stub = MetadataUtils
                        .attachHeaders(TransactionGrpc.newBlockingStub(channel), getHeader(context));
                // Protobuf builder setters throw NullPointerException on a null string, so this
                // call fails if getParam("status") or getMemberID returns null.
                UpdateVoucherResponse response = stub.updateVoucher(UpdateVoucherRequest.newBuilder()
                        .setId(getParamLong("id"))
                        .setIsDelete(getParamBoolean("deleted"))
                        .setStatus(getParam("status"))
                        .setZonid(getMemberID()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("updateVoucher " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("updateVoucher", "sData " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Set through setOnLoadListner. While it is null, each call still logs (and some save to file)
     * but the caller gets no callback.
     */
    private OnLoadListner mOnLoadListner;

    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }

    /**
     * Receives the response code, the message and the data decoded as UTF-8 text, which is "" when
     * the response had no data.
     */
    public interface OnLoadListner {
        public void finishLoad(int nCode, String sMsg, String sData);
    }
}
