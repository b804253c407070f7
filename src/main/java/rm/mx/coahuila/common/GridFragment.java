/*
 * Base for fragments that expose a GridView; subclasses supply it.
 */
package rm.mx.coahuila.common;

import android.support.v4.app.Fragment;
import android.widget.GridView;

public abstract class GridFragment extends Fragment {

	public abstract GridView getGridView();

}
