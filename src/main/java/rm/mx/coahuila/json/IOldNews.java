/*
 * Common view over News and OldNews.OldNewsItem, and fillDetailsIntent writes an item's fields
 * into Intent extras.
 */
package rm.mx.coahuila.json;

import android.content.Intent;

public interface IOldNews {

    void fillDetailsIntent(Intent intent);

    int getId();

    String getTitle();

    String getDescription();

    String getText();

    String getAgency();

    String getDate();

    String getThumbnail();

    String getMedThumbnail();

    String getImage();

    String getCaption();

    String getUrl();
}
