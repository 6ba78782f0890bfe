/*
 * Fills an EditText with an app cache directory path when a view is clicked; the clicked view's
 * tag must hold the target EditText, and its id picks the internal or external cache.
 */
package android.ext;

import android.view.View;

import catch_.me_.if_.you_.can_.R;

public class PathListener
implements View.OnClickListener
{

	private static PathListener instance = null;

	// ---------------------------------------

	public static PathListener get()
	{
		if (instance == null) {
			instance = new PathListener();
		} // if
		return instance;
	} // get

	@Override
	public void onClick(View v) {
		if (v != null && v.getTag() instanceof android.widget.EditText) {
			android.widget.EditText edit = (android.widget.EditText) v.getTag();
			boolean cache = false;

			String path = null;
			switch (v.getId()) {

				case R.id.internal_storage:
					// Falls through into the external case, with cache selecting the internal
					// cache directory.
					cache = true;
				case R.id.external_storage:
					if (cache || path == null) {
						try {
							path = cache ? Tools.getContext().getCacheDir().getAbsolutePath()
							: Tools.getContext().getExternalCacheDir().getAbsolutePath();
						} catch (Throwable e) {
							// On failure the field shows error rather than staying unchanged.
							path = "error";
							Log.w("Failed get " + (cache ? "cache" : "ext cache") + " dir", e);
						}
					} // if

					if (path != null) {
						edit.setText(path);
					} // if

				default:
					break;
			}
		} // if
	} // onClick

} // class PathListener
