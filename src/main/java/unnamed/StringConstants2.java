/*
 * Holds four string constants, each set by StringCatalog.decode when the interface initializes.
 */
package unnamed;

public interface StringConstants2 {

  String VALUE_ONE = StringCatalog.decode("");

  String VALUE_TWO = StringCatalog.decode("");

  String VALUE_THREE = StringCatalog.decode("");

  String VALUE_FOUR = StringCatalog.decode("");

}
