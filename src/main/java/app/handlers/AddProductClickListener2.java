/*
 * Dialog button handler whose behavior is set by the mode given at construction. Mode 0 shows a
 * short toast saying the image will not be uploaded. Any other mode calls AddProductActivity.s
 * with the activity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.AddProductActivity;

public final class AddProductClickListener2 implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final AddProductActivity activity;

	public AddProductClickListener2(AddProductActivity addProductActivity, int type) {
		this.mode = type;
		this.activity = addProductActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (mode) {
		case 0:
			Toast.makeText(this.activity.getApplicationContext(), "Image will not be uploaded", Toast.LENGTH_SHORT).show();
			break;

		default: {
			AddProductActivity.s(this.activity);
			break;
		}
		}
	}
}
