/*
 * Loads the weather through WeatherManager and checks each city's name and forecast count, in
 * order. A second call must return the same object.
 */
package rm.mx.coahuila.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.Screens;
import rm.mx.coahuila.json.Weather;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WeatherTest {

	@Test
	public void loadsTheCitiesOnceOverHttps() throws Exception {
		Screens.app();
		Weather weather = WeatherManager.loadWeather();
		StringBuilder cities = new StringBuilder();
		for (Weather.City city : weather.getCities()) {
			cities.append(city.City).append(city.Forecasts.length).append(' ');
		}
		assertEquals("Saltillo2 Torreón2 Monclova2 Monterrey2 Isla del Padre2 McAllen2 ", cities.toString());
		// assertSame checks identity, not equal content, so any second load that builds a new
		// object fails this line.
		assertSame(weather, WeatherManager.loadWeather());
	}
}
