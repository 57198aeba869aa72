// Replacement for the runtime's File object: plain files, assets from the classpath folder "Files", stream wrappers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class File {
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    private static java.io.File f(String dir, String name) {
        return dir == null || dir.isEmpty() ? new java.io.File(name) : name.isEmpty() ? new java.io.File(dir) : new java.io.File(dir, name);
    }

    /** The folder holding the layouts and images (resources folder "Files" on the class path). */
    public static String getDirAssets() {
        URL u = File.class.getClassLoader().getResource("Files");
        try {
            // When Files sits inside a jar, the fallback "Files" is resolved against the working
            // folder, so packed assets can't be reached here, unlike the runtime's DirAssets.
            return u != null && "file".equals(u.getProtocol()) ? Paths.get(u.toURI()).toString() : "Files";
        } catch (java.net.URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean Exists(String dir, String name) {
        return f(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return f(dir, name).isDirectory();
    }

    public static String Combine(String dir, String name) {
        return f(dir, name).getPath();
    }

    public static boolean Delete(String dir, String name) {
        return f(dir, name).delete();
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(Files.readAllBytes(f(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Files.write(f(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
