/*
 * Gson model of one classified entry that also serves as IOldClassifieds. Code written against
 * that interface can read it the same way as OldClassifieds.ClassifiedsItem. The getters return
 * the id, section, title and description fields unchanged.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Classifieds implements IOldClassifieds {

    @SerializedName("id")
    public long Id;

    @SerializedName("section")
    public String Section;

    @SerializedName("title")
    public String Title;

    @SerializedName("description")
    public String Description;

    @SerializedName("webUrl")
    public String Url;

    @SerializedName("gallery")
    public Gallery[] Gallery;

    @SerializedName("publisher")
    public String Publisher;

    /**
     * Gson parses dateCreated straight into a Date.
     */
    @SerializedName("dateCreated")
    public Date Date;


    @Override
    public long getId() {
        return Id;
    }

    @Override
    public String getSection() {
        return Section;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public String getDescription() {
        return Description;
    }
}
