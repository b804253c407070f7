/*
 * Gson model of the older kids reply: the root KidsArray holds OldKidsItem entries under item.
 * Unlike Kids, each item carries its PDF and thumbnail links directly. The getters return those
 * links unchanged, or null when a key is absent.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class OldKids {

    @SerializedName("suplementoNinos")
    public KidsArray Array;

    public static class KidsArray {

        @SerializedName("item")
        public OldKidsItem[] Items;
    }

    public static class OldKidsItem implements IOldKids {

        @SerializedName("id")
        public long Id;

        @SerializedName("titulo")
        public String Title;

        @SerializedName("pdfurl")
        public String PDF;

        @SerializedName("thumburl")
        public String Thumbnail;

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
            return Thumbnail;
        }

        @Override
        public String getPdf() {
            return PDF;
        }
    }
}
