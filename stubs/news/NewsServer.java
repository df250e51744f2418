/*
 * Stand-in for the app's news server (http://news-server.example/), which can't be had here.
 * It serves /connect.php, whose reply is the latest news number, and the news page under
 * /news/, from the plain files beside it. It also answers requests sent to it as an HTTP proxy,
 * so the app's fixed host reaches it when http.proxyHost and http.proxyPort point at it.
 *
 * Run: java stubs/news/NewsServer.java [port] [folder]   (defaults: 8080, stubs/news)
 */
package news;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class NewsServer {

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// A proxy request names the whole URL; only its path picks the file.
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isDirectory()) {
				file = new File(file, "index.html");
			}
			byte[] body = file.isFile() ? Files.readString(file.toPath()).trim().getBytes("UTF-8") : new byte[0];
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File folder = new File(args.length > 1 ? args[1] : "stubs/news");
		start(port, folder);
		System.out.println("News server stand-in on port " + port + ", serving " + folder);
	}
}
