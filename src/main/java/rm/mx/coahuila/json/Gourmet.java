/*
 * Gson model of a wrapped item list: the root holds GourmetArray, which holds the GourmetItem
 * array under item. Each item carries an id, a parsed Date, a title, a pdf link and a thumbnail
 * link.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Gourmet {

    @SerializedName("detinoGourmet")
    public GourmetArray Array;

    public static class GourmetArray {

        @SerializedName("item")
        public GourmetItem[] Items;
    }

    public static class GourmetItem {

        /**
         * Pattern with a two-digit day, month and year; Gson skips static fields, so it never
         * comes from the JSON.
         */
        public static final String DATE_FORMAT = "dd/MM/yy";

        @SerializedName("id")
        public long Id;

        @SerializedName("fecha")
        public Date Date;

        @SerializedName("titulo")
        public String Title;

        @SerializedName("pdf")
        public String PDF;

        @SerializedName("thumburl")
        public String Thumbnail;
    }
}
