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
            r.put(JSON.obj("zonid", m.optString("zonid"), "name", m.optString("name"), "phone", m.optString("phone"),
                    "created_at", m.optString("created_at"), "image", m.optString("image")));
        return ok(r);
    }

    public Reply LinkReferrer(JSONObject in) {
        return ok("https://chipsakti.example/ref/" + me(in).optString("referral_code"));
    }

    public Reply ListBonus(JSONObject in) {
        return ok(JSON.where(State.arr("bonuses"), "zonid", me(in).optString("zonid")));
    }
}
