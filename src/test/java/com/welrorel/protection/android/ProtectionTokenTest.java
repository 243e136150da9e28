package com.welrorel.protection.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.pelraro.application.ApplicationController;
import com.sun.net.httpserver.HttpServer;
import com.welrorel.protection.model.NetworkFailureException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubs.backend.ProtectionTokens;

/**
 * The protection SDK as the Application builds it, against the token service stand-in on a
 * loopback port: getToken hands over the token the service issued, the way HeaderFactory asks for
 * it; HeaderFactory's headers carry that token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ProtectionTokenTest {

    private HttpServer server;
    private String backendUrl;

    @Before
    public void startTokenService() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        ProtectionTokens.register(server);
        server.start();
        backendUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("backend.url", backendUrl);
    }

    @After
    public void stopTokenService() {
        System.clearProperty("backend.url");
        server.stop(0);
    }

    @Test
    public void getTokenHandsOverTheTokenTheServiceIssued() throws Exception {
        Protection protection = ApplicationController.getInstance().getProtection();

        Outcome outcome = fetch(protection);

        String token = outcome.token.get(60, TimeUnit.SECONDS);
        assertTrue(ProtectionTokens.accepts(token));
        assertFalse(outcome.failure.isDone());
    }

    @Test
    public void headerFactorysHeadersCarryTheIssuedToken() {
        String token = app.network.support.HeaderFactory.defaultHeaders().get("X-D-Token");

        assertTrue(ProtectionTokens.accepts(token));
    }

    @Test
    public void aTokenStillGoodIsHandedOverAgain() throws Exception {
        Protection protection = ApplicationController.getInstance().getProtection();

        String first = fetch(protection).token.get(60, TimeUnit.SECONDS);
        String second = fetch(protection).token.get(60, TimeUnit.SECONDS);

        assertEquals(first, second);
    }

    @Test
    public void anUnreachableServiceReachesTheFailureReceiver() throws Exception {
        server.stop(0);
        Protection protection = ApplicationController.getInstance().getProtection();

        Outcome outcome = fetch(protection);

        NetworkFailureException failure = outcome.failure.get(60, TimeUnit.SECONDS);
        assertTrue(failure.getCause() instanceof java.io.IOException);
        assertFalse(outcome.token.isDone());
    }

    @Test
    public void aRefusedRequestGivesAFailureTokenThatIsNotAccepted() throws Exception {
        Protection protection = Protection.protection(RuntimeEnvironment.getApplication(),
                new URL(new URL(backendUrl), "no-token-service"));

        Outcome outcome = fetch(protection);

        String token = outcome.token.get(60, TimeUnit.SECONDS);
        assertNotEquals("", token);
        assertFalse(ProtectionTokens.accepts(token));
        assertFalse(outcome.failure.isDone());
    }

    /** Asks for a token as HeaderFactory does: receivers run on AsyncTask's pool. */
    private static Outcome fetch(Protection protection) {
        Outcome outcome = new Outcome();
        protection.getToken(outcome.token::complete, outcome.failure::complete, AsyncTask.THREAD_POOL_EXECUTOR);
        return outcome;
    }

    private static final class Outcome {
        final CompletableFuture<String> token = new CompletableFuture<>();
        final CompletableFuture<NetworkFailureException> failure = new CompletableFuture<>();
    }
}
