/*
 * Fetches weather data from one fixed URL on the first request and caches it statically for later
 * calls.
 */
package rm.mx.coahuila.weather;

import java.io.IOException;
import java.net.URL;

import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.Weather;

public class WeatherManager {
	private static Weather sWeather;

	private WeatherManager() {}

	public static Weather loadWeather() throws IOException {
		// If loading throws, the cache stays null and the next call retries.
		if(sWeather == null) {
			URL url = new URL("https://assets.example/content/weather/weather.json");

			sWeather = DownloadUtils.load(url, Weather.class);
		}

		return sWeather;
	}
}
