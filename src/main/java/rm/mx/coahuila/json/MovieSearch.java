/*
 * Gson model of a search reply. It carries the query string, the counts of matching theaters and
 * movies in Total, and the matches themselves in Results. Results holds a Theater array and a
 * Movie array.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class MovieSearch {

    /*==╔==={{{               <General data>               }}}===╗==*//*
    ||                       ╚=============================╝        ||
     */

    @SerializedName("success")
    public boolean Success;

    @SerializedName("query")
    public String Query;

    public class Theater {

        @SerializedName("theater_id")
        public long Id;

        @SerializedName("state")
        public String State;

        @SerializedName("theater")
        public String Name;

        @SerializedName("location")
        public String Location;
    }

    /**
     * This nested Movie shadows the top-level Movie class of this package inside MovieSearch, so
     * references here mean this one.
     */
    public class Movie {

        @SerializedName("movie_id")
        public long Id;

        @SerializedName("big_poster")
        public String BigPoster;

        @SerializedName("small_poster")
        public String SmallPoster;

        @SerializedName("release_date")
        public String ReleaseDate;

        @SerializedName("movie")
        public String Name;
    }

    /**
     * Counts come from the total key, not from the lengths of the Results arrays.
     */
    public class Total {

        @SerializedName("theaters")
        public int Theaters;

        @SerializedName("movies")
        public int Movies;
    }

    public class Results {

        @SerializedName("theaters")
        public Theater[] Theaters;

        @SerializedName("movies")
        public Movie[] Movies;
    }

    @SerializedName("total")
    public Total Total;

    @SerializedName("data")
    public Results Results;


}
