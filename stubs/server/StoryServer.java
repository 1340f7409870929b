/*
 * Stand-in for the story server that SplashActivity asks for updates
 * (GET /stories/api/v1/baalkatha), which can't be had here. It serves the stories kept in
 * stubs/stories.json. Start it with: java stubs/server/StoryServer.java [port] [stories file]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StoryServer {
    public static final String PATH = "/stories/api/v1/baalkatha";

    public static HttpServer start(int port, Path stories) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            boolean found = exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals(PATH);
            byte[] body = found ? Files.readAllBytes(stories) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path stories = Paths.get(args.length > 1 ? args[1] : "stubs/stories.json");
        HttpServer server = start(port, stories);
        System.out.println("Story server on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
