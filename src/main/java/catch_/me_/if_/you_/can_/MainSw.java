/*
 * Activity that adds no members, so it behaves exactly like BaseActivity.
 */
package catch_.me_.if_.you_.can_;

import android.ext.BaseActivity;

public final class MainSw
extends BaseActivity
{
} // class MainSw
