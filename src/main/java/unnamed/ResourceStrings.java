/*
 * Holds four constant strings, each decoded through StringCatalog when the interface initializes.
 */
package unnamed;

public interface ResourceStrings {

    String primaryText = StringCatalog.decode("");

    String secondaryText = StringCatalog.decode("");

    String tertiaryText = StringCatalog.decode("");

    String quaternaryText = StringCatalog.decode("");

}
