// Stand-in for the library module dateutils; the code only uses it as a field type.
package b4j.example;

public class dateutils {
}
