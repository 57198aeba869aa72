// Replacement for the runtime's AsyncStreams: reads on a background thread and raises <prefix>_NewData(byte[]) and
// <prefix>_Terminated on the JavaFX application thread; writes go out in order on a writer thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncStreams {
    private BA ba;
    private String prefix;
    private InputStream in;
    private OutputStream out;
    private ExecutorService writer;
    private final AtomicBoolean terminated = new AtomicBoolean();

    public void Initialize(BA ba, InputStream in, OutputStream out, String prefix) {
        this.ba = ba;
        this.in = in;
        this.out = out;
        this.prefix = prefix;
        terminated.set(false); // a stream initialized again (the helper restarted) reports its own end
        writer = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "asyncstreams-writer");
            t.setDaemon(true);
            return t;
        });
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) > 0)
                    ba.raiseEventFromDifferentThread(this, prefix + "_NewData", (Object) Arrays.copyOf(buffer, n));
            } catch (IOException ignored) {
                // closed or broken: reported as terminated
            }
            terminate();
        }, "asyncstreams-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void terminate() {
        if (!terminated.getAndSet(true)) ba.raiseEventFromDifferentThread(this, prefix + "_Terminated");
    }

    /** Queues the bytes; nothing is sent before Initialize. */
    public void Write(byte[] data) {
        if (writer == null || writer.isShutdown()) return;
        writer.execute(() -> {
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                close();
            }
        });
    }

    /** Sends what is queued, then closes both streams (which raises Terminated). */
    public void SendAllAndClose() {
        if (writer == null || writer.isShutdown()) return;
        writer.execute(this::close);
        writer.shutdown();
    }

    private void close() {
        try {
            out.close();
            in.close();
        } catch (IOException ignored) {
            // already closed
        }
        terminate();
    }
}
