/*
 * Sends authentication, registration, login and account requests to a gRPC Auth service and hands
 * each outcome back to one callback. Every request method builds a fresh GrpcPost and gives it a
 * listener. The listener's onProcess creates a blocking AuthGrpc stub on the supplied channel,
 * attaches the metadata from getHeader, and fills the request from values held in the inherited
 * ObjectRequest state. Its onFinish turns the response's code, message and UTF-8 data into the
 * three arguments of OnFinishListenr. Callers set request values and the listener on one instance
 * before calling a method; both are read inside the callbacks, not when the method is invoked.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.auth.AuthGrpc;
import io.grpc.auth.BlockedStatusRequest;
import io.grpc.auth.BlockedStatusResponse;
import io.grpc.auth.CheckDepositReq;
import io.grpc.auth.CheckDepositRes;
import io.grpc.auth.GetAndroidThemeReq;
import io.grpc.auth.GetAndroidThemeRes;
import io.grpc.auth.LoginCreateTokenReq;
import io.grpc.auth.LoginCreateTokenRes;
import io.grpc.auth.LoginEmailVerificationReq;
import io.grpc.auth.LoginEmailVerificationRes;
import io.grpc.auth.LoginSendOtpReq;
import io.grpc.auth.LoginSendOtpRes;
import io.grpc.auth.PhoneOtpVerificationReq;
import io.grpc.auth.PhoneOtpVerificationRes;
import io.grpc.auth.PhoneVerificationReq;
import io.grpc.auth.PhoneVerificationRes;
import io.grpc.auth.RegCreateAgentManualReq;
import io.grpc.auth.RegCreateAgentManualRes;
import io.grpc.auth.RegCreateAgentManualSendOTPReq;
import io.grpc.auth.RegCreateAgentManualSendOTPRes;
import io.grpc.auth.RegCreateAgentReq;
import io.grpc.auth.RegCreateAgentRes;
import io.grpc.auth.RegDefaultGroupIDReq;
import io.grpc.auth.RegDefaultGroupIDRes;
import io.grpc.auth.RegEmailVerificationReq;
import io.grpc.auth.RegEmailVerificationRes;
import io.grpc.auth.RegSetCommunityReq;
import io.grpc.auth.RegSetCommunityRes;
import io.grpc.auth.RegSetReferralReq;
import io.grpc.auth.RegSetReferralRes;
import io.grpc.auth.UpdateTokenFirebaseReq;
import io.grpc.auth.UpdateTokenFirebaseRes;
import io.grpc.stub.MetadataUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ObjectRequest for its parameter store and helpers such as getParam, getParamData,
 * getHeader, getMemberID and getPayLoad. Those helpers do the parameter handling; this class only
 * decides which values go into which request field of which RPC.
 */
public class AuthService extends ObjectRequest
{
    /**
     * Held as an Activity and passed to every GrpcPost, to getHeader and to the MyPreference reads
     * and writes.
     */
    private Activity context;
    /**
     * One listener is shared by every request on this instance, and each onFinish reads this field
     * only when its call completes. Replacing it while requests are in flight redirects their
     * results. While it is null, results are dropped without notice.
     */
    private AuthService.OnFinishListenr mOnFinishListenr;

    /**
     * The Context is cast to Activity, so passing an application or service Context fails here
     * with ClassCastException rather than later during a request.
     */
    public AuthService(Context activity)
    {
        this.context = (Activity)activity;
    }

    /**
     * Reads the locally stored GROUP_ID preference directly, with no network call. By contrast,
     * getDefaultDealer asks the server through regDefaultGroupID.
     */
    public static String getDefaultGroupId(Context activity){
        return MyPreference.getString(activity,"GROUP_ID");
    }

    public void setOnFinishListenr(OnFinishListenr mOnFinishListenr)
    {
        this.mOnFinishListenr = mOnFinishListenr;
    }

