/*
 * Wraps four calls of the Auth gRPC service: PIN check, PIN update, OTP request and OTP
 * verification. Each runs through its own GrpcPost with a blocking stub and the headers from
 * getHeader. Request fields come from the inherited ObjectRequest state: the named params pin,
 * phone, send_to and otp, plus getMemberID and getGroupZonID. They are read inside onProcess, so
 * they must be set on this object before a method is called. Whether a loading indicator is shown
 * follows isEnableLoading. Every result, with its data bytes decoded to a UTF-8 string, goes to
 * the single registered OnLoadListner.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;

import io.grpc.ManagedChannel;
import io.grpc.auth.AuthGrpc;
import io.grpc.auth.CheckPinReq;
import io.grpc.auth.CheckPinRes;
import io.grpc.auth.ResetOtpReq;
import io.grpc.auth.ResetOtpRes;
import io.grpc.auth.ResetOtpVerifyReq;
import io.grpc.auth.ResetOtpVerifyRes;
import io.grpc.auth.UpdatePinReq;
import io.grpc.auth.UpdatePinRes;
import io.grpc.stub.MetadataUtils;

public class PinService extends ObjectRequest {
    /**
     * One listener for all four calls. It is read when each request finishes.
     */
    private OnLoadListner mOnLoadListner;
    private Activity context;

    /**
     * Throws ClassCastException unless the Context is an Activity.
     */
    public PinService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * Sends the pin param and the member id to checkPin. The outcome reaches the caller only as
     * the code, message and data string passed to finishLoad.
     */
    public void checkPin() {
        GrpcPost grpcPost = new GrpcPost(context);
        // There are three cases. If loading is enabled and a loading object is set, that object is
        // used. If loading is enabled but none is set, GrpcPost keeps its own default. If loading
        // is disabled, disableLoading is called.
        if (isEnableLoading()) {
            if (getLoading() != null) {
                grpcPost.setLoading(getLoading());
            }
        } else {
            grpcPost.disableLoading();
        }
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                AuthGrpc.AuthBlockingStub stub = AuthGrpc.newBlockingStub(channel);
                // The request carries only the pin param and the member id. Other params set on
                // this object are not sent by this call.
                CheckPinRes response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .checkPin(CheckPinReq.newBuilder()
                                .setPin(getParam("pin"))
                                .setZonid(getMemberID())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("checkPin " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // The cast expects the ByteString data field, and missing data becomes an empty
                // string. Unlike PackageService, nothing is logged here before delivery.
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Same shape as checkPin, calling updatePin with the pin param and the member id.
     */
    public void updatePin() {
        GrpcPost grpcPost = new GrpcPost(context);
        if (isEnableLoading()) {
            if (getLoading() != null) {
                grpcPost.setLoading(getLoading());
            }
        } else {
            grpcPost.disableLoading();
        }
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                AuthGrpc.AuthBlockingStub stub = AuthGrpc.newBlockingStub(channel);
                UpdatePinRes response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .updatePin(UpdatePinReq.newBuilder()
                                .setPin(getParam("pin"))
                                .setZonid(getMemberID())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("updatePin " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls resetOtp with the group id and the phone and send_to params. It is the only one of the
     * four calls that sends no member id.
     */
    public void requestOtp() {
        GrpcPost grpcPost = new GrpcPost(context);
        if (isEnableLoading()) {
            if (getLoading() != null) {
                grpcPost.setLoading(getLoading());
            }
        } else {
            grpcPost.disableLoading();
        }
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                AuthGrpc.AuthBlockingStub stub = AuthGrpc.newBlockingStub(channel);
                ResetOtpRes response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .resetOtp(ResetOtpReq.newBuilder()
                                .setGroupId(getGroupZonID())
                                .setPhone(getParam("phone"))
                                .setSendTo(getParam("send_to"))
                                .build());

                // The tag uses the RPC name resetOtp, not this method's name.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("resetOtp " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }


    /**
     * Calls resetOtpVerify with the group id, the phone and otp params and the member id.
     */
    public void verifyOtp() {
        GrpcPost grpcPost = new GrpcPost(context);
        if (isEnableLoading()) {
            if (getLoading() != null) {
                grpcPost.setLoading(getLoading());
            }
        } else {
            grpcPost.disableLoading();
        }
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                AuthGrpc.AuthBlockingStub stub = AuthGrpc.newBlockingStub(channel);
                ResetOtpVerifyRes response = MetadataUtils.attachHeaders(stub, getHeader(context))
                        .resetOtpVerify(ResetOtpVerifyReq.newBuilder()
                                .setGroupId(getGroupZonID())
                                .setPhone(getParam("phone"))
                                .setOtp(getParam("otp"))
                                .setZonid(getMemberID())
                                .build());

                // The tag uses the RPC name resetOtpVerify, not this method's name.
                ObjectResponse objectResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                objectResponse.setRequest("resetOtpVerify " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                ByteString oData = (ByteString) response.getData();
                String sData = "";
                if (oData != null) {
                    sData = oData.toStringUtf8();
                }

                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(response.getCode(), response.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Listener
     */
    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        // Replaces any earlier listener. With null, results are still decoded but then discarded.
        this.mOnLoadListner = mOnLoadListner;
    }

    public interface OnLoadListner {
        void finishLoad(int code, String logMsg, String data);
    }
}
