/*
 * Gson model of the older society galleries. Its nested Gallery class is distinct from the
 * package's Gallery and holds OldGalleryItem entries. Each entry has an id, title, description, a
 * parsed Date and one image URL.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OldSociety {

    @SerializedName("sociedad")
    public Gallery gallery;

    public static class Gallery {

        @SerializedName("galeria")
        public OldGalleryItem[] Items;
    }

    public static class OldGalleryItem {

        public static final String DATE_FORMAT = "dd/MM/yy";

        @SerializedName("id")
        public long Id;

        @SerializedName("titulo")
        public String Title;

        @SerializedName("descripcion")
        public String Description;

        @SerializedName("fecha")
        public Date Date;

        @SerializedName("imageUrl")
        public String Image;
    }
}
