// Part of the stand-in backend (stubs/backend): AndroidUgradeService.UpgradeAgenApp.
package standin;

import org.json.JSONObject;

public class UpgradeSvc extends Svc {
    /** Nothing held on an old account: not 200, so the app goes on to the home screen. */
    public Reply MigrateSaldoChipsakti(JSONObject in) {
        return fail(404, "Tidak ada saldo untuk dipindahkan");
    }

    public Reply MigrateSaldo(JSONObject in) {
        return fail(404, "Tidak ada saldo untuk dipindahkan");
    }

    public Reply CheckUpgrade(JSONObject in) {
        JSONObject m = me(in);
        return ok(JSON.obj("status", m.optString("upgrade_status", "0"), "level_member", m.optInt("level_member", 1)));
    }

    public Reply SetUpgrade(JSONObject in) {
        JSON.put(me(in), "upgrade_status", "1");
        return ok("Pengajuan upgrade diterima", "");
    }
}
