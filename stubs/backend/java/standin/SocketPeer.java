// Part of the stand-in backend (stubs/backend): the socket.io peer of the live chat (chat/ChatService).
package standin;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import java.io.IOException;

/**
 * Socket.io over HTTP long-polling on 127.0.0.1 (a free port, path /socket.io): each new help-desk
 * message is emitted on the event named by its topic id, as ResolutionCenterSvc.push asks.
 */
public final class SocketPeer {
    private static Server jetty;
    private static String url;

    /** http://127.0.0.1:port of the running peer (the app's SOCKET_URL), null when it is not running. */
    public static synchronized String url() {
        return url;
    }

    static synchronized void start() throws Exception {
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setAllowedCorsOrigins(null);
        EngineIoServer engine = new EngineIoServer(options);
        SocketIoNamespace room = new SocketIoServer(engine).namespace("/");
        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
                engine.handleRequest(req, res);
            }
        }), "/socket.io/*");
        jetty.setHandler(context);
        jetty.start();
        url = "http://127.0.0.1:" + connector.getLocalPort();
        ResolutionCenterSvc.push = (topic, msg) -> room.broadcast(null, topic, msg);
        StandIn.log("socket.io peer " + url + "/socket.io");
    }

    static synchronized void stop() {
        ResolutionCenterSvc.push = (topic, msg) -> {
        };
        url = null;
        try {
            if (jetty != null) jetty.stop();
        } catch (Exception ignored) {
        }
        jetty = null;
    }
}
