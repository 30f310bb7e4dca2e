/*
 * Sends member gRPC calls for the referrer list, the referrer link, the bonus list and the dealer
 * account check, and hands each reply back as text. Each public call method builds a GrpcPost
 * bound to the stored Activity, gives it a listener, then calls execute. The listener's onProcess
 * makes one blocking call on a Members stub with headers attached, and wraps status, message and
 * data in an ObjectResponse. onFinish decodes the data bytes as UTF-8 and passes code, message and
 * text to the OnLoadListner set through setOnLoadListner. Request values are read from the
 * inherited ObjectRequest getters inside onProcess, not when the call method is invoked.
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
import io.grpc.Metadata;
import io.grpc.member.CheckAccountDealerRequest;
import io.grpc.member.CheckAccountDealerResponse;
import io.grpc.member.LinkReferrerRequest;
import io.grpc.member.ListBonusRequest;
import io.grpc.member.ListReferrerRequest;
import io.grpc.member.MembersGrpc;
import io.grpc.member.Response;
import io.grpc.stub.MetadataUtils;

public class MemberService extends ObjectRequest {

    /**
     * Receives each reply's code, message and text; while it is null, replies are logged and then
     * dropped.
     */
    private OnLoadListner mOnLoadListner;
    /**
     * Kept as an Activity because GrpcPost and getHeader are both given this object.
     */
    private Activity context;

    public MemberService(Context context) {
        // The cast throws ClassCastException at construction if the caller passes a Context that
        // is not an Activity, such as an application context.
        this.context = (Activity) context;
    }

    /**
     * Shared callback for every call method in this class; result is the data bytes decoded as
     * UTF-8, or an empty string when the reply carries no data.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String msg, String result);
    }

    /**
     * Asks the server for the referrers of the member from getMemberID, with the loading setting
     * taken from getLoading.
     */
    public void getReferrer() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MembersGrpc.MembersBlockingStub stub = MembersGrpc.newBlockingStub(channel);
                // Headers come from the inherited getHeader and are attached to the stub below, so
                // the RPC in this method carries them.
                Metadata metadata = getHeader(context);

                // Blocking call: it returns only when the server replies, and a failed RPC throws
                // here instead of producing a Response.
                Response response = MetadataUtils.attachHeaders(stub, metadata)
                        .listReferrer(ListReferrerRequest.newBuilder()
                                .setZonid(getMemberID())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                // Tags the response with the RPC name followed by the current parameter text from
                // getParamData.
                objectResponse.setRequest("listReferrer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // The cast assumes the data held by ObjectResponse is a protobuf ByteString; any
                // other type throws ClassCastException here.
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                // Null data leaves sData empty, so the listener is called with "" rather than
                // null.
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);
                // The listener field is read at finish time, so a listener set after execute but
                // before the reply arrives still receives the result.
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        // Starts the request; the result arrives later through onFinish rather than being returned
        // from this method.
        grpcPost.execute();
    }

    /**
     * Links the member from getMemberID to the group from getGroupID and reports the outcome
     * through the listener.
     */
    public void getLinkRefefral() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MembersGrpc.MembersBlockingStub stub = MembersGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                // getGroupID must hold a decimal long; null or non-numeric text makes
                // Long.parseLong throw inside onProcess, before the RPC is sent.
                Response response = MetadataUtils.attachHeaders(stub, metadata)
                        .linkReferrer(LinkReferrerRequest.newBuilder()
                                .setGroupId(Long.parseLong(getGroupID()))
                                .setZonid(getMemberID())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("linkReferrer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Requests the member's bonus list for a period read from the request params.
     */
    public void getListBonus() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MembersGrpc.MembersBlockingStub stub = MembersGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                // Reads the "start_month", "end_month" and "year" params; the "year" value goes
                // into the year-month field unchanged.
                Response response = MetadataUtils.attachHeaders(stub, metadata)
                        .listBonus(ListBonusRequest.newBuilder()
                                .setZonid(getMemberID())
                                .setRangeMonthStart(getParam("start_month"))
                                .setRangeMonthEnd(getParam("end_month"))
                                .setYearMonth(getParam("year"))
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("listBonus " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                Utility.LogDbug(TAG, "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Checks a dealer account by sending the inherited payload instead of separate fields; unlike
     * the other calls here it never calls setLoading, so GrpcPost's own default applies.
     */
    public void checkAccount() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                MembersGrpc.MembersBlockingStub stub = MembersGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                // Despite its name, this variable is the stub with headers attached, not a reply.
                MembersGrpc.MembersBlockingStub response = MetadataUtils.attachHeaders(stub, metadata);
                // Logged before the call, so the parameters appear in the log even when the RPC
                // throws.
                Utility.LogDbug(TAG, "checkAccountDealer " + getParamData());
                CheckAccountDealerResponse result = response.checkAccountDealer(CheckAccountDealerRequest.newBuilder()
                        .setPayload(getPayLoad())
                        .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        result.getStatus(),
                        result.getMessage(),
                        result.getData()
                );
                objectResponse.setRequest("checkAccountDealer " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString bsData = (ByteString) response.getData();
                String sData = "";
                if (bsData != null) {
                    sData = bsData.toStringUtf8();
                }
                // Logs the status code with the text, unlike the other methods in this class.
                Utility.LogDbug(TAG, response.getCode() + " Data : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(
                            response.getCode(),
                            response.getMessage(),
                            sData
                    );
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Replaces any earlier listener; passing null stops delivery of results.
     */
    public void setOnLoadListner(OnLoadListner onLoadListner) {
        mOnLoadListner = onLoadListner;
    }
}
