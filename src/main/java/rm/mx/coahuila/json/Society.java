/*
 * Gson model of one current-format society story with body, video, agency, author, a parsed Date
 * and an array of SocietyGallery. Each gallery holds up to ten SocietyImage fields. Each image
 * carries its own description plus thumbnail and image URLs in three sizes. Unlike News, it has no
 * getters and does not serve as IOldNews.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Society {

    @SerializedName("id")
    public long Id;

    @SerializedName("section")
    public String Section;

    @SerializedName("title")
    public String Title;

    @SerializedName("description")
    public String Description;

    @SerializedName("body")
    public String Body;

    @SerializedName("webUrl")
    public String Url;

    @SerializedName("videoUrl")
    public String VideoUrl;

    @SerializedName("agency")
    public String Agency;

    @SerializedName("author")
    public String Author;

    /**
     * Parsed by Gson into a Date, unlike News, which keeps dateCreated as a string.
     */
    @SerializedName("dateCreated")
    public Date Date;

    @SerializedName("gallery")
    public SocietyGallery[] Gallery;

    /**
     * Mirrors the package's Gallery, but its image type also reads a description for each image; a
     * missing imageItem key leaves its field null.
     */
    public class SocietyGallery {

        @SerializedName("id")
        public int Id;

        @SerializedName("descripcion")
        public String Description;

        @SerializedName("imageItem1")
        public SocietyImage Image1;

        @SerializedName("imageItem2")
        public SocietyImage Image2;

        @SerializedName("imageItem3")
        public SocietyImage Image3;

        @SerializedName("imageItem4")
        public SocietyImage Image4;

        @SerializedName("imageItem5")
        public SocietyImage Image5;

        @SerializedName("imageItem6")
        public SocietyImage Image6;

        @SerializedName("imageItem7")
        public SocietyImage Image7;

        @SerializedName("imageItem8")
        public SocietyImage Image8;

        @SerializedName("imageItem9")
        public SocietyImage Image9;

        @SerializedName("imageItem10")
        public SocietyImage Image10;
    }

    /**
     * Uses the same URL keys as Image, so Image.validateUrl takes these strings too; description
     * is the only extra key.
     */
    public class SocietyImage {

        @SerializedName("id")
        public int Id;

        @SerializedName("description")
        public String Description;

        @SerializedName("thumbUrl_BIG")
        public String BigThumbUrl;

        @SerializedName("thumbUrl_MEDIUM")
        public String MediumThumbUrl;

        @SerializedName("thumbUrl_SMALL")
        public String SmallThumbUrl;

        @SerializedName("imageUrl_BIG")
        public String BigImageUrl;

        @SerializedName("imageUrl_MEDIUM")
        public String MediumImageUrl;

        @SerializedName("imageUrl_SMALL")
        public String SmallImageUrl;
    }
}
