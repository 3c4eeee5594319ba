// Stand-in for the video hosts that the album files name: a small HTTPS file server on localhost
// serving the placeholder videos in stubs/videohost/videos (kvc/ has every song, vimeo/ lacks one,
// which only its second URL serves; a localhost URL fails Patterns.WEB_URL, so DownloadService asks
// for each song's other URL first). Its keystore, target/videohost.jks, is made by
// build/prepare.sh; the tests trust it through javax.net.ssl.trustStore.
package videohost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VideoHost
{
    public static final int PORT = 8443;

    public static HttpsServer Start(int port, final File folder, File keyStoreFile, char[] password) throws Exception
    {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStoreFile))
        {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS", "SunJSSE");
        sslContext.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        final String root = folder.getCanonicalPath() + File.separator;
        server.createContext("/", exchange ->
        {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(root) || !file.isFile())
            {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody(); InputStream in = new FileInputStream(file))
            {
                in.transferTo(out);
            }
        });
        server.start();
        return server;
    }

    /** Serves stubs/videohost/videos on https://localhost:8443/ until stopped. */
    public static void main(String[] args) throws Exception
    {
        Start(PORT, new File("stubs/videohost/videos"), new File("target/videohost.jks"), "videohost".toCharArray());
        System.out.println("Video host serving stubs/videohost/videos on https://localhost:" + PORT + "/");
    }
}
