/*
 * Stands in for the app's two servers, service-host.example and media-host.example, for the tests
 * and the demo. The app reaches it through an HTTP proxy setting, so requests arrive in proxy form
 * (absolute URI, Host header naming the real host) and are routed on host + path. Every answer is
 * computed from the request and the data files in stubs/server/data (relative to the working
 * directory): lessons.tsv, questions.tsv, songs.tsv, videos.tsv, alarms.tsv, danesh.tsv, web.tsv
 * and the served files in files/. A data value starting with "files/" is answered as
 * "http://<media host>/files/...".
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final String MEDIA_HOST = "media-host.example";
    static final String SERVICE_HOST = "service-host.example";
    /** Fields of every lesson and question object, all strings. */
    static final String[] ITEM_FIELDS = {"Id", "Title", "Description", "CreateDate", "ImageUrl", "Studied",
            "ContentCount", "QuestionCount", "QuestionDoneCount", "CreateById", "StudiedContentCount"};

    /** The media-host lists: each path's data file. */
    static final Map<String, String> MEDIA_LISTS = new HashMap<>();

    static {
        MEDIA_LISTS.put("/song.php", "songs.tsv");
        MEDIA_LISTS.put("/video.php", "videos.tsv");
        MEDIA_LISTS.put("/Alarm.php", "alarms.tsv");
        MEDIA_LISTS.put("/danesh.php", "danesh.tsv");
        MEDIA_LISTS.put("/web.php", "web.tsv");
    }

    private final File dataDir = new File("stubs/server/data");
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                try {
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                    // headers were already sent; closing the exchange is all that is left
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last profile stored for this username (token, username, name, family), or null. */
    public Map<String, String> profile(String username) {
        Map<String, String> p = profiles.get(username);
        return p == null ? null : Collections.unmodifiableMap(p);
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (host.equals(SERVICE_HOST) && path.endsWith("/service/request/YOUR_API_KEY/")) {
            sendJson(ex, serviceRequest(formFields(readBody(ex), ex.getRequestHeaders().getFirst("Content-Type"))));
        } else if (host.equals(SERVICE_HOST) && path.contains("/service/edit_profile")) {
            sendJson(ex, editProfile(ex));
        } else if (host.equals(MEDIA_HOST) && MEDIA_LISTS.containsKey(path)) {
            sendJson(ex, list(MEDIA_LISTS.get(path), host));
        } else if (host.equals(MEDIA_HOST) && path.matches("/files/[A-Za-z0-9_.-]+") && !path.contains("..")
                && new File(dataDir, path).isFile()) {
            byte[] body = Files.readAllBytes(new File(dataDir, path).toPath());
            send(ex, 200, contentType(path), body);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- service-host ----

    private Map<String, Object> serviceRequest(Map<String, String> form) throws IOException {
        Map<String, String> q = parseQuery(form.get("data") == null ? "" : form.get("data"));
        String method = q.get("method");
        if ("get_lessons".equals(method)) {
            final String course = q.containsKey("courseid") ? q.get("courseid") : "0";
            List<Map<String, String>> lessons = new ArrayList<>();
            for (Map<String, String> row : readTsv("lessons.tsv")) {
                if (row.get("CourseId").equals(course)) lessons.add(row);
            }
            final boolean desc = "desc".equalsIgnoreCase(q.get("order"));
            Collections.sort(lessons, new Comparator<Map<String, String>>() {
                public int compare(Map<String, String> a, Map<String, String> b) {
                    int c = Integer.compare(toInt(a.get("Order"), 0), toInt(b.get("Order"), 0));
                    return desc ? -c : c;
                }
            });
            String lastId = q.containsKey("lastid") ? q.get("lastid") : "0";
            int from = 0;
            if (!lastId.equals("0") && !lastId.isEmpty()) {
                from = lessons.size(); // an unknown lastid means nothing comes after it
                for (int i = 0; i < lessons.size(); i++) {
                    if (lessons.get(i).get("Id").equals(lastId)) from = i + 1;
                }
            }
            int count = Math.max(0, toInt(q.get("count"), lessons.size()));
            int to = from + Math.min(count, lessons.size() - from);
            return envelope("1", "دروس با موفقیت دریافت شد", items(lessons.subList(from, to)));
        }
        if ("get_questions".equals(method)) {
            List<Map<String, String>> questions = new ArrayList<>();
            for (Map<String, String> row : readTsv("questions.tsv")) {
                if (row.get("CourseId").equals(q.get("id"))) questions.add(row);
            }
            return envelope("1", "سوالات با موفقیت دریافت شد", items(questions));
        }
        return envelope("0", "unknown method: " + method, null);
    }

    private List<Map<String, String>> items(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> item = new LinkedHashMap<>();
            for (String f : ITEM_FIELDS) item.put(f, link(row.containsKey(f) ? row.get(f) : "", MEDIA_HOST));
            out.add(item);
        }
        return out;
    }

    /** The service-host answer; Data is left out when null. */
    private static Map<String, Object> envelope(String result, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Result", result);
        answer.put("Message", message);
        answer.put("Data", data);
        return answer;
    }

    private Map<String, Object> editProfile(HttpExchange ex) throws IOException {
        Map<String, String> fields = multipart(readBody(ex), ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new LinkedHashMap<>();
        for (String name : new String[]{"token", "username", "name", "family"}) {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) {
                return envelope("0", "missing field: " + name, null);
            }
            p.put(name, v);
        }
        profiles.put(p.get("username"), p);
        return envelope("1", "", null);
    }

    /** Parses a multipart/form-data body into name -> value (UTF-8); file parts are read as text too. */
    static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> fields = new HashMap<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) return fields;
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase().startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null) return fields;
        // ISO-8859-1 maps bytes 1:1, so the raw bytes can be split as text and decoded as UTF-8 after.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            Matcher m = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"([^\"]*)\"")
                    .matcher(part.substring(0, headerEnd));
            if (!m.find()) continue;
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Map<String, String> formFields(byte[] body, String contentType) throws UnsupportedEncodingException {
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) return multipart(body, contentType);
        return parseQuery(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseQuery(String s) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    // ---- media-host ----

    /** A JSON array with one object per data row, keys in the file's column order. */
    private List<Map<String, String>> list(String file, String host) throws IOException {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : readTsv(file)) {
            Map<String, String> item = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : row.entrySet()) item.put(e.getKey(), link(e.getValue(), host));
            out.add(item);
        }
        return out;
    }

    private static String link(String value, String host) {
        return value.startsWith("files/") ? "http://" + host + "/" + value : value;
    }

    private static String contentType(String path) {
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    // ---- data files, JSON, HTTP ----

    /** Reads a tab-separated file whose first line names the columns. */
    private List<Map<String, String>> readTsv(String name) throws IOException {
        List<String> lines = Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8);
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    private static int toInt(String s, int fallback) {
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
        }
    }
}
