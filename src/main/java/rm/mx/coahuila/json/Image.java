/*
 * Gson model of thumbnail and image URLs in three sizes, plus a URL helper.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("id")
    public int Id;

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

    /**
     * Keeps only the last of several trailing three-character extensions, then appends .jpg if no
     * extension of two or more characters is left. For example, a.png.jpg becomes a.jpg and a/b
     * becomes a/b.jpg. A null url throws.
     */
    public static String validateUrl(String url) {
        String newUrl = url.replaceAll("(\\.[a-zA-Z0-9]{3})+\\Z", "$1");
        if (!newUrl.matches(".*\\.[a-zA-Z0-9]{2,}\\Z"))
            newUrl += ".jpg";
        return newUrl;
    }
}
