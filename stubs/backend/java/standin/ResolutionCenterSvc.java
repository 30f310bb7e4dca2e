// Part of the stand-in backend (stubs/backend): androidResolutionCenterService.ResolutionCenter (help-desk topics and their messages).
package standin;

import io.grpc.chat.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.BiConsumer;

/** Topic status: 0 new, 1 open, 2 process, 3 closed, 4 reopened. An officer answers each new topic and message. */
import static standin.Svc.*;

public class ResolutionCenterSvc extends ResolutionCenterGrpc.ResolutionCenterImplBase {
    @Override public void createTopic(CreateTopicRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateTopic); }
    @Override public void listTopic(ListTopicRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListTopic); }
    @Override public void listHistoryTopic(ListHistoryTopicRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListHistoryTopic); }
    @Override public void closeTopic(CloseTopicRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CloseTopic); }
    @Override public void listTopicMessage(ListTopicMessageRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListTopicMessage); }
    @Override public void createTopicMessage(CreateTopicMessageRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::CreateTopicMessage); }
    @Override public void updateReadTopicMessage(UpdateReadTopicMessageRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::UpdateReadTopicMessage); }
    @Override public void attachment(AttachmentRequest r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), in -> Attachment(in, r.getChunkData().toByteArray())); }

    /** Set by the socket.io peer: pushes a new message (JSON) to the room of its topic id. */
    static BiConsumer<String, JSONObject> push = (topic, msg) -> {
    };

    static JSONObject topic(Object id) {
        return JSON.first(State.arr("topics"), "id", id);
    }

    static JSONObject message(JSONObject t, String user, String text, String url) {
        JSONObject m = JSON.obj("id", Integer.parseInt(State.nextId("")), "topic_id", t.optInt("id"), "user", user, "message", text,
                "attachment_url", url, "created_at", State.now(), "topic_assignment_id", t.opt("topic_assignment_id"));
        State.arr("topic_messages").put(m);
        JSON.put(t, "updated_at", m.optString("created_at"));
        push.accept(t.optString("id"), m);
        return m;
    }

    static void officerReply(JSONObject t, String text) {
        JSON.put(t, "status", 2);
        JSON.put(t, "topic_assignment_id", t.optInt("id") * 10 + 1);
        JSON.put(t, "unread_message", t.optInt("unread_message") + 1);
        message(t, "officer", text, "");
    }

    public Reply CreateTopic(JSONObject in) {
        int id = Integer.parseInt(State.nextId(""));
        JSONObject first = in.optJSONObject("topics_message");
        JSONObject t = JSON.obj("id", id, "user", in.optString("user"), "group", in.optInt("group", 1), "title", in.optString("title"),
                "type", in.optInt("type", 1), "status", 1, "data", in.has("data") ? in.opt("data") : new JSONObject(),
                "user_profile", in.opt("user_profile"), "officer_profile", JSON.obj("id", "officer", "name", "Petugas CS"), "unread_message", 0,
                "created_at", State.now(), "updated_at", State.now(), "topic_assignment_id", null);
        State.arr("topics").put(t);
        if (first != null) message(t, in.optString("user"), first.optString("message"), first.optString("attachment_url"));
        officerReply(t, "Halo, laporan Anda sudah kami terima. Petugas akan segera membantu.");
        return ok(JSON.obj("topic_id", String.valueOf(id), "id", id));
    }

    static JSONArray list(JSONObject in, boolean open) {
        JSONArray r = new JSONArray();
        String from = day(in.optString("start_date")), to = day(in.optString("end_date", "9999"));
        for (JSONObject t : JSON.list(JSON.where(State.arr("topics"), "user", in.optString("user"))))
            if (open ? t.optInt("status") != 3 : t.optInt("status") == 3 && t.optString("created_at").compareTo(from) >= 0
                    && t.optString("created_at").compareTo(to + "~") <= 0) r.put(t);
        return r;
    }

    /** HistoryActivity sends each bound as Unix seconds (local midnight of its day); the end day counts whole. */
    static String day(String v) {
        return v.matches("\\d{9,}") ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(v) * 1000)) : v;
    }

    public Reply ListTopic(JSONObject in) {
        return ok(list(in, true));
    }

    public Reply ListHistoryTopic(JSONObject in) {
        return ok(list(in, false));
    }

    public Reply CloseTopic(JSONObject in) {
        JSONObject t = topic(in.optString("id", in.optString("topic_id")));
        if (t == null) return fail(404, "Topik tidak ditemukan");
        JSON.put(t, "status", 3);
        return ok("Topik ditutup", "");
    }

    public Reply ListTopicMessage(JSONObject in) {
        return ok(JSON.where(State.arr("topic_messages"), "topic_id", in.optString("topic_id")));
    }

    public Reply CreateTopicMessage(JSONObject in) {
        JSONObject t = topic(in.optString("topic_id"));
        if (t == null) return fail(404, "Topik tidak ditemukan");
        if (t.optInt("status") == 3) return fail(400, "Topik sudah ditutup");
        JSONObject m = message(t, in.optString("user"), in.optString("message"), in.optString("attachment_url"));
        officerReply(t, "Terima kasih, pesan \"" + in.optString("message") + "\" sedang kami periksa.");
        return ok(m);
    }

    public Reply UpdateReadTopicMessage(JSONObject in) {
        JSONObject t = topic(in.optString("topic_id"));
        if (t != null) JSON.put(t, "unread_message", 0);
        return ok("");
    }

    /** Keeps the uploaded bytes (state "attachments", Base64; served at /storage/{path}) and answers their URL, which the message then carries. */
    public Reply Attachment(JSONObject in, byte[] bytes) {
        if (bytes.length == 0) return fail(400, "File kosong");
        String path = "chat/" + me(in).optString("zonid") + "/" + in.optString("filename") + in.optString("file_type");
        Firestore.files.put(path, bytes);
        State.arr("attachments").put(JSON.obj("zonid", me(in).optString("zonid"), "path", path, "size", bytes.length,
                "data", java.util.Base64.getEncoder().encodeToString(bytes)));
        return ok("http://127.0.0.1:" + (StandIn.port() + 1) + "/storage/" + path);
    }
}
