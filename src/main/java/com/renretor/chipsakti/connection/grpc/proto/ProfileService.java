/*
 * Sends account and profile requests over gRPC and reports each outcome to a listener. Each public
 * method creates a GrpcPost, passes it the inherited loading indicator, and registers an anonymous
 * listener. Its onProcess makes one blocking stub call with headers from getHeader(context) and
 * wraps the reply's status, message and data in an ObjectResponse labelled with the request name.
 * Its onFinish decodes that data as UTF-8 text, logs it, and passes the code, message and text to
 * the OnLoadListner in mOnLoadListner. Request fields come from the inherited parameter getters,
 * so parameters must be set before onProcess reads them. One listener field serves every call made
 * on the same instance.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.account.AddBankAccountReq;
import io.grpc.account.EditPhotoReq;
import io.grpc.account.GetBankAccountReq;
import io.grpc.account.GetKycFormReq;
import io.grpc.account.GetOtpUpdatePhoneReq;
import io.grpc.account.GetWithdrawBalanceStatusReq;
import io.grpc.account.Response;
import io.grpc.account.SubmitKycFormReq;
import io.grpc.account.UpdateBankAccountReq;
import io.grpc.account.UpdateKycFormReq;
import io.grpc.account.UpdatePhoneReq;
import io.grpc.account.UserAccountGrpc;
import io.grpc.account.WithdrawBalanceReq;
import io.grpc.auth.AuthGrpc;
import io.grpc.auth.ClearDeviceIDReq;
import io.grpc.auth.ClearDeviceIDRes;
import io.grpc.stub.MetadataUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters, headers, member and group IDs, the loading indicator and TAG come from
 * ObjectRequest. Each public method here follows the same three steps: configure a GrpcPost,
 * attach an OnExcecuteListener, then execute.
 */
public class ProfileService extends ObjectRequest {
    /**
     * Stored as an Activity because the constructor casts it. The same object is passed to
     * GrpcPost, getHeader and addZonID in every call.
     */
    private Activity context;
    /**
     * Shared by all request methods. Whatever listener is set when an onFinish runs receives that
     * result, and results carry no tag that says which method produced them.
     */
    private OnLoadListner mOnLoadListner;

    /**
     * Callback contract for every request in this class. code and message come straight from the
     * server reply, or from the local error response when reading a file fails. data is the reply
     * payload decoded as UTF-8, or an empty string when no payload bytes were present.
     */
    public interface OnLoadListner {
        public abstract void finishLoad(int code, String message, String data);
    }

    /**
     * The cast means only an Activity may be passed. Any other Context type throws
     * ClassCastException here, before any request can be made.
     */
    public ProfileService(Context context) {
        this.context = (Activity) context;
    }

