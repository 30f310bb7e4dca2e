/*
 * Wraps the promotion gRPC calls: flash sale listing, prepaid price check, postpaid inquiry and
 * creation of prepaid and postpaid transactions. Each public method builds a GrpcPost whose
 * onProcess makes a blocking PromoGrpc call with the stored headers and getPayLoad, and whose
 * onFinish decodes the reply to UTF-8 and passes it to the one OnLoadListner. Parameters come from
 * the inherited ObjectRequest state and must be set before the call. Unlike the product calls,
 * nothing is written to local files or the database.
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
import io.grpc.promo.CheckPricePrepaidRequest;
import io.grpc.promo.CheckPriceResponse;
import io.grpc.promo.CreateTrxPostpaidRequest;
import io.grpc.promo.CreateTrxPrepaidRequest;
import io.grpc.promo.CreateTrxResponse;
import io.grpc.promo.FlashSaleRequest;
import io.grpc.promo.FlashSaleResponse;
import io.grpc.promo.InquiryPostpaidRequest;
import io.grpc.promo.InquiryResponse;
import io.grpc.promo.PromoGrpc;
import io.grpc.stub.MetadataUtils;

public class PromoService extends ObjectRequest {

    /**
     * One listener serves every call; if it is null, results are only logged.
     */
    private OnLoadListner mOnLoadListner;
    /**
     * The cast in the constructor requires an Activity; any other Context throws
     * ClassCastException.
     */
    private Activity context;

    public PromoService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * Explicitly turns off the loading indicator, so this call gives no visible progress while it
     * runs.
     */
    public void flashSale() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PromoGrpc.PromoBlockingStub mStub = PromoGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // The whole parameter set goes in as the inherited payload, with no typed fields.
                FlashSaleResponse res = mStub.flashSale(FlashSaleRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("flashSale " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "flashSale : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Neither setLoading nor disableLoading is called here, so the loading behaviour is whatever
     * GrpcPost uses by default.
     */
    public void checkPricePre() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PromoGrpc.PromoBlockingStub mStub = PromoGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                CheckPriceResponse res = mStub.checkPriceFlashSalePromoProductPrepaid(CheckPricePrepaidRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("checkPriceFlashSalePromoProductPrepaid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "checkPriceFlashSalePromoProductPrepaid : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Sends a postpaid bill inquiry; its data is returned to the listener as text, for the caller
     * to read before payPosPaid.
     */
    public void inquery() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PromoGrpc.PromoBlockingStub mStub = PromoGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // Logs the parameters before the call, so they are recorded even when the blocking
                // call throws.
                Utility.LogDbug(TAG, "inquiryPostpaid " + getParamData());
                InquiryResponse res = mStub.inquiryPostpaid(InquiryPostpaidRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("inquiryPostpaid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "inquiryPostpaid : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    public void payPrePaid() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PromoGrpc.PromoBlockingStub mStub = PromoGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // Defaults are filled in only when absent: a missing qty becomes 1 and a missing
                // extra_params becomes the string "{}". They are added to the instance's own
                // parameters, so they stay for later calls.
                if (!getDataParam().has("qty"))
                    addParam("qty", 1);
                if (!getDataParam().has("extra_params"))
                    addParam("extra_params", "{}");
                // The payload is read after the defaults are added, so it already includes qty and
                // extra_params.
                CreateTrxResponse res = mStub.createTrxPrepaid(CreateTrxPrepaidRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("createTrxPrepaid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "createTrxPrepaid : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Unlike payPrePaid, no qty or extra_params defaults are added; the caller's parameters are
     * sent as they are.
     */
    public void payPosPaid() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                PromoGrpc.PromoBlockingStub mStub = PromoGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // Logs the raw parameters without an RPC label, before the transaction is created.
                Utility.LogDbug(TAG, getParamData());
                CreateTrxResponse res = mStub.createTrxPostpaid(CreateTrxPostpaidRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("createTrxPostpaid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "createTrxPostpaid : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Setting a new listener also redirects results of calls that are still running, because
     * onFinish reads the field when it runs.
     */
    public void setOnLoadListner(OnLoadListner listner) {
        this.mOnLoadListner = listner;
    }

    /**
     * data is the UTF-8 reply text, or "" when the response carried no data.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String msg, String data);
    }
}
