/*
 * Stand-in for the update server that CheckUpdateService asks, which can't be reached here.
 * It answers GET /version.json on 127.0.0.1 (port 8089 unless given, as the updateUrl string
 * says) with the published version JSON read from a file on each request, version.json beside
 * this file unless given.
 * Run: java stubs/standin/UpdateServer.java [port] [file]
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class UpdateServer {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
				Paths.get(args.length > 1 ? args[1] : "stubs/standin/version.json"));
	}

	public static HttpServer start(int port, Path versionFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/version.json", exchange -> {
			byte[] bytes = Files.readAllBytes(versionFile);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}
}
