/*
 * Gson model of a paged movie list reply. It carries success, total, limit, offset, range and a
 * media prefix. Data is an array of Movie entries, each with an id, title, two poster fields and a
 * total.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Showtimes {

    /*==╔==={{{               <General data>               }}}===╗==*//*
    ||                       ╚=============================╝        ||
     */

    @SerializedName("success")
    public boolean Success;

    @SerializedName("total")
    public int Total;

    @SerializedName("limit")
    public int Limit;

    @SerializedName("offset")
    public int Offset;

    @SerializedName("range")
    public String Range;

    @SerializedName("media_prefix")
    public String MediaPrefix;

    /**
     * A nested Movie, distinct from the top-level Movie class, which lists theaters instead.
     */
    public class Movie {

        @SerializedName("movie_id")
        public long Id;

        @SerializedName("movie")
        public String Movie;

        @SerializedName("small_poster")
        public String SmallPoster;

        @SerializedName("big_poster")
        public String BigPoster;

        @SerializedName("total")
        public int Total;
    }

    @SerializedName("data")
    public Movie[] Data;
}
