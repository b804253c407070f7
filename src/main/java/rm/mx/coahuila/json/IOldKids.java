/*
 * Read-only view implemented by both Kids and OldKids.OldKidsItem.
 */
package rm.mx.coahuila.json;

public interface IOldKids {

    long getId();

    String getTitle();

    String getThumbnail();

    String getPdf();
}
