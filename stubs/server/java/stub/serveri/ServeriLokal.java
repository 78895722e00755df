// Stand-in for the app's own server, for the tests and the start: a small HTTP server on 127.0.0.1
// that serves the files of stubs/server/skedaret (or of the folder in the serveri.dosja property),
// with {serveri} in .xml and .m3u files replaced by its own address. While the serveri.adresa
// property holds that address, the app's requests for other hosts through java.net.URL come here:
// the one with a comname= query gets kategorite.xml, any other sfondi.png. (RrugaPerServerin does
// the same for Apache HttpClient.) Not the real server.
package stub.serveri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ServeriLokal {
    public static final String ADRESA = "serveri.adresa";
    public static final String DOSJA = "serveri.dosja";

    private ServeriLokal() {
    }

    /** Starts the stand-in once per JVM (Robolectric gives each sandbox its own statics) and returns its address. */
    public static synchronized String nis() throws IOException {
        if (System.getProperty("serveri.porta") == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ServeriLokal::sherbe);
            server.start();
            System.setProperty("serveri.porta", String.valueOf(server.getAddress().getPort()));
            final URL vendore = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protokolli ->
                    protokolli.equals("http") || protokolli.equals("https") ? new Drejtuesi(vendore) : null);
        }
        System.setProperty(ADRESA, "http://127.0.0.1:" + System.getProperty("serveri.porta"));
        return System.getProperty(ADRESA);
    }

    private static void sherbe(HttpExchange ex) throws IOException {
        String emri = ex.getRequestURI().getPath().substring(1);
        File skedari = new File(System.getProperty(DOSJA, "stubs/server/skedaret"), emri);
        if (emri.isEmpty() || !skedari.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] te = Files.readAllBytes(skedari.toPath());
        if (emri.endsWith(".xml") || emri.endsWith(".m3u")) {
            String adresa = "http://127.0.0.1:" + System.getProperty("serveri.porta");
            te = new String(te, StandardCharsets.UTF_8).replace("{serveri}", adresa).getBytes(StandardCharsets.UTF_8);
        }
        // a JDK image type would make URL.getContent() hand back an image producer, not a stream
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, te.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(te);
        }
    }

    private static final class Drejtuesi extends URLStreamHandler {
        private final URL vendore;

        Drejtuesi(URL vendore) {
            this.vendore = vendore;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (!u.getHost().equals("127.0.0.1")) {
                String adresa = System.getProperty(ADRESA);
                if (adresa == null) {
                    throw new IOException("the stand-in server is stopped");
                }
                String query = u.getQuery();
                u = new URL(adresa + (query != null && query.contains("comname=") ? "/kategorite.xml" : "/sfondi.png"));
            }
            return new URL(vendore, u.toString()).openConnection();
        }
    }
}
