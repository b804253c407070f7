/*
 * Gson model of one movie's details reply: a success flag, a media prefix and a single Details
 * object. Details holds the id, title, rating, two poster fields, synopsis and a Credit array.
 * Each Credit pairs a role with its credit text.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class MovieDetails {

    /*==╔==={{{               <General data>               }}}===╗==*//*
    ||                       ╚=============================╝        ||
     */

    @SerializedName("success")
    public boolean Success;

    @SerializedName("media_prefix")
    public String MediaPrefix;

    public class Details {

        @SerializedName("movie_id")
        public long Id;

        @SerializedName("movie")
        public String Movie;

        @SerializedName("rating")
        public String Rating;

        @SerializedName("big_poster")
        public String BigPoster;

        @SerializedName("small_poster")
        public String SmallPoster;

        @SerializedName("synopsis")
        public String Synopsis;

        @SerializedName("credits")
        public Credit[] Credits;
    }

    public class Credit {

        /**
         * Values to compare against Credit.Role; Gson skips static fields, so these are never read
         * from JSON.
         */
        public static final String DIRECTOR = "director";
        public static final String PRODUCER = "producer";
        public static final String CAST = "cast";
        public static final String WRITER = "writer";

        @SerializedName("role")
        public String Role;

        @SerializedName("credit")
        public String Credit;
    }

    @SerializedName("data")
    public Details Data;
}
