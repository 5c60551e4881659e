/*
 * Stand-in for the app's server, which can't be had here: a small working replacement that answers
 * the paths of com.Jalretor.Espana.rests.ApiInterface. It keeps accounts and each account's
 * favourite stations in memory, and reads its station catalogue from stubs/stations.json.
 * Start it alone with the README's command; the tests start it in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class StubServer {

    private static final Gson GSON = new Gson();

    private static class Account {
        String name;
        String password;  // null for an account made at a Facebook or Google login
        String birthYear;
        String gender;
        final Set<String> favourites = new LinkedHashSet<>();
    }

    private static class Station {
        String id;
        String name;
        String category;
        String image;
        String url;
        int clicks;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final HttpServer server;

    public StubServer(int port, Path catalogue) throws IOException {
        for (Station station : GSON.fromJson(Files.readString(catalogue), Station[].class)) {
            stations.put(station.id, station);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", "8080"));
        StubServer stub = new StubServer(port, Path.of(System.getProperty("stub.stations", "stubs/stations.json")));
        System.out.println("Stub server listening at " + stub.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), parameters);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), parameters);
        Object answer = answer(exchange.getRequestURI().getPath(), parameters);
        byte[] body = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> parameters) {
        String email = parameters.getOrDefault("email", "");
        Account account = accounts.get(email);
        String radioId = parameters.get("radio_id");
        switch (path) {
            case "/api/login":
                if (account == null || !Objects.equals(account.password, parameters.get("password"))) {
                    return reply("error", "Wrong email or password", null);
                }
                return reply("success", "Logged in", account.name);
            case "/api/login_facebook":
            case "/api/login_google":
                if (account == null) {
                    account = new Account();
                    account.name = parameters.get("name");
                    accounts.put(email, account);
                }
                return reply("success", "Logged in", account.name);
            case "/api/register":
                if (account != null) {
                    return reply("error", "This email is already registered", null);
                }
                account = new Account();
                account.name = parameters.get("name");
                account.password = parameters.get("password");
                account.birthYear = parameters.get("birth_year");
                account.gender = parameters.get("gender");
                accounts.put(email, account);
                return reply("success", "Registered", account.name);
            case "/api/forgot_password":
                // No mail leaves this machine: a known address is only acknowledged.
                return account == null ? reply("error", "No account has this email", null)
                        : reply("success", "A reset link was sent", null);
            case "/api/change_password":
                if (account == null || !Objects.equals(account.password, parameters.get("old_password"))) {
                    return reply("error", "The old password is wrong", null);
                }
                if (!Objects.equals(parameters.get("new_password"), parameters.get("confirm_password"))) {
                    return reply("error", "The new passwords do not match", null);
                }
                account.password = parameters.get("new_password");
                return reply("success", "Password changed", null);
            case "/api/delete_account":
                if (account == null || account.password == null || !account.password.equals(parameters.get("password"))) {
                    return reply("error", "Wrong password", null);
                }
                accounts.remove(email);
                return reply("success", "Account deleted", null);
            case "/api/delete_social_account":
                if (account == null || account.password != null) {
                    return reply("error", "No social account has this email", null);
                }
                accounts.remove(email);
                return reply("success", "Account deleted", null);
            case "/api/favourites":
                return favourites(account);
            case "/api/favourites/add":
                if (account == null || !stations.containsKey(radioId)) {
                    return false;
                }
                account.favourites.add(radioId);
                return true;
            case "/api/favourites/remove":
                return account != null && account.favourites.remove(radioId);
            case "/api/radio_details":
                Station station = stations.get(radioId);
                Map<String, Object> details = new LinkedHashMap<>();
                if (station == null) {
                    details.put("status", "failed");
                    return details;
                }
                details.put("radio_name", station.name);
                details.put("category_name", station.category);
                details.put("radio_url", station.url);
                details.put("radio_image", station.image);
                details.put("radio_click", String.valueOf(station.clicks));
                return details;
            default:
                return null;
        }
    }

    private Map<String, Object> favourites(Account account) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> posts = new ArrayList<>();
        if (account != null) {
            for (String id : account.favourites) {
                Station station = stations.get(id);
                Map<String, Object> radio = new LinkedHashMap<>();
                radio.put("radio_id", station.id);
                radio.put("radio_name", station.name);
                radio.put("category_name", station.category);
                radio.put("radio_image", station.image);
                radio.put("radio_url", station.url);
                radio.put("view_count", String.valueOf(station.clicks));
                posts.add(radio);
            }
            answer.put("user_name", account.name);
        }
        answer.put("status", account == null ? "error" : "ok");
        answer.put("count_total", posts.size());
        answer.put("posts", posts);
        return answer;
    }

    private static Map<String, Object> reply(String status, String message, String name) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        if (name != null) {
            answer.put("name", name);
        }
        return answer;
    }

}
