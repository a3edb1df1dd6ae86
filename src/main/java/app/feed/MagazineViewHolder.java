/*
 * Caches the views of a magazine row: the title text, an image and a linear layout container. Each
 * is found by id once, in the constructor. The root view is also kept in this class's own itemView
 * field, which holds the same view as the inherited one.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class MagazineViewHolder extends RecyclerView.ViewHolder {
	
	public final View itemView;
	public final TextView magazineTitle;
	public final LinearLayout container;
	public final ImageView magazineImage;
	
	public MagazineViewHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		magazineTitle = itemView.findViewById(R.id.magazine_title);
		container = itemView.findViewById(R.id.layout);
		magazineImage = itemView.findViewById(R.id.magazine_image);
	}
}
