/*
 * Stand-in for the payment servers that the project's network code calls (the subscription,
 * reconciliation and checkout hosts). It is an HTTPS server on this machine's port 443; runs and
 * tests point the hosts at it with -Djdk.net.hosts.file=stubs/server/hosts and trust its
 * certificate with -Djavax.net.ssl.trustStore=stubs/server/trust.p12. Each answer is computed
 * from the request; it is a billing service, so it never reports a payment as paid.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class StandInServer {
    /** One request as the server saw it. */
    public static final class Request {
        public final String method, host, path;
        public final com.sun.net.httpserver.Headers headers;
        public final String body;

        Request(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.headers = exchange.getRequestHeaders();
            this.host = headers.getFirst("Host").replaceFirst(":\\d+$", "");
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
        }
    }

    /** Every request received, oldest first, for the checks that look at what went out. */
    public static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    /** Starts the server once per process. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/standin.p12")) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        Request request = new Request(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        requests.add(request);
        int status = 200;
        String answer;
        try {
            answer = answer(request).toString();
        } catch (Exception e) {
            status = 400;
            answer = "{\"code\":\"request_invalid\",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Computes the answer for one request; a thrown exception becomes a 400 error answer. */
    private static Object answer(Request request) throws Exception {
        throw new IllegalArgumentException("no such endpoint: " + request.method + " " + request.path);
    }
}
