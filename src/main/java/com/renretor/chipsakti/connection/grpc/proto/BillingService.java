/*
 * Fetches billing data over gRPC: getDataInvoice looks up one bill by the "invoice_id" parameter,
 * and getPaymentMethod lists payment methods with no parameters. Both hand GrpcPost a listener
 * that builds a blocking stub with account headers from getHeader and wraps the reply in an
 * ObjectResponse. The listener then decodes the data bytes as UTF-8, logs them, and passes code,
 * message and text to the optional OnLoadListner.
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
import io.grpc.bill.BillAppGrpc;
import io.grpc.bill.GetBillByInvoiceIDReq;
import io.grpc.bill.Response;
import io.grpc.stub.MetadataUtils;
import io.grpc.trans.receipt.ListpaymentReq;
import io.grpc.trans.receipt.MemberSalesGrpc;

public class BillingService extends ObjectRequest {

    private Activity context;
    private OnLoadListner mOnLoadListner;

    public BillingService(Context mContext) {
        context = (Activity) mContext;
    }

    /**
     * A missing invoice_id gives 0 through getParamLong; non-numeric text throws
     * NumberFormatException inside onProcess.
     */
    public void getDataInvoice() {
        GrpcPost grpcPost = new GrpcPost(context);

        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                BillAppGrpc.BillAppBlockingStub stubProto = BillAppGrpc.newBlockingStub(managedChannel);
                // getHeader also sets TAG to the activity's class name, which the log in onFinish
                // uses.
                stubProto = MetadataUtils.attachHeaders(stubProto, getHeader(context));

                Response dResponseProto = stubProto.getBillByInvoiceID(GetBillByInvoiceIDReq.newBuilder()
                        .setInvoiceId(getParamLong("invoice_id"))
                        .build());

                ObjectResponse objectResponse = new ObjectResponse(dResponseProto.getStatus(), dResponseProto.getMessage(), dResponseProto.getData());
                objectResponse.setRequest("getBillByInvoiceID " + getParamData());

                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString bs = (ByteString) result.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();

                Utility.LogDbug(TAG, "sData : "+sData);

                if (mOnLoadListner != null) mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
            }
        });
        grpcPost.execute();
    }

    public void getPaymentMethod() {
        GrpcPost grpcPost = new GrpcPost(context);

        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                MemberSalesGrpc.MemberSalesBlockingStub stubProto = MemberSalesGrpc.newBlockingStub(managedChannel);
                stubProto = MetadataUtils.attachHeaders(stubProto, getHeader(context));

                // Uses the receipt service's own Response type, written in full because the bill
                // Response is the one imported. The request carries no fields.
                io.grpc.trans.receipt.Response dResponseProto = stubProto.listpayment(ListpaymentReq.newBuilder().build());

                ObjectResponse objectResponse = new ObjectResponse(dResponseProto.getStatus(), dResponseProto.getMessage(), dResponseProto.getData());
                // getParamData is still appended, giving the text of whatever parameters were set,
                // or {} if none were.
                objectResponse.setRequest("listpayment " + getParamData());

                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                // A null data value leaves sData as an empty string.
                ByteString bs = (ByteString) result.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();

                Utility.LogDbug("listpayment", "sData : "+sData);

                if (mOnLoadListner != null) mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
            }
        });
        grpcPost.execute();
    }

    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }

    public interface OnLoadListner {
        void finishLoad(int code, String message, String data);
    }
}
