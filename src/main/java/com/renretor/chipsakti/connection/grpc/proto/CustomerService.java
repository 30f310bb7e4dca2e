/*
 * Wraps the customer and customer-product calls of the MemberSales gRPC service so that a screen
 * can start each call with one method and get the result back as plain text. Each public method
 * builds a GrpcPost and gives it a listener. In onProcess, the listener makes a blocking stub that
 * carries the headers from getHeader, fills a request from parameters inherited from
 * ObjectRequest, and wraps the reply in an ObjectResponse. In onFinish, it decodes the reply data
 * as UTF-8 and passes code, message and text to the single registered OnLoadListner.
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
import io.grpc.trans.receipt.CreateCustomerProductReq;
import io.grpc.trans.receipt.CreateCustomerReq;
import io.grpc.trans.receipt.DeleteCustomerProductByCustomerIDReq;
import io.grpc.trans.receipt.DeleteCustomerReq;
import io.grpc.trans.receipt.ListCustomerProductByZonidReq;
import io.grpc.trans.receipt.ListCustomerProductReq;
import io.grpc.trans.receipt.ListCustomerReq;
import io.grpc.trans.receipt.MemberSalesGrpc;
import io.grpc.trans.receipt.Response;
import io.grpc.trans.receipt.UpdateCustomerReq;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Parameters such as name, phone, path and customer_id are read from the ObjectRequest base class
 * when onProcess runs, so they must be set before the matching method is called.
 */
public class CustomerService extends ObjectRequest{
    /**
     * Kept as an Activity and passed both to GrpcPost and to getHeader for every call.
     */
    private Activity context;
    /**
     * Optional callback; while it is null, results are only written to the debug log.
     */
    private OnLoadListner mOnLoadListner;
    /**
     * The response argument is the reply data decoded as UTF-8, or the empty string when the reply
     * carries no data.
     */
    public interface OnLoadListner{
        void finishLoad(int code, String message, String response);
    }

    /**
     * The Context must really be an Activity; any other Context makes this cast throw
     * ClassCastException at construction.
     */
    public CustomerService(Context context){
        this.context = (Activity) context;
    }

    /**
     * Creates a customer from name, phone, group ID, member ID and an uploaded file; getGroupID()
     * must hold a decimal number, or Long.parseLong throws NumberFormatException inside onProcess.
     */
    public void createMember(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                // Calls must go through this decorated stub; calling on req would send the request
                // without the header metadata.
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                // Starting with an empty array means a missing or unreadable file still sends the
                // request, with zero-length chunk data.
                byte[] bytContent = new byte[0];
                try {
                    // The whole file is read into memory and sent as a single chunk, so request
                    // size grows with file size.
                    bytContent = FileUtils.readFileToByteArray(new File(getParam("path")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Blocking call that returns only when the server replies; gRPC failures surface
                // as a runtime exception from this line rather than as a status code.
                Response response = stub.createCustomer(CreateCustomerReq.newBuilder()
                        .setName(getParam("name"))
                        .setPhoneNumber(getParam("phone"))
                        .setGroupId(Long.parseLong(getGroupID()))
                        .setZonid(getMemberID())
                        .setFilename(getParam("fileName"))
                        .setFileType(getParam("fileType"))
                        .setChunkData(ByteString.copyFrom(bytContent))
                        .build());
                // The raw ByteString data is stored untouched here and is only decoded in
                // onFinish.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // Tags the response with the RPC name and the parameters that produced it.
                objectResponse.setRequest("createCustomer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // The cast relies on onProcess having stored response.getData(), which is a
                // ByteString.
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                // With null data, sData stays "", so the listener never receives null text.
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                // mOnLoadListner is read when the result arrives, not when the call starts, so the
                // listener set at that moment is the one called.
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        // setOnLoadListner should be called before this, or the result may reach only the log.
        grpc.execute();
    }

    /**
     * Lists customers for the current member; the only filter sent is getMemberID().
     */
    public void listMembers(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.listCustomer(ListCustomerReq.newBuilder()
                        .setZonid(getMemberID())
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("listCustomer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Updates a customer from the serialized payload in getPayLoad() and replaces its file, using
     * the same file-read fallback as createMember.
     */
    public void updateMember(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                // A failed read again leaves zero bytes, so the update is still sent with empty
                // chunk data.
                byte[] bytContent = new byte[0];
                try {
                    bytContent = FileUtils.readFileToByteArray(new File(getParam("path")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Response response = stub.updateCustomer(UpdateCustomerReq.newBuilder()
                        .setPayload(getPayLoad())
                        .setFilename(getParam("fileName"))
                        .setFileType(getParam("fileType"))
                        .setChunkData(ByteString.copyFrom(bytContent))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("updateCustomer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Unlike createMember and listMembers, the zonid here comes from the "zonid" parameter rather
     * than getMemberID(), and customer_id is read as a long.
     */
    public void deleteMember(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.deleteCustomer(DeleteCustomerReq.newBuilder()
                        .setZonid(getParam("zonid"))
                        .setCustomerId(getParamLong("customer_id"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("deleteCustomer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Sends only the payload from getPayLoad(); every product detail must already be inside it.
     */
    public void createProdMember(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.createCustomerProduct(CreateCustomerProductReq.newBuilder()
                        .setPayload(getPayLoad())
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("createCustomerProduct " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Lists the products of one customer, selected only by the "customer_id" parameter.
     */
    public void getProdMember(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.listCustomerProduct(ListCustomerProductReq.newBuilder()
                        .setCustomerId(getParamLong("customer_id"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("listCustomerProduct " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Lists customer products for the zonid given in the "zonid" parameter.
     */
    public void getProdMemberByZonid(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.listCustomerProductByZonid(ListCustomerProductByZonidReq.newBuilder()
                        .setZonid(getParam("zonid"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // This label is the same as the one getProdMember uses, so the two calls share a
                // request tag.
                objectResponse.setRequest("listCustomerProduct " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Removes customer products chosen by the "customer_id" parameter alone; no zonid is sent.
     */
    public void deleteProdMemberByCustomerId(){
        GrpcPost grpc = new GrpcPost(context);
        grpc.setLoading(getLoading());
        grpc.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MemberSalesGrpc.MemberSalesBlockingStub req = MemberSalesGrpc.newBlockingStub(channel);
                MemberSalesGrpc.MemberSalesBlockingStub stub = MetadataUtils.attachHeaders(req, getHeader(context));

                Response response = stub.deleteCustomerProductByCustomerID(DeleteCustomerProductByCustomerIDReq.newBuilder()
                        .setCustomerId(getParamLong("customer_id"))
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("deleteCustomerProductByCustomerID " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bytContent = (ByteString) response.getData();
                String sData = "";
                if (bytContent != null) sData = bytContent.toStringUtf8();
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
            }
        });
        grpc.execute();
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off and leaves only the debug
     * log.
     */
    public void setOnLoadListner(OnLoadListner tListon) {
        mOnLoadListner = tListon;
    }
}
