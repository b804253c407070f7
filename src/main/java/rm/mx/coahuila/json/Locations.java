/*
 * Gson model of a location list reply. It holds a success flag, a total and an array of locations,
 * and getEmptyInstance makes a prompt entry to sit beside the parsed ones.
 */
package rm.mx.coahuila.json;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import rm.mx.coahuila.R;

public class Locations {

    @SerializedName("success")
    public boolean Success;

    @SerializedName("total")
    public int Total;

    @SerializedName("data")
    public Location[] Data;

    public static class Location {

        @SerializedName("location_id")
        public long Id;

        @SerializedName("location")
        public String Name;

        @Override
        public String toString() {
            return Name;
        }

        /**
         * The -1 id sets the prompt apart from any parsed location that does not carry -1, and
         * Name comes from a string resource.
         */
        public static Location getEmptyInstance(Context context) {
            Location l = new Location();
            l.Name = context.getString(R.string.spinner_locations_prompt);
            l.Id = -1;
            return l;
        }
    }
}
