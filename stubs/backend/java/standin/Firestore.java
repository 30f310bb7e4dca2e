// Part of the stand-in backend (stubs/backend): the Firestore / Storage documents (contract: stubs/libs/README.md).
package standin;

import com.sun.net.httpserver.HttpExchange;

class Firestore {
    static void handle(HttpExchange ex) throws java.io.IOException {
        Http.send(ex, 404, "application/json", "{}".getBytes());
    }

    static void storage(HttpExchange ex) throws java.io.IOException {
        Http.send(ex, 404, "application/octet-stream", new byte[0]);
    }
}
