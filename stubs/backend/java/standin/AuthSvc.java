// Part of the stand-in backend (stubs/backend): androidAuthService.Auth (registration, login, OTP, PIN, theme, balance).
package standin;

import io.grpc.auth.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class AuthSvc extends AuthGrpc.AuthImplBase {
    @Override public void phoneVerification(PhoneVerificationReq r, StreamObserver<PhoneVerificationRes> o) { unary(r, o, PhoneVerificationRes.newBuilder(), this::PhoneVerification); }
    @Override public void phoneOtpVerification(PhoneOtpVerificationReq r, StreamObserver<PhoneOtpVerificationRes> o) { unary(r, o, PhoneOtpVerificationRes.newBuilder(), this::PhoneOtpVerification); }
    @Override public void regDefaultGroupID(RegDefaultGroupIDReq r, StreamObserver<RegDefaultGroupIDRes> o) { unary(r, o, RegDefaultGroupIDRes.newBuilder(), this::RegDefaultGroupID); }
    @Override public void regSetReferral(RegSetReferralReq r, StreamObserver<RegSetReferralRes> o) { unary(r, o, RegSetReferralRes.newBuilder(), this::RegSetReferral); }
    @Override public void regListCommunity(RegListCommunityReq r, StreamObserver<RegListCommunityRes> o) { unary(r, o, RegListCommunityRes.newBuilder(), this::RegListCommunity); }
    @Override public void regSetCommunity(RegSetCommunityReq r, StreamObserver<RegSetCommunityRes> o) { unary(r, o, RegSetCommunityRes.newBuilder(), this::RegSetCommunity); }
    @Override public void regEmailVerification(RegEmailVerificationReq r, StreamObserver<RegEmailVerificationRes> o) { unary(r, o, RegEmailVerificationRes.newBuilder(), this::RegEmailVerification); }
    @Override public void regCreateAgent(RegCreateAgentReq r, StreamObserver<RegCreateAgentRes> o) { unary(r, o, RegCreateAgentRes.newBuilder(), this::RegCreateAgent); }
    @Override public void regCreateAgentManualSendOTP(RegCreateAgentManualSendOTPReq r, StreamObserver<RegCreateAgentManualSendOTPRes> o) { unary(r, o, RegCreateAgentManualSendOTPRes.newBuilder(), this::RegCreateAgentManualSendOTP); }
    @Override public void regCreateAgentManual(RegCreateAgentManualReq r, StreamObserver<RegCreateAgentManualRes> o) { unary(r, o, RegCreateAgentManualRes.newBuilder(), this::RegCreateAgentManual); }
    @Override public void loginSendOtp(LoginSendOtpReq r, StreamObserver<LoginSendOtpRes> o) { unary(r, o, LoginSendOtpRes.newBuilder(), this::LoginSendOtp); }
    @Override public void loginEmailVerification(LoginEmailVerificationReq r, StreamObserver<LoginEmailVerificationRes> o) { unary(r, o, LoginEmailVerificationRes.newBuilder(), this::LoginEmailVerification); }
    @Override public void loginCreateToken(LoginCreateTokenReq r, StreamObserver<LoginCreateTokenRes> o) { unary(r, o, LoginCreateTokenRes.newBuilder(), this::LoginCreateToken); }
    @Override public void updateTokenFirebase(UpdateTokenFirebaseReq r, StreamObserver<UpdateTokenFirebaseRes> o) { unary(r, o, UpdateTokenFirebaseRes.newBuilder(), this::UpdateTokenFirebase); }
    @Override public void getAndroidTheme(GetAndroidThemeReq r, StreamObserver<GetAndroidThemeRes> o) { unary(r, o, GetAndroidThemeRes.newBuilder(), this::GetAndroidTheme); }
    @Override public void checkDeposit(CheckDepositReq r, StreamObserver<CheckDepositRes> o) { unary(r, o, CheckDepositRes.newBuilder(), this::CheckDeposit); }
    @Override public void clearDeviceID(ClearDeviceIDReq r, StreamObserver<ClearDeviceIDRes> o) { unary(r, o, ClearDeviceIDRes.newBuilder(), this::ClearDeviceID); }
    @Override public void updatePin(UpdatePinReq r, StreamObserver<UpdatePinRes> o) { unary(r, o, UpdatePinRes.newBuilder(), this::UpdatePin); }
    @Override public void checkPin(CheckPinReq r, StreamObserver<CheckPinRes> o) { unary(r, o, CheckPinRes.newBuilder(), this::CheckPin); }
    @Override public void resetOtp(ResetOtpReq r, StreamObserver<ResetOtpRes> o) { unary(r, o, ResetOtpRes.newBuilder(), this::ResetOtp); }
    @Override public void resetOtpVerify(ResetOtpVerifyReq r, StreamObserver<ResetOtpVerifyRes> o) { unary(r, o, ResetOtpVerifyRes.newBuilder(), this::ResetOtpVerify); }
    @Override public void blockedStatus(BlockedStatusRequest r, StreamObserver<BlockedStatusResponse> o) { unary(r, o, BlockedStatusResponse.newBuilder(), this::BlockedStatus); }

    static JSONObject memberReply(JSONObject m) {
        JSONObject r = JSON.pick(m, "member_id", "zonid", "group_id", "email", "name", "token", "image", "package_id",
                "package_group_id", "package_group_mai_id", "member_group_id", "level_member", "level_upline", "saldo", "phone",
                "referral_code");
        JSON.put(r, "zonid_dealer", m.optString("upline"));
        return r;
    }

    public Reply RegDefaultGroupID(JSONObject in) {
        return ok(State.db.optString("default_group_id", "1"));
    }

    public Reply PhoneVerification(JSONObject in) {
        JSONArray community = new JSONArray();
        for (JSONObject m : JSON.list(State.arr("members")))
            if (m.optString("phone").equals(State.phone(in.optString("phone"))))
                community.put(JSON.obj("group_id", m.optString("group_id"), "zonid", m.optString("zonid"), "name", m.optString("name")));
        return ok(JSON.obj("TotalMember", community.length(), "Commnunity", community));
    }

    public Reply RegSetReferral(JSONObject in) {
        JSONObject up = State.memberByReferral(in.optString("referral_id", in.optString("referral")));
        if (up == null) return fail(404, "Kode referral tidak ditemukan");
        return ok(up.optString("group_id"));
    }

    /** Registration of a new number: sends the OTP. */
    public Reply RegSetCommunity(JSONObject in) {
        if (State.memberByPhone(in.optString("phone")) != null) return fail(409, "Nomor sudah terdaftar, silahkan login");
        State.sendOtp(in.optString("phone"), in.optString("send_to"));
        return ok("OTP telah dikirim", "");
    }

    public Reply LoginSendOtp(JSONObject in) {
        if (State.memberByPhone(in.optString("phone")) == null) return fail(404, "Nomor belum terdaftar");
        State.sendOtp(in.optString("phone"), in.optString("send_to"));
        return ok("OTP telah dikirim", "");
    }

    public Reply PhoneOtpVerification(JSONObject in) {
        if (!State.checkOtp(in.optString("phone"), in.optString("otp"))) return fail(400, "Kode OTP salah");
        JSON.put(State.db, "verified_" + State.phone(in.optString("phone")), true);
        return ok("OTP benar", "");
    }

    public Reply RegEmailVerification(JSONObject in) {
        return ok("Email terverifikasi", "");
    }

    public Reply LoginEmailVerification(JSONObject in) {
        return ok("Email terverifikasi", "");
    }

    static String emailOf(String token, String phone) {
        return token != null && token.contains("@") ? token.replaceAll(".*?([^\\s|:;,]+@[^\\s|:;,]+).*", "$1") : phone + "@example.com";
    }

    public Reply RegCreateAgent(JSONObject in) {
        String phone = State.phone(in.optString("phone"));
        if (!State.db.optBoolean("verified_" + phone)) return fail(400, "Nomor belum diverifikasi OTP");
        if (State.memberByPhone(phone) != null) return fail(409, "Nomor sudah terdaftar");
        JSONObject up = State.memberByReferral(in.optString("referrer_code"));
        return ok("Registrasi berhasil", memberReply(newMember(phone, in.optString("name"), emailOf(in.optString("email_token"), phone),
                up, in.optString("device_id"))));
    }

    static JSONObject newMember(String phone, String name, String email, JSONObject up, String device) {
        String n = State.nextId("");
        JSONObject m = JSON.obj("member_id", n, "zonid", "ZON" + n, "phone", phone, "name", name, "email", email,
                "token", "tok-" + java.util.UUID.randomUUID(), "pin", "1234", "saldo", 0, "referral_code", "AG" + n,
                "upline", up == null ? "" : up.optString("zonid"), "group_id", up == null ? State.db.optString("default_group_id", "1") : up.optString("group_id"),
                "package_id", "1", "package_group_id", "1", "package_group_mai_id", "1", "member_group_id", "1",
                "level_member", 1, "level_upline", up == null ? 0 : up.optInt("level_member", 1), "image", "", "device_id", device,
                "blocked", false, "created_at", State.now());
        State.arr("members").put(m);
        StandIn.log("new member " + m.optString("zonid") + " " + phone + " " + name);
        return m;
    }

    public Reply LoginCreateToken(JSONObject in) {
        JSONObject m = State.memberByPhone(in.optString("phone"));
        if (m == null) return fail(404, "Nomor belum terdaftar");
        if (!State.db.optBoolean("verified_" + m.optString("phone"))) return fail(400, "Nomor belum diverifikasi OTP");
        JSON.put(m, "token", "tok-" + java.util.UUID.randomUUID());
        JSON.put(m, "device_id", in.optString("device_id"));
        return ok("Login berhasil", memberReply(m));
    }

    public Reply RegCreateAgentManualSendOTP(JSONObject in) {
        String phone = in.optString("phone", in.optString("phone_number"));
        if (State.memberByPhone(phone) != null) return fail(409, "Nomor sudah terdaftar");
        State.sendOtp(phone, in.optString("send_to"));
        return ok("OTP telah dikirim", "");
    }

    public Reply RegCreateAgentManual(JSONObject in) {
        String phone = in.optString("phone", in.optString("phone_number"));
        if (!State.checkOtp(phone, in.optString("otp"))) return fail(400, "Kode OTP salah");
        if (State.memberByPhone(phone) != null) return fail(409, "Nomor sudah terdaftar");
        JSONObject m = newMember(State.phone(phone), in.optString("name"), in.optString("email", State.phone(phone) + "@example.com"), me(in), "");
        return ok("Registrasi berhasil", memberReply(m));
    }

    public Reply GetAndroidTheme(JSONObject in) {
        JSONObject t = State.db.optJSONObject("theme");
        JSONArray active = new JSONArray();
        for (JSONObject c : JSON.list(State.arr("categories")))
            active.put(JSON.obj("category_code", c.optString("code"), "category_id", c.optString("id"), "icon_name", c.optString("name"),
                    "icon_url", c.optString("icon"), "show", c.optBoolean("show", true), "activity", c.optString("activity"),
                    "sort", c.optInt("sort"), "is_new", false, "is_update", false));
        JSONArray fav = new JSONArray();
        for (JSONObject c : JSON.list(State.arr("categories")))
            if (c.optBoolean("favorite"))
                fav.put(JSON.obj("category_code", c.optString("code"), "category_id", c.optString("id"), "icon_name", c.optString("name"),
                        "icon", c.optString("icon"), "show", true, "description", c.optString("name"), "background", "#FFFFFF",
                        "sort", c.optInt("sort"), "activity", c.optString("activity"), "icon_color", "#E53935"));
        return ok(JSON.obj("header", t.optJSONObject("header"), "category_favorite", fav, "category_actived", active,
                "banner", t.optJSONArray("banner"), "version", t.optInt("version", 1), "layout_id", t.optInt("layout_id", 2)));
    }

    /** The app reads {"saldo": "...", "total_bonus": "..."} (strings), the bonus summed from the member's bonus rows. */
    public Reply CheckDeposit(JSONObject in) {
        long bonus = 0;
        for (JSONObject b : JSON.list(JSON.where(State.arr("bonuses"), "zonid", me(in).optString("zonid")))) bonus += b.optLong("bonus", b.optLong("amount"));
        return ok(JSON.obj("saldo", String.valueOf(State.balance(me(in))), "total_bonus", String.valueOf(bonus)));
    }

    public Reply BlockedStatus(JSONObject in) {
        JSONObject m = me(in);
        return ok(m.optBoolean("blocked") ? JSON.obj("zonid", m.optString("zonid"), "reason", "blocked") : "");
    }

    public Reply UpdateTokenFirebase(JSONObject in) {
        JSON.put(me(in), "fcm_token", in.optString("token"));
        return ok("");
    }

    public Reply ClearDeviceID(JSONObject in) {
        JSON.put(me(in), "device_id", "");
        return ok("");
    }

    public Reply CheckPin(JSONObject in) {
        return me(in).optString("pin").equals(in.optString("pin")) ? ok("PIN benar", "") : fail(400, "PIN salah");
    }

    public Reply UpdatePin(JSONObject in) {
        String pin = in.optString("pin");
        if (!pin.matches("[0-9]{4,6}")) return fail(400, "PIN tidak valid");
        JSON.put(me(in), "pin", pin);
        return ok("PIN berhasil diubah", "");
    }

    public Reply ResetOtp(JSONObject in) {
        if (State.memberByPhone(in.optString("phone")) == null) return fail(404, "Nomor belum terdaftar");
        State.sendOtp(in.optString("phone"), in.optString("send_to"));
        return ok("OTP telah dikirim", "");
    }

    public Reply ResetOtpVerify(JSONObject in) {
        return State.checkOtp(in.optString("phone"), in.optString("otp")) ? ok("OTP benar", "") : fail(400, "Kode OTP salah");
    }

    public Reply RegListCommunity(JSONObject in) {
        return ok(State.arr("communities"));
    }
}
