/*
 * Gson model of one kids item that also serves as IOldKids, the same view as OldKids.OldKidsItem.
 * Its thumbnail and PDF come from the first Image and the first File. Either getter returns null
 * when its array is null or empty.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Kids implements IOldKids {

    @SerializedName("id")
    public long Id;

    @SerializedName("title")
    public String Title;

    @SerializedName("description")
    public String Description;

    @SerializedName("webUrl")
    public String Url;

    @SerializedName("image")
    public Image[] Images;

    @SerializedName("file")
    public File[] Files;

    @SerializedName("pubDate")
    public Date Date;


    @Override
    public long getId() {
        return Id;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public String getThumbnail() {
        return (Images != null && Images.length > 0) ? Images[0].BigThumbUrl : null;
    }

    @Override
    public String getPdf() {
        return (Files != null && Files.length > 0) ? Files[0].Url : null;
    }
}
