/*
 * Wraps the product catalogue gRPC calls so that callers get back plain status, message and
 * decoded text. Each public request method builds a GrpcPost, and the work happens in two
 * callbacks. onProcess makes a blocking ProductGrpc or InventoryGroupGrpc call with the stored
 * headers and parameters and wraps the reply in an ObjectResponse. onFinish decodes the reply data
 * as UTF-8, in some methods writes it to a JSON file, and passes code, message and text to the
 * single OnLoadListner. Parameters must be set through the inherited ObjectRequest methods before
 * a request method is called.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.product.CheckPriceReq;
import io.grpc.product.GetPackagePostpaidReq;
import io.grpc.product.ListProductByCategoryRequest;
import io.grpc.product.ListProductByCategoryResponse;
import io.grpc.product.ListProductByGroupRequest;
import io.grpc.product.ListProductByGroupResponse;
import io.grpc.product.ListProductsByCategoryGroupRequest;
import io.grpc.product.ListProductsByCategoryGroupResponse;
import io.grpc.product.ProductGrpc;
import io.grpc.product.Response;
import io.grpc.product.group.GroupsByCategoryRequest;
import io.grpc.product.group.InventoryGroupGrpc;
import io.grpc.stub.MetadataUtils;

/**
 * The parameter, header and loading accessors used below (getParam, getParamData, getPayLoad,
 * getHeader, getLoading) are inherited from ObjectRequest.
 */
public class ProductService extends ObjectRequest {

    /**
     * Only one listener is kept; it is read when a request finishes, not when it starts.
     */
    private OnLoadListner mOnLoadListner;
    /**
     * Passed to GrpcPost, to the header builder and to ProductDB, so it must be a live Activity.
     */
    private Activity context;
    /**
     * Shared by request and getProductPost; once cleared by a WithoutReplace method it stays false
     * for every later call on this instance.
     */
    private boolean replaceLocal = true;

    /**
     * The cast throws ClassCastException when the given Context is not an Activity, such as an
     * application context.
     */
    public ProductService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * Sets the flag before delegating, so request skips the local delete; the flag is never reset
     * to true afterwards.
     */
    public void requestWithoutReplace() {
        this.replaceLocal = false;
        request();
    }

    public void request() {
        // The local rows for this category_id are deleted before the network call is even built,
        // so the delete does not depend on the outcome of the call.
        if (replaceLocal) {
            new ProductDB().deleteByCategory(context, getParam("category_id"));
        }
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                ProductGrpc.ProductBlockingStub mStub = ProductGrpc.newBlockingStub(mChannel);
                // Attaches the caller's metadata headers, so every call on this stub carries them.
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // The whole parameter set is sent as the UTF-8 bytes of its string form, for
                // example a JSON text such as {"category_id":"5"}.
                ByteString requestBS = ByteString.copyFromUtf8(getParamData());
                ListProductByCategoryResponse res = mStub.listProductByCategory(ListProductByCategoryRequest.newBuilder().setPayload(requestBS).build());
                // Keeps the server's status, message and raw data together so that onFinish can
                // forward them unchanged.
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                // The label combines the RPC name with the parameters that were sent, which makes
                // logged failures traceable.
                objectResponse.setRequest("listProductByCategory " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                // The cast requires the response data to be a ByteString; a null blob gives an
                // empty string instead of an exception.
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug("listProductByCategory", "RESPONSE  " + sData);
                // Overwrites product.json on every response, even an empty one; checkPrice writes
                // to the same file, so the later of the two wins.
                FileProcessing.stringToFile(sData, "product.json");
                // Without a listener the response is only logged and saved.
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        // Nothing is sent until execute; the listener above has to be set before this point.
        grpcPost.execute();
    }

    /**
     * Unlike request, this never touches the local database, though it still overwrites
     * product.json with its reply.
     */
    public void checkPrice() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                ProductGrpc.ProductBlockingStub mStub = ProductGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                ByteString requestBS = ByteString.copyFromUtf8(getParamData());
                Response res = mStub.checkPrice(CheckPriceReq.newBuilder().setPayload(requestBS).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("checkPrice " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "RESPONSE  " + sData);
                FileProcessing.stringToFile(sData, "product.json");
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Like requestWithoutReplace, this leaves replaceLocal false for any later request or
     * getProductPost call.
     */
    public void requestPostWithoutReplace () {
        this.replaceLocal = false;
        getProductPost();
    }

    public void getProductPost() {
        // Uses the same category_id key and delete as request, so a postpaid fetch also clears the
        // local rows for that category.
        if (replaceLocal) {
            new ProductDB().deleteByCategory(context, getParam("category_id"));
        }
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                ProductGrpc.ProductBlockingStub mStub = ProductGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                ByteString requestBS = ByteString.copyFromUtf8(getParamData());
                Response res = mStub.getPackagePostpaid(GetPackagePostpaidReq.newBuilder().setPayload(requestBS).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("getPackagePostpaid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug(TAG, "RESPONSE  " + sData);
                // Saved separately from product.json, so a postpaid package list does not replace
                // the catalogue cache.
                FileProcessing.stringToFile(sData, "tv_postpaid.json");
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Reads the parameter "category" rather than "category_id", so callers must set that key for
     * this call.
     */
    public void getGroupProduct() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                InventoryGroupGrpc.InventoryGroupBlockingStub mStub = InventoryGroupGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                // The category id is sent as a typed field, not as a payload; other parameters
                // appear only in the logged request label.
                io.grpc.product.group.Response res = mStub.listGroupsByCategory(GroupsByCategoryRequest.newBuilder().setCategoryId(getParam("category")).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("listGroupsByCategory " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                // No file is written here; the group list reaches the caller only through the
                // listener.
                Utility.LogDbug("listGroupsByCategory", "sData  " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Needs both the "category" and "group" parameters; they are sent as typed fields.
     */
    public void getProductByGroup() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                ProductGrpc.ProductBlockingStub mStub = ProductGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                ListProductsByCategoryGroupResponse res = mStub.listProductsByCategoryGroup(ListProductsByCategoryGroupRequest.newBuilder().setCategoryId(getParam("category")).setGroupId(getParam("group")).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("listProductsByCategoryGroup " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug("listProductsByCategoryGroup", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Sends the inherited getPayLoad value instead of UTF-8 bytes of getParamData, and caches
     * nothing on disk.
     */
    public void getProductHppByGroup() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mChannel) {
                ProductGrpc.ProductBlockingStub mStub = ProductGrpc.newBlockingStub(mChannel);
                mStub = MetadataUtils.attachHeaders(mStub, getHeader(context));
                ListProductByGroupResponse res = mStub.listProductByGroup(ListProductByGroupRequest.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse objectResponse = new ObjectResponse(res.getStatus(), res.getMessage(), res.getData());
                objectResponse.setRequest("listProductByGroup " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse result) {
                ByteString myBlob = (ByteString) result.getData();
                String sData = "";
                if (myBlob != null)
                    sData = myBlob.toStringUtf8();
                Utility.LogDbug("listProductByGroup", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(result.getCode(), result.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Because onFinish reads the field when it runs, replacing the listener changes which one
     * receives any request still in flight.
     */
    public void setOnLoadListner(OnLoadListner listner) {
        this.mOnLoadListner = listner;
    }

    /**
     * code and msg come from the server status and message, and data is the UTF-8 text of the
     * reply, or "" when there was none.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String msg, String data);
    }
}
