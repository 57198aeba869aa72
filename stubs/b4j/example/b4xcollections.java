// Stand-in for the library module b4xcollections; the code only uses it as a field type.
package b4j.example;

public class b4xcollections {
}
