/*
 * Gson model of an older news list, where Items holds OldNewsItem entries. Each entry stores flat
 * title, text, image and link strings and serves as IOldNews. NewsContainer lets the wrappers
 * Action, AllNews, CloseUp and Social each hand back the OldNews under their own JSON key. Callers
 * can then read any of them the same way.
 */
package rm.mx.coahuila.json;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;

public class OldNews {

    @SerializedName("item")
    public OldNewsItem[] Items;

    public static class OldNewsItem implements IOldNews {

        /**
         * Two-digit year, unlike News; Date is kept as the raw fecha string.
         */
        public static final String DATE_FORMAT = "dd/MM/yy";

        @SerializedName("titulo")
        public String Title;

        @SerializedName("descripcion")
        public String Description;

        @SerializedName("texto")
        public String Text;

        @SerializedName("thumbnail")
        public String Thumbnail;

        @SerializedName("imagen")
        public String Image;

        @SerializedName("fecha")
        public String Date;

        @SerializedName("agencia")
        public String Agency;

        @SerializedName("caption")
        public String Caption;

        @SerializedName("url")
        public String Url;

        /**
         * Writes the same extra keys as News.fillDetailsIntent but leaves out id and author, so a
         * reader finds those two absent.
         */
        @Override
        public void fillDetailsIntent(Intent intent) {
            intent.putExtra("title", Title);
            intent.putExtra("description", Description);
            intent.putExtra("content", Text);
            intent.putExtra("agency", Agency);
            intent.putExtra("date", Date);
            intent.putExtra("thumbnail", Thumbnail);
            intent.putExtra("image", Image);
            intent.putExtra("caption", Caption);
            intent.putExtra("url", Url);
        }

        @Override
        public int getId() {
            // Always 0, since these items carry no id key.
            return 0;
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
            return Thumbnail;
        }

        /**
         * Only one thumbnail exists here, so both thumbnail getters return it.
         */
        @Override
        public String getMedThumbnail() {
            return Thumbnail;
        }

        @Override
        public String getImage() {
            return Image;
        }

        @Override
        public String getCaption() {
            return Caption;
        }

        @Override
        public String getUrl() {
            return Url;
        }
    }

    /**
     * Implemented by each wrapper whose only field is an OldNews under its own key.
     */
    public interface NewsContainer {

        public OldNews getNews();
    }
}
