// Part of the stand-in backend (stubs/backend): the /api/android/... JSON endpoints (PostManager's server side).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each endpoint answers {status, message, data, ...}; data is a JSON text holding an array, as the
 * callers re-parse it with new JSONArray(response.getString("data")).
 */
class Api {
    static JSONObject reply(Object data, Object... more) {
        JSONObject r = JSON.obj("status", 200, "message", "Sukses", "data", data instanceof String ? data : String.valueOf(data));
        for (int i = 0; i + 1 < more.length; i += 2) JSON.put(r, (String) more[i], more[i + 1]);
        return r;
    }

    static JSONObject member(JSONObject in) {
        JSONObject m = State.member(in.optString("zonid", in.optString("memberid")));
        if (m == null) m = State.member(Svc.header("zonid"));
        if (m == null) throw new Svc.Refused(401, "Sesi tidak dikenal", "");
        return m;
    }

    static JSONObject call(String path, JSONObject in) {
        switch (path) {
            case "android_debug/add":
                State.arr("debug_reports").put(in);
                return reply("");
            case "notif": {
                JSONArray mine = new JSONArray();
                String zonid = member(in).optString("zonid");
                for (JSONObject n : JSON.list(State.arr("notifications")))
                    if (n.optString("zonid").isEmpty() || n.optString("zonid").equals(zonid)) mine.put(n);
                return reply(mine);
            }
            case "notif/read_all":
                for (JSONObject n : JSON.list(State.arr("notifications"))) JSON.put(n, "status", "t");
                return reply("");
            case "notif/update": {
                JSONObject n = JSON.first(State.arr("notifications"), "id", in.optString("id"));
                if (n != null) JSON.put(n, "status", "t");
                return reply("");
            }
            case "deposit/saldo":
                return reply("", "saldo", String.valueOf(State.balance(member(in))));
            case "deposit/cek_deposit":
                return reply("", "jumlah_deposit", String.valueOf(JSON.where(State.arr("deposits"), "zonid", member(in).optString("zonid")).length()));
            case "agen_remittance":
                JSON.put(member(in), "remittance", true);
                return reply("", "created_at", State.now(), "survey_date", State.now());
            case "deposit/provinsi":
                return reply(JSON.where(State.arr("territory"), "level", "provinsi"));
            case "deposit/kota_kab":
                return reply(JSON.where(State.arr("territory"), "parent", in.optString("id_provinsi")));
            case "deposit/kecamatan":
                return reply(JSON.where(State.arr("territory"), "parent", in.optString("id_kotakab")));
            case "deposit/kelurahan":
                return reply(JSON.where(State.arr("territory"), "parent", in.optString("id_kecamatan")));
            case "produks/total_voucher_aktif":
                return reply("", "total_voucher", JSON.where(State.arr("vouchers"), "zonid", member(in).optString("zonid")).length());
            case "produks/voucher_belanja":
                return reply(JSON.where(State.arr("vouchers"), "zonid", member(in).optString("zonid")));
            case "promo/total_promo_active":
                return reply("", "total", State.arr("promos").length());
            case "promo/home":
                return reply(State.arr("promos"));
            case "order/daftar_penjualan": {
                JSONArray r = new JSONArray();
                for (JSONObject i : JSON.list(JSON.where(State.arr("invoices"), "zonid", member(in).optString("zonid"))))
                    r.put(JSON.obj("id", i.optString("id"), "waktu", i.optString("created_at"), "produk", i.optJSONObject("product_detail").optString("name"),
                            "modal", i.optString("price"), "jual", i.optString("selling_price"), "payment", i.optString("payment_status", "1"),
                            "diskon", i.optString("discount"), "note", i.optString("note"), "set_price_status", i.optString("set_price_status", "0"),
                            "customer_id", i.optString("customer_id")));
                return reply(r);
            }
            case "order/update_payment": {
                JSONObject i = JSON.first(State.arr("invoices"), "id", in.optString("id"));
                if (i != null) JSON.put(i, "payment_status", in.optString("payment", in.optString("status", "1")));
                return reply("");
            }
            case "rating/add":
                State.arr("ratings").put(in);
                return reply("");
            case "withdraw/account":
                return reply(JSON.where(State.arr("bank_accounts"), "zonid", member(in).optString("zonid")));
            case "withdraw/add_account":
                JSON.put(in, "zonid", member(in).optString("zonid"));
                JSON.put(in, "id", State.nextId("BA"));
                State.arr("bank_accounts").put(in);
                return reply("");
            case "transfer_bank/receiver_history":
            case "transfer_bank/receiver_history_all":
            case "transfer_bank/sender_history":
                return reply(JSON.where(State.arr("transfer_history"), "zonid", member(in).optString("zonid")));
            case "transfer_bank/add_history":
                JSON.put(in, "zonid", member(in).optString("zonid"));
                State.arr("transfer_history").put(in);
                return reply("");
            case "event":
            case "event/tiket":
            case "order/list_ticket":
            case "upgrade_akun/option_global":
                return reply(State.arr(path.replace('/', '_')));
            default:
                return JSON.obj("status", 404, "message", "Endpoint " + path + " belum tersedia", "data", "");
        }
    }
}
