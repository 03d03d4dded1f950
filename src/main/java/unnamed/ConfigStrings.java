/*
 * Interface holding four string constants, each read once from StringCatalog when the interface
 * initializes.
 */
package unnamed;

public interface ConfigStrings {
    final static String constantA = StringCatalog.get("");
    final static String constantB = StringCatalog.get("");
    final static String constantC = StringCatalog.get("");
    final static String constantD = StringCatalog.get("");

}
