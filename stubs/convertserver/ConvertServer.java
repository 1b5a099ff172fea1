// Stand-in for the conversion server that the app's APIService (convert.retrofit) calls; the real one
// is outside and not to be had. A small HTTP server on the loopback address: it authorises devices,
// takes uploads, converts them one at a time with LibreOffice headless (doc/docx/xls/xlsx/ppt/pptx to
// PDF, PDF to DOCX) and serves the results. Start: java stubs/convertserver/ConvertServer.java [port]
package convertserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ConvertServer {

    static final int QUEUED = 1;
    static final int DONE = 2;
    static final int FAILED = 3;

    private static final Set<String> OFFICE = Set.of("doc", "docx", "xls", "xlsx", "ppt", "pptx");

    private final HttpServer server;
    private final File workDir;
    private final ExecutorService converter = Executors.newSingleThreadExecutor();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Integer> states = new ConcurrentHashMap<>();
    private final Map<Integer, File> results = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    public static void main(String[] args) throws IOException {
        ConvertServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("conversion server on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static ConvertServer start(int port) throws IOException {
        return new ConvertServer(port);
    }

    private ConvertServer(int port) throws IOException {
        workDir = Files.createTempDirectory("convert-server").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/device/authorize", this::authorize);
        server.createContext("/api/convert/to-pdf", ex -> upload(ex, "file", "pdf"));
        server.createContext("/api/convert/pdf-to-docx", ex -> upload(ex, "file", "docx"));
        server.createContext("/api/convert/image-to-docx", ex -> upload(ex, "image", "docx"));
        server.createContext("/api/convert/image-to-xls", ex -> upload(ex, "image", "xlsx"));
        server.createContext("/api/convert/queue/", this::queue);
        server.createContext("/api/download/", this::download);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        converter.shutdownNow();
    }

    private void authorize(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(ex, 200, "{\"data\":{\"token\":\"" + token + "\"}}");
    }

    /** True when the Authorization header holds a token this server gave; else answers 401. */
    private boolean authorised(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.replaceFirst("^Bearer ", "");
        if (tokens.contains(token)) {
            return true;
        }
        ex.getRequestBody().readAllBytes();
        send(ex, 401, "{\"message\":\"Unauthorized\"}");
        return false;
    }

    /** Takes the multipart part named field and queues its conversion to the target type. */
    private void upload(HttpExchange ex, String field, String target) throws IOException {
        if (!authorised(ex)) {
            return;
        }
        Multipart.Part part = Multipart.read(ex, field);
        if (part == null) {
            send(ex, 400, "{\"message\":\"missing part " + field + "\"}");
            return;
        }
        int id = nextId.getAndIncrement();
        String name = part.fileName == null ? "upload" : new File(part.fileName).getName();
        File dir = new File(workDir, String.valueOf(id));
        dir.mkdirs();
        File input = new File(dir, name);
        Files.write(input.toPath(), part.data);
        states.put(id, QUEUED);
        converter.execute(() -> {
            File output = convert(input, target);
            if (output != null) {
                results.put(id, output);
            }
            states.put(id, output != null ? DONE : FAILED);
        });
        send(ex, 200, "{\"data\":{\"id\":" + id + "}}");
    }

    /** The converted file, or null when LibreOffice cannot make one from this input. */
    private File convert(File input, String target) {
        String name = input.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        File outDir = new File(input.getParentFile(), "out");
        ProcessBuilder command;
        if (target.equals("pdf") && OFFICE.contains(ext)) {
            command = soffice(outDir, "pdf", input);
        } else if (target.equals("docx") && ext.equals("pdf")) {
            command = soffice(outDir, "docx:MS Word 2007 XML", input);
            command.command().add(2, "--infilter=writer_pdf_import");
        } else {
            return null;
        }
        try {
            Process process = command.redirectErrorStream(true)
                    .redirectOutput(new File(input.getParentFile(), "soffice.log")).start();
            if (!process.waitFor(3, TimeUnit.MINUTES)) {
                process.destroyForcibly();
                return null;
            }
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        File output = new File(outDir, base + "." + target);
        return output.isFile() && output.length() > 0 ? output : null;
    }

    private ProcessBuilder soffice(File outDir, String convertTo, File input) {
        // a profile of its own, so a desktop LibreOffice that is open does not take the job
        String profile = new File(workDir, "profile").toURI().toString();
        return new ProcessBuilder(new java.util.ArrayList<>(java.util.List.of("soffice", "--headless",
                "-env:UserInstallation=" + profile, "--convert-to", convertTo, "--outdir", outDir.getPath(),
                input.getPath())));
    }

    private void queue(HttpExchange ex) throws IOException {
        if (!authorised(ex)) {
            return;
        }
        Integer id = idOf(ex, "/api/convert/queue/");
        Integer state = id == null ? null : states.get(id);
        if (state == null) {
            send(ex, 404, "{\"message\":\"no such conversion\"}");
            return;
        }
        String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/download/" + id;
        send(ex, 200, "{\"data\":{\"id\":" + id + ",\"status\":" + state
                + (state == DONE ? ",\"converted_data\":{\"url\":\"" + url + "\"}" : "") + "}}");
    }

    private void download(HttpExchange ex) throws IOException {
        Integer id = idOf(ex, "/api/download/");
        File file = id == null ? null : results.get(id);
        if (file == null) {
            send(ex, 404, "{\"message\":\"no such file\"}");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static Integer idOf(HttpExchange ex, String prefix) {
        try {
            return Integer.valueOf(ex.getRequestURI().getPath().substring(prefix.length()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The one part of a multipart/form-data body that the app sends. */
    static final class Multipart {

        static final class Part {
            String fileName;
            byte[] data;
        }

        static Part read(HttpExchange ex, String field) throws IOException {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                return null;
            }
            byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) {
                    return null;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + field + "\"")) {
                    Part part = new Part();
                    int f = headers.indexOf("filename=\"");
                    if (f >= 0) {
                        part.fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
                    }
                    // the part's data ends with CRLF before the next delimiter
                    part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                    return part;
                }
                start = next;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