    /**
     * Asks the server for the default group of this application, identified by getAppID(), and
     * delivers the server's data to the listener as UTF-8 text.
     */
    public void getDefaultDealer()
    {

        // A new GrpcPost is made per call, so several requests can be started on one instance.
        // They then share this object's params and listener.
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                // Headers are attached to the stub before the call, so every RPC in this class
                // carries the metadata from getHeader. The blocking stub makes onProcess wait for
                // the reply on whatever thread GrpcPost runs it.
                RegDefaultGroupIDRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).regDefaultGroupID(RegDefaultGroupIDReq.newBuilder().setApplicationId(AuthService.this.getAppID()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                // The label records the RPC name, the current parameter dump and the application
                // id. It is the only label here that also appends getAppID().
                data.setRequest("RegDefaultGroupIDRes" + " " + AuthService.this.getParamData() + " | " + AuthService.this.getAppID());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                // This null check guards every onFinish in this class; without a listener the
                // response is simply discarded after the call.
                if (AuthService.this.mOnFinishListenr != null)
                {
                    // Response data arrives as a protobuf ByteString. When it is null, the
                    // listener receives an empty string instead, so its third argument is never
                    // null.
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        // An empty argument array is passed; all inputs travel through the listener and this
        // object's parameters instead.
        grpcPost.execute(new String[0]);
    }

    /**
     * Sends a phone verification request using the params phone and send_to, and forwards the
     * server data as text.
     */
    public void phoneCheck()
    {
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                // Both fields are fetched with getParam at the moment onProcess runs. So phone and
                // send_to must be set before phoneCheck is called and left unchanged until it
                // finishes.
                PhoneVerificationRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).phoneVerification(PhoneVerificationReq.newBuilder().setPhone(AuthService.this.getParam("phone")).setSendTo(AuthService.this.getParam("send_to")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("phoneVerification " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    Utility.LogDbug("phoneVerification","sData :"+ data);
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Registers the phone into a community group using the params phone, send_to and group_id.
     */
    public void registerCommunity()
    {
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                RegSetCommunityRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).regSetCommunity(RegSetCommunityReq.newBuilder().setPhone(AuthService.this.getParam("phone")).setSendTo(AuthService.this.getParam("send_to")).setGroupId(AuthService.this.getParam("group_id")).build());
                // Null is passed instead of the response data, so only the status code and message
                // describe the outcome. otpVerify, emailVerificationReg, loginOtp and
                // loginVerifyEmail build their results the same way.
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), null);
                data.setRequest("regSetCommunity " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Submits the referral code stored under the param key referral; the server reply data is
     * forwarded as text.
     */
    public void registerNewReferral()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                RegSetReferralRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).regSetReferral(RegSetReferralReq.newBuilder().setReferralId(AuthService.this.getParam("referral")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("regSetReferral " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Checks an OTP for a phone within a group, reading group_id, otp and phone from the params.
     */
    public void otpVerify()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                PhoneOtpVerificationRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).phoneOtpVerification(PhoneOtpVerificationReq.newBuilder().setGroupId(AuthService.this.getParam("group_id")).setOtp(AuthService.this.getParam("otp")).setPhone(AuthService.this.getParam("phone")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), null);
                data.setRequest("phoneOtpVerification " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Confirms a registration email token read from the param key token, together with group_id.
     * The login and agent-creation calls read their token from email_token instead.
     */
    public void emailVerificationReg()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                RegEmailVerificationRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).regEmailVerification(RegEmailVerificationReq.newBuilder().setEmailToken(AuthService.this.getParam("token")).setGroupId(AuthService.this.getParam("group_id")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), null);
                data.setRequest("regEmailVerification " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    Utility.LogDbug("regEmailVerification","onFinish "+ data);
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Creates the agent account from six params read under exactly these keys: email_token,
     * device_id, group_id, name, phone and referrer_code. The reply data is forwarded as text.
     */
    public void createAgent()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                RegCreateAgentRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).regCreateAgent(RegCreateAgentReq.newBuilder().setEmailToken(AuthService.this.getParam("email_token")).setDeviceId(AuthService.this.getParam("device_id")).setGroupId(AuthService.this.getParam("group_id")).setName(AuthService.this.getParam("name")).setPhone(AuthService.this.getParam("phone")).setReferrerCode(AuthService.this.getParam("referrer_code")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("regCreateAgent " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    Utility.LogDbug("regCreateAgent","sData " + data);
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Requests a login OTP for the phone within a group, with delivery chosen by send_to; only the
     * code and message come back.
     */
    public void loginOtp()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                LoginSendOtpRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).loginSendOtp(LoginSendOtpReq.newBuilder().setGroupId(AuthService.this.getParam("group_id")).setPhone(AuthService.this.getParam("phone")).setSendTo(AuthService.this.getParam("send_to")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), null);
                data.setRequest("LoginSendOtpReq " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Verifies a login email token for a group using the params group_id and email_token.
     */
    public void loginVerifyEmail()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {

            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                LoginEmailVerificationRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).loginEmailVerification(LoginEmailVerificationReq.newBuilder().setGroupId(AuthService.this.getParam("group_id")).setEmailToken(AuthService.this.getParam("email_token")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), null);
                data.setRequest("loginEmailVerification " + " " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Sends group_id, email_token, device_id and phone to create a login token. The server data is
     * passed on as raw text, and parsing it is left to the listener.
     */
    public void loginGenerateToken()
    {
        GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                LoginCreateTokenRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).loginCreateToken(LoginCreateTokenReq.newBuilder().setGroupId(AuthService.this.getParam("group_id")).setEmailToken(AuthService.this.getParam("email_token")).setDeviceId(AuthService.this.getParam("device_id")).setPhone(AuthService.this.getParam("phone")).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("loginCreateToken " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    Utility.LogDbug("loginCreateToken","sData : " + data);
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Fetches the theme for the current member from several sources. Group and member ids come
     * from the inherited getGroupZonID and getMemberID, the package id from the PACKAGE_ID
     * preference, and an integer version from getParamInt.
     */
    public void loadTheme()
    {
        final GrpcPost grpcPost = new GrpcPost(this.context);
        // Called before execute so the setting is in place for this run. loadTheme and
        // checkBalance are the two methods here that call it.
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel)
            {
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                authBlockingStub = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context));
                Utility.LogDbug(TAG,"loadTheme");
                // The stub used here already carries the headers, because the result of
                // attachHeaders was assigned back to the same variable just above.
                GetAndroidThemeRes response = authBlockingStub.getAndroidTheme(GetAndroidThemeReq.newBuilder().setGroupId(AuthService.this.getGroupZonID()).setZonid(AuthService.this.getMemberID()).setPackageId(MyPreference.getString(context,"PACKAGE_ID")).setVersion(AuthService.this.getParamInt("version")).build());
                Log.d("AuthService","getGroupZonID() : "+AuthService.this.getGroupZonID()+" : "+getMemberID()+" : "+MyPreference.getString(context,"PACKAGE_ID"));
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("getAndroidTheme " + AuthService.this.getParamData());
                return data;
            }

            @Override
            public void onFinish(ObjectResponse result)
            {
                if (AuthService.this.mOnFinishListenr != null)
                {
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null)
                    {
                        data = sData.toStringUtf8();
                    }
                    AuthService.this.mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Reads the member's deposit and reports it to the listener as the decimal text of a long, not
     * as the raw server text. As a side effect, it stores the bonus total in preferences.
     */
    public void checkBalance()
    {
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            public ObjectResponse onProcess(ManagedChannel channel){
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                // Only the member id from getMemberID() is sent with this request.
                CheckDepositRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).checkDeposit(CheckDepositReq.newBuilder().setZonid(AuthService.this.getMemberID()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("checkDeposit " + AuthService.this.getParamData());
                return data;
            }

            public void onFinish(ObjectResponse result){
                if (AuthService.this.mOnFinishListenr != null){
                    ByteString sData = (ByteString)result.getData();
                    // Starts at 0, so the listener receives "0" when the server sends no data or
                    // the JSON cannot be read.
                    long data = 0L;
                    if (sData != null){
                        String saldo = sData.toStringUtf8();
                        try {

                            // For data {"saldo":"15000","total_bonus":"250"}, data becomes 15000,
                            // 250 is saved under BONUS_TOTAL, and the listener receives "15000".
                            // Each value is fetched with getString and then parsed as a long.
                            JSONObject json = new JSONObject(saldo);
                            data = Long.parseLong(json.getString("saldo"));
                            // saldo is parsed first. If total_bonus is missing, the JSONException
                            // arrives after data already holds the balance, so BONUS_TOTAL is not
                            // updated but the listener still gets the balance.
                            long bonus = Long.parseLong(json.getString("total_bonus"));
                            MyPreference.save(context,"BONUS_TOTAL",bonus);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Utility.LogDbug(TAG, saldo);
                    }


                    // The long becomes text by concatenation, so 15000 is sent as "15000" and a
                    // failed read as "0".
                    mOnFinishListenr.onFinish(result.getCode(), result.getMessage(), "" + data);
                }
            }
        });
        grpcPost.execute(new String[0]);

    }

    /**
     * Sends a push token from the param key token, along with the current group and member ids.
     */
    public void updateFcmToken(){
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            public ObjectResponse onProcess(ManagedChannel channel){
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                // Group and member ids come from getGroupZonID and getMemberID rather than from
                // params, so only token has to be set before the call.
                UpdateTokenFirebaseRes response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).updateTokenFirebase(UpdateTokenFirebaseReq.newBuilder().setToken(AuthService.this.getParam("token")).setGroupId(getGroupZonID()).setZonid(getMemberID()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("updateTokenFirebase " + AuthService.this.getParamData());
                return data;
            }

            public void onFinish(ObjectResponse result){
                if (AuthService.this.mOnFinishListenr != null){
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null){
                        data = sData.toStringUtf8();
                    }
                    OnFinishListenr onfinishlistener = AuthService.this.mOnFinishListenr;
                    onfinishlistener.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Asks for the blocked status of the current member, sending only getMemberID(). The reply
     * data is forwarded as text, and its meaning is left to the listener.
     */
    public void checkBlockUser(){
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            public ObjectResponse onProcess(ManagedChannel channel){
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                BlockedStatusResponse response = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context)).blockedStatus(BlockedStatusRequest.newBuilder().setZonid(AuthService.this.getMemberID()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("blockedStatus " + AuthService.this.getParamData());
                return data;
            }

            public void onFinish(ObjectResponse result){
                if (AuthService.this.mOnFinishListenr != null){
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null){
                        data = sData.toStringUtf8();
                    }
                    Log.d(AuthService.this.TAG, "sData " + data);
                    AuthService.OnFinishListenr onfinishlistener = AuthService.this.mOnFinishListenr;
                    onfinishlistener.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Registers an agent manually by sending the collected parameters as one payload instead of
     * separate typed request fields.
     */
    public void regManualAgent(){
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            public ObjectResponse onProcess(ManagedChannel channel){
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                authBlockingStub = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context));
                // addZonID runs before getPayLoad, so anything it records is already in place when
                // the payload for this call is built.
                AuthService.this.addZonID(context);
                RegCreateAgentManualRes response = authBlockingStub.regCreateAgentManual(RegCreateAgentManualReq.newBuilder().setPayload(AuthService.this.getPayLoad()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("regCreateAgentManual " + AuthService.this.getParamData());
                return data;
            }

            public void onFinish(ObjectResponse result){
                if (AuthService.this.mOnFinishListenr != null){
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null){
                        data = sData.toStringUtf8();
                    }
                    Log.d(AuthService.this.TAG, "sData " + data);
                    AuthService.OnFinishListenr onfinishlistener = AuthService.this.mOnFinishListenr;
                    onfinishlistener.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Asks the server to send the OTP for manual agent registration, again as a single payload
     * built from the params.
     */
    public void regManualAgentOtp(){
        final GrpcPost grpcPost = new GrpcPost(this.context);
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener(){
            public ObjectResponse onProcess(ManagedChannel channel){
                AuthGrpc.AuthBlockingStub authBlockingStub = AuthGrpc.newBlockingStub(channel);
                authBlockingStub = MetadataUtils.attachHeaders(authBlockingStub, AuthService.this.getHeader(AuthService.this.context));
                // group_id is stored as an int parsed from getGroupID() before getPayLoad builds
                // the payload, so "12" becomes 12. A null or non-numeric group id throws
                // NumberFormatException inside onProcess.
                AuthService.this.addParam("group_id",Integer.parseInt(getGroupID()));
                RegCreateAgentManualSendOTPRes response = authBlockingStub.regCreateAgentManualSendOTP(RegCreateAgentManualSendOTPReq.newBuilder().setPayload(AuthService.this.getPayLoad()).build());
                ObjectResponse data = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                data.setRequest("regCreateAgentManualSendOTP " + AuthService.this.getParamData());
                return data;
            }

            public void onFinish(ObjectResponse result){
                if (AuthService.this.mOnFinishListenr != null){
                    ByteString sData = (ByteString)result.getData();
                    String data = "";
                    if (sData != null){
                        data = sData.toStringUtf8();
                    }
                    Log.d(AuthService.this.TAG, "sData " + data);
                    AuthService.OnFinishListenr onfinishlistener = AuthService.this.mOnFinishListenr;
                    onfinishlistener.onFinish(result.getCode(), result.getMessage(), data);
                }
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Receives every result of this class as code, message and data text. The data argument is
     * never null: each onFinish passes either the decoded text, an empty string or, in
     * checkBalance, a number as text.
     */
    public static abstract interface OnFinishListenr
    {
        /**
         * Arguments in order: the status code from the response, its message, and the decoded
         * data.
         */
        public abstract void onFinish(int paramInt, String paramString1, String paramString2);
    }
}
