// Replacement for the runtime's Shell: runs a program in the current working directory, collects its output and
// raises <event>_StdOut(String, Int) (when the input stream is enabled) and <event>_ProcessCompleted(Success,
// ExitCode, StdOut, StdErr) on the JavaFX application thread.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Shell {
    private String event;
    private final ArrayList<String> command = new ArrayList<>();
    private boolean inputStreamEnabled;
    private final StringBuffer out = new StringBuffer();
    private final StringBuffer err = new StringBuffer();
    private volatile Process process;
    private volatile boolean killed;

    public void Initialize(String event, String executable, List args) {
        this.event = event;
        command.clear();
        command.add(executable);
        if (args != null && args.IsInitialized())
            for (int i = 0; i < args.getSize(); i++) command.add(String.valueOf(args.Get(i)));
    }

    public void setInputStreamEnabled(boolean enabled) {
        inputStreamEnabled = enabled;
    }

    /** Starts the process; timeout in milliseconds, -1 for none. */
    public void Run(BA ba, long timeout) {
        out.setLength(0);
        err.setLength(0);
        killed = false;
        ProcessBuilder pb = new ProcessBuilder(command);
        // Unlike the runtime's Shell, this stub adds PYTHONUNBUFFERED=1 to the child's
        // environment, so a Python child writes its output as it goes rather than in blocks.
        pb.environment().put("PYTHONUNBUFFERED", "1");
        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            ba.raiseEventFromDifferentThread(this, event + "_ProcessCompleted", false, -1, "", String.valueOf(e.getMessage()));
            return;
        }
        process = p;
        // the program's helper process ends with the program
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
        }));
        Thread so = pump(ba, p.getInputStream(), out, inputStreamEnabled);
        Thread se = pump(ba, p.getErrorStream(), err, false);
        Thread waiter = new Thread(() -> {
            int code;
            boolean success = true;
            try {
                if (timeout > 0 && !p.waitFor(timeout, java.util.concurrent.TimeUnit.MILLISECONDS)) {
                    success = false;
                    p.destroy();
                }
                code = p.waitFor();
                so.join();
                se.join();
            } catch (InterruptedException e) {
                return;
            }
            ba.raiseEventFromDifferentThread(this, event + "_ProcessCompleted", success && !killed, code, out.toString(), err.toString());
        }, "shell-wait");
        waiter.setDaemon(true);
        waiter.start();
    }

    private Thread pump(BA ba, InputStream stream, StringBuffer sb, boolean raise) {
        Thread t = new Thread(() -> {
            char[] buf = new char[4096];
            try (Reader r = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                int n;
                while ((n = r.read(buf)) > 0) {
                    String s = new String(buf, 0, n);
                    sb.append(s);
                    if (raise) ba.raiseEventFromDifferentThread(this, event + "_StdOut", s, s.length());
                }
            } catch (IOException ignored) {
                // process ended
            }
        }, "shell-output");
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** All standard output received so far. */
    public String GetTempOut() {
        return out.toString();
    }

    public void KillProcess() {
        Process p = process;
        if (p == null) return;
        killed = true;
        p.descendants().forEach(ProcessHandle::destroy);
        p.destroy();
    }
}
