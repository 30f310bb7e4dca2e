// Part of the stand-in backend (stubs/backend): entry point, gRPC server on 127.0.0.1, header interceptor.
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds every io.grpc *Grpc service it can load. Each service's RPCs go to the handler class of
 * that service (a Svc subclass, methods named as the RPCs). Services are bound from their
 * ServiceDescriptor, so a *Grpc class that is missing or does not load is only left unserved.
 */
public class StandIn {
    static final Context.Key<Map<String, String>> HEADERS = Context.key("standin-headers");
    static final String[] HEADER_NAMES = {"Authorization", "Zonid", "Session", "Application_id"};

    /** {*Grpc class, handler class} */
    static final String[][] SERVICES = {
            {"io.grpc.auth.AuthGrpc", "AuthSvc"},
            {"io.grpc.version.AndroidVersionGrpc", "VersionSvc"},
            {"io.grpc.member.MembersGrpc", "MembersSvc"},
            {"io.grpc.upgardeagent.UpgradeAgenAppGrpc", "UpgradeSvc"},
            {"io.grpc.product.ProductGrpc", "ProductSvc"},
            {"io.grpc.product.group.InventoryGroupGrpc", "InventoryGroupSvc"},
            {"io.grpc.transaction.TransactionGrpc", "TransactionSvc"},
            {"io.grpc.promo.PromoGrpc", "PromoSvc"},
            {"io.grpc.deposit.PaymentGrpc", "PaymentSvc"},
            {"io.grpc.trans.receipt.MemberSalesGrpc", "MemberSalesSvc"},
            {"io.grpc.transfer.balance.TransferSaldoGrpc", "TransferSaldoSvc"},
            {"io.grpc.account.UserAccountGrpc", "UserAccountSvc"},
            {"io.grpc.chat.ResolutionCenterGrpc", "ResolutionCenterSvc"},
            {"io.grpc.pkgagent.PackageAgenGrpc", "PackageAgenSvc"},
            {"io.grpc.toc.TocGrpc", "TocSvc"},
            {"io.grpc.bill.BillAppGrpc", "BillAppSvc"},
            {"io.grpc.global.GlobalSettingGrpc", "GlobalSettingSvc"},
            {"io.grpc.mutation.MutasiSaldoGrpc", "MutasiSaldoSvc"},
            {"io.grpc.news.NewsGrpc", "NewsSvc"},
            {"io.grpc.setting.SettingHargaAppGrpc", "SettingHargaSvc"},
            {"io.grpc.trans.game.InventoryGameServerGrpc", "GameServerSvc"},
    };

    private static Server server;
    private static Http http;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 50051);
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(StandIn::stop));
        server.awaitTermination();
    }

    /** Starts gRPC on port and HTTP on port + 1 (both 127.0.0.1), with the state fresh from seed.json. */
    public static synchronized void start(int port) throws Exception {
        if (server != null) stop();
        State.reset();
        NettyServerBuilder b = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port));
        for (String[] s : SERVICES) {
            try {
                Svc svc;
                try {
                    svc = (Svc) Class.forName("standin." + s[1]).getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    svc = new Svc(); // no handler yet: every RPC answers 404
                }
                b.addService(bind(s[0], svc));
            } catch (Throwable t) {
                log("not served: " + s[0] + " (" + t + ")");
            }
        }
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
        log("STAND-IN BACKEND READY grpc=127.0.0.1:" + port + " http=127.0.0.1:" + (port + 1));
    }

    public static synchronized void stop() {
        if (server != null) server.shutdownNow();
        if (http != null) http.stop();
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ServerServiceDefinition bind(String grpcClass, Svc svc) throws Exception {
        ServiceDescriptor sd = (ServiceDescriptor) Class.forName(grpcClass).getMethod("getServiceDescriptor").invoke(null);
        ServerServiceDefinition.Builder sb = ServerServiceDefinition.builder(sd);
        for (MethodDescriptor md : sd.getMethods()) {
            sb.addMethod(md, ServerCalls.asyncUnaryCall((req, obs) -> answer(svc, md, req, (StreamObserver) obs)));
        }
        return sb.build();
    }

    private static void answer(Svc svc, MethodDescriptor<?, ?> md, Object req, StreamObserver<Object> obs) {
        String rpc = md.getFullMethodName().substring(md.getFullMethodName().lastIndexOf('/') + 1);
        JSONObject in = Svc.fields(req);
        Svc.Reply r;
        try {
            synchronized (State.class) {
                r = svc.call(rpc, in);
            }
        } catch (Svc.Refused e) {
            log(rpc + " " + in + " -> error " + e.getMessage());
            obs.onError(Status.UNKNOWN.withDescription(e.getMessage()).asRuntimeException());
            return;
        } catch (Exception e) {
            e.printStackTrace();
            obs.onError(Status.UNKNOWN.withDescription("500||" + e + "||").asRuntimeException());
            return;
        }
        log(rpc + " " + Svc.shorten(in) + " -> " + r.status + " " + r.message + " " + Svc.shorten(r.data));
        try {
            MessageLite proto = (MessageLite) ((MethodDescriptor.PrototypeMarshaller<?>) md.getResponseMarshaller()).getMessagePrototype();
            MessageLite.Builder b = proto.toBuilder();
            set(b, "setStatus", String.valueOf(r.status));
            set(b, "setMessage", r.message);
            set(b, "setData", r.data);
            obs.onNext(b.build());
            obs.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            obs.onError(Status.UNKNOWN.withDescription("500||" + e + "||").asRuntimeException());
        }
    }

    private static void set(Object builder, String name, String value) throws Exception {
        for (Method m : builder.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != 1) continue;
            Class<?> t = m.getParameterTypes()[0];
            if (t == String.class) m.invoke(builder, value);
            else if (t == ByteString.class) m.invoke(builder, ByteString.copyFromUtf8(value));
            else if (t == int.class) m.invoke(builder, Integer.parseInt(value));
            else if (t == long.class) m.invoke(builder, Long.parseLong(value));
            else continue;
            return;
        }
    }
}
