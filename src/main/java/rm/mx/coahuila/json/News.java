/*
 * Gson model of one current-format news story that serves as IOldNews. The image getters read
 * Image1 of the first Gallery and return null when the gallery array is null or empty or Image1 is
 * missing. The caption comes from that gallery's description. fillDetailsIntent copies these
 * values into Intent extras and adds id and author.
 */
package rm.mx.coahuila.json;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;

public class News implements IOldNews {

    /**
     * Date stays the raw dateCreated string, and this four-digit-year pattern is not applied in
     * this class.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    @SerializedName("title")
    public String Title;

    @SerializedName("description")
    public String Description;

    @SerializedName("body")
    public String Text;

    @SerializedName("agency")
    public String Agency;

    @SerializedName("dateCreated")
    public String Date;

    @SerializedName("gallery")
    public Gallery[] Gallery;

    @SerializedName("webUrl")
    public String Url;

    @SerializedName("id")
    public int Id;

    @SerializedName("section")
    public String Section;

    @SerializedName("author")
    public String Author;

    @SerializedName("videoUrl")
    public String VideoUrl;


    @Override
    public int getId() {
        return Id;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public String getDescription() {
        return Description;
    }

    @Override
    public String getText() {
        return Text;
    }

    @Override
    public String getAgency() {
        return Agency;
    }

    @Override
    public String getDate() {
        return Date;
    }

    @Override
    public String getThumbnail() {
        // The checks run left to right, so an empty gallery array yields null before Gallery[0] is
        // read.
        return Gallery != null && Gallery.length >= 1 && Gallery[0].Image1 != null ? Gallery[0].Image1.BigThumbUrl : null;
    }

    @Override
    public String getMedThumbnail() {
        return Gallery != null && Gallery.length >= 1 && Gallery[0].Image1 != null ? Gallery[0].Image1.MediumThumbUrl : null;
    }

    @Override
    public String getImage() {
        return Gallery != null && Gallery.length >= 1 && Gallery[0].Image1 != null ? Gallery[0].Image1.BigImageUrl : null;
    }

    @Override
    public String getCaption() {
        // Needs only the gallery, not Image1, so a gallery without images still yields its
        // description.
        return Gallery != null && Gallery.length >= 1 ? Gallery[0].Description : null;
    }

    @Override
    public String getUrl() {
        return Url;
    }

    /**
     * Uses the same extra keys as OldNewsItem for the shared fields; id and author are written
     * only here, and author may be null.
     */
    @Override
    public void fillDetailsIntent(Intent intent) {
        intent.putExtra("title", getTitle());
        intent.putExtra("description", getDescription());
        intent.putExtra("content", getText());
        intent.putExtra("agency", getAgency());
        intent.putExtra("date", getDate());
        intent.putExtra("thumbnail", getThumbnail());
        intent.putExtra("image", getImage());
        intent.putExtra("caption", getCaption());
        intent.putExtra("url", getUrl());
        intent.putExtra("id", Id);
        intent.putExtra("author", Author);
    }
}
