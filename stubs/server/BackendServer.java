// Stands in for the app's own backend (ApiService, image/video hosts, STS and OSS upload): a small loopback server.
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The JDK's HTTP server on 127.0.0.1 and a free port; state in memory, seeded from stubs/server/seed.
 * Start it before UrlConfig is first loaded, so that its hosts take the system properties set here.
 */
public class BackendServer {

    private static final List<String> console = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    public static synchronized String startOnce() {
        String running = System.getProperty("bayin.apiHost");
        if (running != null) return running;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("bayin.frontHost", url + "web/");
        System.setProperty("bayin.imageHost", url + "imgs/");
        System.setProperty("bayin.videoHost", url + "videos/");
        System.setProperty("bayin.ossTempHost", url + "index/index/oss_upload0tmp");
        System.setProperty("bayin.ossEndpoint", url.substring(0, url.length() - 1));
        Router router = new Router();
        new FileApi(router);
        new UserApi(router);
        new IndexApi(router);
        new CommunityApi(router);
        new SchoolApi(router);
        new CourseApi(router);
        new ShopApi(router);
        new ExamApi(router);
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        // the server's threads take the daemon flag of the thread that starts it: they keep no JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("bayin.apiHost", url);
        log("backend replacement at " + url);
        return url;
    }

    /** The lines the server printed, oldest first. */
    public static List<String> console() {
        synchronized (console) {
            return new ArrayList<>(console);
        }
    }

    static void log(String line) {
        console.add(line);
        System.out.println("[server] " + line);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(startOnce());
        Thread.currentThread().join();
    }
}
