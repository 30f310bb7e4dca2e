// Part of the stand-in backend (stubs/backend): AndroidUgradeService.UpgradeAgenApp.
package standin;

import io.grpc.upgardeagent.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class UpgradeSvc extends UpgradeAgenAppGrpc.UpgradeAgenAppImplBase {
    @Override public void setUpgrade(SetUpgradeReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::SetUpgrade); }
    @Override public void checkUpgrade(CheckUpgradeReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CheckUpgrade); }
    @Override public void migrateSaldoChipsakti(MigrateSaldoChipsaktiRequest r, StreamObserver<MigrateSaldoChipsaktiResponse> o) { unary(r, o, MigrateSaldoChipsaktiResponse.newBuilder(), this::MigrateSaldoChipsakti); }

    /** Moves a balance the number still holds in the old Chipsakti app ("saldo_chipsakti") into this one. */
    public Reply MigrateSaldoChipsakti(JSONObject in) {
        JSONObject m = State.memberByPhone(in.optString("phone_number", in.optString("phone")));
        long old = m == null ? 0 : m.optLong("saldo_chipsakti");
        // Nothing held on an old account: not 200, so the app goes on to the home screen.
        if (old <= 0) return fail(404, "Tidak ada saldo untuk dipindahkan");
        m.remove("saldo_chipsakti");
        State.addBalance(m, old, "Migrasi saldo Chipsakti");
        return ok("Saldo berhasil dipindahkan", "");
    }

    public Reply CheckUpgrade(JSONObject in) {
        JSONObject m = me(in);
        return ok(JSON.obj("status", m.optString("upgrade_status", "0"), "level_member", m.optInt("level_member", 1),
                "upgradable", m.optString("upgrade_status", "0").equals("1") || JSON.first(State.arr("members"), "upline", m.optString("zonid")) != null
                        ? "not_upgradable" : "upgradable"));  // upgraded, or already someone's upline
    }

    public Reply SetUpgrade(JSONObject in) {
        // The referral code names the upline (Page2Fragment stores its zonid_group and group_id).
        JSONObject up = State.memberByReferral(in.optString("referral_code"));
        if (up == null) return fail(404, "Kode pertemanan tidak ditemukan");
        JSONObject m = me(in);
        JSON.put(m, "upgrade_status", "1");
        JSON.put(m, "upline", up.optString("zonid"));
        JSON.put(m, "group_id", up.optString("group_id"));
        return ok("Pengajuan upgrade diterima", JSON.obj("zonid_group", up.optString("zonid"), "group_id", up.optString("group_id")));
    }
}
