// Stand-in for the image host https://images.example/psychology-facts/ (not reachable here): a
// small HTTP server on 127.0.0.1 that serves a plain solid-colour JPEG for each picture 1 to 71,
// and a URL handler that sends this JVM's requests for images.example to it. The port it listens
// on is the setting "images.example.port".
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ImageHost {
    public static final String HOST = "images.example";
    public static final String PORT_SETTING = "images.example.port";
    public static final int IMAGE_COUNT = 71;
    private static final Pattern IMAGE_PATH = Pattern.compile("/psychology-facts/image([0-9]+)\\.jpg");
    private static HttpServer server;

    /** Starts serving (again on the same port after stop) and points images.example at it. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = Integer.getInteger(PORT_SETTING, 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ImageHost::serve);
        server.start();
        System.setProperty(PORT_SETTING, String.valueOf(server.getAddress().getPort()));
        installHandler();
    }

    /** Stops serving, as when the host is down: downloads from it then fail. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void installHandler() throws IOException {
        if (System.getProperty(HOST + ".handler") != null) {
            return;
        }
        // A URL made before the factory keeps the JVM's own https handler for the other hosts.
        URL defaultHttps = new URL("https://localhost/");
        URLStreamHandler handler = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!HOST.equals(url.getHost())) {
                    return new URL(defaultHttps, url.toString()).openConnection();
                }
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT_SETTING), url.getFile()).openConnection();
            }
        };
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? handler : null);
        System.setProperty(HOST + ".handler", "installed");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Matcher matcher = IMAGE_PATH.matcher(exchange.getRequestURI().getPath());
        int number = matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
        if (number < 1 || number > IMAGE_COUNT) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(number / (float) IMAGE_COUNT, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, jpeg.size());
        try (OutputStream body = exchange.getResponseBody()) {
            jpeg.writeTo(body);
        }
    }
}
