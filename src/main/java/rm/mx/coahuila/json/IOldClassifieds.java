/*
 * Read-only view implemented by both Classifieds and OldClassifieds.ClassifiedsItem.
 */
package rm.mx.coahuila.json;

public interface IOldClassifieds {

    long getId();

    String getSection();

    String getTitle();

    String getDescription();
}
