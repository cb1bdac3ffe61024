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
    /** Stored cards by "credentials token". */
    private static final java.util.Map<String, JSONObject> CARDS = new java.util.HashMap<>();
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
        if (request.host.endsWith("payu.in") && request.path.equals("/v2/binBaseDetails")) {
            return binBaseDetails(request);
        }
        if (request.host.endsWith("cashfree.com") && request.path.startsWith("/pg/sdk/subscriptions/")) {
            return subscription(request);
        }
        if (request.host.endsWith("payu.in") && request.path.equals("/merchant/postservice.php")) {
            return payuCommand(payuForm(request.body));
        }
        if (request.host.endsWith("payu.in") && request.path.equals("/_payment")) {
            return payuPayment(payuForm(request.body));
        }
        if (request.host.endsWith("payu.in") && request.path.matches("/icons/\\w+\\.svg")) {
            return icon(request.path.substring(7, request.path.length() - 4));
        }
        throw new IllegalArgumentException("no such endpoint: " + request.method + " " + request.path);
    }

    /** A bank's or mode's icon: an SVG badge with its code on a dark colour worked out from the code. */
    private static Object icon(String code) {
        // PayU serves the bank's own logo; here the mask keeps each colour channel at most 0x5f,
        // so every badge is dark.
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><rect width=\"48\" height=\"48\" fill=\"#"
                + String.format("%06x", code.hashCode() & 0x5f5f5f) + "\"/><text x=\"4\" y=\"30\" fill=\"#fff\">" + code + "</text></svg>";
    }

    /** A url-encoded form body as its fields. */
    private static java.util.Map<String, String> payuForm(String body) {
        java.util.Map<String, String> form = new java.util.HashMap<>();
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            form.put(java.net.URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length < 2 ? "" : java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static final java.util.Map<String, String> PAYU_MODES = java.util.Map.of("UPI", "UPI", "CARD", "Credit / Debit Cards",
            "NB", "Net Banking", "EMI", "EMI", "WALLET", "Wallets", "BNPL", "Pay Later", "SODEXO", "Sodexo", "CLOSED_LOOP_WALLET", "Closed Loop Wallet");
    private static final java.util.Map<String, String[][]> PAYU_PROVIDERS = java.util.Map.of("NB", new String[][] {{"SBIB", "State Bank of India"},
            {"HDFB", "HDFC Bank"}, {"ICIB", "ICICI Bank"}, {"AXIB", "Axis Bank"}}, "WALLET", new String[][] {{"PAYTM", "Paytm"}, {"AMZPAY", "Amazon Pay"},
            {"PHONEPE", "PhonePe"}}, "BNPL", new String[][] {{"LAZYPAY", "LazyPay"}, {"SIMPL", "Simpl"}});

    /** Checkout commands: the modes in var1 and the customer's stored cards, a VPA's holder name, a stored card's delete, a balance (holding no money: 0.00). */
    private static Object payuCommand(java.util.Map<String, String> form) throws Exception {
        String var1 = form.getOrDefault("var1", "");
        switch (form.getOrDefault("command", "")) {
            case "payment_related_details_for_mobile_sdk": {
                org.json.JSONArray modes = new org.json.JSONArray();
                for (String type : var1.split(",")) {
                    if (!PAYU_MODES.containsKey(type)) {
                        throw new IllegalArgumentException("unknown payment mode " + type);
                    }
                    org.json.JSONArray options = new org.json.JSONArray();
                    for (String[] bank : PAYU_PROVIDERS.getOrDefault(type, new String[0][])) {
                        options.put(new JSONObject().put("code", bank[0]).put("name", bank[1]));
                    }
                    for (int months : type.equals("EMI") ? new int[] {3, 6, 12} : new int[0]) {
                        // Every EMI option here has a fixed 12.0 rate, 3, 6 or 12 months and a
                        // monthly sum of amount×(100+months)/months/100, e.g. 1000 over 3 months
                        // gives 343.33; PayU's options come per bank.
                        double monthly = Math.round(Double.parseDouble(form.get("amount")) * (100 + months) / months) / 100.0;
                        options.put(new JSONObject().put("code", "EMI" + months).put("name", months + " months").put("months", months)
                                .put("interestRate", 12.0).put("emiAmount", monthly));
                    }
                    modes.put(new JSONObject().put("type", type).put("name", PAYU_MODES.get(type)).put("options", options));
                }
                org.json.JSONArray cards = new org.json.JSONArray();
                CARDS.forEach((id, card) -> { if (id.startsWith(form.get("user_credentials") + " ")) cards.put(card); });
                return new JSONObject().put("paymentModes", modes).put("userCards", cards);
            }
            case "validateVPA": {
                StringBuilder name = new StringBuilder();
                // The holder name is built from the VPA's own text, e.g. "first.last@bank" gives
                // "First Last"; PayU looks up the registered holder instead.
                for (String part : var1.matches("[\\w.-]+@\\w+") ? var1.substring(0, var1.indexOf('@')).split("[._-]+") : new String[0]) {
                    name.append(name.length() == 0 ? "" : " ").append(part.substring(0, 1).toUpperCase(java.util.Locale.ROOT)).append(part.substring(1));
                }
                return new JSONObject().put("isVPAValid", name.length() == 0 ? 0 : 1).put("payerAccountName", name.length() == 0 ? null : name);
            }
            case "delete_user_card":
                boolean gone = CARDS.remove(var1 + " " + form.get("var2")) != null;
                return new JSONObject().put("status", gone ? 1 : 0).put("msg", "Card " + form.get("var2") + (gone ? " deleted for " : " not found for ") + var1);
            case "check_balance":
                return new JSONObject().put("sodexoCardInfo", var1.endsWith(":") ? new JSONObject().put("msg", "No card or wallet for this customer")
                        : new JSONObject().put("cardBalance", "0.00").put("msg", "Balance fetched").put("olwSDKInfo",
                        new JSONObject().put("isMPinSet", false).put("isCustomerRegistered", true)));
            default:
                throw new IllegalArgumentException("no such command: " + form.get("command"));
        }
    }

    /** A checkout payment: never paid; the failure names the transaction, mode, bank code and masked card or VPA. A card sent with store_card=1 is kept for its user_credentials; a kept card pays by its token. */
    private static Object payuPayment(java.util.Map<String, String> form) throws Exception {
        // Only these four fields are required and no hash is checked; PayU also verifies the
        // request hash.
        for (String name : new String[] {"key", "txnid", "amount", "pg"}) {
            if (form.getOrDefault(name, "").isEmpty()) {
                throw new IllegalArgumentException(name + " missing");
            }
        }
        String card = form.getOrDefault("ccnum", ""), id = form.get("user_credentials") + " ";
        JSONObject stored = CARDS.getOrDefault(id + form.get("store_card_token"), new JSONObject().put("card_mode", scheme(card))
                .put("card_no", card.length() < 10 ? null : card.substring(0, 6) + "X".repeat(card.length() - 10) + card.substring(card.length() - 4))
                .put("card_token", Integer.toHexString((id + card).hashCode())));
        if ("1".equals(form.get("store_card")) && stored.has("card_no")) {
            // Cards live only in this process's memory, so a restart forgets them all; PayU keeps
            // stored cards on its side.
            CARDS.put(id + stored.get("card_token"), stored);
        }
        return new JSONObject().put("status", "failure").put("txnid", form.get("txnid")).put("amount", form.get("amount"))
                .put("mode", form.get("pg")).put("bankcode", form.get("bankcode")).put("vpa", form.get("vpa"))
                .put("cardnum", stored.opt("card_no"))
                .put("error_Message", "Not paid: this stand-in server takes no payments");
    }

    /** Subscription payment: a mandate URI, the UPI id collected from or an authorization URL; reconciliation: pending. */
    private static Object subscription(Request request) throws Exception {
        String recon = "/pg/sdk/subscriptions/payments/reconciliations/app/", session = request.headers.getFirst("x-sub-session-id");
        if (request.method.equals("GET") && request.path.startsWith(recon)) {
            String id = request.path.substring(recon.length());
            if (id.matches("|null")) {
                throw new IllegalArgumentException("subscription session id missing");
            }
            // Always PENDING here; Cashfree reports the session's actual payment state.
            return new JSONObject().put("subscription_session_id", id).put("payment_status", "PENDING");
        } else if (!request.method.equals("POST") || !request.path.equals("/pg/sdk/subscriptions/payment/app")) {
            throw new IllegalArgumentException("no such endpoint: " + request.method + " " + request.path);
        } else if (session == null || session.isEmpty() || request.headers.getFirst("x-api-version") == null) {
            throw new IllegalArgumentException("x-sub-session-id and x-api-version headers are required");
        }
        JSONObject method = new JSONObject(request.body).getJSONObject("payment_method");
        String kind = method.keys().next();
        JSONObject details = method.getJSONObject(kind);
        JSONObject data = switch (details.optString("channel")) {
            case "intent" -> new JSONObject().put("uri", "upi://mandate?vpa=" + details.getString("upi_id") + "&ref=" + session);
            case "collect" -> new JSONObject().put("collect_sent_to", details.getString("upi_id"));
            default -> new JSONObject().put("url", "https://" + request.host + "/pg/sdk/subscriptions/authorize/" + session);
        };
        return new JSONObject().put("subscription_session_id", session).put("payment_method", kind)
                .put("payment_status", "PENDING").put("data", data);
    }

    /** V2 bin details: needs the signature header; the card's scheme comes from its first digits, its type from the sixth (odd: credit). */
    private static Object binBaseDetails(Request request) throws Exception {
        // Only the header's presence is checked, never its value; PayU rejects a request whose
        // signature does not verify.
        String signature = request.headers.getFirst("signature");
        if (signature == null || signature.isEmpty()) {
            throw new IllegalArgumentException("signature header missing");
        }
        String card = new JSONObject(request.body).getString("cardNumber");
        // Scheme and type come from digit rules here; PayU answers from its BIN records, so its
        // results can differ.
        return new JSONObject().put("cardInformation", new JSONObject().put("cardBin", card.substring(0, 6)).put("cardScheme", scheme(card))
                .put("cardType", card.charAt(5) % 2 == 1 ? "CC" : "DC"));
    }

    private static String scheme(String card) {
        return card.startsWith("4") ? "VISA" : card.matches("(5[1-5]|2[2-7]).*") ? "MAST"
                : card.matches("3[47].*") ? "AMEX" : card.matches("3[0689].*") ? "DINR" : card.startsWith("35") ? "JCB"
                : card.matches("(5[06-8]|6[37]).*") ? "MAES" : card.matches("(60|65|8[12]).*") ? "RUPAY" : "UNKNOWN";
    }
}
