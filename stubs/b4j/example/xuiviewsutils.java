// Stand-in for the library module xuiviewsutils; the code only uses it as a field type.
package b4j.example;

public class xuiviewsutils {
}
