// Part of the stand-in backend (stubs/backend): entry point, gRPC server on 127.0.0.1, header interceptor.
package standin;

import io.grpc.BindableService;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class StandIn {
    static final Context.Key<Map<String, String>> HEADERS = Context.key("standin-headers");
    static final String[] HEADER_NAMES = {"Authorization", "Zonid", "Session", "Application_id"};

    /** One handler (an ImplBase) per gRPC service of src/main/java/io/grpc. */
    static BindableService[] services() {
        return new BindableService[]{new AuthSvc(), new VersionSvc(), new MembersSvc(), new UpgradeSvc(), new ProductSvc(),
                new InventoryGroupSvc(), new TransactionSvc(), new PromoSvc(), new PaymentSvc(), new MemberSalesSvc(),
                new TransferSaldoSvc(), new UserAccountSvc(), new ResolutionCenterSvc(), new PackageAgenSvc(), new TocSvc(),
                new BillAppSvc(), new GlobalSettingSvc(), new MutasiSaldoSvc(), new NewsSvc(), new SettingHargaSvc(), new GameServerSvc()};
    }

    private static Server server;
    private static Http http;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 50051);
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(StandIn::stop));
        server.awaitTermination();
    }

    private static int port;

    /** The gRPC port the in-process stand-in listens on, 0 when it is not running. */
    public static synchronized int port() {
        return server == null ? 0 : port;
    }

    /**
     * Starts gRPC on port and HTTP on port + 1 (both 127.0.0.1), with the state fresh from seed.json.
     * When that pair is taken (another build running at once), it moves up by two until a pair is free.
     */
    public static synchronized void start(int port) throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                startOn(port + 2 * tries);
                return;
            } catch (java.io.IOException e) {
                stop();
                if (tries == 20) throw e;
            }
        }
    }

    private static void startOn(int port) throws Exception {
        if (server != null) stop();
        State.reset();
        StandIn.port = port;
        NettyServerBuilder b = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port));
        for (BindableService svc : services()) b.addService(svc);
        b.intercept(new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata md, ServerCallHandler<Q, R> next) {
                Map<String, String> h = new HashMap<>();
                for (String n : HEADER_NAMES) {
                    String v = md.get(Metadata.Key.of(n, Metadata.ASCII_STRING_MARSHALLER));
                    h.put(n.toLowerCase(), v == null ? "" : v);
                }
                return Contexts.interceptCall(Context.current().withValue(HEADERS, h), call, md, next);
            }
        });
        server = b.build().start();
        http = Http.start(port + 1);
        try {
            SocketPeer.start();
        } catch (Throwable e) {
            log("socket.io peer not started: " + e);
        }
        log("STAND-IN BACKEND READY grpc=127.0.0.1:" + port + " http=127.0.0.1:" + (port + 1));
    }

    public static synchronized void stop() {
        if (server != null) server.shutdownNow();
        if (http != null) http.stop();
        SocketPeer.stop();
        server = null;
        http = null;
    }

    /** The OTP last printed for a phone (any of 0812.., 62812.., +62812..), for tests; null when none. */
    public static String lastOtp(String phone) {
        synchronized (State.class) {
            return State.otps.get(State.phone(phone));
        }
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
        System.out.flush();
    }
}
