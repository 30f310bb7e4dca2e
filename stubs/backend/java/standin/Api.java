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

    /**
     * The member's earlier walk-in transfers (withdraw rows left out), newest first, as the pickers
     * parse them: senders {name, ktp, phone, occupation} distinct by KTP; receivers of the asked
     * sender KTP (at the asked bank, when given) {name, account, bank, relationship} by bank + account.
     */
    static JSONObject transferHistory(boolean senders, JSONObject in) {
        java.util.Map<String, JSONObject> r = new java.util.LinkedHashMap<>();
        java.util.List<JSONObject> rows = JSON.list(JSON.where(State.arr("transfer_history"), "zonid", member(in).optString("zonid")));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject h = rows.get(i);
            if (h.optString("type").equals("withdraw")) continue;
            if (senders)
                r.putIfAbsent(h.optString("sender_ktp"), JSON.obj("name", h.optString("sender_name"), "ktp", h.optString("sender_ktp"),
                        "phone", h.optString("sender_phone"), "occupation", h.optString("sender_occupation")));
            else if (h.optString("sender_ktp").equals(in.optString("ktp")) && (!in.has("bank") || h.optString("receiver_bank").equals(in.optString("bank"))))
                r.putIfAbsent(h.optString("receiver_bank") + " " + h.optString("receiver_account"), JSON.obj("name", h.optString("receiver_name"),
                        "account", h.optString("receiver_account"), "bank", h.optString("receiver_bank"), "relationship", h.optString("receiver_relationship")));
        }
        return reply(new JSONArray(r.values()));
    }

    /** Marks a notification read for this member: its own row, or its mark on a row for every member. */
    static void read(JSONObject n, String zonid) {
        if (n.optString("zonid").equals(zonid)) JSON.put(n, "status", "t");
        else if (n.optString("zonid").isEmpty()) JSON.put(n, "read_" + zonid, true);
    }

    static JSONObject call(String path, JSONObject in) {
        switch (path) {
            case "android_debug/add":
                State.arr("debug_reports").put(in);
                return reply("");
            case "notif": {
                // Rows as MainNotifActivity parses them: status "f" unread, data_json a JSON text {title, summary}.
                // A row for every member (zonid "") is read per member ("read_<zonid>").
                JSONArray mine = new JSONArray();
                String zonid = member(in).optString("zonid");
                int offset = in.optInt("offset", 0), limit = in.optInt("limit", 10), i = 0;
                for (JSONObject n : JSON.list(State.arr("notifications")))
                    if ((n.optString("zonid").isEmpty() || n.optString("zonid").equals(zonid)) && i++ >= offset && mine.length() < limit) {
                        mine.put(JSON.obj("id", n.optString("id"), "date_create", n.optString("date_create"),
                                "status", n.optBoolean("read_" + zonid) ? "t" : n.optString("status"),
                                "data_json", JSON.obj("title", n.optString("title"), "summary", n.optString("description")).toString()));
                    }
                return reply(mine);
            }
            case "notif/read_all": { // the caller by the Zonid header
                String zonid = member(in).optString("zonid");
                for (JSONObject n : JSON.list(State.arr("notifications"))) read(n, zonid);
                return reply("");
            }
            case "notif/update": {
                JSONObject n = JSON.first(State.arr("notifications"), "id", in.optString("id_notif", in.optString("id")));
                if (n != null) read(n, member(in).optString("zonid"));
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
            case "produks/total_voucher_aktif": {
                int n = 0;
                for (JSONObject v : JSON.list(JSON.where(State.arr("vouchers"), "zonid", member(in).optString("zonid"))))
                    if (!v.optBoolean("is_delete") && !"used".equals(v.optString("status_active"))) n++;
                return reply("", "total_voucher", n);
            }
            case "produks/voucher_belanja": {
                // One row per invoice (VobelFragment): its vouchers in invoice_detail, a JSON text of {nomor_transaksi, data_json}.
                JSONArray r = new JSONArray();
                for (JSONObject v : JSON.list(JSON.where(State.arr("vouchers"), "zonid", member(in).optString("zonid")))) {
                    if (v.optBoolean("is_delete")) continue;
                    String inv = v.optString("invoice_id", v.optString("id"));
                    JSONObject row = JSON.first(r, "invoice_id", inv);
                    if (row == null) {
                        JSONObject pd = v.optJSONObject("product_detail");
                        r.put(row = JSON.obj("invoice_id", inv, "merchant", pd.optString("product_group"), "denom", pd.optJSONObject("price").optString("denom"),
                                "created_at", v.optString("created_at", State.now()), "image", "", "invoice_detail", new JSONArray()));
                    }
                    JSONObject d = JSON.copy(v);
                    JSON.put(d, "status", v.optString("status_active"));
                    row.optJSONArray("invoice_detail").put(JSON.obj("nomor_transaksi", v.optString("id"), "data_json", d));
                }
                for (JSONObject row : JSON.list(r)) JSON.put(row, "invoice_detail", row.optJSONArray("invoice_detail").toString());
                return reply(r);
            }
            case "promo/total_promo_active":
                return reply("", "total", State.arr("promos").length());
            case "promo/home":
                return reply(State.arr("promos"));
            case "order/daftar_penjualan": {
                // The agent's own sale of each purchase within start_date..end_date (days): the price, discount and
                // payment set on the receipt (SettingHargaApp.SetHarga); payment by name, "Bon Lunas" once paid.
                JSONArray r = new JSONArray();
                String from = in.optString("start_date"), to = in.optString("end_date");
                String[] pays = {"-", "Cash", "Transfer", "Bon"};
                for (JSONObject i : JSON.list(JSON.where(State.arr("invoices"), "zonid", member(in).optString("zonid")))) {
                    String day = i.optString("created_at").substring(0, 10);
                    if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                    JSONObject sp = i.optJSONObject("setting_price");
                    int method = sp.optInt("payment_method_id", 1);
                    r.put(JSON.obj("id", i.optString("id"), "waktu", i.optString("created_at"), "produk", i.optJSONObject("product_detail").optString("name"),
                            "modal", i.optString("price"), "jual", sp.optString("selling_price"),
                            "payment", i.optString("payment_status", pays[method >= 0 && method < pays.length ? method : 0]),
                            "diskon", sp.optString("discount", "0"), "note", i.optString("note"), "set_price_status", i.optString("set_price_status", "0"),
                            "customer_id", i.optString("customer_id")));
                }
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
                return reply(JSON.where(State.arr("withdraw_accounts"), "zonid", member(in).optString("zonid")));
            case "withdraw/add_account":
                JSON.put(in, "zonid", member(in).optString("zonid"));
                // A withdrawal saves its account each time: an account already saved stays one.
                if (JSON.first(JSON.where(State.arr("withdraw_accounts"), "zonid", in.optString("zonid")), "account_number", in.optString("account_number")) != null)
                    return reply("");
                JSON.put(in, "id", State.nextId("BA"));
                State.arr("withdraw_accounts").put(in);
                return reply("");
            case "transfer_bank/receiver_history":
            case "transfer_bank/receiver_history_all":
            case "transfer_bank/sender_history":
                return transferHistory(path.endsWith("sender_history"), in);
            case "transfer_bank/add_history":
                JSON.put(in, "zonid", member(in).optString("zonid"));
                State.arr("transfer_history").put(in);
                return reply("");
            case "event":
                return reply(State.arr("events"));
            case "event/tiket":
                return reply(JSON.where(State.arr("event_tickets"), "id_event", in.optString("id_event")));
            case "event/order":
                return eventOrder(in);
            case "event/detail": {
                JSONArray r = new JSONArray();
                for (JSONObject t : JSON.list(JSON.where(State.arr("tickets"), "id_invoice", in.optString("id_invoice")))) r.put(eticket(t));
                return reply(r);
            }
            case "event/scan": {
                // The QR carries the e-ticket's nomor_transaksi ("E-" + no_ticket).
                JSONObject t = JSON.first(JSON.where(State.arr("tickets"), "id_event", in.optString("id_event")), "no_ticket", in.optString("no_ticket").replaceFirst("^E-", ""));
                if (t == null) return JSON.obj("status", 404, "message", "Tiket tidak ditemukan", "data", "");
                if (t.optBoolean("used")) return JSON.obj("status", 409, "message", "Tiket sudah digunakan", "data", t.toString());
                JSON.put(t, "used", true);
                return JSON.obj("status", 200, "message", "Tiket valid", "data", t.toString());
            }
            case "order/list_ticket": {
                JSONArray r = new JSONArray();
                for (JSONObject t : JSON.list(JSON.where(State.arr("tickets"), "zonid", member(in).optString("zonid")))) r.put(eticket(t));
                return JSON.obj("status", 200, "message", "Sukses", "data", r);
            }
            case "upgrade_akun/option_global": {
                JSONObject o = State.db.optJSONObject("option_global");
                return reply(o == null || !o.has(in.optString("key")) ? "{}" : o.opt(in.optString("key")).toString());
            }
            case "transfer_bank/inquiry":
                return bankInquiry(in);
            case "transfer_bank":
                return bankTransfer(in);
            default:
                return JSON.obj("status", 404, "message", "Endpoint " + path + " belum tersedia", "data", "");
        }
    }

    /** A ticket as the e-ticket screens read it: nomor_transaksi "E-" + no_ticket, inv_id, and the ticket as a JSON text in data_json. */
    static JSONObject eticket(JSONObject t) {
        return JSON.obj("nomor_transaksi", "E-" + t.optString("no_ticket"), "inv_id", t.optString("id_invoice"), "data_json", t.toString());
    }

    /** Buys jumlah_tiket tickets of an event category: the balance falls, the tickets are listed by order/list_ticket. */
    static JSONObject eventOrder(JSONObject in) {
        JSONObject m = member(in);
        JSONObject cat = JSON.first(State.arr("event_tickets"), "id", in.optString("id_voucher"));
        if (cat == null) return JSON.obj("status", 404, "message", "Tiket tidak ditemukan", "data", "");
        int n = Math.max(1, in.optInt("jumlah_tiket", 1));
        long price = cat.optLong("harga_diskon"); // the price after discount, as the category screen totals it
        if (State.balance(m) < price * n) return JSON.obj("status", 402, "message", "Saldo tidak mencukupi", "data", "");
        String inv = State.nextId("");
        State.addBalance(m, -price * n, "Tiket " + in.optString("nama_event") + " x" + n + " #" + inv);
        JSONArray r = new JSONArray();
        for (int i = 0; i < n; i++) {
            JSONObject t = JSON.copy(in);
            JSON.put(t, "zonid", m.optString("zonid"));
            JSON.put(t, "id_invoice", inv);
            JSON.put(t, "no_ticket", "TK" + inv + (i + 1));
            JSON.put(t, "harga", price);
            JSON.put(t, "created_at", State.now());
            State.arr("tickets").put(t);
            r.put(t);
        }
        return reply(r, "id_invoice", inv);
    }

    /** A bank transfer is inquired first (recipient name from the seed's bank_recipients, else made up), then paid with the PIN. */
    static JSONObject bankInquiry(JSONObject in) {
        JSONObject m = member(in);
        String acc = in.optString("destination_account");
        long amount = Long.parseLong("0" + in.optString("amount").replaceAll("[^0-9]", ""));
        if (acc.isEmpty() || amount < 10000) return JSON.obj("status", "FAILED", "message", "Gagal",
                "notes", "Rekening atau nominal tidak valid", "data", "");
        JSONObject known = JSON.first(State.arr("bank_recipients"), "account", acc);
        String name = known != null ? known.optString("name") : in.optString("destination_account_name", "Penerima " + acc);
        // A withdrawal to a saved account of the member: its bank is the account's.
        JSONObject own = JSON.first(JSON.where(State.arr("withdraw_accounts"), "zonid", m.optString("zonid")), "account_number", acc);
        String bank = in.optString("destination_bank_code").isEmpty() && own != null ? own.optString("bank_code") : in.optString("destination_bank_code");
        long admin = 6500;
        String trx = State.nextId("");
        JSONObject invoice = JSON.obj("admin", String.valueOf(admin), "inv_id", "TB" + trx, "trx_id", trx, "customer_id", acc,
                "base_price", String.valueOf(amount + admin), "amount", amount, "bill_amount", String.valueOf(amount), "discount", "0");
        JSONObject t = JSON.obj("trx_id", trx, "zonid", m.optString("zonid"), "account", acc, "name", name, "bank", bank,
                "amount", amount, "admin", admin, "paid", false, "type", in.optString("transfer_type"));
        State.arr("bank_transfers").put(t);
        JSONArray sender = new JSONArray().put(JSON.obj("label", "Nama Pengirim", "value", in.optString("sender_name")));
        JSONArray to = new JSONArray().put(JSON.obj("label", "Nama Penerima", "value", name)).put(JSON.obj("label", "Rekening", "value", acc));
        // An hour to pay, in the server's wall-clock time (WIB), as the app's countdown reads it.
        String expires = State.time(System.currentTimeMillis() + 3600_000);
        return JSON.obj("status", "SUCCESS", "message", "Sukses", "notes", "", "customer_id", acc, "expired_at", expires, "data", "",
                "inv_detail", JSON.obj("customer", new JSONArray().put(JSON.obj("content", sender)).put(JSON.obj("content", to)),
                        "product", JSON.obj("name", "Transfer Bank " + bank), "invoice", invoice,
                        "detail_banktf", JSON.obj("sender_name", in.optString("sender_name"), "sender_identity", in.optString("sender_identity"),
                                "sender_phone", in.optString("sender_phone"), "sender_occupation_id", in.optString("sender_occupation"),
                                "sender_relationship_id", in.optString("sender_relation"), "description", in.optString("description"))));
    }

    static JSONObject bankTransfer(JSONObject in) {
        JSONObject m = member(in);
        JSONObject t = JSON.first(State.arr("bank_transfers"), "trx_id", in.optString("id_transaksi"));
        String fail = t == null ? "Transaksi tidak ditemukan" : t.optBoolean("paid") ? "Transaksi sudah dibayar"
                : !m.optString("pin").equals(in.optString("pin")) ? "PIN salah"
                : State.balance(m) < t.optLong("amount") + t.optLong("admin") ? "Saldo tidak mencukupi" : null;
        if (fail != null) return reply("", "pay_inv", JSON.obj("status", "FAILED", "message", fail).toString());
        // Kept as an invoice with its receipt (Billing.GetBillByInvoiceID), as a purchase is.
        JSONObject inv = TransactionSvc.charge(m, JSON.obj("id", "TB", "name", "Transfer Bank " + t.optString("bank"), "denom", t.optString("amount")),
                t.optString("account"), t.optLong("amount") + t.optLong("admin"), new String[][]{{"Penerima", t.optString("name")}, {"Admin", t.optString("admin")}}, in);
        JSON.put(t, "paid", true);
        // The result reaches the app as a push (FCM → MESSAGE_NOTIF broadcast: Title, Message, Data).
        State.arr("pushes").put(JSON.obj("zonid", m.optString("zonid"), "Title", "Transaksi Berhasil",
                "Message", "Transfer ke " + t.optString("account") + " berhasil",
                "Data", JSON.obj("invoice_number", "TB" + t.optString("trx_id"), "status", "SUCCESS").toString()));
        return reply("", "pay_inv", JSON.obj("status", "SUCCESS", "message", "Transfer diproses", "wait_time", 30,
                "inv_id", inv.optString("id"), "inv_number", "TB" + t.optString("trx_id")).toString());
    }
}
