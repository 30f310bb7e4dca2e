/*
 * Wraps the agent-upgrade gRPC service with three calls: check upgrade status, set the upgrade and
 * migrate a balance. Each call builds a GrpcPost whose onProcess attaches getHeader headers to a
 * blocking stub. Before sending, it calls addZonID and adds group_id and application_id to the
 * inherited parameters. Its onFinish decodes the data bytes as UTF-8 and passes code, message and
 * text to the optional OnLoadListner.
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
import io.grpc.upgardeagent.CheckUpgradeReq;
import io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest;
import io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse;
import io.grpc.upgardeagent.Response;
import io.grpc.upgardeagent.SetUpgradeReq;
import io.grpc.upgardeagent.UpgradeAgenAppGrpc;

public class UpgradeService extends ObjectRequest {

    /**
     * The constructor casts the given Context, so it must be an Activity or a ClassCastException
     * is thrown.
     */
    private Activity context;

    public UpgradeService(Context mContext) {
        context = (Activity) mContext;
    }

    /**
     * Checks upgrade status without setting the caller's loading object, since loading is disabled
     * outright. The response is not logged.
     */
    public void getStatus() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.disableLoading();
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                UpgradeAgenAppGrpc.UpgradeAgenAppBlockingStub stub = MetadataUtils
                        .attachHeaders(UpgradeAgenAppGrpc.newBlockingStub(channel), getHeader(context));
                // These parameters are added inside onProcess, right before getPayLoad, so they
                // end up in the payload. Each call adds them again to the same inherited parameter
                // set.
                addZonID(context);
                addParam("group_id", getGroupZonID());
                addParam("application_id", getAppID());

                Response response = stub.checkUpgrade(CheckUpgradeReq.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("checkUpgrade " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Sends setUpgrade with the same three added parameters as getStatus. Unlike getStatus, it
     * sets the caller's loading object and logs the decoded body.
     */
    public void upgarde() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                UpgradeAgenAppGrpc.UpgradeAgenAppBlockingStub stub = MetadataUtils
                        .attachHeaders(UpgradeAgenAppGrpc.newBlockingStub(channel), getHeader(context));
                addZonID(context);
                addParam("group_id", getGroupZonID());
                addParam("application_id", getAppID());

                Response response = stub.setUpgrade(SetUpgradeReq.newBuilder().setPayload(getPayLoad()).build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("setUpgrade " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("setUpgrade", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * Migrates a balance through migrateSaldoChipsakti, using the caller's loading object and
     * logging the decoded body.
     */
    public void migrateBalance() {
        GrpcPost mGrpcPost = new GrpcPost(context);
        mGrpcPost.setLoading(getLoading());
        mGrpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                UpgradeAgenAppGrpc.UpgradeAgenAppBlockingStub stub = MetadataUtils
                        .attachHeaders(UpgradeAgenAppGrpc.newBlockingStub(channel), getHeader(context));
                addZonID(context);
                addParam("group_id", getGroupZonID());
                addParam("application_id", getAppID());

                // The request is built only from the phone and zonid parameters. The group_id and
                // application_id added above reach only the request text recorded on the response.
                // If getParam returns null for either field, the protobuf setter throws
                // NullPointerException.
                MigrateSaldoChipsaktiResponse response = stub.migrateSaldoChipsakti(MigrateSaldoChipsaktiRequest.newBuilder()
                        .setPhoneNumber(getParam("phone"))
                        .setZonid(getParam("zonid"))
                        .build());
                ObjectResponse mObjectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                mObjectResponse.setRequest("migrateSaldoChipsakti " + getParamData());
                return mObjectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                String sData = "";
                ByteString mByteString = (ByteString) response.getData();
                if (mByteString != null) {
                    sData = mByteString.toStringUtf8();
                }

                Utility.LogDbug("migrateSaldoChipsakti", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        mGrpcPost.execute();
    }

    /**
     * While it is null, each response is decoded and dropped, after logging in upgarde and
     * migrateBalance only.
     */
    private OnLoadListner mOnLoadListner;

    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }

    /**
     * Receives the response code, the message and the data as UTF-8 text, which is "" when no data
     * came back.
     */
    public interface OnLoadListner {
        public void finishLoad(int nCode, String sMsg, String sData);
    }
}
