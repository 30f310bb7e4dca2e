// Part of the stand-in backend (stubs/backend): the PLN free-token host (trans/pln_covid) that the app names as
// https://pln-psbb.kitaon.co.id. Serves GET /psbb/captcha and /psbb/token over HTTPS on 127.0.0.1:443 with the
// certificate made by stubs/run/pln-host.sh; the JVM reaches it through that script's hosts file and trust store.
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlnHost {
    private static HttpsServer server;
    /** Captcha text by session id; a session is used up by its token request. */
    private static final Map<String, String> captchas = new ConcurrentHashMap<>();

    /** Makes the certificate and hosts file when missing, then listens on 127.0.0.1:443; fails when that port can't be had. */
    public static synchronized void start() throws Exception {
        File dir = new File("target/pln-host");
        if (!new File(dir, "server.p12").exists() || !new File(dir, "hosts").exists()) {
            Process p = new ProcessBuilder("bash", "stubs/run/pln-host.sh", dir.getAbsolutePath()).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("stubs/run/pln-host.sh failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("PLN host: cannot listen on 127.0.0.1:443 (needs root and a free port 443): " + e, e);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/psbb/", ex -> {
            Map<String, String> q = new java.util.HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            JSONObject r = ex.getRequestURI().getPath().endsWith("/captcha") ? captcha() : token(q);
            StandIn.log("HTTPS pln-psbb " + ex.getRequestURI() + " -> " + Svc.shorten(r));
            Http.send(ex, 200, "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        StandIn.log("PLN host ready https://pln-psbb.kitaon.co.id (127.0.0.1:443)");
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        captchas.clear();
    }

    /** The captcha text of a session, as a person reads it off the image (tests). */
    public static String captchaOf(String session) {
        return captchas.get(session);
    }

    static JSONObject captcha() throws java.io.IOException {
        String session = java.util.UUID.randomUUID().toString();
        String text = String.valueOf(10000 + new java.util.Random().nextInt(90000));
        captchas.put(session, text);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(100, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(text, 25, 24);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        StandIn.log("captcha for session " + session + ": " + text);
        return JSON.obj("rc", "00", "message", "Sukses", "data", JSON.obj("session_id", session,
                "base64_img", java.util.Base64.getEncoder().encodeToString(png.toByteArray())));
    }

    /** The free token of a customer of the seed's pln_psbb list, for a right captcha of a live session. */
    static JSONObject token(Map<String, String> q) {
        String want = captchas.remove(String.valueOf(q.get("session_id")));
        if (want == null || !want.equals(q.get("captcha"))) return JSON.obj("rc", "01", "message", "Kode captcha salah");
        synchronized (State.class) {
            JSONObject c = JSON.first(State.arr("pln_psbb"), "idpel", String.valueOf(q.get("idpel")));
            if (c == null) return JSON.obj("rc", "14", "message", "ID pelanggan tidak terdaftar sebagai penerima stimulus");
            return JSON.obj("rc", "00", "message", "Sukses", "data", c);
        }
    }
}
