// Part of the stand-in backend (stubs/backend): androidMutasiSaldoService.MutasiSaldo (balance statement from the state's movements).
package standin;

import io.grpc.mutation.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class MutasiSaldoSvc extends MutasiSaldoGrpc.MutasiSaldoImplBase {
    @Override public void listMutasi(ListReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListMutasi); }
    @Override public void listMutasiChipsakti(ListMutasiChipsaktiRequest r, StreamObserver<ListMutasiChipsaktiResponse> o) { unary(r, o, ListMutasiChipsaktiResponse.newBuilder(), this::ListMutasiChipsakti); }

    /** The member's movements of one balance, newest first, within start/end dates (yyyy-MM-dd..., either may be empty). */
    static JSONArray movements(JSONObject in, String balance, boolean qris) {
        String zonid = in.optString("for_zonid", me(in).optString("zonid")); // for_zonid: the old statement of another number
        String from = day(in.optString("start_date", in.optString("start"))), to = day(in.optString("end_date", in.optString("end")));
        JSONArray r = new JSONArray();
        JSONArray all = State.arr("movements");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject mv = all.optJSONObject(i);
            String d = mv.optString("created_at").substring(0, 10);
            if (!mv.optString("zonid").equals(zonid) || !mv.optString("balance").equals(balance)
                    || (!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)) continue;
            JSONObject v = JSON.copy(mv);
            if (qris) {
                JSON.put(v, "debit", mv.optString("debet"));
                JSON.put(v, "saldo", mv.optString("curr_saldo"));
            }
            r.put(v);
        }
        return r;
    }

    private static String day(String s) {
        return s.length() >= 10 ? s.substring(0, 10) : "";
    }

    public Reply ListMutasi(JSONObject in) {
        return ok(movements(in, "saldo", false));
    }

    /** The old statement: rows of [date, description, debet, credit, last_saldo, curr_saldo], 20 from offset. */
    public Reply ListMutasiChipsakti(JSONObject in) {
        JSONObject m = State.memberByPhone(in.optString("phone_number"));
        if (m == null) m = me(in);
        JSON.put(in, "for_zonid", m.optString("zonid"));
        JSONArray all = movements(in, "saldo", false), r = new JSONArray();
        for (int i = in.optInt("offset"); i < all.length() && r.length() < 20; i++) {
            JSONObject v = all.optJSONObject(i);
            r.put(new JSONArray().put(v.optString("created_at")).put(v.optString("description")).put(v.optString("debet"))
                    .put(v.optString("credit")).put(v.optString("last_saldo")).put(v.optString("curr_saldo")));
        }
        return ok(r);
    }
}
