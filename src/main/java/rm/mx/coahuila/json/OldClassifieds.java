/*
 * Gson model of the older classifieds reply: the root holds ClassifiedsContainer, which holds the
 * ClassifiedsItem array under clasificado. Each item exposes its id, title, description and
 * section through IOldClassifieds, the same view as Classifieds.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class OldClassifieds {
    @SerializedName("clasificados")
    public ClassifiedsContainer classifieds;

    /**
     * A missing clasificado key leaves Items null, not an empty array.
     */
    public static class ClassifiedsContainer {

        @SerializedName("clasificado")
        public ClassifiedsItem[] Items;
    }

    public static class ClassifiedsItem implements IOldClassifieds {

        @SerializedName("id")
        public long Id;

        @SerializedName("titulo")
        public String Title;

        @SerializedName("descripcion")
        public String Description;

        @SerializedName("seccion")
        public String Section;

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
}
