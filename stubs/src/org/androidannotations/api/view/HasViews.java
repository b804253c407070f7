// Stand-in for AndroidAnnotations 3.3.2's HasViews: the jar's version clashes with SDK 26+
// where findViewById became generic; this has the same erasure and the source copy wins.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {
	<T extends View> T findViewById(int id);
}
