// Stand-in for the cashier backend, which is not to be had here: a small HTTP server on localhost
// serving the six calls of api.service.AuthApi and OrderApi, with its state in memory, seeded at
// start from backend/seed.json. Usage: BackendStandIn [port], 8080 by default.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

public class BackendStandIn {

    static class User {
        String username, password, role;
        Map<String, String> profile;
    }

    static class Item {
        String dishId, dishName;
        double localPrice, onlinePrice, profit;
        int quantity;
    }

    static class Bill {
        String id, orderId, discount, finalAmount, moment;
        int method;
    }

    static class SeedBill {
        String id;
        int method;
        double discount;
    }

    static class Order {
        String id, customerName, customerPhone, waiterName;
        int table, status, daysAgo, minutesAgo;
        long momentSeconds;
        List<Item> items;
        SeedBill bill;
        Bill storedBill;

        double price() {
            double sum = 0;
            for (Item item : items) sum += (table == -3 ? item.onlinePrice : item.localPrice) * item.quantity;
            return sum;
        }

        double profit() {
            double sum = 0;
            for (Item item : items) sum += item.profit;
            return sum;
        }

        boolean closed() {
            return status == 10 || status == 11;
        }

        Map<String, Object> json() {
            List<String> names = new ArrayList<>();
            for (Item item : items) names.add(item.dishName);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("customerName", customerName);
            json.put("customerPhone", customerPhone);
            json.put("dishes", String.join(":", names));
            json.put("moment", String.valueOf(momentSeconds));
            json.put("price", amount(price()));
            json.put("profit", profit());
            json.put("table", table);
            json.put("waiterName", waiterName);
            json.put("status", status);
            return json;
        }
    }

    static class Seed {
        List<User> users;
        Map<String, String> branch;
        List<Order> orders;
    }

    private final Gson gson = new Gson();
    private Seed state;
    private final Map<String, User> sessions = new HashMap<>();
    private int nextBill = 1;
    private HttpServer server;

    public BackendStandIn() {
        reset();
    }

    /** Seeds the state anew and forgets every session. */
    public synchronized void reset() {
        sessions.clear();
        state = gson.fromJson(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        long now = System.currentTimeMillis() / 1000;
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Order order : state.orders) {
            order.momentSeconds = now - order.daysAgo * 86400L - order.minutesAgo * 60L;
            // Orders of today stay within today, whatever the hour of the start.
            if (order.daysAgo == 0) order.momentSeconds = Math.max(order.momentSeconds, Math.min(now, midnight + 60));
            if (order.bill != null) {
                order.storedBill = newBill(order, order.bill.id, order.bill.method, order.bill.discount, order.momentSeconds);
            }
        }
    }

    /** Starts serving on localhost; port 0 takes a free one. */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> handle(exchange, false, (user, body) -> login(body)));
        server.createContext("/orders/running", exchange -> handle(exchange, true, (user, body) -> running()));
        server.createContext("/orders/detail", exchange -> handle(exchange, true, (user, body) -> detail(body)));
        server.createContext("/bills", exchange -> handle(exchange, true, (user, body) -> makeBill(body)));
        server.createContext("/orders/cancel", exchange -> handle(exchange, true, (user, body) -> cancel(body)));
        server.createContext("/orders/history", exchange -> handle(exchange, true, (user, body) -> history(body)));
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://localhost:" + backend.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange, boolean needsToken,
                                     BiFunction<User, JsonObject, Map<String, Object>> call) throws IOException {
        int code = 200;
        Object answer;
        User user = sessions.get(exchange.getRequestHeaders().getFirst("Authorization"));
        if (needsToken && user == null) {
            code = 401;
            answer = refusal("Unauthorized");
        } else {
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            answer = call.apply(user, body == null ? new JsonObject() : body);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> login(JsonObject body) {
        String username = text(body, "username"), password = text(body, "password");
        if (username.isEmpty() || password.isEmpty()) return refusal("Username and password are required");
        for (User user : state.users) {
            if (user.username.equals(username) && user.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                Map<String, Object> answer = success();
                answer.put("token", token);
                answer.put("role", user.role);
                answer.put("user", user.profile);
                answer.put("branch", state.branch);
                return answer;
            }
        }
        return refusal("Invalid username or password");
    }

    private Map<String, Object> running() {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Order order : state.orders) {
            if (order.status >= 1 && order.status <= 3) orders.add(order.json());
        }
        Map<String, Object> answer = success();
        answer.put("orders", orders);
        return answer;
    }

    private Map<String, Object> detail(JsonObject body) {
        Order order = find(text(body, "orderId"));
        if (order == null) return refusal("No such order");
        Map<String, Object> answer = success();
        answer.put("items", order.items);
        answer.put("price", order.price());
        answer.put("type", order.table);
        answer.put("status", order.status);
        answer.put("bill", order.storedBill);
        return answer;
    }

    private Map<String, Object> makeBill(JsonObject body) {
        Order order = find(text(body, "orderId"));
        if (order == null) return refusal("No such order");
        if (order.closed()) return refusal("Order is already closed");
        double discount = body.has("discount") ? body.get("discount").getAsDouble() : 0;
        if (discount < 0 || discount > order.price()) return refusal("Discount is more than the price");
        int method = body.has("method") ? body.get("method").getAsInt() : 1;
        order.storedBill = newBill(order, "b" + (100 + nextBill++), method, discount, System.currentTimeMillis() / 1000);
        order.status = 10;
        double revenue = Double.parseDouble(state.branch.get("revenue")) + order.price() - discount;
        state.branch.put("revenue", amount(revenue));
        Map<String, Object> answer = success();
        answer.put("bill", order.storedBill);
        return answer;
    }

    private Map<String, Object> cancel(JsonObject body) {
        Order order = find(text(body, "orderId"));
        if (order == null) return refusal("No such order");
        if (order.closed()) return refusal("Order is already closed");
        order.status = 11;
        return success();
    }

    private Map<String, Object> history(JsonObject body) {
        long start = body.has("startDate") ? body.get("startDate").getAsLong() : 0;
        long end = body.has("endDate") ? body.get("endDate").getAsLong() : 0;
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Order order : state.orders) {
            long moment = order.momentSeconds * 1000;
            if (order.closed() && moment >= start && moment <= end) orders.add(order.json());
        }
        Map<String, Object> answer = success();
        answer.put("orders", orders);
        return answer;
    }

    private Bill newBill(Order order, String id, int method, double discount, long moment) {
        Bill bill = new Bill();
        bill.id = id;
        bill.orderId = order.id;
        bill.method = method;
        bill.discount = amount(discount);
        bill.finalAmount = amount(order.price() - discount);
        bill.moment = String.valueOf(moment);
        return bill;
    }

    private Order find(String id) {
        for (Order order : state.orders) {
            if (order.id.equals(id)) return order;
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statusCode", 1);
        return answer;
    }

    private static Map<String, Object> refusal(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statusCode", 0);
        answer.put("msg", message);
        return answer;
    }
}
