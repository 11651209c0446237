package ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One tunnel of the SDK's local HTTP server (app.server.HttpServerManager, CONNECT requests): the client
 * socket, the "host:port" it asked for, and the socket to that host once opened.
 */
public final class ProxyConnection {
    public final Socket client;
    public final String target;
    public Socket upstream;

    public ProxyConnection(Socket client, String target) {
        this.client = client;
        this.target = target;
    }

    /** Copies one direction of a tunnel until either side closes. */
    public static final class Pipe implements Runnable {
        public final String name;
        public final InputStream in;
        public final OutputStream out;

        public Pipe(String name, InputStream in, OutputStream out) {
            this.name = name;
            this.in = in;
            this.out = out;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // the other side closed the tunnel
            }
        }
    }
}
