/*
 * Adds a menu entry that shows a yes/no confirmation dialog when tapped, and clears the search
 * results only when the user picks yes.
 */
package android.ext;

import android.content.DialogInterface;
import android.view.View;

import catch_.me_.if_.you_.can_.R;

public class ClearButtonListener extends MenuItem {
    /**
     * The service argument is not stored; the clear call goes through the static
     * MainService.instance when the user confirms.
     */
    public ClearButtonListener(MainService mainService) {
        super(R.string.clear, R.drawable.ic_delete_forever_white_24dp);
    }

    @Override
    public void onClick(View view) {
        // Ask for confirmation before clearing the search results
        Alert.show(Alert.create()
                .setCustomTitle(Tools.getCustomTitle(R.string.clear_searching_results))
                .setMessage(Re.s(R.string.clear_searching_results_prompt))
                .setPositiveButton(Re.s(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainService.instance.clear();
                    }
                })
                .setNegativeButton(Re.s(R.string.no), null));
    }
}
