/*
 * Holds four String constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface TextConstants {

  String subtitleText = StringCatalog.decode("");
  String titleText = StringCatalog.decode("");
  String footerText = StringCatalog.decode("");
  String errorText = StringCatalog.decode("");
}
