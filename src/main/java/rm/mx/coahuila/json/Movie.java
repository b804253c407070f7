/*
 * Gson model of a paged reply that lists theaters with their showtimes. The top level carries
 * success, total, limit, offset, range and a media prefix. Data holds the Theater array, and each
 * Theater holds its own Showtime array. Showtime turns one entry into display text.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Movie {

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

    public class Theater {

        @SerializedName("theater_id")
        public long Id;

        @SerializedName("theater")
        public String Theater;

        @SerializedName("movie_id")
        public long MovieId;

        @SerializedName("Movie")
        public String Movie;

        @SerializedName("chain")
        public String Chain;

        /**
         * Read from the theater's own total key, not counted from the Showtimes array.
         */
        @SerializedName("total")
        public int Total;

        @SerializedName("showtimes")
        public Showtime[] Showtimes;
    }

    public class Showtime {
        @SerializedName("showtime")
        public String Showtime;

        /**
         * The flags are Boolean objects, so a missing key leaves null rather than false.
         */
        @SerializedName("is_digital")
        public Boolean Digital;

        @SerializedName("is_3d")
        public Boolean _3d;

        @SerializedName("is_4d")
        public Boolean _4d;

        @SerializedName("is_imax")
        public Boolean Imax;

        @SerializedName("is_jumbo")
        public Boolean Jumbo;

        @SerializedName("is_subtitled")
        public Boolean Subtitled;

        @SerializedName("is_dubbed")
        public Boolean Dubbed;

        /**
         * A showtime of 20:30 with is_subtitled true prints 20:30 (Sub).
         */
        @Override
        public String toString() {
            // A missing "is_subtitled" shows like false, " (Dob)".
            return Showtime + (Boolean.TRUE.equals(Subtitled) ? " (Sub)" : " (Dob)");
        }
    }

    @SerializedName("data")
    public Theater[] Data;
}