    /**
     * Asks the Auth service to clear the device ID with an empty request, so the server works only
     * from the attached headers. The result is delivered through finishLoad.
     */
    public void clearDevice() {
        // A new GrpcPost is built per call, so each request has its own listener and execution.
        // Calling a method twice starts two independent requests.
        GrpcPost grpcPost = new GrpcPost(context);
        // The indicator comes from the inherited getLoading, so every request in this class shares
        // the same loading setup.
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                // A blocking stub makes the call synchronously inside onProcess and returns the
                // reply object directly.
                AuthGrpc.AuthBlockingStub blockingStub = AuthGrpc.newBlockingStub(managedChannel);
                // attachHeaders returns a new stub that carries the metadata. The result must be
                // reassigned, or the call would go out without the headers.
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                // addZonID runs after the headers are attached and before the request is built.
                // The request here sets no fields itself.
                addZonID(context);
                ClearDeviceIDRes response = blockingStub.
                        clearDeviceID(ClearDeviceIDReq.newBuilder().build());
                // Status maps to the code and message to the message. The data field is later cast
                // to ByteString by onFinish.
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                // The label combines the RPC name with the inherited getParamData output, so the
                // recorded request shows which parameters were in effect.
                objectResponse.setRequest("clearDeviceID " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                // The cast assumes the data object is a ByteString, as the reply's data field is
                // here.
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                // Null data leaves sData empty, so finishLoad always receives a non-null string.
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("clearDeviceID", "sData : " + sData);
                // With no listener set, the result is only logged and then dropped.
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        // An empty argument array is passed. All inputs reach onProcess through the inherited
        // parameters instead of through execute.
        grpcPost.execute(new String[0]);
    }

    /**
     * Uploads a profile photo in one request. It reads the whole file at parameter "path" into
     * memory and sends it as chunkData, together with the name and type parameters and the member
     * ID.
     */
    public void changePhoto() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));

                // The path comes from the "path" parameter. The file is not checked before
                // reading, so a missing or unreadable file surfaces as the IOException handled
                // below.
                File originalFile = new File(getParam("path"));
                try {
                    // readFileToByteArray loads the entire file at once. Memory use therefore
                    // grows with the photo size, and the bytes are then copied again into a
                    // ByteString.
                    byte[] paths = FileUtils.readFileToByteArray(originalFile);
                    // fileName and fileType are sent exactly as given in the parameters. The
                    // member ID fills the zonid field.
                    Response response = blockingStub.
                            editPhoto(EditPhotoReq.newBuilder()
                                    .setFilename(getParam("fileName"))
                                    .setFileType(getParam("fileType"))
                                    .setChunkData(ByteString.copyFrom(paths))
                                    .setZonid(getMemberID())
                                    .build());

                    ObjectResponse objectResponse = new ObjectResponse(
                            response.getStatus(),
                            response.getMessage(),
                            response.getData()
                    );
                    objectResponse.setRequest("editPhoto " + getParamData());
                    return objectResponse;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure never reaches the server. The caller receives code -1, the
                    // message "Read File Error", and the exception text as data.
                    return new ObjectResponse(-1, "Read File Error", e.getMessage());
                }
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("editPhoto", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * First step of a phone change. It asks the server to send an OTP for the phone in parameter
     * "phone", delivered by the channel named in parameter "via", under the current group ID.
     */
    public void changePhone() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                // addZonID runs before the builder calls getGroupZonID, so the group ID is read
                // afterwards.
                addZonID(context);
                // Only the group ID, phone and delivery channel are sent. The new number and the
                // member ID go in the later updatePhone call made by changePhoneOtp.
                Response response = blockingStub.
                        getOtpUpdatePhone(GetOtpUpdatePhoneReq.newBuilder()
                                .setGroupId(getGroupZonID())
                                .setPhone(getParam("phone"))
                                .setSendTo(getParam("via"))
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("getOtpUpdatePhone " + getParamData());
                return objectResponse;

            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("getOtpUpdatePhone", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Second step of a phone change. It sends the old phone, the new phone in parameter
     * "phoneNew", and the OTP the user received, together with the group and member IDs.
     */
    public void changePhoneOtp() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // All three phone and OTP fields come from parameters at the moment onProcess
                // runs, so they must be present together for this call.
                Response response = blockingStub.
                        updatePhone(UpdatePhoneReq.newBuilder()
                                .setGroupId(getGroupZonID())
                                .setPhone(getParam("phone"))
                                .setPhoneNew(getParam("phoneNew"))
                                .setOtp(getParam("otp"))
                                .setZonid(getMemberID())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("getOtpUpdatePhone " + getParamData());
                return objectResponse;

            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("getOtpUpdatePhone", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Submits a full identity form. It reads two image files, the ID card photo at "image_ktp" and
     * the selfie at "image_self", and sends them with the personal fields in one SubmitKycFormReq.
     */
    public void submitKyc() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                try {
                    // The ID card image is read before the selfie. If the first read fails, the
                    // second file is never opened.
                    File pathKtp = new File(getParam("image_ktp"));
                    byte[] filenameKtp = FileUtils.readFileToByteArray(pathKtp);
                    File pathSelf = new File(getParam("image_self"));
                    byte[] filenameSelf = FileUtils.readFileToByteArray(pathSelf);
                    // Each string field maps one parameter key to one request field; for example
                    // "nik" fills NoKtp and "village" fills Kelurahan. Both photos are embedded as
                    // raw bytes.
                    SubmitKycFormReq req = SubmitKycFormReq.newBuilder()
                            .setNama(getParam("name"))
                            .setTempatLahir(getParam("birth_location"))
                            .setTanggalLahir(getParam("birth_date"))
                            .setAlamat(getParam("address"))
                            .setRt(getParam("rt"))
                            .setRw(getParam("rw"))
                            .setKelurahan(getParam("village"))
                            .setKecamatan(getParam("district"))
                            .setNoKtp(getParam("nik"))
                            .setFotoKtp(ByteString.copyFrom(filenameKtp))
                            .setFotoKtpWajah(ByteString.copyFrom(filenameSelf))
                            .setDeviceInfo(getParam("device_id"))
                            .setZonid(getMemberID())
                            .setPekerjaan(getParam("job"))
                            .setAgama(getParam("religion"))
                            .build();

                    // The server call happens before the JSON is built. A JSONException below
                    // would therefore replace a reply the server already produced with the local
                    // error response.
                    Response response = blockingStub.submitKycForm(req);
                    ObjectResponse objectResponse = new ObjectResponse(
                            response.getStatus(),
                            response.getMessage(),
                            response.getData()
                    );

                    // The debug JSON is filled from the built request rather than from the raw
                    // parameters. It covers only some fields and leaves out both photos, the NIK,
                    // the village and the district.
                    JSONObject json = new JSONObject();
                    json.put("Nama", req.getNama());
                    json.put("TempatLahir", req.getTempatLahir());
                    json.put("TanggalLahir", req.getTanggalLahir());
                    json.put("Alamat", req.getAlamat());
                    json.put("RT", req.getRt());
                    json.put("RW", req.getRw());
                    json.put("DeviceInfo", req.getDeviceInfo());
                    json.put("Zonid", req.getZonid());
                    json.put("Pekerjaan", req.getPekerjaan());
                    json.put("Agama", req.getAgama());
                    Log.d(TAG, "PARAMETER : " + json);

                    // Unlike most methods here, the label is a fixed string without getParamData,
                    // so the recorded request carries no parameter details.
                    objectResponse.setRequest("SubmitKycFormReq Form ");

                    return objectResponse;
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    return new ObjectResponse(-1, "Read File Error", e.getMessage());
                }
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("SubmitKycFormReq", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Sends the same fields and the same two image files as submitKyc, but uses UpdateKycFormReq
     * and the updateKycForm RPC.
     */
    public void updateKyc() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                try {
                    File pathKtp = new File(getParam("image_ktp"));
                    byte[] filenameKtp = FileUtils.readFileToByteArray(pathKtp);
                    File pathSelf = new File(getParam("image_self"));
                    byte[] filenameSelf = FileUtils.readFileToByteArray(pathSelf);

                    // Field-for-field the same mapping as in submitKyc. A change to one form's
                    // keys or fields needs the same change in the other to keep them aligned.
                    UpdateKycFormReq req = UpdateKycFormReq.newBuilder()
                            .setNama(getParam("name"))
                            .setTempatLahir(getParam("birth_location"))
                            .setTanggalLahir(getParam("birth_date"))
                            .setAlamat(getParam("address"))
                            .setRt(getParam("rt"))
                            .setRw(getParam("rw"))
                            .setKelurahan(getParam("village"))
                            .setKecamatan(getParam("district"))
                            .setNoKtp(getParam("nik"))
                            .setFotoKtp(ByteString.copyFrom(filenameKtp))
                            .setFotoKtpWajah(ByteString.copyFrom(filenameSelf))
                            .setDeviceInfo(getParam("device_id"))
                            .setZonid(getMemberID())
                            .setPekerjaan(getParam("job"))
                            .setAgama(getParam("religion"))
                            .build();

                    Response response = blockingStub.updateKycForm(req);
                    ObjectResponse objectResponse = new ObjectResponse(
                            response.getStatus(),
                            response.getMessage(),
                            response.getData()
                    );

                    // Logs the same subset of request fields as submitKyc, with both photos, the
                    // NIK, the village and the district left out.
                    JSONObject json = new JSONObject();
                    json.put("Nama", req.getNama());
                    json.put("TempatLahir", req.getTempatLahir());
                    json.put("TanggalLahir", req.getTanggalLahir());
                    json.put("Alamat", req.getAlamat());
                    json.put("RT", req.getRt());
                    json.put("RW", req.getRw());
                    json.put("DeviceInfo", req.getDeviceInfo());
                    json.put("Zonid", req.getZonid());
                    json.put("Pekerjaan", req.getPekerjaan());
                    json.put("Agama", req.getAgama());
                    Log.d(TAG, "PARAMETER : " + json);

                    // The fixed label carries no parameter data, the same as the submit form.
                    objectResponse.setRequest("updateKycForm");

                    return objectResponse;
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    return new ObjectResponse(-1, "Read File Error", e.getMessage());
                }

            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("updateKycForm", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Fetches the stored identity form. The request is empty, so the server relies on the attached
     * headers. The decoded payload is passed to finishLoad unchanged.
     */
    public void checkKyc() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // Built with no fields, so any caller-set parameters affect only the label
                // produced by getParamData.
                Response response = blockingStub.getKycForm(GetKycFormReq.newBuilder().build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );

                objectResponse.setRequest("GetKycFormReq " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("GetKycFormReq", "sData : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Registers a bank account from the "name", "bank_account" and "bank_name" parameters under
     * the current member ID.
     */
    public void addBankAccount() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                // No addZonID call comes before this request, so getMemberID is read as it already
                // stands.
                Response response = blockingStub.
                        addBankAccount(AddBankAccountReq.newBuilder()
                                .setBankAccountName(getParam("name"))
                                .setBankAccountNumber(getParam("bank_account"))
                                .setBankName(getParam("bank_name"))
                                .setZonid(getMemberID())
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("addBankAccount " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("addBankAccount", "reponse : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Fetches the bank accounts linked to the current member ID. The result arrives as the UTF-8
     * payload passed to finishLoad.
     */
    public void getBankAccount() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // addZonID runs first, then the member ID is placed in the zonid field.
                Response response = blockingStub.
                        getBankAccount(GetBankAccountReq.newBuilder()
                                .setZonid(getMemberID())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("getBankAccount " + getParamData());
                return objectResponse;

            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("getBankAccount", "reponse : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Calls updateBankAccount and reports the reply through finishLoad in the same way as the
     * other methods.
     */
    public void updateBankAccount() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // The request is built with no fields set, so no parameter values are sent with
                // it.
                Response response = blockingStub.
                        updateBankAccount(UpdateBankAccountReq.newBuilder()
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("updateBankAccount " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("updateBankAccount", "reponse : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Requests a withdrawal. The amount is read as a long and the bank account ID as an int, taken
     * from parameters through the inherited typed getters, along with the note, balance type and
     * target.
     */
    public void withdrawBalance() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // "account" supplies the member bank account ID, presumably one returned by
                // getBankAccount. The conversion and failure behaviour of getParamLong and
                // getParamInt belong to ObjectRequest.
                Response response = blockingStub.
                        withdrawBalance(WithdrawBalanceReq.newBuilder()
                                .setAmount(getParamLong("amount"))
                                .setNotes(getParam("note"))
                                .setZonid(getMemberID())
                                .setMemberBankAccountId(getParamInt("account"))
                                .setBalanceType(getParam("type"))
                                .setWithdrawalTarget(getParam("target"))
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("withdrawBalance " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("withdrawBalance", "reponse : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Queries withdrawal status for the current member ID. The request is the same shape as
     * getBankAccount, with only zonid set.
     */
    public void getWithdrawBalanceStatus() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel managedChannel) {
                UserAccountGrpc.UserAccountBlockingStub blockingStub = UserAccountGrpc.newBlockingStub(managedChannel);
                blockingStub = MetadataUtils.
                        attachHeaders(blockingStub, getHeader(context));
                addZonID(context);
                // addZonID runs before getMemberID is read into the request.
                Response response = blockingStub.
                        getWithdrawBalanceStatus(GetWithdrawBalanceStatusReq.newBuilder()
                                .setZonid(getMemberID())
                                .build());

                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("getWithdrawBalanceStatus " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse object) {
                ByteString bs = (ByteString) object.getData();
                String sData = "";
                if (bs != null) sData = bs.toStringUtf8();
                Utility.LogDbug("getWithdrawBalanceStatus", "reponse : " + sData);
                if (mOnLoadListner != null)
                    mOnLoadListner.finishLoad(object.getCode(), object.getMessage(), sData);
            }
        });
        grpcPost.execute(new String[0]);
    }

    /**
     * Replaces the single shared listener. The callbacks read the field only inside onFinish, so
     * it must be set before that runs for the result to be delivered.
     */
    public void setOnLoadListner(OnLoadListner onLoadListner) {
        mOnLoadListner = onLoadListner;
    }
}
