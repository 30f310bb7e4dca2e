/*
 * Checks how a gRPC error from the Auth service reaches AuthService's finish listener and the app.
 * Each test starts its own Netty server on PORT, and that server's checkDeposit always fails with
 * an UNKNOWN status. The status description packs fields separated by "||": a code, a message and,
 * in the first test, a URL. The first test expects a numeric 503 to open NewAppsActivity carrying
 * the message and the URL; the second expects a code that is not a number to arrive as -1.
 */
package com.renretor.chipsakti.connection.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.home.version.NewAppsActivity;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.auth.AuthGrpc;
import io.grpc.auth.CheckDepositReq;
import io.grpc.auth.CheckDepositRes;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.run.AppDriver;

/** A server error "UNKNOWN: 503||message||url" reaches a wrapper's listener as 503 and opens NewAppsActivity. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    Server server;

    /**
     * Stops the server the test started; the null check covers a test that failed before the
     * server was built.
     */
    @After public void down() { if (server != null) server.shutdownNow(); }

    @Test public void error503ReachesListenerAndOpensNewApps() throws Exception {
        // Only checkDeposit is overridden, so checkBalance is expected to reach it; any other Auth
        // call gets the generated base class's UNIMPLEMENTED reply.
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", PORT)).addService(new AuthGrpc.AuthImplBase() {
            @Override public void checkDeposit(CheckDepositReq r, StreamObserver<CheckDepositRes> o) {
                o.onError(Status.UNKNOWN.withDescription("503||Versi tidak didukung||https://example.com/new").asRuntimeException());
            }
        }).build().start();
        AppDriver.pointAppAt("127.0.0.1", PORT);
        NewAppsActivity.isRun = false; // an earlier test class in this JVM may have left one open
        AppDriver driver = new AppDriver();
        Activity host = driver.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // One-element arrays let the listener lambda store its results, because locals captured by
        // a lambda must be effectively final.
        int[] code = {0};
        String[] message = {null};
        AuthService service = new AuthService(host);
        service.setOnFinishListenr((c, m, d) -> { code[0] = c; message[0] = m; });
        service.checkBalance();
        assertTrue(driver.runUntilScreen(NewAppsActivity.class, 10000));
        assertEquals(503, code[0]);
        assertEquals("Versi tidak didukung", message[0]);
        Intent opened = driver.current().getIntent();
        // The message and the URL reach the opened screen as the MESSAGE and URL extras, split
        // from the same description the listener saw.
        assertEquals("Versi tidak didukung", opened.getStringExtra("MESSAGE"));
        assertEquals("https://example.com/new", opened.getStringExtra("URL"));
    }

    /** A server error whose code is a word, not a number, reaches the listener as -1 with its message. */
    @Test public void errorWithAWordForCodeReachesListener() throws Exception {
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", PORT)).addService(new AuthGrpc.AuthImplBase() {
            @Override public void checkDeposit(CheckDepositReq r, StreamObserver<CheckDepositRes> o) {
                o.onError(Status.UNKNOWN.withDescription("maintenance||Sedang perbaikan").asRuntimeException());
            }
        }).build().start();
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver driver = new AppDriver();
        Activity host = driver.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        String[] message = {null};
        int[] code = {0};
        AuthService service = new AuthService(host);
        service.setOnFinishListenr((c, m, d) -> { code[0] = c; message[0] = m; });
        service.checkBalance();
        // This case has no screen to wait for, so the test polls until the listener has set the
        // message.
        assertTrue(driver.runUntil(() -> message[0] != null, 10000));
        assertEquals(-1, code[0]);
        assertEquals("Sedang perbaikan", message[0]);
    }
}
