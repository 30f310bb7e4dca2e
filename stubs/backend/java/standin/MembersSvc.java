// Part of the stand-in backend (stubs/backend): member.Members (dealer check, referrals, bonus).
package standin;

import io.grpc.member.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class MembersSvc extends MembersGrpc.MembersImplBase {
    @Override public void listReferrer(ListReferrerRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListReferrer); }
    @Override public void linkReferrer(LinkReferrerRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::LinkReferrer); }
    @Override public void listBonus(ListBonusRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListBonus); }
    @Override public void checkAccountDealer(CheckAccountDealerRequest r, StreamObserver<CheckAccountDealerResponse> o) { unary(r, o, CheckAccountDealerResponse.newBuilder(), this::CheckAccountDealer); }

    /** 200 only for a number that belongs to a dealer (seed "dealers"). */
    public Reply CheckAccountDealer(JSONObject in) {
        JSONObject d = JSON.first(State.arr("dealers"), "phone", State.phone(in.optString("phone_number")));
        return d == null ? fail(404, "Bukan akun dealer") : ok(JSON.pick(d, "app_name", "playstore"));
    }

    public Reply ListReferrer(JSONObject in) {
        JSONArray r = new JSONArray();
        for (JSONObject m : JSON.list(JSON.where(State.arr("members"), "upline", me(in).optString("zonid"))))
            r.put(JSON.obj("zonid", m.optString("zonid"), "name", m.optString("name"), "phone", m.optString("phone"), "type_value", m.optString("phone"),
                    "saldo", State.balance(m), "created_at", m.optString("created_at"), "updated_at", m.optString("updated_at", m.optString("created_at")),
                    "image", m.optString("image")));
        return ok(r);
    }

    public Reply LinkReferrer(JSONObject in) {
        return ok("https://chipsakti.example/ref/" + me(in).optString("referral_code"));
    }

    /** The member's bonus rows in the month range ("yyyy-MM"), and their totals per month (referrer/bonus/BonusFragment). */
    public Reply ListBonus(JSONObject in) {
        String from = in.optString("range_month_start"), to = in.optString("range_month_end", "9999");
        JSONArray rows = new JSONArray();
        java.util.Map<String, Long> months = new java.util.TreeMap<>();
        for (JSONObject b : JSON.list(JSON.where(State.arr("bonuses"), "zonid", me(in).optString("zonid")))) {
            String month = b.optString("created_at").substring(0, 7);
            if (month.compareTo(from) < 0 || month.compareTo(to) > 0) continue;
            rows.put(b);
            months.merge(month, b.optLong("amount"), Long::sum);
        }
        JSONArray totals = new JSONArray();
        months.forEach((m, t) -> totals.put(JSON.obj("date", m, "amount_total", String.valueOf(t))));
        return ok(JSON.obj("list_bonus", rows, "list_bonus_by_range_month", totals));
    }
}
