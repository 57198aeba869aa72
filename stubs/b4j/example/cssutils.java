// Stand-in for the library module cssutils; the code only uses it as a field type.
package b4j.example;

public class cssutils {
}
