// Stand-in for the runtime's JFX utility object (only opening a URL with the system's handler).
package anywheresoftware.b4j.objects;

public class JFX {
    /** Hands the URL to the desktop's browser on a background thread; logs instead of failing when there is none. */
    public void ShowExternalDocument(String url) {
        Thread t = new Thread(() -> {
            try {
                java.awt.Desktop.getDesktop().browse(new java.net.URI(url));
            } catch (Throwable e) {
                System.out.println("Cannot open " + url + ": " + e);
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
