// Replacement for the runtime's TCP client socket: connects on a background thread, raises <event>_Connected(Boolean).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper {
    private String event;
    private Socket socket;

    public void Initialize(String event) {
        this.event = event;
    }

    public void Connect(BA ba, String host, int port, int timeout) {
        Socket s = new Socket();
        socket = s;
        Thread t = new Thread(() -> {
            boolean ok;
            try {
                s.connect(new InetSocketAddress(host, port), timeout);
                ok = true;
            } catch (IOException e) {
                // The IOException is dropped and only false reaches the event, whereas the runtime
                // also keeps the error in LastException.
                ok = false;
            }
            ba.raiseEventFromDifferentThread(this, event + "_Connected", ok);
        }, "socket-connect");
        t.setDaemon(true);
        t.start();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() throws IOException {
        if (socket != null) socket.close();
    }
}
