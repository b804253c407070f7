/*
 * Gson model of a forecast reply keyed by city, with six City fields. Each City has a name, a
 * country and an array of Forecast entries holding max, min, day and an int array.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("saltillo")
    public City Saltillo;
    @SerializedName("torreon")
    public City Torreon;
    @SerializedName("monclova")
    public City Monclova;
    @SerializedName("mcallen")
    public City McAllen;
    @SerializedName("monterrey")
    public City Monterrey;
    @SerializedName("islapadre")
    public City IslaPadre;

    /**
     * Builds a new array on each call, with McAllen last rather than in field order; a city
     * missing from the JSON appears as null.
     */
    public City[] getCities() {
        return new City[]{Saltillo, Torreon, Monclova, Monterrey, IslaPadre, McAllen};
    }

    public static class City {
        @SerializedName("city")
        public String City;
        @SerializedName("country")
        public String Country;
        @SerializedName("weather")
        public Forecast[] Forecasts;
    }

    public static class Forecast {
        @SerializedName("max")
        public float Max;
        @SerializedName("min")
        public float Min;
        @SerializedName("weather")
        public int[] Weather;
        @SerializedName("day")
        public float Day;
    }
}
