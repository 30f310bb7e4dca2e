// Part of the stand-in backend (stubs/backend): androidUserAccountService.UserAccount (photo, phone, KYC, bank accounts, withdrawal, QRIS form).
package standin;

import io.grpc.account.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class UserAccountSvc extends UserAccountGrpc.UserAccountImplBase {
    @Override public void editPhoto(EditPhotoReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), in -> EditPhoto(in, r.getChunkData().toByteArray())); }
    @Override public void getOtpUpdatePhone(GetOtpUpdatePhoneReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetOtpUpdatePhone); }
    @Override public void updatePhone(UpdatePhoneReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UpdatePhone); }
    @Override public void submitKycForm(SubmitKycFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), in -> SubmitKycForm(in, r.getFotoKtp().toByteArray(), r.getFotoKtpWajah().toByteArray())); }
    @Override public void getKycForm(GetKycFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetKycForm); }
    @Override public void addBankAccount(AddBankAccountReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::AddBankAccount); }
    @Override public void getBankAccount(GetBankAccountReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetBankAccount); }
    @Override public void updateBankAccount(UpdateBankAccountReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UpdateBankAccount); }
    @Override public void withdrawBalance(WithdrawBalanceReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::WithdrawBalance); }
    @Override public void getWithdrawBalanceStatus(GetWithdrawBalanceStatusReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetWithdrawBalanceStatus); }
    @Override public void submitQrisForm(SubmitQrisFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::SubmitQrisForm); }
    @Override public void getQrisForm(GetQrisFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetQrisForm); }
    @Override public void updateQrisForm(UpdateQrisFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UpdateQrisForm); }
    @Override public void getQrisMemberStatus(GetQrisMemberStatusReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetQrisMemberStatus); }
    @Override public void updateKycForm(UpdateKycFormReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), in -> SubmitKycForm(in, r.getFotoKtp().toByteArray(), r.getFotoKtpWajah().toByteArray())); }
    @Override public void getKycMemberStatus(GetKycMemberStatusReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::GetKycMemberStatus); }

    /** Keeps the photo (served at /storage/profile/{zonid}/{filename}{file_type}) and answers its URL, the member's image. */
    public Reply EditPhoto(JSONObject in, byte[] photo) {
        JSONObject m = me(in);
        String path = "profile/" + m.optString("zonid") + "/" + in.optString("filename") + in.optString("file_type", ".jpeg");
        Firestore.files.put(path, photo);
        JSON.put(m, "image", "http://127.0.0.1:" + (StandIn.port() + 1) + "/storage/" + path);
        return ok(m.optString("image"));
    }

    public Reply GetOtpUpdatePhone(JSONObject in) {
        if (State.memberByPhone(in.optString("phone")) != null && !State.memberByPhone(in.optString("phone")).equals(me(in)))
            return fail(409, "Nomor sudah terdaftar");
        State.sendOtp(in.optString("phone"), in.optString("send_to"));
        return ok("OTP telah dikirim", "");
    }

    public Reply UpdatePhone(JSONObject in) {
        if (!State.checkOtp(in.optString("phone_new"), in.optString("otp"))) return fail(400, "Kode OTP salah");
        JSON.put(me(in), "phone", State.phone(in.optString("phone_new")));
        return ok("Nomor berhasil diubah", "");
    }

    /**
     * The KYC form in the shape GetKycForm answers (status "UNDER REVIEW" until someone approves it or asks a
     * correction: "NEED CORRECTION"); a correction (UpdateKycForm) is stored the same way. The two photos are kept
     * and served at /storage/kyc/{zonid}_{ktp|self}.jpg, the URLs PhotoActivity downloads on a correction.
     */
    public Reply SubmitKycForm(JSONObject in, byte[] ktp, byte[] self) {
        String z = me(in).optString("zonid"), url = "http://127.0.0.1:" + (StandIn.port() + 1) + "/storage/kyc/" + z;
        Firestore.files.put("kyc/" + z + "_ktp.jpg", ktp);
        Firestore.files.put("kyc/" + z + "_self.jpg", self);
        JSON.put(me(in), "kyc", JSON.obj("ktp_no", in.optString("no_ktp"), "nama", in.optString("nama"), "tempat_lahir", in.optString("tempat_lahir"),
                "tanggal_lahir", in.optString("tanggal_lahir"), "rt", in.optString("rt"), "rw", in.optString("rw"), "kelurahan", in.optString("kelurahan"),
                "kecamatan", in.optString("kecamatan"), "pekerjaan", in.optString("pekerjaan"), "agama", in.optString("agama"),
                "alamat", in.optString("alamat"), "status", "UNDER REVIEW", "ktp_url", url + "_ktp.jpg", "ktp_with_face_url", url + "_self.jpg"));
        return ok("Data terkirim", "");
    }

    public Reply GetKycForm(JSONObject in) {
        JSONObject k = me(in).optJSONObject("kyc");
        return ok(k == null ? "" : k);
    }

    public Reply GetKycMemberStatus(JSONObject in) {
        return GetKycForm(in);
    }

    public Reply AddBankAccount(JSONObject in) {
        JSONObject a = JSON.obj("id", Integer.parseInt(State.nextId("")), "zonid", me(in).optString("zonid"), "bank_name", in.optString("bank_name"),
                "bank_account_number", in.optString("bank_account_number"), "bank_account_name", in.optString("bank_account_name"));
        State.arr("bank_accounts").put(a);
        return ok("Rekening tersimpan", a);
    }

    public Reply UpdateBankAccount(JSONObject in) {
        JSONObject a = JSON.first(GetBankAccounts(in), "id", in.optString("id", in.optString("member_bank_account_id")));
        if (a == null) return fail(404, "Rekening tidak ditemukan");
        for (String k : new String[]{"bank_name", "bank_account_number", "bank_account_name"}) if (in.has(k)) JSON.put(a, k, in.optString(k));
        return ok(a);
    }

    static JSONArray GetBankAccounts(JSONObject in) {
        return JSON.where(State.arr("bank_accounts"), "zonid", me(in).optString("zonid"));
    }

    /** The accounts, or empty data when there is none (the callers test for an empty body). */
    public Reply GetBankAccount(JSONObject in) {
        JSONArray a = GetBankAccounts(in);
        return ok(a.length() == 0 ? "" : a);
    }

    /** Main balance or QRIS balance to a bank account (fees from the settings), or QRIS to the main balance; done at once. */
    public Reply WithdrawBalance(JSONObject in) {
        JSONObject m = me(in);
        boolean qris = in.optString("balance_type").equals("qris"), toMain = in.optString("withdrawal_target").equals("main_balance");
        // To a bank, both screens (WithDrawActivity, qris/WithdrawToBankActivity) charge the MAI fee plus the FLIP fee.
        long amount = in.optLong("amount"), fee = toMain ? 0 : GlobalSettingSvc.number("WITHDRAWAL_ADMIN_FEE_MAI", "admin_fee") + GlobalSettingSvc.number("WITHDRAWAL_ADMIN_FEE_FLIP", "admin_fee");
        if (amount < GlobalSettingSvc.number("WITHDRAWAL_MIN_AMOUNT", "amount") && !toMain) return fail(400, "Nominal di bawah minimum");
        JSONObject acc = toMain ? null : JSON.first(GetBankAccounts(in), "id", in.optString("member_bank_account_id"));
        if (!toMain && acc == null) return fail(404, "Rekening tidak ditemukan");
        if ((qris ? m.optLong("qris_saldo") : State.balance(m)) < amount + fee) return fail(402, "Saldo tidak mencukupi");
        String to = toMain ? "saldo utama" : acc.optString("bank_name") + " " + acc.optString("bank_account_number");
        State.addBalance(m, -(amount + fee), (qris ? "QRIS " : "") + "Penarikan ke " + to);
        if (toMain) State.addBalance(m, amount, "Penarikan dari saldo QRIS");
        JSONObject w = JSON.obj("id", State.nextId(""), "zonid", m.optString("zonid"), "amount", amount, "fee", fee, "target", to,
                "notes", in.optString("notes"), "status", "COMPLETED", "created_at", State.now());
        State.arr("withdrawals").put(w);
        return ok("Penarikan berhasil", w);
    }

    public Reply GetWithdrawBalanceStatus(JSONObject in) {
        JSONArray w = JSON.where(State.arr("withdrawals"), "zonid", me(in).optString("zonid"));
        return ok(w.length() == 0 ? "" : w.optJSONObject(w.length() - 1));
    }

    public Reply SubmitQrisForm(JSONObject in) {
        JSONObject f = JSON.copy(in);
        JSON.put(f, "status", "UNDER REVIEW");
        JSON.put(me(in), "qris_form", f);
        return ok("Data terkirim", "");
    }

    public Reply UpdateQrisForm(JSONObject in) {
        return SubmitQrisForm(in);
    }

    public Reply GetQrisForm(JSONObject in) {
        JSONObject f = me(in).optJSONObject("qris_form");
        return ok(f == null ? "" : f);
    }

    public Reply GetQrisMemberStatus(JSONObject in) {
        return GetQrisForm(in);
    }
}
