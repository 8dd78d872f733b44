/*
 * Looks up the views of one suggestion row once: the title, subtitle and icons by the Android ids
 * text1, text2, icon1 and icon2, and the edit icon by AppCompat's edit_query. Any id the row
 * layout lacks leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatia.ls_map_android.R;

public final class SuggestionViewHolder {
    public final ImageView editIconView;
    public final ImageView iconView;
    public final ImageView secondIconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public SuggestionViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(android.R.id.text1);
        this.subtitleView = (TextView) view.findViewById(android.R.id.text2);
        this.iconView = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondIconView = (ImageView) view.findViewById(android.R.id.icon2);
        this.editIconView = (ImageView) view.findViewById(androidx.appcompat.R.id.edit_query);
    }
}
