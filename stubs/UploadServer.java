// Stand-in for the crash-report upload server (none can be had here): run it as
//   java stubs/UploadServer.java PORT DIR
// It answers each POST with 200, stores the body under DIR with the query in the file name,
// and prints one line per upload.
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dir = Files.createDirectories(Paths.get(args[1]));
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            Path file = dir.resolve(count.incrementAndGet() + "_" + URLEncoder.encode(query, StandardCharsets.UTF_8));
            try (InputStream body = exchange.getRequestBody()) {
                Files.copy(body, file);
            }
            System.out.println("upload " + query + " -> " + file + " (" + Files.size(file) + " bytes)");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("listening on http://127.0.0.1:" + port + "/ storing in " + dir);
    }
}
