// Part of the stand-in backend (stubs/backend): AndroidService.TransferSaldo (balance transfer between members).
package standin;

import io.grpc.transfer.balance.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class TransferSaldoSvc extends TransferSaldoGrpc.TransferSaldoImplBase {
    @Override public void checkNumber(CheckNumberReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CheckNumber); }
    @Override public void createTransfer(CreateTransferReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateTransfer); }

    /** The receiving member by phone; empty data (200) when the number is not a member. */
    public Reply CheckNumber(JSONObject in) {
        JSONObject to = State.memberByPhone(in.optString("phone"));
        if (to == null) return ok("");
        return ok(JSON.obj("name", to.optString("name"), "type_value", to.optString("phone"), "zonid", to.optString("zonid")));
    }

    public Reply CreateTransfer(JSONObject in) {
        JSONObject from = me(in), to = State.memberByPhone(in.optString("phone"));
        long amount = (long) in.optDouble("amount_transfer", 0);
        if (!from.optString("pin").equals(in.optString("pin"))) return fail(400, "PIN salah");
        if (to == null) return fail(404, "Nomor tujuan tidak ditemukan");
        if (to == from) return fail(400, "Tidak dapat transfer ke akun sendiri");
        if (amount < 1000) return fail(400, "Nominal minimal Rp1.000");
        if (State.balance(from) < amount) return fail(402, "Saldo tidak mencukupi");
        State.addBalance(from, -amount, "Transfer saldo ke " + to.optString("phone") + " " + in.optString("description"));
        State.addBalance(to, amount, "Transfer saldo dari " + from.optString("phone"));
        return ok("Transfer berhasil", JSON.obj("amount", amount, "saldo", State.balance(from)));
    }
}
