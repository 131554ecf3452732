/*
 * Stand-in for the app's own backend server, which cannot be had. It serves every endpoint of
 * app.network2.ApiService on 127.0.0.1 with an in-memory store, JSON in and out with the property
 * names of the com.belravo.models classes. It also serves the short links themselves
 * (GET /l/<domain>/[<prefix>/]<suffix> records a click and redirects), placeholder media
 * (GET /media/<name>) and the help page (GET /faq). OTP texts are "delivered" by keeping them
 * (lastSms) and printing them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** Text before the code in the OTP SMS; PhoneOtpFragment strips it to read the code. */
    static final String SMS_PREFIX = "Your OTP For SAMPLEAPP IS ";
    static final String SUPPORT_NUMBER = "910000000000";
    /** Short-link domains; a domain's id is its index + 1, and the first is the default. */
    static final String[] DOMAINS = {"go.example", "tap.example", "hop.example"};
    static final double INCOME_PER_CLICK = 0.05;
    static final long OTP_LIFETIME = 10 * 60_000L;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final Pattern DATE = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})|(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
    static final Pattern DAYS = Pattern.compile("(?i)(\\d{1,4})(\\s*days?)?");
    static final Pattern PART = Pattern.compile("[A-Za-z0-9_-]{0,40}");
    /** Calls that carry a session token in the Authorization header. */
    static final Set<String> SESSION_CALLS = Set.of("GET refreshToken", "GET dashboard", "POST createLink",
            "POST checkUrlAvailable", "PUT updateUrl", "DELETE deleteUrl", "GET linkAnalytics",
            "POST refreshLinkAnalyticsData", "GET userAnalytics", "POST refreshUserAnalyticsData");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class User {
        final String id;
        String name = "", email = "", mobile = "", image = "";

        User(String id) {
            this.id = id;
        }
    }

    static final class Link {
        final int id;
        final User owner;
        final String url, title, host;
        final long created = System.currentTimeMillis();
        final List<Click> clicks = new ArrayList<>();
        int domainId = 1;
        String prefix = "", suffix;

        Link(int id, User owner, String url, String suffix) {
            this.id = id;
            this.owner = owner;
            this.url = url;
            this.suffix = suffix;
            URI uri = URI.create(withScheme(url));
            host = uri.getHost().replaceFirst("^www\\.", "");
            String[] segments = uri.getPath() == null ? new String[0] : uri.getPath().split("/");
            String last = segments.length == 0 ? "" : segments[segments.length - 1].replaceAll("[-_+]", " ").trim();
            title = last.isEmpty() ? host : host + ": " + last;
        }
    }

    record Click(long time, String device, String source) {}
    record Token(User user, long expiresAt) {}
    record Otp(String code, long sentAt) {}

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<Integer, Link> links = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private int nextUserId = 1, nextLinkId = 1;
    private volatile long tokenLifetime = 24 * 3600_000L;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer backend = new BackendServer(server);
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP text delivered to this number, or null. */
    public synchronized String lastSms(String mobile) {
        String text = sms.get(mobile);
        System.out.println("SMS for " + mobile + ": " + text);
        return text;
    }

    /** Lifetime of tokens issued from now on; an issued token keeps the expiry it got. */
    public void setTokenLifetimeMillis(long millis) {
        tokenLifetime = millis;
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("l/")) {
                visit(ex, path.substring(2));
            } else if (path.startsWith("media/")) {
                media(ex, path.substring(6));
            } else if (path.equals("faq")) {
                faqPage(ex);
            } else {
                JsonObject body = readBody(ex);
                Object reply;
                synchronized (this) {
                    reply = route(ex.getRequestMethod() + " " + path, body, query(ex), bearer(ex));
                }
                send(ex, reply == null ? 404 : 200, reply == null ? status(0, "Not found") : reply);
            }
        } catch (JsonParseException e) {
            send(ex, 400, status(0, "The request is not valid JSON"));
        } catch (RuntimeException e) {
            send(ex, 500, status(0, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement element = JsonParser.parseString(text.isBlank() ? "{}" : text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return "";
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer", 0, 6) ? header.substring(6).trim() : header;
    }

    private static void send(HttpExchange ex, int code, Object reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static Map<String, Object> status(int status, String message) {
        return map("status", status, "message", message);
    }

    /** A string field of the body, "" when absent or null. */
    static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    // ---- endpoints

    private Object route(String call, JsonObject body, Map<String, String> query, String token) {
        switch (call) {
            case "POST sendMobileOtp": return sendOtp(str(body, "mobile"));
            case "POST verifyMobileOtp": return verifyOtp(str(body, "mobile"), str(body, "otp"));
            case "POST login": return login(body);
            case "POST createLinkWithoutLogin": return createLinkWithoutLogin(str(body, "url"));
            case "GET frequentlyAskedQuestion": return dataFile("faq.json");
            case "GET landingScreenContent": return dataFile("landing.json");
            default: break;
        }
        if (!SESSION_CALLS.contains(call)) return null;
        Token session = tokens.get(token);
        if (session == null) return status(2, "Your session is no longer valid, please log in again");
        if (call.equals("GET refreshToken")) {
            tokens.remove(token);
            return map("status", 1, "message", "Token refreshed", "token", issueToken(session.user()));
        }
        if (session.expiresAt() < System.currentTimeMillis()) return status(3, "Token expired");
        User user = session.user();
        switch (call) {
            case "GET dashboard": return dashboard(user);
            case "POST createLink": return createLink(user, str(body, "url"));
            case "POST checkUrlAvailable": return checkUrl(user, body);
            case "PUT updateUrl": return updateUrl(user, body);
            case "DELETE deleteUrl": return deleteUrl(user, query.get("url_id"));
            case "GET linkAnalytics": return linkAnalytics(user, query.get("url_id"), query.get("since"));
            case "POST refreshLinkAnalyticsData":
                return ownLink(user, str(body, "url_id")) == null ? status(0, "Link not found") : status(1, "Analytics refreshed");
            case "GET userAnalytics": return withStatus(stats(userLinks(user), query.get("since")));
            default: return status(1, "Analytics refreshed"); // POST refreshUserAnalyticsData
        }
    }

    private Object sendOtp(String mobile) {
        if (!mobile.matches("\\d{10}")) return status(0, "Please enter a valid 10 digit mobile number");
        String code = String.format("%04d", random.nextInt(10_000));
        otps.put(mobile, new Otp(code, System.currentTimeMillis()));
        String text = SMS_PREFIX + code;
        sms.put(mobile, text);
        System.out.println("SMS to " + mobile + ": " + text);
        return status(1, "OTP sent to " + mobile);
    }

    private Object verifyOtp(String mobile, String otp) {
        Otp sent = otps.get(mobile);
        long now = System.currentTimeMillis();
        if (sent == null || now - sent.sentAt() > OTP_LIFETIME) {
            return map("message", "Please request a new OTP", "mobile", mobile, "status", 0);
        }
        if (!sent.code().equals(otp)) return map("message", "Invalid OTP", "mobile", mobile, "status", 0);
        otps.remove(mobile);
        verified.put(mobile, now);
        return map("message", "OTP verified", "mobile", mobile, "status", 1);
    }

    /** Finds or creates the user by e-mail (or by the mobile number the phone flow sends there). */
    private Object login(JsonObject body) {
        String key = str(body, "email").toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return status(0, "An e-mail address or mobile number is required");
        boolean phone = key.matches("\\d{10}");
        Long verifiedAt = verified.get(key);
        if (phone && (verifiedAt == null || System.currentTimeMillis() - verifiedAt > OTP_LIFETIME)) {
            return status(0, "Please verify your mobile number first");
        }
        User user = users.get(key);
        if (user == null) {
            user = new User(String.valueOf(nextUserId++));
            if (phone) user.mobile = key; else user.email = key;
            users.put(key, user);
        }
        if (user.name.isEmpty()) user.name = str(body, "name");
        if (user.image.isEmpty()) user.image = str(body, "image");
        // The URL carried from the landing screen becomes the user's link.
        String url = str(body, "url");
        Link link = null;
        if (validUrl(url)) {
            for (Link own : userLinks(user)) if (own.url.equals(url)) link = own;
            if (link == null) link = newLink(user, url);
        } else if (!userLinks(user).isEmpty()) {
            link = userLinks(user).get(0);
        }
        return map("message", "Login successful", "status", 1, "data", map("user_id", user.id, "name", user.name,
                "email", user.email, "mobile", user.mobile, "image", user.image, "token", issueToken(user),
                "smart_link", link == null ? "" : smartLink(link)));
    }

    private String issueToken(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, new Token(user, System.currentTimeMillis() + tokenLifetime));
        return token;
    }

    private Object createLinkWithoutLogin(String url) {
        if (!validUrl(url)) return status(0, "Please enter a valid URL");
        Link link = newLink(null, url);
        return map("message", "Link created", "status", 1,
                "data", map("smart_link", smartLink(link), "title", link.title));
    }

    private Object createLink(User user, String url) {
        if (!validUrl(url)) return status(0, "Please enter a valid URL");
        return map("data", linkData(newLink(user, url)), "message", "Link created", "status", 1);
    }

    private Object checkUrl(User user, JsonObject body) {
        Link link = ownLink(user, str(body, "url_id"));
        String prefix = str(body, "url_prefix"), suffix = str(body, "url_suffix");
        int domainId = link == null ? 1 : domainId(str(body, "domain_id"), link.domainId);
        String problem = link == null ? "Link not found" : partsProblem(prefix, suffix, domainId);
        if (problem != null) return map("status", 0, "message", problem, "smart_link", "", "is_available", false);
        boolean free = !taken(link, domainId, prefix, suffix);
        return map("status", 1, "message", free ? "Available" : "This link is already taken",
                "smart_link", smartLink(domainId, prefix, suffix), "is_available", free);
    }

    /** Applies prefix, suffix and domain unless they are invalid or another link has them. */
    private Object updateUrl(User user, JsonObject body) {
        Link link = ownLink(user, str(body, "url_id"));
        if (link == null) return map("message", "Link not found", "smart_link", "", "web_link", "", "status", 0);
        String prefix = str(body, "url_prefix"), suffix = str(body, "url_suffix");
        int domainId = domainId(str(body, "domain_id"), link.domainId);
        String problem = partsProblem(prefix, suffix, domainId);
        if (problem == null && taken(link, domainId, prefix, suffix)) problem = "This link is already taken";
        if (problem == null) {
            link.prefix = prefix;
            link.suffix = suffix;
            link.domainId = domainId;
        }
        return map("message", problem == null ? "Link updated" : problem, "smart_link", smartLink(link),
                "web_link", webLink(link), "status", problem == null ? 1 : 0);
    }

    private Object deleteUrl(User user, String urlId) {
        Link link = ownLink(user, urlId);
        if (link == null) return status(0, "Link not found");
        links.remove(link.id);
        return status(1, "Link deleted");
    }

    private Object dashboard(User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        for (Link link : userLinks(user)) {
            total += link.clicks.size();
            rows.add(map("thumbnail", thumbnail(link), "times_ago", timeAgo(link.created), "title", link.title,
                    "total_clicks", link.clicks.size(), "smart_link", smartLink(link),
                    "web_link", webLink(link), "url_id", link.id));
        }
        return map("data", rows, "extra_income", income(total), "message", rows.isEmpty() ? "No links yet" : "Success",
                "support_whatsapp_number", SUPPORT_NUMBER, "status", 1, "total_clicks", String.valueOf(total));
    }

    private Object linkAnalytics(User user, String urlId, String since) {
        Link link = ownLink(user, urlId);
        if (link == null) return status(0, "Link not found");
        Map<String, Object> data = withStatus(stats(List.of(link), since));
        data.putAll(linkData(link));
        data.put("times_ago", timeAgo(link.created));
        data.put("support_whatsapp_number", SUPPORT_NUMBER);
        return data;
    }

    // ---- short links and clicks

    private Link newLink(User owner, String url) {
        String suffix;
        do {
            StringBuilder slug = new StringBuilder();
            for (int i = 0; i < 6; i++) slug.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(32)));
            suffix = slug.toString();
        } while (findLink(1, "", suffix) != null);
        Link link = new Link(nextLinkId++, owner, url, suffix);
        links.put(link.id, link);
        return link;
    }

    private Map<String, Object> linkData(Link link) {
        return map("domain", domains(), "original_link", link.url, "smart_link", smartLink(link),
                "thumbnail", thumbnail(link), "title", link.title, "url_id", link.id, "url_prefix", link.prefix,
                "url_suffix", link.suffix, "web_link", webLink(link));
    }

    /** The URL as a browser opens it: one typed without a scheme (as the app accepts it) gets http://. */
    static String withScheme(String url) {
        return url.matches("(?i)[a-z][a-z0-9+.-]*://.*") ? url : "http://" + url;
    }

    static boolean validUrl(String url) {
        try {
            URI uri = new URI(withScheme(url));
            return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                    && uri.getHost() != null && !uri.getHost().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    static String path(String prefix, String suffix) {
        return prefix.isEmpty() ? suffix : prefix + "/" + suffix;
    }

    static String smartLink(Link link) {
        return smartLink(link.domainId, link.prefix, link.suffix);
    }

    static String smartLink(int domainId, String prefix, String suffix) {
        return "https://" + DOMAINS[domainId - 1] + "/" + path(prefix, suffix);
    }

    /** The working address of a link on this server: <base>l/<domain>/[<prefix>/]<suffix>. */
    private String webLink(Link link) {
        return baseUrl() + "l/" + DOMAINS[link.domainId - 1] + "/" + path(link.prefix, link.suffix);
    }

    private String thumbnail(Link link) {
        return baseUrl() + "media/thumb-" + link.host.replaceAll("[^A-Za-z0-9.-]", "") + ".png";
    }

    static List<Map<String, Object>> domains() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < DOMAINS.length; i++) list.add(map("domain_id", i + 1, "domain", DOMAINS[i]));
        return list;
    }

    /** The domain named by id or by name ("" keeps the current one); -1 when unknown. */
    static int domainId(String value, int current) {
        if (value.isEmpty()) return current;
        for (int i = 0; i < DOMAINS.length; i++) {
            if (value.equals(String.valueOf(i + 1)) || value.replaceFirst("^https?://", "").replaceAll("/+$", "")
                    .equalsIgnoreCase(DOMAINS[i])) return i + 1;
        }
        return -1;
    }

    static String partsProblem(String prefix, String suffix, int domainId) {
        if (domainId < 0) return "Unknown domain";
        if (suffix.isEmpty()) return "Please enter a suffix";
        if (!PART.matcher(prefix).matches() || !PART.matcher(suffix).matches()) {
            return "Use up to 40 letters, digits, - or _";
        }
        return null;
    }

    private boolean taken(Link link, int domainId, String prefix, String suffix) {
        Link other = findLink(domainId, prefix, suffix);
        return other != null && other != link;
    }

    private Link findLink(int domainId, String prefix, String suffix) {
        for (Link link : links.values()) {
            if (link.domainId == domainId && link.prefix.equalsIgnoreCase(prefix) && link.suffix.equalsIgnoreCase(suffix)) {
                return link;
            }
        }
        return null;
    }

    private Link ownLink(User user, String urlId) {
        try {
            Link link = links.get(Integer.valueOf(urlId == null ? "" : urlId.trim()));
            return link != null && link.owner == user ? link : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user's links, newest first. */
    private List<Link> userLinks(User user) {
        List<Link> own = links.values().stream().filter(l -> l.owner == user).collect(Collectors.toList());
        Collections.reverse(own);
        return own;
    }

    /** GET /l/<domain>/[<prefix>/]<suffix>: records a click and redirects to the original URL. */
    private void visit(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/");
        Link link = null;
        synchronized (this) {
            int domainId = parts.length < 2 ? -1 : domainId(parts[0], -1);
            if (domainId > 0 && parts.length <= 3) {
                link = findLink(domainId, parts.length == 3 ? parts[1] : "", parts[parts.length - 1]);
            }
            if (link != null) {
                String agent = ex.getRequestHeaders().getFirst("User-Agent");
                link.clicks.add(new Click(System.currentTimeMillis(), device(agent == null ? "" : agent),
                        source(ex.getRequestHeaders().getFirst("Referer"))));
            }
        }
        if (link == null) {
            send(ex, 404, status(0, "Link not found"));
            return;
        }
        ex.getResponseHeaders().set("Location", withScheme(link.url));
        ex.sendResponseHeaders(302, -1);
    }

    static String device(String agent) {
        if (agent.contains("Android")) return "Android";
        if (agent.contains("iPhone") || agent.contains("iPad")) return "iOS";
        if (agent.contains("Windows")) return "Windows";
        if (agent.contains("Mac OS")) return "Mac";
        if (agent.contains("Linux")) return "Linux";
        return "Other";
    }

    static String source(String referer) {
        try {
            String host = referer == null ? null : URI.create(referer.trim()).getHost();
            return host == null || host.isEmpty() ? "direct" : host.replaceFirst("^www\\.", "");
        } catch (IllegalArgumentException e) {
            return "direct";
        }
    }

    // ---- analytics

    private static Map<String, Object> withStatus(Map<String, Object> data) {
        data.put("message", "Success");
        data.put("status", 1);
        return data;
    }

    /**
     * Figures from the clicks of these links from `since` to today. `since` may hold one or two dates
     * (dd-MM-yyyy or yyyy-MM-dd: from, to) or a number of days up to today ("7", "7 days");
     * anything else counts every click from the first link's day.
     */
    private Map<String, Object> stats(List<Link> ownLinks, String since) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone), to = today, from = null;
        String text = since == null ? "" : since.trim();
        try {
            List<LocalDate> dates = new ArrayList<>();
            Matcher m = DATE.matcher(text);
            while (m.find()) {
                dates.add(m.group(3) != null
                        ? LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)))
                        : LocalDate.of(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6))));
            }
            Matcher days = DAYS.matcher(text);
            if (!dates.isEmpty()) {
                from = dates.get(0);
                if (dates.size() > 1) to = dates.get(1);
            } else if (days.matches()) {
                from = today.minusDays(Math.max(Integer.parseInt(days.group(1)), 1) - 1);
            }
        } catch (RuntimeException e) {
            from = null;
            to = today;
        }
        if (from == null) {
            from = today;
            for (Link link : ownLinks) {
                LocalDate made = Instant.ofEpochMilli(link.created).atZone(zone).toLocalDate();
                if (made.isBefore(from)) from = made;
            }
        }
        long span = to.toEpochDay() - from.toEpochDay() + 1;
        Map<LocalDate, Integer> perDay = new HashMap<>();
        List<Click> inRange = new ArrayList<>();
        int previous = 0;
        for (Link link : ownLinks) {
            for (Click click : link.clicks) {
                LocalDate day = Instant.ofEpochMilli(click.time()).atZone(zone).toLocalDate();
                perDay.merge(day, 1, Integer::sum);
                if (!day.isBefore(from) && !day.isAfter(to)) inRange.add(click);
                else if (day.isBefore(from) && !day.isBefore(from.minusDays(span))) previous++;
            }
        }
        List<Map<String, Object>> chart = new ArrayList<>();
        for (LocalDate day = to.minusDays(Math.min(span, 366) - 1); !day.isAfter(to); day = day.plusDays(1)) {
            chart.add(map("key", day.format(DAY), "value", perDay.getOrDefault(day, 0)));
        }
        int total = inRange.size();
        int growth = previous == 0 ? (total > 0 ? 100 : 0) : (int) Math.round((total - previous) * 100.0 / previous);
        List<Map<String, Object>> sources = shares(inRange, Click::source);
        for (Map<String, Object> entry : sources) entry.put("icon", baseUrl() + "media/source-" + entry.get("key") + ".png");
        return map("total_clicks", String.valueOf(total), "today_clicks", String.valueOf(perDay.getOrDefault(today, 0)),
                "extra_income", income(total), "line_chart", chart, "device", shares(inRange, Click::device),
                "source", sources, "age", List.of(), "city", List.of(), "interest", List.of(), "gender", List.of(),
                "growth", growth, "growth_type", total >= previous ? "up" : "down", "is_table_refresh_required", false);
    }

    /** Share of the clicks per key, in whole percent, largest first. */
    static List<Map<String, Object>> shares(List<Click> clicks, Function<Click, String> key) {
        Map<String, Long> counts = clicks.stream().collect(Collectors.groupingBy(key, Collectors.counting()));
        List<Map<String, Object>> list = new ArrayList<>();
        counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e ->
                list.add(map("key", e.getKey(), "value", (int) Math.round(e.getValue() * 100.0 / clicks.size()))));
        return list;
    }

    static String income(int clicks) {
        return String.format(Locale.ROOT, "%.2f", clicks * INCOME_PER_CLICK);
    }

    static String timeAgo(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60_000;
        long count = minutes < 60 ? minutes : minutes < 1440 ? minutes / 60 : minutes / 1440;
        String unit = minutes < 60 ? " minute" : minutes < 1440 ? " hour" : " day";
        return minutes < 1 ? "just now" : count + unit + (count == 1 ? " ago" : "s ago");
    }

    // ---- data files and media

    /** A JSON file shipped beside this class, its "media/..." strings made absolute on this server. */
    private JsonElement dataFile(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("\"media/", "\"" + baseUrl() + "media/"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** GET /faq: the help page, the FAQ data as a plain HTML page. */
    private void faqPage(HttpExchange ex) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h1>Frequently asked questions</h1>");
        for (JsonElement item : dataFile("faq.json").getAsJsonObject().getAsJsonArray("data")) {
            JsonObject faq = item.getAsJsonObject();
            html.append("<h3>").append(faq.get("question").getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</h3><p>").append(faq.get("answer").getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</p>");
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** GET /media/<name>: a small solid-colour PNG (GIF for .gif), or a few bytes for .mp4. */
    private void media(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+")) {
            send(ex, 404, status(0, "Not found"));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".gif") ? "image/gif" : "image/png";
        byte[] bytes = media.computeIfAbsent(name, n -> placeholder(n, type));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static byte[] placeholder(String name, String type) {
        if (type.equals("video/mp4")) {
            return new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0, 'i', 's', 'o', 'm'};
        }
        int size = 64;
        int[] pixels = new int[size * size];
        int look = (name.hashCode() ^ (name.hashCode() >>> 16)) & 15;  // one of 16 hues, every other one darker
        Arrays.fill(pixels, Color.HSBtoRGB(look / 16f, 0.75f, look % 2 == 0 ? 0.9f : 0.5f));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, type.substring(6), out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
